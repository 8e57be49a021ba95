/*
 * An RxJava consumer that ignores the emitted string and only logs the id it was built with.
 */
package com.valvilia.nu.ui.bibliothek

import io.reactivex.functions.Consumer

import timber.log.Timber

//***************************************************************
//  консьюмер айди магазина
//***************************************************************

internal class MagazineIdConsumer(val id: Int) : Consumer<String> {
    override fun accept(t: String?) {
        Timber.e("Get magazine with id $id")
    }
}
