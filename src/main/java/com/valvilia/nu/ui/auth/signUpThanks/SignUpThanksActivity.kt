/*
 * Shows a thank-you screen after sign-up and sends its one button to the login screen; callers
 * open it with the companion helper from any Context.
 */
package com.valvilia.nu.ui.auth.signUpThanks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.valvilia.nu.R
import com.valvilia.nu.ui.auth.login.LoginActivity

class SignUpThanksActivity: AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SignUpThanksActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up_thanks)

        // The layout must hold a btnLogin view of this type; the click passes false to the login
        // launcher as it stands.
        findViewById<AppCompatTextView>(R.id.btnLogin).setOnClickListener { LoginActivity.startActivity(this, false) }
    }


}
