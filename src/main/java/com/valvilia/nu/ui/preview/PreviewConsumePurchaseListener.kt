/*
 * Consumes completed purchases. When the billing client reports that a consume succeeded, it takes
 * the first purchase in the list and a stored account token, and sends the purchase's package
 * name, purchase token and first SKU to the fragment's presenter through buyIssue. Any other
 * response code is only logged.
 */
package com.valvilia.nu.ui.preview

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import timber.log.Timber

class PreviewConsumePurchaseListener(private val handler: PreviewBillingListener,
                               private val purchases: List<Purchase>) :
    ConsumeResponseListener {

    override fun onConsumeResponse(result: BillingResult, outToken: String?) {
        Timber.e("consumeAsync, billingResult = ${result.responseCode}, outToken = $outToken")
        if (result.responseCode == BillingClient.BillingResponseCode.OK) { // success consume
            val item = purchases.first()
            // A missing "token" preference becomes an empty string, so buyIssue always gets a
            // non-null account.
            val historyAccount = handler.fragment.getPrefs().getObject("token", String::class.java) ?: ""
            Timber.e("eeeee = ${item.orderId}, item.skus[0] = ${item.skus[0]}, ==== 11611078")
            handler.fragment.presenter.buyIssue(item.packageName, item.purchaseToken, item.skus[0], historyAccount)
        }
    }
}
