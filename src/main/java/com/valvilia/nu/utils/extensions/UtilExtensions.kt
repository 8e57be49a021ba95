/*
 * Collects small helpers for network checks, sign-up validation, token removal, opening the kiosk
 * site, price text, incremental list paging and a date range. The two paging functions grow a
 * visible list from a full list in steps of at most ten, then report the old and new sizes through
 * a callback.
 */
package com.valvilia.nu.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.widget.CheckBox
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.ui.kiosk.KioskMetadata
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network; otherwise it reports whether that network is
    // connected.
    return if (connectivityManager.activeNetworkInfo != null) {
        connectivityManager.activeNetworkInfo!!.isConnected
    } else false
}

fun Context.validationBasic(
        email: String,
        firstName: String,
        lastName: String,
        password: String,
        street: String,
        postcode: String,
        place: String,
        phone: String,
        cb1: CheckBox,
        cb2: CheckBox
): String {
    // Checks only the email and password, in this order, and returns the message for the first
    // failure, or "OK" if all pass.
    return when {
        email.isEmpty() -> resources.getString(R.string.validation_email_empty)
        !email.contains("@") || !email.contains(".") || email.length < 6 -> resources.getString(R.string.validation_email_incorrect)
        password.isEmpty() -> resources.getString(R.string.validation_password_empty)
        password.length < 8 -> resources.getString(R.string.validation_password_length)
        !password.validatePassword() -> resources.getString(R.string.validation_password_chars)
        else -> "OK"
    }
}

// Requires at least one digit, one upper case and one lower case character
private fun String.validatePassword(): Boolean {
    var hasUpperCase = false
    var hasLowerCase = false
    var digitCaseFlag = false

    // Each character sets at most one flag, and digits are tested first; symbols set none, so
    // "Abcdefg1" passes and "abcdefg1" fails.
    for (c in this) {
        if (Character.isDigit(c)) {
            digitCaseFlag = true
        } else if (Character.isUpperCase(c)) {
            hasUpperCase = true
        } else if (Character.isLowerCase(c)) {
            hasLowerCase = true
        }
    }

    return digitCaseFlag && hasUpperCase && hasLowerCase
}

fun PreferenceManager.removeAllTokens() {
    removeValue("token")
    removeValue("token_facebook")
    removeValue("token_google")
}

fun addOnlyIfStringIsNotEmpty(vararg items: String): List<String> {
    // Keeps the order of the arguments and drops only empty strings; blank strings such as " " are
    // kept.
    return items.filterTo(ArrayList<String>()) { it.isNotEmpty() }
}

fun Context.openSite() {
    val url = "https://www.kiosk.example/app"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(url)
    startActivity(intent)
}

/**
 * Only adds the euro sign in front; the text itself is not formatted.
 */
fun String.formatPrice(): String = "€$this"

fun <T> paging(
        list: MutableList<T>,
        listFull: List<T>,
        result: (sizeOld: Int, sizeNew: Int) -> Unit
) {
    val restItems = listFull.size - list.size
    Timber.e("restItems = $restItems")
    // Returns without calling result when nothing is left, or when list is empty (restItems then
    // equals the full size), so list must already hold the first page.
    if (restItems <= 0 || listFull.size <= restItems) {
        return
    }
    val sizeOld = list.size
    // Example: with 25 shown and 32 in total, restItems is 7, so the list grows to 32 and result
    // gets (25, 32); with 60 in total it grows to 35.
    val sizeUpdate = if (restItems >= 10) sizeOld + 10 else sizeOld + restItems
    for (i in sizeOld..listFull.lastIndex) {
        if (list.size < sizeUpdate) {
            list.add(listFull[i])
        }
    }
    val sizeNew = list.size
    Timber.e("size old = $sizeOld, sizeNew = $sizeNew")
    result.invoke(sizeOld, sizeNew)
}

fun pagingCategories(
        list: MutableList<MagazineDetailEntity>,
        listFull: List<MagazineDetailEntity>,
        result: (sizeOld: Int, sizeNew: Int) -> Unit
) {
    val listTmp = mutableListOf<MagazineDetailEntity>()
    // Keeps only entries whose categories include KioskMetadata.category, in their original order,
    // and then pages over that filtered list as paging does.
    listFull.forEach {
        var matches = false
        for (s in it.categories) {
            if (s == KioskMetadata.category) {
                matches = true
            }
        }
        if (matches) {
            listTmp.add(it)
        }
    }
    val restItems = listTmp.size - list.size
    Timber.e("restItems = $restItems")
    if (restItems <= 0 || listTmp.size <= restItems) {
        return
    }
    val sizeOld = list.size
    val sizeUpdate = if (restItems >= 10) sizeOld + 10 else sizeOld + restItems
    for (i in sizeOld..listTmp.lastIndex) {
        if (list.size < sizeUpdate) {
            list.add(listTmp[i])
        }
    }
    val sizeNew = list.size
    Timber.e("size old = $sizeOld, sizeNew = $sizeNew")
    result.invoke(sizeOld, sizeNew)
}

fun getCurrentDate(): ArrayList<String> {
    val dateFormat = "yyyy-MM-dd"

    val simpleDateFormat = SimpleDateFormat(dateFormat)
    val currentDate = Date()
    val dateTo = simpleDateFormat.format(currentDate)

    val calendar = Calendar.getInstance()
    calendar.time = currentDate
    calendar.add(Calendar.MONTH, -1)

    Timber.e("Current date from = ${simpleDateFormat.format(calendar.time)}")
    Timber.e("Current date to = $dateTo")

    // The list always holds the fixed start date first and today's date, as yyyy-MM-dd, second;
    // the date one month back is only logged.
    val dateFrom = "2017-01-01"
    return arrayListOf(dateFrom, dateTo)
}
