package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1

class MyMagazinesPresenterGetMyMagazinesSpecialInlinedSortByClosure1x3<T>: Comparator<T>{

    override fun compare(a: T, b: T): Int {
        val aName = (a as MagazineDetailEntityNew1).name
        val bName = (b as MagazineDetailEntityNew1).name

        return compareValues(aName, bName)
    }

}
