package com.valvilia.nu.events

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One bus for the whole app: every posted event reaches the subscribers of its type that are
 * subscribed at that moment.
 */
class RxEventBus {

    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) = bus.onNext(event)

    fun <T> filteredObservable(eventClass: Class<T>): Observable<T> = bus.ofType(eventClass)
}
