/*
 * Declares the view callbacks through which the presenter refreshes the home screen's lists.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.ui.base.BaseContract

interface HomeContract : BaseContract {

    interface View : BaseContract.View {

        fun onLoadMore(size: Int, sizeNew: Int, type: Int)

        fun showBlocks()

        fun showMyMagazines()

        fun hideMyMagazines()

    }
}
