/*
 * Turns clicks on a set of views into an Observable of the clicked view, throttled so only the
 * first click in each time window is emitted. Views are held weakly, so any already collected are
 * skipped when listeners are set or cleared.
 */
package com.valvilia.nu.utils.rx

import android.view.View
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.MainThreadDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RxViewsClick private constructor(vararg views: View) : ObservableOnSubscribe<View> {
    companion object {
        fun create(vararg views: View): Observable<View> = create(RxViewClick.TIME_DELAY, *views)

        fun create(milliseconds: Int, vararg views: View): Observable<View> {
            // With no views there is nothing to listen to, so an Observable that completes at once
            // is returned.
            return if (views.isEmpty())
                Observable.empty()
            else
                Observable.create(RxViewsClick(*views)).throttleFirst(milliseconds.toLong(), TimeUnit.MILLISECONDS)
        }
    }

    private val weakViews: List<WeakReference<out View>> = views.map { WeakReference(it) }

    /**
     * Sets a click listener on every view that emits the clicked view, and
     * clears the listeners when the subscription is disposed.
     * @param subscriber emitter receiving the clicked views
     */
    @Throws(Exception::class)
    override fun subscribe(subscriber: ObservableEmitter<View>) {
        // One listener is shared by all the views, and the emitted item tells which view was
        // clicked.
        val listener = View.OnClickListener { view ->
            if (!subscriber.isDisposed)
                subscriber.onNext(view)
        }

        weakViews.forEach {
            it.get()?.setOnClickListener(listener)
        }

        subscriber.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() {
                weakViews.forEach {
                    // Passing null removes whatever click listener the view has at that point, not
                    // only this one.
                    it.get()?.setOnClickListener(null)
                }
            }
        })
    }
}
