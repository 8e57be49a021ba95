/*
 * Starts a service at once below Android O, and on O or later schedules the start 300 ms later on
 * the main thread. Pending starts are held in disposable. When this object is registered as a
 * lifecycle observer, ON_STOP clears them.
 */
package com.valvilia.nu.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.valvilia.nu.utils.extensions.addTo
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

/**
 * Starts services, delaying the start on Android O and above.
 */
class ResumingServiceManager : LifecycleObserver {

    val disposable = CompositeDisposable()

    fun startService(context: Context, intent: Intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(intent)
        } else {
            // Each call adds one pending start, which runs only if ON_STOP has not cleared it
            // within 300 ms.
            Single.just(true)
                .delaySubscription(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy {
                    context.startService(intent)
                }
                .addTo(disposable)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopped() {
        // clear, unlike dispose, leaves the composite usable, so later startService calls still
        // schedule.
        disposable.clear()
    }
}
