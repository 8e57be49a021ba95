package com.valvilia.nu.ui.main

import io.reactivex.functions.Consumer

internal class MainActivitySamIoReactivexFunctionsConsumerClosure0<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
