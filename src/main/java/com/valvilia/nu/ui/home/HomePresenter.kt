package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.paging
import javax.inject.Inject

class HomePresenter @Inject constructor(
    private val repositoryImpl: MagazineRepositoryImpl,
    private val magazineModel: MagazineModel,
    private val prefs: PreferenceManager
) : BasePresenter<HomeContract.View>() {

    /**
     * Fills the home blocks in place (the adapters hold these lists), the kiosk with its first
     * page of ten, the packages newest first; a logged-in customer also gets his magazines.
     */
    fun getMagazines() {
        magazineModel.getAllMagazines()
            .compose(applyProgressSingle())
            .subscribe({ response ->
                HomeMetadata.listKioskFull = response.kiosk
                refill(HomeMetadata.listKiosk, response.kiosk.take(PAGE))
                refill(HomeMetadata.listFreeMagazines, response.free)
                refill(HomeMetadata.listPakketten, response.packages.sortedWith(HomePresenterGetMagazinesSpecialInlinedCompareByClosure1x1()).reversed())
                HomeMetadata.isLoaded = true
                view?.showBlocks()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)

        if (!prefs.has("token")) {
            view?.hideMyMagazines()
            return
        }
        magazineModel.getCustomerMagzines()
            .subscribe({ wrap ->
                refill(HomeMetadata.listMyMagazines, wrap.magazines)
                wrap.magazines.forEach { repositoryImpl.setMagazineDetail(it) }
                view?.showMyMagazines()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    /**
     * Type 1 pages the kiosk block, type 2 the collections.
     */
    fun getMoreItems(type: Int) {
        when (type) {
            1 -> paging(HomeMetadata.listKiosk as MutableList<MagazineDetailEntity>, HomeMetadata.listKioskFull) { size, sizeNew ->
                view?.onLoadMore(size, sizeNew, type)
            }
            2 -> paging(HomeMetadata.listCollections, HomeMetadata.listCollectionsFull) { size, sizeNew ->
                view?.onLoadMore(size, sizeNew, type)
            }
        }
    }

    private fun <T> refill(list: List<T>, items: List<T>) {
        (list as MutableList<T>).run {
            clear()
            addAll(items)
        }
    }

    companion object {
        private const val PAGE = 10
    }
}
