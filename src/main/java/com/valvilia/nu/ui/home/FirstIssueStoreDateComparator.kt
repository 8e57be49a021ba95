/*
 * Orders magazines by their first issue's publishDateStore, or by the magazine name when the
 * issues list is empty. Magazines without issues are therefore ranked by name within the same
 * ordering, and compareValues puts null keys first.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import java.util.Comparator
import kotlin.comparisons.compareValues

class FirstIssueStoreDateComparator : Comparator<MagazineDetailEntityNew1> {
    override fun compare(o1: MagazineDetailEntityNew1, o2: MagazineDetailEntityNew1): Int {
        val publishDateStore1 = if (o1.issues.isEmpty())
        {
            o1.name
        }
        else {
            o1.issues.first().publishDateStore
        }
        val publishDateStore2 = if (o2.issues.isEmpty())
            {
                o2.name
            }
        else {
                o2.issues.first().publishDateStore
            }
        return compareValues(publishDateStore1, publishDateStore2)
    }
}
