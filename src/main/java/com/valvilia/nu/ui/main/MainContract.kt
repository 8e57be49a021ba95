package com.valvilia.nu.ui.main

import com.valvilia.nu.ui.base.BaseContract

/**
 * Contract class that describes relations between Presenter and the View
 */
interface MainContract : BaseContract {

    /**
     * [View] part of contract
     */
    interface View : BaseContract.View

}
