/*
 * Button listener that dismisses its dialog, whichever button was clicked.
 */
package com.valvilia.nu.utils.extensions

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialoginterface: DialogInterface, i: Int) = dialoginterface.dismiss()
}
