/*
 * Application subclass that installs MultiDex, initialises DBFlow and Flurry, and clears temporary
 * reader files whenever the whole app moves between foreground and background. The instance
 * registers itself with ProcessLifecycleOwner, so the annotated start and stop handlers fire for
 * the process as a whole rather than for a single activity. The companion get operator lets any
 * Context reach the shared DaggerComponentProvider held by this Application.
 */
package com.valvilia.nu

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.flurry.android.FlurryAgent
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.utils.clearTempBooksFiles
import com.utils.clearTempDirectories
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class App : Application(), LifecycleObserver {

    companion object {

        /**
         * The cast works only while this class is the application declared in the manifest;
         * otherwise it throws ClassCastException.
         */
        operator fun get(context: Context): DaggerComponentProvider {
            return (context.applicationContext as App).componentProvider
        }
    }

    /**
     * Built once with the Application, so every caller of App[context] shares this one provider.
     */
    private val componentProvider = DaggerComponentProvider(this)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Must run in attachBaseContext, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(baseContext)
    }

    override fun onCreate() {
        super.onCreate()
        // Process-level ON_START and ON_STOP follow the first activity starting and the last one
        // stopping, not each screen change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Must run before any DBFlow database access elsewhere in the app.
        FlowManager.init(FlowConfig.Builder(this).build())

        FlurryAgent.Builder()
                .withLogEnabled(true)
                .build(this, "YOUR_FLURRY_API_KEY");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        isAppInBackground(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        isAppInBackground(true)
    }

    // Temporary reader files are cleared on every foreground/background switch
    private fun isAppInBackground(isBackground: Boolean) {
        clearTempBooksFiles(this)
        clearTempDirectories(this)
    }

    private fun printKeyHash() {
        println("printKeyHash 1")

        try {
            val info = getPackageManager().getPackageInfo(
                    "com.doneit.valvilia",
                    PackageManager.GET_SIGNATURES
            )
            // The !! throws if no signatures are returned; each signing certificate is hashed with
            // SHA-1 and printed as Base64.
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                println(
                        "printKeyHash Hash Key = " + Base64.encodeToString(md.digest(), Base64.DEFAULT)
                )
            }
        } catch (e: PackageManager.NameNotFoundException) {
            println("eee = ${e.message}")
        } catch (e: NoSuchAlgorithmException) {
            println("eee = ${e.message}")
        }

    }
}
