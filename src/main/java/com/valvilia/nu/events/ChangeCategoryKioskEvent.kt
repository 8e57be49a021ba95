package com.valvilia.nu.events

/**
 * The kiosk category chosen in the toolbar's spinner.
 */
data class ChangeCategoryKioskEvent(val category: String)
