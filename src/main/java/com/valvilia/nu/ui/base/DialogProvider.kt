package com.valvilia.nu.ui.base

import android.app.Activity
import android.app.ProgressDialog

/**
 * The progress dialogs of one activity, one for each tag that asked for progress.
 */
@Suppress("DEPRECATION")
class DialogProvider(private val activity: Activity) {

    private val dialogs = HashMap<Any?, ProgressDialog>()

    fun showProgress(tag: Any?, message: String?) {
        if (activity.isFinishing || dialogs.containsKey(tag)) return
        dialogs[tag] = ProgressDialog.show(activity, null, message ?: "", true)
    }

    fun hideProgress(tag: Any?) {
        dialogs.remove(tag)?.dismiss()
    }
}
