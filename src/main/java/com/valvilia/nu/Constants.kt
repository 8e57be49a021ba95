/*
 * Shared constants, with builder functions that return fixed-size lists of entities whose text
 * fields are empty strings and whose lists are empty. Each builder fills a new ArrayList in a loop
 * and returns it as a MutableList, so callers may add to or replace the items. The counts are set
 * by the inclusive loop ranges: 9 magazines, 10 home-block details, 6 of the "my magazine" entries
 * and 10 packages.
 */
package com.valvilia.nu

import com.valvilia.nu.data.entity.Images
import com.valvilia.nu.data.entity.IssuesEntity
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineEntity
import com.valvilia.nu.data.entity.PackageEntity

object Constants {

    const val IMAGE_MAGZIO_DEFAULT = "https://media.example/pub/media/catalog/product/1/-/1-ELLE-Eten-pdf_0.gif"

    const val INFO_ITEM_1 = "Lorem ipsum dolor"
    const val INFO_ITEM_2 = "Lorem ipsum dolor"
    const val INFO_ITEM_3 = "Lorem ipsum dolor"
    const val INFO_ITEM_4 = "Lorem ipsum dolor"
    const val INFO_ITEM_5 = "Lorem ipsum dolor"

    const val BIBLIOTHEK_ITEM_1 = "Auto"
    const val BIBLIOTHEK_ITEM_2 = "Computer"
    const val BIBLIOTHEK_ITEM_3 = "Gezondheid"
    const val BIBLIOTHEK_ITEM_4 = "Mode"
    const val BIBLIOTHEK_ITEM_5 = "Sport"

    /**
     * These three are Google Play Billing's reserved test product IDs, which return a fixed
     * purchased, cancelled or unavailable result.
     */
    const val TEST_PURCHASED = "android.test.purchased"
    const val TEST_CANCELLED = "android.test.canceled"
    const val TEST_ITEM_UNAVAILABLE = "android.test.item_unavailable"


    object BookExtensions {
        const val PDF = "pdf"
        const val EPUB = "epub"
        const val ZIP = "zip"
    }

    object StorageSettings {
        const val STORE_LOCAL_INDEX = 0
        const val STORE_SD_CARD_INDEX = 1
    }

}

fun generateMagazinePlaceholders(): MutableList<MagazineEntity> {
    val listItems = arrayListOf<MagazineEntity>()
    // 1..9 is inclusive, so nine items are built, each holding one IssuesEntity whose four strings
    // are empty.
    for (x in 1..9) {
        listItems.add(MagazineEntity("", "", 1, listOf(), "",
                "", listOf(IssuesEntity("", "", "", ""))))
    }
    return listItems
}


fun generateHomeBlocksMagazinePlaceholders(): MutableList<MagazineDetailEntity> {
    val listItems = arrayListOf<MagazineDetailEntity>()
    for (x in 1..10) {
        // Only the first argument changes, set to the loop counter as text, so the ten items carry
        // the IDs "1" through "10".
        listItems.add(MagazineDetailEntity("$x", "1",
                "", listOf(), "",
                "", "", "",
                "", Images("", arrayListOf()), ""))
    }
    return listItems
}

fun generateHomeBlocksMyMagazinePlaceholders(): MutableList<MagazineDetailEntityNew1> {
    val listItems = arrayListOf<MagazineDetailEntityNew1>()
    // Here the counter is passed as an Int, giving IDs 1 to 6.
    for (x in 1..6) {
        listItems.add(MagazineDetailEntityNew1(x, "",
                "", "", "",
                listOf(), "", arrayListOf(), 0))
    }
    return listItems
}

fun generatePackagesPlaceholders(): MutableList<PackageEntity> {
    val listItems = arrayListOf<PackageEntity>()
    for (x in 1..10) {
        // Every package has the same ID, "1", and holds two magazine details with IDs "1" and "2",
        // so all ten items are equal in content.
        listItems.add(PackageEntity("1", "", listOf(), "",
                "", "", "",
                "", arrayListOf(MagazineDetailEntity("1", "1",
        "", listOf(), "",
        "", "", "",
        "", Images("", arrayListOf()), ""),
                MagazineDetailEntity("2", "1",
                        "", listOf(), "",
                        "", "", "",
                        "", Images("", arrayListOf()), ""))))
    }
    return listItems
}
