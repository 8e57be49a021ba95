/*
 * Orders magazines by their name field, using the natural ordering that compareValues applies.
 */
package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1

class MagazineNameComparator : Comparator<MagazineDetailEntityNew1> {

    override fun compare(a: MagazineDetailEntityNew1, b: MagazineDetailEntityNew1): Int {
        return compareValues(a.name, b.name)
    }

}
