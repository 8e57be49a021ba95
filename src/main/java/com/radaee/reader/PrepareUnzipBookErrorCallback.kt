/*
 * Error callback that, on the activity's handler, shows the message as a short toast, hides the
 * progress bar and finishes the activity.
 */
package com.radaee.reader

import android.view.View
import android.widget.Toast

internal class PrepareUnzipBookErrorCallback(private val activity: PDFViewActNew) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.handler.post {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            activity.progressBar.visibility = View.GONE
            activity.finish()
        }
    }
}
