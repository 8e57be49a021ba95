package com.valvilia.nu.events

/**
 * The sort order chosen in the settings, for example "sort_by_name".
 */
data class UpdateMyMagazineSortEvent(val sortType: String)
