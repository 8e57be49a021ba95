/*
 * Receives Play Billing purchase updates for the preview screen. On an OK result with a non-null
 * list, it logs each purchase and then consumes the first one through the fragment's billing
 * client. The whole list goes to PreviewConsumePurchaseListener along with the consume result.
 */
package com.valvilia.nu.ui.preview

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

import timber.log.Timber

class PreviewBillingListener(
    val fragment: PreviewFragment
) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(responseCode: BillingResult?, purchases: MutableList<Purchase>?) {
        // Any other response code, or a null list, is ignored.
        if (responseCode?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            Timber.e("You bought the good!")
            Timber.e("purchases size = ${purchases.size}")
            purchases.map {
                Timber.e("Purchase: $it")
            }

            // Consume the first purchase so it can be bought again
            val params: ConsumeParams? = if ( purchases.size >= 1) {
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchases.first().purchaseToken)
                    .build()
            } else {
                // An empty list leaves params null, so the consumeAsync call below is skipped.
                null
            }
            params?.let {
                fragment.mBillingClient.consumeAsync(
                    it, PreviewConsumePurchaseListener(this@PreviewBillingListener, purchases)
                )
            }
        }
    }
}
