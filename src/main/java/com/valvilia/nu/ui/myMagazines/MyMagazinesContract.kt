/*
 * Extends the base view contract with callbacks that the my-magazines screen implements for its
 * list, loading more, and search states.
 */
package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.ui.base.BaseContract

interface MyMagazinesContract : BaseContract {
    interface View : BaseContract.View {
        fun showMyMagazines()
        fun onLoadMore(size: Int, sizeNew: Int)
        fun showSearchList()
        fun onSearchMyMagazinesClear()
        fun onSearchMyMagazinesOpen()
    }
}
