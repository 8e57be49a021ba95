// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.rx2.kotlinextensions

import com.raizlabs.android.dbflow.sql.language.From
import io.reactivex.Maybe
import io.reactivex.Single

class RXModelQueriable<T : Any>(private val from: From<T>) {
    fun queryList(): Single<List<T>> = Single.fromCallable { from.queryList() }

    fun querySingle(): Maybe<T> = Maybe.fromCallable { from.querySingle() }
}

fun <T : Any> From<T>.rx(): RXModelQueriable<T> = RXModelQueriable(this)
