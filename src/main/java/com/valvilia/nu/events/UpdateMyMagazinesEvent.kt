/*
 * Carries an optional edit field and an optional action string as one event.
 */
package com.valvilia.nu.events

import android.widget.EditText

data class UpdateMyMagazinesEvent(
    val editText: EditText? = null,
    val action: String? = null
)
