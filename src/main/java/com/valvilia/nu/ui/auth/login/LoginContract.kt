/*
 * Declares the callbacks through which login validation messages and successful logins reach the
 * screen.
 */
package com.valvilia.nu.ui.auth.login

import com.valvilia.nu.ui.base.BaseContract

interface LoginContract : BaseContract {

    interface View : BaseContract.View {
        fun onValidate(msg: String)
        fun onLoginSuccess(email: String)
    }
}
