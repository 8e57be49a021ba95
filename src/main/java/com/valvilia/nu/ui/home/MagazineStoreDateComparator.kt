package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntity
import java.util.Comparator
import kotlin.comparisons.compareValues

class HomePresenterGetMagazinesSpecialInlinedSortByClosure1x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as MagazineDetailEntity).publishDateStore, (o2 as MagazineDetailEntity).publishDateStore)
}
