/*
 * Orders magazines by name alone, using natural ordering through compareValues, with null names
 * first.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import java.util.Comparator
import kotlin.comparisons.compareValues

class MagazineNameComparator : Comparator<MagazineDetailEntityNew1> {
    override fun compare(o1: MagazineDetailEntityNew1, o2: MagazineDetailEntityNew1): Int =
        compareValues(o1.name, o2.name)
}
