/*
 * Configures an Anko alert builder so the dialog can be cancelled and has a single negative button
 * labelled Ok that dismisses it.
 */
package com.valvilia.nu.ui.main

import android.content.DialogInterface
import org.jetbrains.anko.AlertBuilder

internal object OkButtonAlert : (AlertBuilder<DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<DialogInterface>) {
        builder.apply {
            isCancelable = true
            negativeButton("Ok") { it.dismiss() }
        }
    }

}
