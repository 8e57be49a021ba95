package com.valvilia.nu.ui.base

import androidx.annotation.StringRes

/**
 * What every screen shows and what every presenter does with its screen.
 */
interface BaseContract {

    interface View {
        fun showMessage(message: String)

        fun showMessage(@StringRes message: Int)

        fun showProgress(tag: Any? = null, message: String? = null)

        fun hideProgress(tag: Any? = null)
    }

    interface Presenter<V : View> {
        fun attachToView(view: V)

        fun detachFromView()
    }
}
