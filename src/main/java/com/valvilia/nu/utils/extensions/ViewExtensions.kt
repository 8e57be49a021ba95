/*
 * Short helpers for views, the keyboard, resources and images; the two image loaders differ only
 * in how they fit the picture, cropping to fill or fitting inside, before rounding the corners.
 */
package com.valvilia.nu.utils.extensions

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The corner radius given to Glide's RoundedCorners, in pixels.
 */
private const val CORNER_RADIUS = 16

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, unlike INVISIBLE, also frees the view's space in the layout.
    visibility = View.GONE
}

fun EditText.fetchText(): String = text.toString()

fun EditText.showKeyboard() {
    // Focus is requested first because the input method shows only for a focused view.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Context.string(@StringRes id: Int): String = getString(id)

fun Fragment.string(@StringRes id: Int): String = getString(id)

fun ImageView.loadRoundCornersImageCropCenter(url: String) {
    // The crop runs before the rounding, so the corners are cut on the cropped image.
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(CORNER_RADIUS)).into(this)
}

fun ImageView.loadRoundCornersImageCropCenterInside(url: String) {
    Glide.with(this).load(url).transform(CenterInside(), RoundedCorners(CORNER_RADIUS)).into(this)
}

/**
 * The width of a dialog that leaves the given part of the screen's width free on each side, e.g.
 * 0.2 gives 60% of the width.
 */
fun getCustomDialogWidthInPx(margin: Double, activity: Activity): Int {
    val metrics = DisplayMetrics()
    activity.windowManager.defaultDisplay.getMetrics(metrics)
    // A screen 1080 px wide with margin 0.2 gives 1080 × 0.6 = 648 px; toInt drops any fraction.
    return (metrics.widthPixels * (1 - 2 * margin)).toInt()
}
