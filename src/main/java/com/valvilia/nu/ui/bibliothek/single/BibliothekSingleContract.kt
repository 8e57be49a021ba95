/*
 * Declares the view side of a screen with one display callback.
 */
package com.valvilia.nu.ui.bibliothek.single

import com.valvilia.nu.ui.base.BaseContract

interface BibliothekSingleContract : BaseContract {

    interface View : BaseContract.View {

        fun showBibliothekSingle()
    }
}
