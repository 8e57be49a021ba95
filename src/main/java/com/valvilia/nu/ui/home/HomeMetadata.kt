/*
 * Holds the home screen's lists in one process-wide singleton. Each list starts from the
 * placeholder generators or from fixed entries, and callers replace the lists when real data
 * arrives. clear() sets every property back to its starting value and sets isLoaded to false.
 * Because clear() assigns new lists instead of emptying the old ones, a caller that still holds an
 * earlier list keeps its old contents.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.PackageEntity
import com.valvilia.nu.generateHomeBlocksMagazinePlaceholders
import com.valvilia.nu.generateHomeBlocksMyMagazinePlaceholders
import com.valvilia.nu.generatePackagesPlaceholders

/** Structured Metadata for Homescreen body */
object HomeMetadata {
    var listKiosk: List<MagazineDetailEntity> = generateHomeBlocksMagazinePlaceholders()
    var listKioskFull: List<MagazineDetailEntity> = generateHomeBlocksMagazinePlaceholders()
    var listMyMagazines: MutableList<MagazineDetailEntityNew1> =
        generateHomeBlocksMyMagazinePlaceholders()
    var listFreeMagazines: List<MagazineDetailEntity> = generateHomeBlocksMagazinePlaceholders()
    var listPakketten: List<PackageEntity> = generatePackagesPlaceholders()
    /**
     * Four blank entries with resource id 0, the same count as the four named collections below.
     */
    var listCollectionsFull: MutableList<CollectionEntity> = mutableListOf(CollectionEntity("", "", 0), CollectionEntity("", "", 0),CollectionEntity("", "", 0),CollectionEntity("", "", 0))
    /**
     * Four named collections, each pointing at a bundled drawable resource through its third
     * argument.
     */
    var listCollections: MutableList<CollectionEntity> = mutableListOf(
        CollectionEntity(
            "Auto en motor",
            "",
            R.drawable.auto_collection
        ),
        CollectionEntity(
            "Mode",
            "",
                R.drawable.mode_collection
        ) ,
        CollectionEntity(
            "Wonen tuinen",
            "",
                R.drawable.women_collection
        ),
        CollectionEntity(
            "Computer",
            "",
            R.drawable.computer_collection
        )
    )

    /**
     * Starts false and clear() resets it to false; nothing in this object sets it to true, so
     * callers do that.
     */
    var isLoaded: Boolean = false

    /**
     * Repeats each initialiser above by hand, so the two must be kept in step; a property left out
     * here keeps its data through a reset.
     */
    fun clear() {
        listKiosk = generateHomeBlocksMagazinePlaceholders()
        listKioskFull = generateHomeBlocksMagazinePlaceholders()
        listMyMagazines = generateHomeBlocksMyMagazinePlaceholders()
        listFreeMagazines = generateHomeBlocksMagazinePlaceholders()
        listPakketten = generatePackagesPlaceholders()
        listCollectionsFull= mutableListOf(CollectionEntity("", "", 0), CollectionEntity("", "", 0),CollectionEntity("", "", 0),CollectionEntity("", "", 0))
        listCollections = mutableListOf(
            CollectionEntity(
                "Auto en motor",
                "",
                R.drawable.auto_collection
            ),
            CollectionEntity(
                "Mode",
                "",
                R.drawable.mode_collection
            ) ,
            CollectionEntity(
                "Wonen tuinen",
                "",
                R.drawable.women_collection
            ),
            CollectionEntity(
                "Computer",
                "",
                R.drawable.computer_collection
            )
        )
        isLoaded = false
    }
}
