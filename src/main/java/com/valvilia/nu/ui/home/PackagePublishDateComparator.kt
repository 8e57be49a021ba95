package com.valvilia.nu.ui.home

import android.os.Build
import com.valvilia.nu.data.entity.PackageEntity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Comparator

class HomePresenterGetMagazinesSpecialInlinedCompareByClosure1x1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val entity1 = o1 as PackageEntity
        val date1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.parse(entity1.publishDateStore, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        val entity2 = o2 as PackageEntity
        val date2 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDate.parse(entity2.publishDateStore, DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss"))
        } else {
            TODO("VERSION.SDK_INT < O")
        }
        return compareValues(date1, date2)
    }
}
