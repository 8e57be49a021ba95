package com.valvilia.nu.events

/**
 * Asks the main screen to open the single bibliotheek view.
 */
class OpenBibliothekSingleEvent
