/*
 * Carries the kiosk's search field and an action ("search", "open_search" or "clear").
 */
package com.valvilia.nu.events

import android.widget.EditText

data class UpdateKioskEvent(
    val editText: EditText? = null,
    val action: String? = null
)
