/*
 * Collects registration details from a form and hands them to the injected presenter for
 * validation, and offers Facebook and Google sign-in, whose results become presenter login calls.
 * The presenter answers through the view callbacks: a validation message becomes a toast, a
 * finished registration opens the thank-you screen, and a login clears cached home, magazine and
 * kiosk metadata before opening the main screen. Both social flows come back through
 * onActivityResult, and the Facebook and Google ids are also stored in preferences.
 */
package com.valvilia.nu.ui.auth.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.ui.auth.signUpThanks.SignUpThanksActivity
import com.valvilia.nu.ui.base.inject.BaseInjectActivity
import com.valvilia.nu.ui.home.HomeMetadata
import com.valvilia.nu.ui.kiosk.KioskMetadata
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.ui.main.MainActivity
import com.valvilia.nu.utils.extensions.fetchText
import kotlinx.android.synthetic.main.activity_registration.*
import org.json.JSONException
import timber.log.Timber
import javax.inject.Inject

class RegistrationActivity : BaseInjectActivity(), RegistrationContract.View {

    @Inject lateinit var presenter: RegistrationPresenter
    @Inject lateinit var prefs: PreferenceManager

    /**
     * Created in registerFacebookCallback during onCreate and null before that, so the safe call
     * in onActivityResult does nothing until then.
     */
    private var callbackManager: CallbackManager? = null

    companion object {
        /**
         * Request code for the Google sign-in intent, matched in onActivityResult; any other code
         * falls through the when untouched.
         */
        private const val GOOGLE_SIGN_IN = 1

        fun startActivity(context: Context) {
            val intent = Intent(context, RegistrationActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration)
        // Injection must come before attachToView and setupUI, because presenter and prefs are
        // lateinit and throw if read before they are assigned.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)

        setupUI()
    }

    private fun setupUI(){
        btnBack.setOnClickListener { finish() }

        tvBack.setOnClickListener { finish() }

        btnMan.setOnClickListener { updateGenderButtons(1) }

        btnWoman.setOnClickListener { updateGenderButtons(2) }

        btnRegistration.setOnClickListener { register() }

        // Registered before the Facebook button is wired, so a login started from it always has a
        // callback manager to report to.
        registerFacebookCallback()

        btnSignInFacebook.setOnClickListener { signInFacebook() }

        btnSignInGoogle.setOnClickListener { signInGoogle() }
    }

    /**
     * Any value other than 1 takes the else branch; for example updateGenderButtons(2) turns
     * btnWoman white on the green right-hand background and btnMan grey on the plain left one.
     */
    private fun updateGenderButtons(gender: Int){
        if(gender == 1){
            btnMan.setTextColor(resources.getColor(R.color.colorWhite))
            btnWoman.setTextColor(resources.getColor(R.color.colorGrey))
            btnMan.background = resources.getDrawable(R.drawable.bg_btn_green_fill_left)
            btnWoman.background = resources.getDrawable(R.drawable.bg_btn_login_fill_right)

        }else{
            btnMan.setTextColor(resources.getColor(R.color.colorGrey))
            btnWoman.setTextColor(resources.getColor(R.color.colorWhite))
            btnMan.background = resources.getDrawable(R.drawable.bg_btn_login_fill_left)
            btnWoman.background = resources.getDrawable(R.drawable.bg_btn_green_fill_right)
        }
    }

    /**
     * Passes the eight trimmed-or-raw field texts from fetchText plus the three checkbox views
     * themselves; the presenter decides validity and replies through onValidate or
     * onRegisterSuccess.
     */
    private fun register(){
        val email = etEmail.fetchText()
        val firstName = etFirstName.fetchText()
        val lastName = etLastName.fetchText()
        val pwd = etPassword.fetchText()
        val street = etStreet.fetchText()
        val postCode = etPostCode.fetchText()
        val place = etPlace.fetchText()
        val phone = etPhone.fetchText()

        presenter.validateRegisterInput(email, firstName, lastName, pwd, street, postCode, place, phone, checkbox1, checkbox2, checkboxSubscribe)
    }

    /**
     * Opens the thank-you screen without finishing this one, so back returns to the form.
     */
    override fun onRegisterSuccess() {
        SignUpThanksActivity.startActivity(this)
    }

    override fun onValidate(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded first and for every request code, so the Facebook SDK can route its login
        // result to the callback registered in registerFacebookCallback.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            GOOGLE_SIGN_IN -> {
                // A failed or cancelled sign-in still yields a task here; the failure surfaces as
                // an ApiException when handleSignInGoogleResult calls getResult.
                val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                handleSignInGoogleResult(task)
            }
        }
    }

    /**
     * On success the access token, which may be null, goes to handleSignInFacebookResult; cancel
     * and error are only logged, so the user sees no message for them.
     */
    private fun registerFacebookCallback(){
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult?) {
                    handleSignInFacebookResult(loginResult?.accessToken)
                }

                override fun onCancel() {
                    Timber.e("onCancel")
                }

                override fun onError(exception: FacebookException?) {
                    Timber.e("onError " + exception?.message)
                }
            })
    }

    private fun signInFacebook(){
        // Asks for email and public_profile; the outcome arrives through onActivityResult and the
        // registered callback.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
    }

    private fun signInGoogle(){
        // Default sign-in plus email, so the returned account can carry the email that loginGoogle
        // needs.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
    }

    /**
     * Sends an asynchronous Graph me request and, in its completion callback, turns the returned
     * id, name and email into a presenter.loginFacebook call.
     */
    private fun handleSignInFacebookResult(token: AccessToken?){
        val request = GraphRequest.newMeRequest(
            token
        ) { json, _ ->
            Timber.e("onCompleted " + json)

            Timber.e("applicationId : " + token?.applicationId)

            // A null response stops here with a toast before any field is read.
            if (json == null) {
                Toast.makeText(this, "Error while login with facebook", Toast.LENGTH_SHORT).show()
                return@newMeRequest
            }
            // The Graph id doubles as the Facebook token; it is saved under token_facebook only
            // when an access token was passed in.
            val fbToken = json?.getString("id") ?: ""
            if(token != null)
                prefs.putObject("token_facebook", fbToken, String::class.java)

            try {
                // The whole name field is used as the first name; if the name or email key is
                // absent, getString throws JSONException, which shows a toast and skips the
                // presenter.
                val firstName: String = json?.getString("name") ?: ""
                Timber.e("name = $firstName")

                val email: String = json?.getString("email") ?: ""

                presenter.loginFacebook(fbToken, email, firstName)
            } catch (e: JSONException) {
                e.printStackTrace()
                Toast.makeText(this, "Error while login with facebook", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        val parameters = Bundle()
        // Requests five profile fields, although the callback reads only id, name and email.
        parameters.putString("fields", "id,name,email,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * Saves the account id under token_google when it is non-empty, then logs in only when id,
     * email and display name are all present, otherwise shows an error toast.
     */
    private fun handleSignInGoogleResult(task: Task<GoogleSignInAccount>){
        Timber.e("completedTask = $task, ${task.exception}, ${task.isSuccessful}, ${task.isComplete}")
        try {
            val account = task.getResult(ApiException::class.java)

            Timber.e("account name = ${account?.displayName}, email: ${account?.email}, id: ${account?.id}, photo: ${account?.photoUrl}")
            val googleToken = account?.id ?: ""
            if(googleToken.isNotEmpty())
                prefs.putObject("token_google", googleToken, String::class.java)

            if(account?.id != null && account.email != null && account.displayName != null)
                presenter.loginGoogle(account.id!!, account.email!!, account.displayName!!)
            else
                Toast.makeText(this, "Error while login with google", Toast.LENGTH_SHORT).show()


        } catch (e: ApiException) {
            // A failed sign-in is only logged; the user gets no toast on this path.
            Timber.e("signInResult:failed code = ${e.statusCode}, message = ${e.message}")
        }
    }

    /**
     * Clears the three metadata holders before MainActivity starts, so the main screen does not
     * reuse entries cached before this login.
     */
    override fun onLoginSuccess() {
        HomeMetadata.clear()
        MagazineMetadata.clear()
        KioskMetadata.clear()
        MainActivity.startActivity(this)
    }
}
