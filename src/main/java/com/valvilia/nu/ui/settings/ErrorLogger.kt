/*
 * RxJava error consumer that logs only the throwable's message at error level.
 */
package com.valvilia.nu.ui.settings

import io.reactivex.functions.Consumer

import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        Timber.e("Error = ${e.message}")
    }

}
