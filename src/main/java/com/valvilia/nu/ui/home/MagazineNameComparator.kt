package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import java.util.Comparator
import kotlin.comparisons.compareValues

class HomePresenterGetMyMagazinesSpecialInlinedSortByClosure1x3<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as MagazineDetailEntityNew1).name, (o2 as MagazineDetailEntityNew1).name)
}
