package com.valvilia.nu.utils.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.MainThreadDisposable
import java.lang.ref.WeakReference

class RxTextWatcher private constructor(view: TextView) : ObservableOnSubscribe<CharSequence> {
    companion object {
        fun create(view: TextView): Observable<CharSequence> {
            return Observable.create(RxTextWatcher(view))
        }
    }

    private val weakView: WeakReference<TextView> = WeakReference(view)

    /**
     * Adds a TextWatcher to the view that emits every text change, and removes
     * it again when the subscription is disposed.
     * @param subscriber emitter receiving the changed text
     */
    @Throws(Exception::class)
    override fun subscribe(subscriber: ObservableEmitter<CharSequence>) {
        MainThreadDisposable.verifyMainThread()
        //Create an TextWatcher and emit the changes, unless that subscription has been disposed
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!subscriber.isDisposed)
                    subscriber.onNext(s)
            }
        }

        subscriber.setDisposable(object : MainThreadDisposable() {
            override fun onDispose() {
                weakView.get()?.removeTextChangedListener(watcher)
            }
        })

        weakView.get()?.addTextChangedListener(watcher)
    }
}
