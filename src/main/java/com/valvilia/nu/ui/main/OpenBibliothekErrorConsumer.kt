/*
 * Logs a received Throwable's message through Timber at error level, without its stack trace.
 */
package com.valvilia.nu.ui.main

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object OpenBibliothekErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        Timber.e("Error = " + e.message)

    }
}
