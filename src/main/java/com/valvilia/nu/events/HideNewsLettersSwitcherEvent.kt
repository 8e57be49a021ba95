package com.valvilia.nu.events

/**
 * Posted on log out, so the settings hide the newsletter switch.
 */
class HideNewsLettersSwitcherEvent
