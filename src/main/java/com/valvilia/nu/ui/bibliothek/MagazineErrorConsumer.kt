/*
 * A singleton RxJava error consumer that logs the throwable's message, which is null when the
 * throwable or its message is null.
 */
package com.valvilia.nu.ui.bibliothek

import io.reactivex.functions.Consumer

import timber.log.Timber

//***************************************************************
//  консьюмер произошедшей ошибки
//***************************************************************

internal object MagazineErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e("Error = ${t?.message}")
    }
}
