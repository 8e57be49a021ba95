/*
 * Extension functions on Context that build and show the app's dialogs: plain alerts, centred
 * custom-layout dialogs for messages, folder names and two-way choices, and full-screen or
 * side-panel dialogs for settings and help pages. The custom-layout dialogs share one pattern:
 * inflate a layout, create the dialog, show it, size its window, then wire the layout's buttons so
 * each dismisses the dialog before calling the caller's callback. The settings dialog reads its
 * starting state from PreferenceManager and writes every change straight back, so it shares stored
 * keys with the rest of the app. The info dialog can open the page-info dialog on top of itself.
 */
package com.valvilia.nu.utils.extensions

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.ui.auth.login.LoginActivity
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.info.InfoAdapter
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

fun Context.showNoInternet() {
    // Message-only dialog with no buttons, so it closes only through the platform's default cancel
    // gestures.
    val builder = AlertDialog.Builder(this)
    builder.setMessage(R.string.no_internet).create().show()
}

fun Context.showDeleteIssueDialog() {
    // The OK button only dismisses; the caller is not told when the dialog closes.
    val deleteIssueDialogListener = DialogInterface.OnClickListener { dialogInterface, _ ->
        dialogInterface.dismiss()
    }
    val builder = AlertDialog.Builder(this)
    builder.setMessage(R.string.my_magazines_issue_deleted)
        .setPositiveButton(R.string.dialog_action_ok, deleteIssueDialogListener)
        .create()
        .show()
}

fun Context.showDialogInfoMessage(close: (() -> Unit)? = null) {
    val dialogModel = LayoutInflater.from(this).inflate(R.layout.layout_dialog_info_message, null)
    val dialogBuilder = AppCompatAlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setView(dialogModel)
    // The receiver must be an Activity, or this cast throws ClassCastException; the same applies
    // to every dialog that sizes itself this way.
    val width = getCustomDialogWidthInPx(0.2, this as Activity)

    val alertDialog: Dialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    // The window is sized after show() so that its size is not replaced by the layout the dialog
    // applies when it is shown.
    alertDialog.show()
    alertDialog.window?.setLayout(width, WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    // Dismisses before running the optional callback, so the callback runs with the dialog already
    // gone.
    dialogModel.findViewById<TextView>(R.id.tvOk).setOnClickListener {
        alertDialog.dismiss()
        close?.invoke()
    }
}

fun Context.showDialogAddNewFolder(positive: ((String) -> Unit)) {
    val dialogModel = LayoutInflater.from(this).inflate(R.layout.layout_dialog_add_new_folder, null)
    val dialogBuilder = AppCompatAlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setView(dialogModel)
    val width = getCustomDialogWidthInPx(0.2, this as Activity)

    val alertDialog: Dialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.show()
    alertDialog.window?.setLayout(width, WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    val etMessage = dialogModel.findViewById<EditText>(R.id.etMessage)
    // Focus goes to the name field at once, so the user can type without tapping it first.
    etMessage.requestFocus()

    dialogModel.findViewById<TextView>(R.id.btnDone).setOnClickListener {
        alertDialog.dismiss()
        // The name is trimmed, so blank input reaches the callback as an empty string; the
        // callback must check for it.
        positive.invoke(etMessage.text.toString().trim())
    }

    // Cancel closes without calling back, so a caller learns nothing when the user backs out.
    dialogModel.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
        alertDialog.dismiss()
    }
}

fun Context.showDialogEditFolder(folderName: String, positive: ((String) -> Unit), negative: (() -> Unit)? = null) {
    val dialogModel = LayoutInflater.from(this).inflate(R.layout.layout_dialog_edit_folder, null)
    val dialogBuilder = AppCompatAlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setView(dialogModel)
    val width = getCustomDialogWidthInPx(0.2, this as Activity)

    val alertDialog: Dialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.show()
    alertDialog.window?.setLayout(width, WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    val etMessage = dialogModel.findViewById<EditText>(R.id.etMessage)
    // Pre-filled with the current name; Done passes the edited, trimmed text even when it is
    // unchanged.
    etMessage.setText(folderName)

    dialogModel.findViewById<TextView>(R.id.btnDone).setOnClickListener {
        alertDialog.dismiss()
        positive.invoke(etMessage.text.toString().trim())
    }

    dialogModel.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
        alertDialog.dismiss()
        negative?.invoke()
    }
}

fun Context.showDialogTwoVariants(title: String, subTitle: String, positive: (() -> Unit)? = null, negative: (() -> Unit)? = null) {
    val dialogModel = LayoutInflater.from(this).inflate(R.layout.layout_dialog_two_variants, null)
    val dialogBuilder = AppCompatAlertDialog.Builder(this, R.style.CustomAlertDialog)
        .setView(dialogModel)
    // Uses 0.25 rather than the 0.2 the other centred dialogs pass, giving this dialog a different
    // width.
    val width = getCustomDialogWidthInPx(0.25, this as Activity)

    val alertDialog: Dialog = dialogBuilder.create()
    alertDialog.setCanceledOnTouchOutside(false)
    alertDialog.show()
    alertDialog.window?.setLayout(width, WRAP_CONTENT)
    alertDialog.window?.setGravity(Gravity.CENTER)

    dialogModel.findViewById<TextView>(R.id.tvTitle).text = title
    dialogModel.findViewById<TextView>(R.id.tvSubtitle).text = subTitle

    // Both buttons dismiss first and then call their optional callback; a null callback just
    // closes the dialog.
    dialogModel.findViewById<TextView>(R.id.btnNegative).setOnClickListener {
        alertDialog.dismiss()
        negative?.invoke()
    }

    dialogModel.findViewById<TextView>(R.id.btnPositive).setOnClickListener {
        alertDialog.dismiss()
        positive?.invoke()
    }
}

fun Context.showSettingsDialog(prefs: PreferenceManager, close: () -> Unit, logOut: () -> Unit, linkClick: () -> Unit) {
    // A plain translucent Dialog rather than an AlertDialog, so the whole settings layout becomes
    // the window content.
    val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

    dialog.window?.let { window ->
        // Set Gravity
        window.setGravity(Gravity.END)

        // Set Size
        val width = (resources.displayMetrics.widthPixels * 0.90).toInt() // Width

        // Worked example: on a 1080 px wide screen the panel is 972 px wide and fills the full
        // height.
        window.setLayout(width, MATCH_PARENT)

        // Shift the window horizontally
        val params = dialog.window?.attributes
        params?.x = 100
        // The attributes are assigned back to the window, which is what applies the x offset.
        dialog.window?.attributes = params

        // Set Title, Contents
        dialog.setTitle(null)
        // Views are looked up from the dialog after setContentView, so every findViewById below
        // depends on the settings layout holding these ids.
        dialog.setContentView(R.layout.fragment_settings)

        // Cancel dialog when area is touched outside dialog
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // Show Dialog
        dialog.show()

        // Get Views
        val sortTypeSpinner = dialog.findViewById<Spinner>(R.id.sortTypeSpinner)
        val swDownload = dialog.findViewById<Switch>(R.id.swDownload)
        val btnLocal = dialog.findViewById<TextView>(R.id.btnLocal)
        val btnExternal = dialog.findViewById<TextView>(R.id.btnExternal)

        // Set Mask Listener
        dialog.findViewById<LinearLayout>(R.id.layoutMask).setOnClickListener {
            // The mask area works as a close button and, unlike an outside touch, also calls
            // close.
            dialog.dismiss()
            close.invoke()
        }

        dialog.findViewById<AppCompatTextView>(R.id.txtShowMoreInformationLink).setOnClickListener {
            linkClick.invoke()
        }

        val btnLogout = dialog.findViewById<TextView>(R.id.btnLogout)
        btnLogout.setOnClickListener {
            // The button's state is its label: when it reads as logout, it logs out and switches
            // the label to login; otherwise it opens the login screen.
            if (btnLogout.text == getString(R.string.settings_logout)) {
                logOut.invoke()
                btnLogout.text = getString(R.string.settings_login)
            } else {
                LoginActivity.startActivity(this@showSettingsDialog, true)
            }
        }

        // Set Sort View
        val adapter =
            ArrayAdapter.createFromResource(this, R.array.settings_type_of_sort_arrays, R.layout.spinner_item)

        sortTypeSpinner.adapter = adapter

        // Any value other than 0 counts as 1, so place 5 stores 1. Each call also writes the
        // choice to preferences, including the one that restores the saved state.
        fun updateWhereToStoreButtons(place: Int) {
            if (place == 0) {
                prefs.putObject("PLACE_TO_STORE_MAGAZINES", 0)
                btnLocal.setTextColor(resources.getColor(R.color.colorWhite))
                btnExternal.setTextColor(resources.getColor(R.color.colorGrey))
                btnLocal.background = resources.getDrawable(R.drawable.bg_btn_green_fill_left)
                btnExternal.background = resources.getDrawable(R.drawable.bg_btn_login_fill_right)
            } else {
                prefs.putObject("PLACE_TO_STORE_MAGAZINES", 1)
                btnLocal.setTextColor(resources.getColor(R.color.colorGrey))
                btnExternal.setTextColor(resources.getColor(R.color.colorWhite))
                btnLocal.background = resources.getDrawable(R.drawable.bg_btn_login_fill_left)
                btnExternal.background = resources.getDrawable(R.drawable.bg_btn_green_fill_right)
            }
        }

        // Switch Download or not
        if (prefs.has("false")) {
            // The value is read as text and parsed, so only "true" in any letter case checks the
            // switch; anything else leaves it off.
            swDownload.isChecked = prefs.getObject<String>("false").toString().toBoolean()
            if (swDownload.isChecked) {
                swDownload.setTrackResource(R.drawable.switch_track)
            } else {
                swDownload.setTrackResource(R.drawable.switch_track_disable)
            }
        } else {
            // With nothing stored the switch starts off but nothing is written until the user
            // toggles it.
            swDownload.isChecked = false
            swDownload.setTrackResource(R.drawable.switch_track_disable)
        }

        // Set Type Of Sort
        if (prefs.has("sort_by_publication_date")) {
            val type = prefs.getObject<String>("sort_by_publication_date")

            // A stored value outside the three known ones leaves the spinner at its default first
            // entry.
            type?.apply {
                when (type) {
                    "sort_by_publication_date" -> {
                        sortTypeSpinner.setSelection(0)
                    }

                    "sort_by_date_of_purchase" -> {
                        sortTypeSpinner.setSelection(1)
                    }

                    "sort_by_name" -> {
                        sortTypeSpinner.setSelection(2)
                    }
                }
            }
        }

        // Set Where To Store Magazines
        if (prefs.has("PLACE_TO_STORE_MAGAZINES")) {
            val place = prefs.getObject<Int>("PLACE_TO_STORE_MAGAZINES")
            // When the key is missing, this call never runs, so the buttons keep their layout
            // styles and no place is stored.
            updateWhereToStoreButtons(place ?: 0)
        }

        // Set SelectItem Sort Lister
        sortTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Spinner positions 0, 1, 2 map to the three sort values, the same mapping used
                // above to restore the selection; the key itself never changes, only the stored
                // value.
                when(position) {
                    0 -> {
                        prefs.putObject("sort_by_publication_date", "sort_by_publication_date")
                    }
                    1 -> {
                        prefs.putObject("sort_by_publication_date", "sort_by_date_of_purchase")
                    }
                    2 -> {
                        prefs.putObject("sort_by_publication_date", "sort_by_name")
                    }
                }
            }
        }

        // Set Switch Download Listener
        swDownload.setOnCheckedChangeListener { _, isChecked ->
            prefs.putObject("false", isChecked)
            if (isChecked) {
                swDownload.setTrackResource(R.drawable.switch_track)
            } else {
                swDownload.setTrackResource(R.drawable.switch_track_disable)
            }
        }

        // Tapping a storage button stores it and restyles both buttons at once, keeping exactly
        // one highlighted.
        btnLocal.setOnClickListener {
            updateWhereToStoreButtons(0)
        }

        btnExternal.setOnClickListener {
            updateWhereToStoreButtons(1)
        }
    }
}

/**
 * Fills a full-screen dialog with a page label and text chosen by pos (1 to 4); any other pos
 * leaves the layout's default texts.
 */
fun Context.showPageInfoDialog(pos: Int = 1, close: () -> Unit) {
    val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

    dialog.window?.let { window ->
        // Set Gravity
        window.setGravity(Gravity.CENTER)

        // Set Size
        window.setLayout(MATCH_PARENT, MATCH_PARENT)

        // Set Title, Contents
        dialog.setTitle(null)
        dialog.setContentView(R.layout.fragment_page_info)

        // Allow cancelling the dialog
        dialog.setCancelable(true)

        // Show Dialog
        dialog.show()

        // Set Mask Listener
        dialog.findViewById<LinearLayout>(R.id.layoutMask).setOnClickListener {
            dialog.dismiss()
            // The mask and the OK button both dismiss and call close, so close runs once for
            // either path.
            close.invoke()
        }

        // Get Views
        val txtPageLink = dialog.findViewById<TextView>(R.id.txtPageLink)
        val txtOk = dialog.findViewById<TextView>(R.id.txtOk)
        val txtContent = dialog.findViewById<TextView>(R.id.txtContent)

        // Set OK Listener
        txtOk.setOnClickListener {
            dialog.dismiss()
            close.invoke()
        }

        // Set Content
        when(pos) {
            // Each case sets the page label and its matching description string together.
            1 -> {
                txtPageLink.text = string(R.string.info_home)
                txtContent.text = string(R.string.page_info_title_1)
            }
            2 -> {
                txtPageLink.text = string(R.string.info_mij_magazines)
                txtContent.text = string(R.string.page_info_title_2)
            }
            3 -> {
                txtPageLink.text = string(R.string.info_bibliotheek)
                txtContent.text = string(R.string.page_info_title_3)
            }
            4 -> {
                txtPageLink.text = string(R.string.info_edities_downloaden)
                txtContent.text = string(R.string.page_info_title_4)
            }
        }
    }
}

/**
 * Full-screen help dialog with a contact link, a title holding a clickable link, and a list whose
 * items open the page-info dialog.
 */
fun Context.showInfoDialog(close: () -> Unit) {
    val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)

    dialog.window?.let { window ->
        // Set Gravity
        window.setGravity(Gravity.CENTER)

        // Set Size
        window.setLayout(MATCH_PARENT, MATCH_PARENT)

        // Set Title, Contents
        dialog.setTitle(null)
        dialog.setContentView(R.layout.fragment_info)

        // Allow cancelling the dialog
        dialog.setCancelable(true)

        // Show Dialog
        dialog.show()

        // Set Mask Listener
        dialog.findViewById<LinearLayout>(R.id.layoutMask).setOnClickListener {
            dialog.dismiss()
            close.invoke()
        }

        // Get Views
        val contact = dialog.findViewById<TextView>(R.id.contact)
        val title = dialog.findViewById<TextView>(R.id.text)
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)

        contact.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto URI targets only email apps; with none installed
            // startActivity throws, and the user is told.
            intent.data = Uri.parse("mailto:support@newsstand.example")
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, "No e-mail app found", Toast.LENGTH_SHORT).show()
            }
        }

        // The title text must be at least 64 characters long, or setSpan throws.
        val ss = SpannableString(string(R.string.info_main_title))

        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            // Tapping the linked part of the title calls openSite on this Context.
            override fun onClick(textView: View) {
                openSite()
            }
        }

        // The link occupies a fixed range near the end of the title text
        ss.setSpan(clickableSpan, ss.length - 64, ss.length - 53, 0)
        // LinkMovementMethod is what sends taps to the ClickableSpan; without it the link would
        // not respond.
        title.movementMethod = LinkMovementMethod.getInstance()
        ss.setSpan(
            UnderlineSpan(),
            ss.length - 64,
            ss.length - 53,
            0
        )

        title.setText(ss, TextView.BufferType.SPANNABLE)

        val itemDelegate = object: ItemClickListener<String> {
            override fun onItemClick(view: View, pos: Int, item: String) {
                // List rows 0, 1 and 2 open pages 1, 2 and 3; every later row opens page 4, so row
                // 7 also gives 4.
                val position = when(pos) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 4
                }

                // The page-info dialog opens on top of this one, and its close callback does
                // nothing, so this dialog stays open beneath it.
                showPageInfoDialog(position) {}
            }
        }

        val items = ArrayList<String>()

        // The adapter is given the same list that is filled below.
        val adapter = InfoAdapter(items, itemDelegate)

        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        val oldItems = mutableListOf(
            resources.getString(R.string.info_item_1),
            resources.getString(R.string.info_item_2),
            resources.getString(R.string.info_item_3),
            resources.getString(R.string.info_item_4)
        )

        // The four info strings replace the list contents, so the list always shows exactly these
        // four items in this order.
        items.clear()
        items.addAll(oldItems)
    }
}
