/*
 * Loads the customer's magazines into listKioskFull, stores each one in the repository, then tells
 * the view to show them. A toolbar event subscription searches that list by name into searchList,
 * so a search only sees magazines that have already loaded; open and clear events are passed to
 * the view, and clear empties the results first. Removing an issue goes straight to the repository
 * and leaves listKioskFull unchanged.
 */
package com.valvilia.nu.ui.myMagazines

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.events.UpdateMyMagazinesEvent
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import javax.inject.Inject

class MyMagazinesPresenter @Inject constructor(
    private val rxEventBus: RxEventBus,
    private val repositoryImpl: MagazineRepositoryImpl,
    private val magazineModel: MagazineModel,
    private val prefs: PreferenceManager
) : BasePresenter<MyMagazinesContract.View>() {

    /**
     * The customer's magazines, all shown at once.
     */
    val listKioskFull = mutableListOf<MagazineDetailEntityNew1>()
    val searchList = mutableListOf<MagazineDetailEntityNew1>()
    var isTablet = false

    /**
     * Loads the customer's magazines (kept in the database too) and follows the toolbar's search.
     */
    fun observe() {
        rxEventBus.filteredObservable(UpdateMyMagazinesEvent::class.java)
            .subscribe({ event ->
                when (event.action) {
                    "search" -> search(event.editText?.text?.toString() ?: "")
                    "open_search" -> view?.onSearchMyMagazinesOpen()
                    "clear" -> {
                        searchList.clear()
                        view?.onSearchMyMagazinesClear()
                    }
                }
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)

        // The list is cleared before it is refilled, so a repeated load replaces the magazines
        // instead of adding them twice.
        magazineModel.getCustomerMagazines()
            .compose(applyProgressObservable())
            .subscribe({ wrap ->
                listKioskFull.clear()
                listKioskFull.addAll(wrap.magazines)
                wrap.magazines.forEach { repositoryImpl.setMagazineDetail(it) }
                view?.showMyMagazines()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    /**
     * The list holds every magazine already, so there is no further page.
     */
    fun getMoreItems() {
    }

    /**
     * Takes the issue off the magazine's downloaded issues in the database.
     */
    fun removeIssue(item: MagazineDetailEntityNew1) {
        repositoryImpl.deleteIssue(item)
    }

    private fun search(text: String) {
        searchList.clear()
        // Matching ignores case and finds the text anywhere in the name, e.g. "ort" finds "Sport";
        // an empty query matches every magazine.
        searchList.addAll(listKioskFull.filter { it.name.contains(text, ignoreCase = true) })
        view?.showSearchList()
    }
}
