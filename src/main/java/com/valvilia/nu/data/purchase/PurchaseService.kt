/*
 * Declares the Retrofit endpoint that registers an Android issue purchase.
 */
package com.valvilia.nu.data.purchase

import com.valvilia.nu.data.network.request.PurchaseIssueRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Specifies requests for purchases
 *
 */
interface PurchaseService {

    /**
     * Relative path resolved against the Retrofit base URL; the request object is sent as the POST
     * body.
     */
    @POST(value = "V1/issue/android_purchase")
    fun buyIssue(@Body purchaseIssueRequest: PurchaseIssueRequest): Single<String>
}
