/*
 * Presents the sign-in screen with email-and-password, Facebook and Google login, and jumps
 * straight to the main screen when a stored token exists. Button clicks and provider results are
 * turned into ids, emails and names and passed to the injected presenter, while the
 * LoginContract.View callbacks onValidate and onLoginSuccess carry outcomes back. Facebook results
 * arrive through the callback manager registered in setupUI, and Google results arrive in
 * onActivityResult under a private request code. On success the screen clears HomeMetadata,
 * MagazineMetadata and KioskMetadata. It then opens the main screen or returns RESULT_OK to a
 * caller that started it from a details screen.
 */
package com.valvilia.nu.ui.auth.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.ui.auth.registration.RegistrationActivity
import com.valvilia.nu.ui.base.inject.BaseInjectActivity
import com.valvilia.nu.ui.home.HomeMetadata
import com.valvilia.nu.ui.kiosk.KioskMetadata
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.ui.main.MainActivity
import com.valvilia.nu.utils.extensions.fetchText
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements LoginContract.View so the presenter attached in onCreate can call back into this
 * screen.
 */
class LoginActivity : BaseInjectActivity(), LoginContract.View {
    /**
     * Filled by getPresentationComponent().inject in onCreate; reading it earlier throws because
     * it is lateinit.
     */
    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * The "token" key decides whether the screen is skipped, and provider ids are stored under
     * token_facebook and token_google.
     */
    @Inject
    lateinit var prefs: PreferenceManager

    /**
     * Assigned in onCreate; onStart can read it because onCreate always runs before onStart.
     */
    private lateinit var auth: FirebaseAuth

    /**
     * Stays null when setupUI is skipped, so onActivityResult then forwards nothing to Facebook.
     */
    private var callbackManager: CallbackManager? = null

    override fun onStart() {
        super.onStart()
        Timber.e("onStart, is tablet = ${resources.getBoolean(R.bool.isTablet)}")
        Timber.e("currentUser = ${auth.currentUser}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Injection must precede attachToView and the prefs check, since both use lateinit fields.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)

        auth = FirebaseAuth.getInstance()

        // With a saved token the main screen opens, and setupUI, including the Facebook callback,
        // never runs.
        if (prefs.has("token")) {
            Timber.e("Has token")
            MainActivity.startActivity(this@LoginActivity)
        } else {
            setupUI()
        }
    }

    private fun setupUI() {
        registerFacebookCallback()

        // The raw field texts go to the presenter, which decides whether they are valid.
        findViewById<AppCompatTextView>(R.id.btnLogin).setOnClickListener {
            presenter.validateLoginInput(
                findViewById<AppCompatEditText>(R.id.etEmail).fetchText(),
                findViewById<AppCompatEditText>(R.id.etPassword).fetchText()
            )
        }

        findViewById<AppCompatTextView>(R.id.btnRegistration).setOnClickListener { RegistrationActivity.startActivity(this@LoginActivity) }

        findViewById<AppCompatTextView>(R.id.btnSignInFacebook).setOnClickListener { signInFacebook() }

        findViewById<AppCompatTextView>(R.id.btnSignInGoogle).setOnClickListener { signInGoogle() }

        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }

        findViewById<AppCompatTextView>(R.id.tvBack).setOnClickListener { finish() }
    }

    /**
     * Every result goes first to the Facebook callback manager, which fires the registered
     * FacebookCallback for its own requests; a Google result is then matched by GOOGLE_SIGN_IN.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        Timber.e("requestCode == $requestCode, GOOGLE_SIGN_IN = $GOOGLE_SIGN_IN")
        if (requestCode == GOOGLE_SIGN_IN) {
            // Sign-in errors are not raised here; they surface when getResult is called on the
            // task.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInGoogleResult(task)
        }
    }

    private fun registerFacebookCallback() {
        // This manager is the one onActivityResult forwards to, so Facebook results only arrive
        // after setupUI has run.
        callbackManager = CallbackManager.Factory.create()

        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                // A null result passes a null token on to the Graph request.
                handleSignInFacebookResult(result?.accessToken)
            }

            // Cancel and error only log, so the screen stays unchanged and shows no message.
            override fun onCancel() {
                Timber.e("onCancel")
            }

            override fun onError(error: FacebookException?) {
                Timber.e("onError ${error?.message}")
            }
        })
    }

    private fun signInFacebook() {
        // The email permission is what allows the later Graph request to return the email field.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
    }

    private fun signInGoogle() {
        // requestEmail makes account.email available for loginGoogle.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        val googleSignInClient = GoogleSignIn.getClient(this, gso)

        // The result returns to onActivityResult under GOOGLE_SIGN_IN.
        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
    }

    private fun handleSignInFacebookResult(accessToken: AccessToken?) {
        // The profile request runs asynchronously, and onCompleted receives the JSON with the
        // fields set below.
        val request = GraphRequest.newMeRequest(accessToken, object : GraphRequest.GraphJSONObjectCallback {
            override fun onCompleted(json: JSONObject?, response: GraphResponse?) {
                Timber.e("onCompleted $json")
                Timber.e("applicationId : ${accessToken?.applicationId}")

                // A failed profile request (no json) shows the error toast.
                if (json == null) {
                    Toast.makeText(this@LoginActivity, "Error while login with facebook", Toast.LENGTH_SHORT).show()
                    return
                }
                // The id is stored as token_facebook only when an access token exists.
                val id = json?.getString("id") ?: ""
                if (accessToken != null) {
                    prefs.putObject("token_facebook", id, String::class.java)
                }
                // getString throws JSONException for an absent key, so a profile without an email
                // shows the error toast instead of calling loginFacebook.
                try {
                    val name = json?.getString("name") ?: ""
                    Timber.e("name = $name")
                    val email = json?.getString("email") ?: ""
                    presenter.loginFacebook(id, email, name)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    Toast.makeText(this@LoginActivity, "Error while login with facebook", Toast.LENGTH_SHORT).show()
                }
            }
        })
        // Limits the response to these keys, though only id, name and email are read.
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email,gender,birthday")
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * getResult rethrows a failed task's ApiException, which is caught and logged, so a cancelled
     * or failed sign-in leaves the screen as it was.
     */
    private fun handleSignInGoogleResult(completedTask: Task<GoogleSignInAccount>) {
        Timber.e("completedTask = $completedTask, ${completedTask.exception}, ${completedTask.isSuccessful}, ${completedTask.isComplete}")
        try {
            val account = completedTask.getResult(ApiException::class.java)

            Timber.e("account name = ${account?.displayName}, email: ${account?.email}, id: ${account?.id}, photo: ${account?.photoUrl}")
            // A null or empty id is not stored.
            if (account?.id?.isNotEmpty() == true) {
                prefs.putObject("token_google", account.id ?: "", String::class.java)
            }

            val id = account?.id
            val email = account?.email
            val displayName = account?.displayName
            // All three values are required; if the email is null, for example, loginGoogle is
            // skipped and an error toast appears.
            if (id != null && email != null && displayName != null) {
                presenter.loginGoogle(id, email, displayName)
            } else {
                Toast.makeText(this, "Error while login with google", Toast.LENGTH_SHORT).show()
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Timber.e("signInResult:failed code = ${e.statusCode}, message = ${e.message}")
        }
    }

    override fun onLoginSuccess(email: String) {
        // The three holders are cleared before either exit path below.
        HomeMetadata.clear()
        MagazineMetadata.clear()
        KioskMetadata.clear()

        // The from_details extra, set only when startActivity gets fromDetails, chooses returning
        // RESULT_OK to the fragment that asked with REQUEST_CODE over opening the main screen.
        if (!intent.hasExtra("from_details")) {
            MainActivity.startActivity(this@LoginActivity)
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onValidate(msg: String) {
        Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Public so the starting fragment can match this result in its own onActivityResult.
         */
        const val REQUEST_CODE = 1000
        /**
         * Used only between signInGoogle and onActivityResult.
         */
        private const val GOOGLE_SIGN_IN = 1

        /**
         * Unless fromSettings is true, the task flags clear the back stack; startActivity(ctx)
         * leaves login alone in its task, while fromSettings = true keeps the caller beneath it.
         * With fromDetails true the fragment must be non-null, because it is force-unwrapped to
         * start the activity for a result.
         */
        fun startActivity(context: Context, fromSettings: Boolean = false, fromDetails: Boolean = false, fragment: Fragment? = null) {
            val intent = Intent(context, LoginActivity::class.java)
            if (!fromSettings) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            if (fromDetails) {
                intent.putExtra("from_details", true)
                fragment!!.startActivityForResult(intent, REQUEST_CODE)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
