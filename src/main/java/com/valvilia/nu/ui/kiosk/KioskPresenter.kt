/*
 * Runs the kiosk screen from state kept in KioskMetadata rather than in the presenter. The full
 * list is fetched once and marked as loaded, and later calls reuse it. sortMagazinesBy filters the
 * full list by category into the first page of listKiosk, and getMoreItems adds further pages,
 * using paging for all magazines or pagingCategories for one category. Event bus subscriptions
 * relay the toolbar's search and category changes, and search results go to a separate searchList
 * so the paged list is left as it is.
 */
package com.valvilia.nu.ui.kiosk

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.model.search.SearchModel
import com.valvilia.nu.events.ChangeCategoryKioskEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.events.UpdateKioskEvent
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.paging
import com.valvilia.nu.utils.extensions.pagingCategories
import javax.inject.Inject

class KioskPresenter @Inject constructor(
    private val magazineModel: MagazineModel,
    private val searchModel: SearchModel,
    private val rxEventBus: RxEventBus
) : BasePresenter<KioskContract.View>() {

    /**
     * Loads the kiosk once and follows the toolbar's search field and category spinner.
     */
    fun observe() {
        // These subscriptions come before the loaded check so that events are still followed when
        // the cached list is reused and the method returns early.
        rxEventBus.filteredObservable(UpdateKioskEvent::class.java)
            .subscribe({ event ->
                when (event.action) {
                    "search" -> search(event.editText?.text?.toString() ?: "")
                    "open_search" -> view?.onSearchOpen()
                    "clear" -> {
                        KioskMetadata.searchList.clear()
                        view?.onSearchClear()
                    }
                }
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
        rxEventBus.filteredObservable(ChangeCategoryKioskEvent::class.java)
            .subscribe({ sortMagazinesBy(it.category) }, defaultErrorConsumer)
            .addTo(destroyDisposable)

        // A later observe shows the cached kiosk without a new request and keeps the category
        // already chosen.
        if (KioskMetadata.isLoaded) {
            view?.showKiosk()
            return
        }
        magazineModel.getAllMagazines()
            .compose(applyProgressSingle())
            .subscribe({ response ->
                KioskMetadata.listKioskFull = response.kiosk.toMutableList()
                KioskMetadata.isLoaded = true
                // The stored category is applied, so a category picked before the list arrived
                // still takes effect once it does.
                sortMagazinesBy(KioskMetadata.category)
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    /**
     * Shows the first page of the kiosk's magazines in the category; the first category is all of
     * them.
     */
    fun sortMagazinesBy(category: String) {
        KioskMetadata.category = category
        // When the category equals the first entry of categories, every magazine passes; otherwise
        // only magazines whose categories contain it pass.
        val inCategory = KioskMetadata.listKioskFull.filter { isAll() || category in it.categories }
        KioskMetadata.listKiosk.clear()
        KioskMetadata.listKiosk.addAll(inCategory.take(PAGE))
        view?.showKiosk()
    }

    fun getMoreItems() {
        val onPage: (Int, Int) -> Unit = { size, sizeNew -> view?.onLoadMore(size, sizeNew) }
        if (isAll()) paging(KioskMetadata.listKiosk, KioskMetadata.listKioskFull, onPage)
        else pagingCategories(KioskMetadata.listKiosk, KioskMetadata.listKioskFull, onPage)
    }

    private fun search(text: String) {
        // An empty query clears the results without sending a request.
        if (text.isEmpty()) {
            KioskMetadata.searchList.clear()
            view?.onSearchClear()
            return
        }
        searchModel.search(text)
            .subscribe({ found: List<MagazineDetailEntity> ->
                KioskMetadata.searchList.clear()
                KioskMetadata.searchList.addAll(found)
                view?.showSearchList()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    private fun isAll() = KioskMetadata.category == KioskMetadata.categories[0]

    companion object {
        private const val PAGE = 10
    }
}
