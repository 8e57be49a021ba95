package com.valvilia.nu.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.MainThreadDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RxViewClick<T : View> private constructor(view: T) : ObservableOnSubscribe<T> {
    companion object {
        /**
         * Clicks closer together than this, in milliseconds, count once.
         */
        const val TIME_DELAY = 500

        fun <T : View> create(view: T): Observable<T> =
            Observable.create(RxViewClick(view)).throttleFirst(TIME_DELAY.toLong(), TimeUnit.MILLISECONDS)
    }

    private val weakView: WeakReference<T> = WeakReference(view)

    /**
     * Sets a click listener on the view that emits it, and clears the listener when the
     * subscription is disposed.
     * @param subscriber emitter receiving the clicked view
     */
    @Throws(Exception::class)
    override fun subscribe(subscriber: ObservableEmitter<T>) {
        val view = weakView.get() ?: return
        view.setOnClickListener {
            if (!subscriber.isDisposed)
                subscriber.onNext(view)
        }

        subscriber.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() {
                weakView.get()?.setOnClickListener(null)
            }
        })
    }
}
