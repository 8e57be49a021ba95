/*
 * Sends an issue purchase to the server through PurchaseService and returns the server's string
 * reply as a Single.
 */
package com.valvilia.nu.data.purchase

import com.valvilia.nu.data.model.BaseModel
import com.valvilia.nu.data.network.request.PurchaseIssueRequest
import com.valvilia.nu.utils.extensions.applySchedulers

import io.reactivex.Single

import javax.inject.Inject

/**
 * Supplies purchases
 *
 * @param purchaseService PurchaseService
 */
class PurchaseModel @Inject constructor(
    private val purchaseService: PurchaseService
) : BaseModel() {

    /**
     * Packs the four arguments into a PurchaseIssueRequest in the same order, checks the reply
     * with BaseModel's checkApiErrorSingle, then applies applySchedulers.
     */
    fun buyIssue(packageName: String, token: String, appstoreId: String, apiKey: String): Single<String> {
        return purchaseService.buyIssue(PurchaseIssueRequest(packageName, token, appstoreId, apiKey)).checkApiErrorSingle()
            .applySchedulers()
    }
}
