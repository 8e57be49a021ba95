/*
 * Logs a customer in by e-mail and password, by Facebook or by Google. All three paths run the
 * auth call under the view's progress and add the subscription to destroyDisposable, so detaching
 * cancels it. Failures go to defaultErrorConsumer, and success ends in onLoggedIn, which stores
 * the token that the OkHttp client later sends as the bearer header.
 */
package com.valvilia.nu.ui.auth.login

import android.content.Context
import com.valvilia.nu.R
import com.valvilia.nu.data.model.auth.AuthModel
import com.valvilia.nu.data.network.response.RegisterResponse
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.di.qualifier.ApplicationContext
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authModel: AuthModel,
    private val prefs: PreferenceManager
) : BasePresenter<LoginContract.View>() {

    /**
     * Checks the e-mail and password as the registration does; a valid pair is sent to the
     * server and the answer's token is kept.
     */
    fun validateLoginInput(email: String, password: String) {
        // The first failing check wins: with an empty e-mail and an empty password, only the empty
        // e-mail message shows.
        val message = when {
            email.isEmpty() -> R.string.validation_email_empty
            // Any value containing both "@" and "." passes this check, in either order, for
            // example "a.b@c".
            !email.contains("@") || !email.contains(".") -> R.string.validation_email_incorrect
            password.isEmpty() -> R.string.validation_password_empty
            else -> null
        }
        if (message != null) {
            view?.onValidate(context.getString(message))
            return
        }
        authModel.login(email, password)
            .compose(applyProgressSingle())
            .subscribe({ response -> onLoggedIn(response.body()!!, email) }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun loginFacebook(id: String, email: String, name: String) {
        authModel.loginFacebook(id, email, name)
            .compose(applyProgressSingle())
            .subscribe({ onLoggedIn(it, email) }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun loginGoogle(id: String, email: String, name: String) {
        authModel.loginGoogle(id, email, name)
            .compose(applyProgressSingle())
            .subscribe({ onLoggedIn(it, email) }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    private fun onLoggedIn(response: RegisterResponse, email: String) {
        // The token is saved before the view is told, so screens opened from onLoginSuccess
        // already send it.
        prefs.putObject("token", response.token, String::class.java)
        view?.onLoginSuccess(email)
    }
}
