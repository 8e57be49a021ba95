/*
 * Defines the callbacks the registration presenter uses to report validation, registration and
 * login results.
 */
package com.valvilia.nu.ui.auth.registration

import com.valvilia.nu.ui.base.BaseContract

interface RegistrationContract : BaseContract {

    interface View: BaseContract.View {
        fun onRegisterSuccess()
        fun onValidate(msg: String)
        fun onLoginSuccess()
    }

}
