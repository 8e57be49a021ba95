/*
 * Dialog button listener that dismisses the dialog whichever button was pressed.
 */
package com.radaee.reader

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
