package com.valvilia.nu.ui.main

// Reference to Throwable::printStackTrace, used as an error handler.
internal object MainActivityHandleSearchClosure8 : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
