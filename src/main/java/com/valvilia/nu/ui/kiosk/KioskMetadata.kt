/*
 * Holds process-wide kiosk state: the full list, the displayed list, the search results, a loaded
 * flag, fixed category names and the selected category. Clearing it empties all three lists,
 * resets the category and marks the data as not loaded.
 */
package com.valvilia.nu.ui.kiosk

import com.valvilia.nu.generateHomeBlocksMagazinePlaceholders
import com.valvilia.nu.data.entity.MagazineDetailEntity

object KioskMetadata {
    var listKioskFull: MutableList<MagazineDetailEntity> = mutableListOf()
    /**
     * Starts as placeholders, so the list shows items before any data arrives.
     */
    var listKiosk: MutableList<MagazineDetailEntity> = generateHomeBlocksMagazinePlaceholders()
    var searchList: MutableList<MagazineDetailEntity> = mutableListOf()

    var isLoaded = false

    val categories: ArrayList<String> = arrayListOf("Alle rubrieken",
        "VRIJE TIJD",
        "Culinair",
        "Creatief",
        "Computer",
        "Fotografie",
        "Luchtvaart",
        "Muziek",
        "Populair wetenschappelijk",
        "Reizen/recreatie",
        "Wonen/Tuinen",
        "VROUW",
        "Vrouw algemeen",
        "Gezondheid",
        "Gossip",
        "Lichaam&geest",
        "Mode",
        "Opinie&business",
        "Senioren",
        "MAN",
        "Auto en motor",
        "Man algemeen",
        "Opinie/business",
        "Techniek",
        "JEUGD",
        "Jeugd Algemeen",
        "Strips",
        "SPORT",
        "VAKBLAD",
        "GRATIS",
        "SPECIALS")

    /**
     * Starts, and resets in clear, at the first entry, "Alle rubrieken".
     */
    var category: String = categories[0]

    fun clear() {
        listKioskFull.clear()
        // Cleared in place rather than replaced, so any holder of these list objects sees them
        // empty.
        listKiosk.clear()
        searchList.clear()

        category = categories[0]

        isLoaded = false
    }
}
