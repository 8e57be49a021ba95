package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import java.util.Comparator
import kotlin.comparisons.compareValues

class HomePresenterGetMyMagazinesSpecialInlinedSortByClosure1x2<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val publishDateStore1 = if ((o1 as MagazineDetailEntityNew1).issues.isEmpty())
        {
            (o1).name
        }
        else {
            (o1).issues.first().publishDateStore
        }
        val publishDateStore2 = if ((o2 as MagazineDetailEntityNew1).issues.isEmpty())
            {
                (o2).name
            }
        else {
                (o2).issues.first().publishDateStore
            }
        return compareValues(publishDateStore1, publishDateStore2)
    }
}
