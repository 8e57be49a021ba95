/*
 * Rx String consumer that ignores the received value and logs the magazine id given at
 * construction.
 */
package com.valvilia.nu.ui.myMagazines

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class MagazineIdLogger internal constructor(private val id: Int) : Consumer<String> {

    override fun accept(s: String?) {
        Timber.e("Get magazine with id $id")
    }

}
