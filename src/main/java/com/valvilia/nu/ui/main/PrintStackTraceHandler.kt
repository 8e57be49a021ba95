package com.valvilia.nu.ui.main

// Reference to Throwable::printStackTrace, used as an error handler.
internal object PrintStackTraceHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
