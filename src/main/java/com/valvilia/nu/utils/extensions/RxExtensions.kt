/*
 * Small Rx helpers for the presenters: addTo ties a subscription to a composite so it is disposed
 * along with it, and the Observable applySchedulers uses the same threads as the Single one.
 */
package com.valvilia.nu.utils.extensions

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Returns the same disposable, so the call can end a subscribe chain.
 */
fun Disposable.addTo(composite: CompositeDisposable): Disposable = apply { composite.add(this) }

/**
 * Works on the io thread and answers on the main thread.
 */
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applySchedulers(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
