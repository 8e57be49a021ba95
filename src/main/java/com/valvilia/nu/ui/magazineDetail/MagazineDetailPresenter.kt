/*
 * Loads one magazine or package for the detail screen, with isPackage choosing the request; each
 * request goes through the presenter's progress transformer and hands its result to the view, and
 * only a magazine is also stored in MagazineMetadata.
 */
package com.valvilia.nu.ui.magazineDetail

import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import javax.inject.Inject

class MagazineDetailPresenter @Inject constructor(
    private val magazineModel: MagazineModel,
    private val repositoryImpl: MagazineRepositoryImpl,
    private val rxEventBus: RxEventBus
) : BasePresenter<MagazineDetailContract.View>() {

    /**
     * A package is shown from its bundle detail, a magazine from its issues.
     */
    fun getMagazine(id: String, isPackage: Boolean) {
        if (isPackage) {
            magazineModel.getBundleDetail(id)
                .compose(applyProgressSingle())
                .subscribe({ view?.showMagazine(it) }, defaultErrorConsumer)
                .addTo(destroyDisposable)
        } else {
            magazineModel.getMagazine(id)
                .compose(applyProgressObservable())
                .subscribe({
                    // Stored before the view is called, so anything read from MagazineMetadata
                    // during showMagazine is already current.
                    MagazineMetadata.magazine = it
                    view?.showMagazine(it)
                }, defaultErrorConsumer)
                .addTo(destroyDisposable)
        }
    }
}
