package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1

import java.text.SimpleDateFormat
import java.util.Locale

class MyMagazinesPresenterGetMyMagazinesSpecialInlinedSortByClosure1x2<T>: Comparator<T>{

    // Orders magazines by the purchase time of their last issue; a missing time counts as 0
    override fun compare(a: T, b: T): Int {
        val aTime = (a as MagazineDetailEntityNew1).issues.last().purchaseTime.let {
            if (it.isNullOrEmpty()) 0L
            else SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).parse(it).time
        }
        val bTime = (b as MagazineDetailEntityNew1).issues.last().purchaseTime.let {
            if (it.isNullOrEmpty()) 0L
            else SimpleDateFormat("yyyy-MM-dd H:mm:ss", Locale.US).parse(it).time
        }

        return compareValues(aTime, bTime)
    }

}
