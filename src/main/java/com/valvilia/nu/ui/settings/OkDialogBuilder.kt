/*
 * Makes an Anko alert cancelable and adds an Ok button that dismisses it.
 */
package com.valvilia.nu.ui.settings

import org.jetbrains.anko.AlertBuilder

object OkDialogBuilder : (AlertBuilder<*>) -> Unit {

    override fun invoke(builder: AlertBuilder<*>) {
        with(builder) {
            isCancelable = true
            negativeButton("Ok") { it.dismiss() }
        }
    }

}
