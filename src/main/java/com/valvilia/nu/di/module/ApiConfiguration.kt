/*
 * Holds the base URL for REST calls and lets Firebase Remote Config replace it. checkConfiguration
 * registers defaults, then fetches and activates, then copies the active value into API_URL and
 * calls the callback. Code that reads API_URL before that callback sees the built-in URL.
 */
package com.valvilia.nu.di.module

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.TimeUnit

object ApiConfiguration {

    private const val devServerUrl = "https://api.magazine.example/rest/"

    private const val urlKey = "base_url"
    private const val testKey = "test_value"

    /**
     * Starts as the built-in URL and is reassigned only inside checkConfiguration's final
     * listener.
     */
    var API_URL = devServerUrl
        private set


    // Loads the base url from Firebase Remote Config, then calls onComplete
    fun checkConfiguration(activity: Activity, onComplete: () -> Unit) {

        val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetched values are cached for one hour (3600 seconds), so a second call within that time
        // reuses them instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1))
            .build()


        remoteConfig.setConfigSettings(configSettings)

        val defaultParams = HashMap<String, Any>()
        defaultParams[urlKey] = devServerUrl
        defaultParams[testKey] = ""

        remoteConfig
            .setDefaultsAsync(defaultParams)
            .addOnCompleteListener(activity,
                OnCompleteListener {
                    // Both listeners are bound to the activity, so they are dropped if it stops
                    // first, and onComplete then does not run.
                    remoteConfig.fetchAndActivate()
                        .addOnCompleteListener(activity, OnCompleteListener { task ->
                            API_URL = remoteConfig.getString(urlKey)
                            onComplete()
                        })
                })
    }
}
