package com.valvilia.nu.utils

/**
 * Simple interface used in order to handle the device's back button click between
 * the activity and a fragment.
 */
interface BackPressCallback {
    fun onBackPressClick()
}
