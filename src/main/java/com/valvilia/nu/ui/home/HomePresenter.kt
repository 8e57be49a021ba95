/*
 * Fills the home screen's blocks, whose lists live in HomeMetadata and are held by the adapters,
 * so every update clears and refills them in place instead of replacing them. The kiosk keeps its
 * full sorted list in listKioskFull and shows a first page in listKiosk; getMoreItems then pages
 * through the full list with the paging helper and passes the old and new sizes to the view. The
 * customer's magazines load only when a token is stored, and each one is also written to the
 * repository.
 */
package com.valvilia.nu.ui.home

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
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
     * page of ten, kiosk and packages newest first; a logged-in customer also gets his magazines, in
     * the order the settings chose.
     */
    fun getMagazines() {
        magazineModel.getAllMagazines()
            .compose(applyProgressSingle())
            .subscribe({ response ->
                HomeMetadata.listKioskFull = response.kiosk.sortedWith(MagazineStoreDateComparator()).reversed()
                // take(PAGE) on 25 magazines shows the first 10; on a shorter list it returns the
                // whole list.
                refill(HomeMetadata.listKiosk, HomeMetadata.listKioskFull.take(PAGE))
                refill(HomeMetadata.listFreeMagazines, response.free)
                refill(HomeMetadata.listPakketten, response.packages.sortedWith(PackagePublishDateComparator()).reversed())
                HomeMetadata.isLoaded = true
                view?.showBlocks()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)

        // With no stored token, the customer request is skipped and the block is hidden; the kiosk
        // request above has already started either way.
        if (!prefs.has("token")) {
            view?.hideMyMagazines()
            return
        }
        magazineModel.getCustomerMagazines()
            .subscribe({ wrap ->
                refill(HomeMetadata.listMyMagazines, wrap.magazines.sortedWith(mySort()))
                // Each customer magazine is written to the repository as well as shown.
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
            // paging needs a mutable list, hence the cast; it relies on refill having filled this
            // same list in place.
            1 -> paging(HomeMetadata.listKiosk as MutableList<MagazineDetailEntity>, HomeMetadata.listKioskFull) { size, sizeNew ->
                view?.onLoadMore(size, sizeNew, type)
            }
            2 -> paging(HomeMetadata.listCollections, HomeMetadata.listCollectionsFull) { size, sizeNew ->
                view?.onLoadMore(size, sizeNew, type)
            }
        }
    }

    /**
     * The order the settings chose: by name A to Z, else the newest first.
     */
    private fun mySort(): Comparator<MagazineDetailEntityNew1> =
        when (prefs.getObject("sort_by_publication_date", String::class.java)) {
            "sort_by_name" -> MagazineNameComparator()
            "sort_by_date_of_purchase" -> FirstIssueStoreDateComparator().reversed()
            else -> FirstIssuePublishDateComparator().reversed()
        }

    /**
     * Callers pass a List, so the cast is needed to change it, and the list must support changes
     * at runtime or clear fails.
     */
    private fun <T> refill(list: List<T>, items: List<T>) {
        (list as MutableList<T>).run {
            clear()
            addAll(items)
        }
    }

    companion object {
        /**
         * The size of the kiosk's first page in getMagazines.
         */
        private const val PAGE = 10
    }
}
