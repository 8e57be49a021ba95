/*
 * Passes an issue purchase to PurchaseModel and wraps the returned Single with
 * applyProgressSingle. On success, it posts a NavigateToEvent for the magazine held in
 * MagazineMetadata. The subscription is added to destroyDisposable, which ties it to the
 * presenter's lifetime.
 */
package com.valvilia.nu.ui.preview

import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_BUY
import com.valvilia.nu.data.purchase.PurchaseModel
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.utils.extensions.addTo

import javax.inject.Inject

import timber.log.Timber

class PreviewPresenter @Inject constructor(
    private val purchaseModel: PurchaseModel,
    private val rxEventBus: RxEventBus
) : BasePresenter<PreviewContract.View>() {

    fun buyIssue(packageName: String, token: String, appstoreId: String, apiKey: String) {
        Timber.e("buyIssue called, packageName = $packageName, appstoreId = $appstoreId")
        purchaseModel.buyIssue(packageName, token, appstoreId, apiKey)
            .compose(applyProgressSingle())
            .subscribe(
                {
                    // MagazineMetadata.magazine is read when the purchase succeeds, not when
                    // buyIssue was called.
                    rxEventBus.post(NavigateToEvent(MAGAZINE_BUY, MagazineMetadata.magazine, FROM_MY_MAGAZINE_DETAIL))
                },
                {
                    defaultErrorConsumer
                }
            )
            .addTo(destroyDisposable)
    }
}
