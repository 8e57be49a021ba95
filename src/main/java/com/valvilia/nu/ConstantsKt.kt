@file:JvmName("ConstantsKt")

package com.valvilia.nu

import com.valvilia.nu.data.entity.Images
import com.valvilia.nu.data.entity.IssuesEntity
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineEntity
import com.valvilia.nu.data.entity.PackageEntity

/**
 * Nine empty magazines with one blank issue each, used to fill lists before real data arrives.
 */
fun generateMagazinePlaceholders(): MutableList<MagazineEntity> {
    val listItems = arrayListOf<MagazineEntity>()
    for (x in 1..9) {
        listItems.add(MagazineEntity("", "", 1, listOf(), "",
                "", listOf(IssuesEntity("", "", "", ""))))
    }
    return listItems
}


/**
 * Ten entries with IDs "1" to "10", so the placeholders stay distinct.
 */
fun generateHomeBlocksMagazinePlaceholders(): MutableList<MagazineDetailEntity> {
    val listItems = arrayListOf<MagazineDetailEntity>()
    for (x in 1..10) {
        listItems.add(MagazineDetailEntity("$x", "1",
                "", listOf(), "",
                "", "", "",
                "", Images("", arrayListOf()), ""))
    }
    return listItems
}

/**
 * Six entries with integer IDs 1 to 6 and zero for the final count.
 */
fun generateHomeBlocksMyMagazinePlaceholders(): MutableList<MagazineDetailEntityNew1> {
    val listItems = arrayListOf<MagazineDetailEntityNew1>()
    for (x in 1..6) {
        listItems.add(MagazineDetailEntityNew1(x, "",
                "", "", "",
                listOf(), "", arrayListOf(), 0))
    }
    return listItems
}

/**
 * Ten packages, all with ID "1". Each holds two blank magazines with IDs "1" and "2".
 */
fun generatePackagesPlaceholders(): MutableList<PackageEntity> {
    val listItems = arrayListOf<PackageEntity>()
    for (x in 1..10) {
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
