// Stand-in for Anko's dialog helpers (org.jetbrains.anko): alert, AlertBuilder and okButton,
// built on Android's AlertDialog. Only the members that the app calls.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment

interface AlertBuilder<out D : DialogInterface> {
    var isCancelable: Boolean
    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun show(): D
}

class AndroidAlertBuilder(ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)

    override var isCancelable: Boolean = true
        set(value) { field = value; builder.setCancelable(value) }

    fun setTitle(title: CharSequence) { builder.setTitle(title) }

    fun setMessage(message: CharSequence) { builder.setMessage(message) }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun show(): AlertDialog = builder.show()
}

fun AlertBuilder<*>.okButton(handler: (dialog: DialogInterface) -> Unit) = positiveButton("OK", handler)

fun Context.alert(message: CharSequence, title: CharSequence? = null,
                  init: (AlertBuilder<DialogInterface>.() -> Unit)? = null): AlertBuilder<DialogInterface> =
    AndroidAlertBuilder(this).apply {
        title?.let { setTitle(it) }
        setMessage(message)
        init?.invoke(this)
    }

fun Fragment.alert(message: CharSequence, title: CharSequence? = null,
                   init: (AlertBuilder<DialogInterface>.() -> Unit)? = null) = requireActivity().alert(message, title, init)
