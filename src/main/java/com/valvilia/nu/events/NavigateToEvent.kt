/*
 * Asks the main screen to open a destination: action names it, item carries what it shows and
 * from tells which screen asked.
 */
package com.valvilia.nu.events

data class NavigateToEvent(
    val action: Int,
    val item: Any? = null,
    val from: Int = 0
)
