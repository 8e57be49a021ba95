package com.valvilia.nu.events

/**
 * Asks the main screen to show the bibliotheek again.
 */
class OpenBibliothekEvent
