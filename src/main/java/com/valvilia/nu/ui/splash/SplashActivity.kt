/*
 * Shows a splash screen that injects prefs, clears temporary directories and book files, and hides
 * the status and navigation bars in immersive mode. Once ApiConfiguration.checkConfiguration
 * invokes its callback, it waits SPLASH_DISPLAY_LENGTH and then starts MainActivity. The delay
 * runs on a Handler owned by the activity, and onDestroy removes its pending callbacks, so a
 * splash closed early does not start the next screen.
 */
package com.valvilia.nu.ui.splash

import android.os.Bundle
import android.os.Handler
import android.view.View

import com.valvilia.nu.R
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.di.module.ApiConfiguration
import com.valvilia.nu.ui.base.BaseContract
import com.valvilia.nu.ui.base.inject.BaseInjectActivity
import com.valvilia.nu.ui.main.MainActivity
import com.valvilia.nu.utils.extensions.externalMemoryAvailable
import com.utils.clearTempBooksFiles
import com.utils.clearTempDirectories

import javax.inject.Inject

import timber.log.Timber

class SplashActivity : BaseInjectActivity() {

    @Inject
    lateinit var prefs: PreferenceManager

    override fun getPresenter(): BaseContract.Presenter<*>? = null

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Sets prefs, which the delayed callback reads.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        Timber.e("externalMemoryAvailable = ${externalMemoryAvailable()}")
        clearTempDirectories()
        clearTempBooksFiles()

        // The layout flags let content draw under the bars, and the hide flags combined with
        // IMMERSIVE keep the bars hidden until the user swipes from an edge.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                View.SYSTEM_UI_FLAG_FULLSCREEN or // hide status bar
                View.SYSTEM_UI_FLAG_IMMERSIVE

        ApiConfiguration.checkConfiguration(this) {
            handler.postDelayed({
                    // An absent token becomes an empty string.
                    val token = prefs.getObject("token", String::class.java) ?: ""
                    if (token.isNotEmpty()) {
                        MainActivity.startActivity(this)
                    } else {
                        MainActivity.startActivity(this)
                    }
            }, SPLASH_DISPLAY_LENGTH)
        }
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, including the delayed launch.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {

        /**
         * Delay in milliseconds, which is two seconds.
         */
        private const val SPLASH_DISPLAY_LENGTH = 2000L

    }

}
