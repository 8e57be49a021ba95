/*
 * Singleton Rx error consumer that logs only the throwable's message to Timber at error level.
 */
package com.valvilia.nu.ui.myMagazines

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object MagazineErrorLogger: Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e("Error = ${e.message}")
    }

}
