/*
 * Declares the single callback a view gets when its profile items are ready.
 */
package com.valvilia.nu.ui.info

import com.valvilia.nu.ui.base.BaseContract

interface InfoContract : BaseContract {

    interface View : BaseContract.View {

        fun showProfileItems()

    }
}
