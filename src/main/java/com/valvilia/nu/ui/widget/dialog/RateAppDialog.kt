/*
 * Shows an alert dialog asking the user to rate the app. The positive button opens the app's store
 * page through a market: link and, if no activity can handle it, the web page instead. The neutral
 * button only closes the dialog, and the negative button calls remindClick. init runs inside
 * onCreateDialog, so the lateinit intents are set before any button can be pressed.
 */
package com.valvilia.nu.ui.widget.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.valvilia.nu.R

/**
 * A class used to create the rate app dialog and open play store.
 */
class RateAppDialog : DialogFragment() {

    private lateinit var marketUri: Uri
    private lateinit var googlePlayUri: Uri
    private lateinit var openMarket: Intent // Play Store
    private lateinit var openGooglePlay: Intent // Google Play
    /**
     * Set by the host; while null, the negative button only dismisses the dialog.
     */
    var remindClick: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        init()
        return builder.setTitle(R.string.rate_app_header)
            .setMessage(R.string.rate_app_content)
            .setPositiveButton(R.string.rate_app_positive) { _, _ -> rate() }
            .setNeutralButton(R.string.rate_app_later, null)
            .setNegativeButton(R.string.rate_app_not_remind) { _, _ -> remindClick?.invoke() }
            .create()
    }

    private fun init() {
        // context!! throws if the fragment is not attached, which does not happen while
        // onCreateDialog is running.
        marketUri = Uri.parse("market://details?id=" + context!!.packageName)
        googlePlayUri = Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)
        openMarket = Intent(Intent.ACTION_VIEW, marketUri)
        // These flags keep the store screen out of history and open it in its own separate task.
        openMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        openGooglePlay = Intent(Intent.ACTION_VIEW, googlePlayUri)
    }

    /**
     * Only ActivityNotFoundException leads to the web fallback.
     */
    private fun rate() = try {
        startActivity(openMarket)
    } catch (e: ActivityNotFoundException) {
        startActivity(openGooglePlay)
    }
}
