/*
 * Rx error handler that prints each throwable's stack trace.
 */
package com.valvilia.nu.ui.main

import io.reactivex.functions.Consumer

object PrintStackTraceConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        e.printStackTrace()
    }

}
