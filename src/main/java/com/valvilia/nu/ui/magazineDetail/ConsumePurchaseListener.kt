/*
 * Reports a consumed purchase to the server after the billing library confirms the consume call.
 * On an OK response it takes the first purchase from the shared list and passes its package name,
 * purchase token and first SKU, with the stored "token" preference, to the fragment's buyIssue.
 * Any other response is only logged.
 */
package com.valvilia.nu.ui.magazineDetail

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase

import timber.log.Timber

class ConsumePurchaseListener(private val fragment: IssueDetailsFragment,
                              private val purchases: MutableList<Purchase>) : ConsumeResponseListener {
    override fun onConsumeResponse(billingResult: BillingResult, outToken: String?) {
        Timber.e("consumeAsync, billingResult = ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val item = purchases.first()
            // A missing stored token becomes an empty string through orEmpty.
            val token = fragment.prefs.getObject("token", String::class.java).orEmpty()
            Timber.e("eeeee = ${item.orderId}, item.skus[0] = ${item.skus[0]}, ==== 11611078")
            fragment.buyIssue(item.packageName, item.purchaseToken, item.skus[0], token)

        }
    }
}
