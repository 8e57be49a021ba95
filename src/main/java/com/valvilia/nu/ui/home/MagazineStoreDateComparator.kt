/*
 * Orders magazines by publishDateStore exactly as stored, without parsing, through compareValues,
 * so null values sort first.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

class MagazineStoreDateComparator : Comparator<MagazineDetailEntity> {
    override fun compare(o1: MagazineDetailEntity, o2: MagazineDetailEntity): Int =
        compareValues(o1.publishDateStore, o2.publishDateStore)
}
