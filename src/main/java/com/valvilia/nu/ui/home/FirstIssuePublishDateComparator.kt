package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import timber.log.Timber
import java.util.Comparator
import kotlin.comparisons.compareValues

class HomePresenterGetMyMagazinesSpecialInlinedSortByClosure1x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val publishDateStore1 = if ((o1 as MagazineDetailEntityNew1).issues.isEmpty())
        {
            (o1).name
        }
        else {
            Timber.e("publishDate = ${(o1).issues.first().publishDate}, appstoreId = ${(o1).issues.first().appstoreId}")
            (o1).issues.first().publishDate
        }
        val publishDateStore2 = if ((o2 as MagazineDetailEntityNew1).issues.isEmpty())
        {
            (o2).name
        }
        else {
            Timber.e("publishDate = ${(o2).issues.first().publishDate}, appstoreId = ${(o2).issues.first().appstoreId}")
            (o2).issues.first().publishDate
        }
        return compareValues(publishDateStore1, publishDateStore2)
    }
}
