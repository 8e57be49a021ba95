/*
 * Load-magazine view contract, adding nothing to the base contract's view.
 */
package com.valvilia.nu.ui.load_magazine

import com.valvilia.nu.ui.base.BaseContract

interface LoadMagazineContract {
    interface View : BaseContract.View
}
