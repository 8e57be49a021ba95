/*
 * Shows an indeterminate loading dialog for the open task, storing it in the task's dlg field for
 * later use.
 */
package com.radaee.reader

import android.app.ProgressDialog
import com.radaee.viewlib.R

internal class ShowProgressRunnable(private val task: PDFViewActNew.OpenTask) : Runnable {
    override fun run() {
        task.dlg = ProgressDialog.show(
                task.activity,
                task.activity.getString(R.string.please_wait),
                task.activity.getString(R.string.loading_pdf), true
        )
    }
}
