/*
 * Extends the base contract with a magazine View type that adds nothing to the base View.
 */
package com.valvilia.nu.ui.base

interface BaseMagazineContract : BaseContract {
    interface View: BaseContract.View
}
