package com.valvilia.nu.ui.kiosk

import com.valvilia.nu.ui.base.BaseContract

/**
 * Contract for Kiosk
 *
 */
interface KioskContract : BaseContract {
    interface View : BaseContract.View {

        /**
         * size is the item count before loading and sizeNew the count of items just added.
         */
        fun onLoadMore(size: Int, sizeNew: Int)

        /**
         * Shows kiosk magazine list
         */
        fun showKiosk()

        /**
         * Shows search list
         */
        fun showSearchList()

        /**
         * Called when the search query is cleared, to return to the kiosk list.
         */
        fun onSearchClear()

        /**
         * Called when search is opened, before any results exist.
         */
        fun onSearchOpen()

    }
}
