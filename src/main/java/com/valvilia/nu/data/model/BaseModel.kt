/*
 * Rx operators for models. An unsuccessful Retrofit Response becomes an HttpException. Any
 * HttpException whose error body is a JSON object with "message" is then replaced by an Error
 * carrying that message and the trace.
 */
package com.valvilia.nu.data.model

import com.google.gson.JsonParser
import com.valvilia.nu.data.network.error.Error
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/**
 * Turns the server's error answers ({"message": ..., "trace": ...} with an error status) into
 * [Error]s, so that presenters get the server's message.
 */
abstract class BaseModel {

    fun <T> Single<T>.checkApiErrorSingle(): Single<T> =
        map { checkResponse(it) }.onErrorResumeNext { e: Throwable -> Single.error(apiError(e)) }

    fun <T> Observable<T>.checkApiErrorObservable(): Observable<T> =
        map { checkResponse(it) }.onErrorResumeNext { e: Throwable -> Observable.error(apiError(e)) }

    private fun <T> checkResponse(item: T): T {
        if (item is Response<*> && !item.isSuccessful) throw HttpException(item)
        return item
    }

    private fun apiError(e: Throwable): Throwable {
        // Anything other than an HttpException with an error body passes on unchanged.
        val body = (e as? HttpException)?.response()?.errorBody()?.string() ?: return e
        return try {
            // A body that is not a JSON object, or that has no "message", throws here, and the
            // original error is returned instead.
            val json = JsonParser.parseString(body).asJsonObject
            Error(json.get("message").asString, json.get("trace")?.asString ?: "")
        } catch (parse: Exception) {
            e
        }
    }
}
