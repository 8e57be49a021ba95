/*
 * Handles Play Billing purchase updates for an issue page. On an OK result with a non-null
 * purchase list, it raises a stored purchase counter, may open the rate-app dialog, logs each
 * purchase and starts consuming the first one. It uses the fragment's prefs, openRateAppDialog and
 * mBillingClient, and passes the whole list to ConsumePurchaseListener for the consume callback.
 */
package com.valvilia.nu.ui.magazineDetail

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.valvilia.nu.data.preference.PreferenceManager
import timber.log.Timber

class IssueDetailsFragmentBillingListener(private val fragment: IssueDetailsFragment) :
    PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult?, purchases: List<Purchase>?) {
        if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            val purchasesCount = fragment.prefs.getInt("key_purchases_count")
            val newPurchasesCount = purchasesCount + 1
            fragment.prefs.putValue("key_purchases_count", PreferenceManager.PreferenceType.Int(newPurchasesCount))
            // The counter is read and raised before this check, so a stored 1 becomes 2 and the
            // dialog opens on that update.
            if (newPurchasesCount >= 2)
                fragment.openRateAppDialog()
            Timber.e("You bought the good!")
            Timber.e("purchases size = ${purchases.size}")
            for (item in purchases) {
                Timber.e("Purchase: $item")
            }
            if (purchases.size >= 1) {
                // Build consume params
                val consumeParams =
                    ConsumeParams.newBuilder()
                        .setPurchaseToken(purchases.first().purchaseToken)
                        .build()

                // Only the first purchase's token is consumed here, while ConsumePurchaseListener
                // gets a mutable copy of the full list.
                fragment.mBillingClient.consumeAsync(consumeParams, ConsumePurchaseListener(fragment, purchases.toMutableList()))
            }
        }

    }
}
