/*
 * Registers a customer from the sign-up form, or logs one in through Facebook or Google. Each path
 * runs the auth call under the view's progress, is cancelled through destroyDisposable on detach
 * and sends errors to defaultErrorConsumer. On success it stores the returned token under "token";
 * the form path then calls onRegisterSuccess, and the social paths call onLoginSuccess.
 */
package com.valvilia.nu.ui.auth.registration

import android.content.Context
import android.widget.CheckBox
import com.valvilia.nu.data.model.auth.AuthModel
import com.valvilia.nu.data.network.request.RegisterRequest
import com.valvilia.nu.data.network.response.RegisterResponse
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.di.qualifier.ApplicationContext
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.validationBasic
import javax.inject.Inject

class RegistrationPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authModel: AuthModel,
    private val prefs: PreferenceManager
) : BasePresenter<RegistrationContract.View>() {

    /**
     * A form that passes validationBasic is registered; the answer's token is kept, so the new
     * customer is logged in.
     */
    fun validateRegisterInput(email: String, firstName: String, lastName: String, password: String, street: String,
                              postCode: String, place: String, phone: String, cb1: CheckBox, cb2: CheckBox, cbSubscribe: CheckBox) {
        val message = context.validationBasic(email, firstName, lastName, password, street, postCode, place, phone, cb1, cb2)
        // Any result other than "OK" is shown as the message, and nothing is sent.
        if (message != "OK") {
            view?.onValidate(message)
            return
        }
        // Post code and place travel as one trimmed field: "1000" and "Town" give "1000 Town", and
        // two empty values give "". The last two fields are the strings "true" or "false"; the
        // first follows cbSubscribe and the second is the opposite of cb2.
        val request = RegisterRequest(email, firstName, lastName, password, street, phone, "$postCode $place".trim(),
            cbSubscribe.isChecked.toString(), (!cb2.isChecked).toString())
        authModel.register(request)
            .compose(applyProgressSingle())
            .subscribe({
                prefs.putObject("token", it.token, String::class.java)
                view?.onRegisterSuccess()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun loginFacebook(id: String, email: String, name: String) {
        authModel.loginFacebook(id, email, name)
            .compose(applyProgressSingle())
            .subscribe({ onLoggedIn(it) }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun loginGoogle(id: String, email: String, name: String) {
        authModel.loginGoogle(id, email, name)
            .compose(applyProgressSingle())
            .subscribe({ onLoggedIn(it) }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    private fun onLoggedIn(response: RegisterResponse) {
        prefs.putObject("token", response.token, String::class.java)
        view?.onLoginSuccess()
    }
}
