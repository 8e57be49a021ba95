/*
 * Shows the kiosk magazine list with paged loading and a separate search list, switching between
 * them by visibility. On view creation it injects, attaches itself to the presenter, builds both
 * lists over the shared lists in KioskMetadata, then asks the presenter to observe and, if a
 * category was passed, to sort. The view callbacks refresh the adapters with notify calls.
 * isLoading is set when the scroll listener asks for more items and cleared in onLoadMore. A click
 * in either list posts the same NavigateToEvent.
 */
package com.valvilia.nu.ui.kiosk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_KIOSK
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_DETAIL
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.base.recycler.PaginationScrollListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.extensions.hide
import com.valvilia.nu.utils.extensions.show

import javax.inject.Inject

import timber.log.Timber

/**
 * Gets and shows kiosk magazine list
 */
class KioskFragment : BaseInjectFragment(), KioskContract.View {

    /**
     * Filled by the inject call in onViewCreated, which must run before attachToView.
     */
    @Inject
    lateinit var presenter: KioskPresenter

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Created in setupList; the null-safe calls skip refreshes made before then.
     */
    private var adapter: KioskVerticalAdapter? = null
    private var searchAdapter: KioskSearchVerticalAdapter? = null

    /**
     * Reported to the pagination listener: true from loadMoreItems until onLoadMore's posted
     * runnable clears it.
     */
    var isLoading = false
    var isLastPage = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_kiosk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresentationComponent().inject(this)

        // Attached before observe so the presenter has a view when it starts calling back.
        presenter.attachToView(this)

        // The kiosk list starts visible and the search list hidden.
        requireView().findViewById<RecyclerView>(R.id.kioskList).show()
        requireView().findViewById<RecyclerView>(R.id.kioskSearchList).hide()

        setupList()

        // Consumes clicks on the progress overlay
        requireView().findViewById<RelativeLayout>(R.id.kiosk_progress).setOnClickListener {

        }

        // Called after setupList so the adapters exist when callbacks notify them.
        presenter.observe()

        // A bundle without "category" sorts nothing, like no bundle.
        arguments?.let { arg ->
            val category = arg.getString("category") ?: return@let
            Timber.e("open collection = $category")

            // The category is lowercased, then its first letter is capitalized: "VRIJE TIJD"
            // becomes "Vrije tijd".
            presenter.sortMagazinesBy(category.toLowerCase().capitalize())
        }
    }

    /**
     * Sets up the kiosk list with pagination and the search list
     */
    private fun setupList() {
        // Declared var so tablets can swap in a grid; GridLayoutManager extends
        // LinearLayoutManager, so the type fits.
        var layoutManagerKiosk = LinearLayoutManager(activity)
        var layoutManagerSearch = LinearLayoutManager(activity)

        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("is tablet = $isTablet")

        if(isTablet) {
            // Both lists get two columns on tablets.
            layoutManagerKiosk = GridLayoutManager(activity, 2)
            layoutManagerSearch = GridLayoutManager(activity, 2)
        }

        requireView().findViewById<RecyclerView>(R.id.kioskList)?.apply {
            layoutManager = layoutManagerKiosk
        }

        // Built over KioskMetadata.listKiosk, which starts as placeholders until real items
        // arrive.
        adapter = KioskVerticalAdapter(KioskMetadata.listKiosk, setClickListener())
        requireView().findViewById<RecyclerView>(R.id.kioskList).adapter = adapter
        // The listener gets the same layout manager as the list, so it reads the positions of the
        // list it watches.
        requireView().findViewById<RecyclerView>(R.id.kioskList).addOnScrollListener(object :
                PaginationScrollListener(layoutManagerKiosk) {
            override fun isLastPage(): Boolean = this@KioskFragment.isLastPage
            override fun isLoading(): Boolean = this@KioskFragment.isLoading
            override fun loadMoreItems() {
                Timber.e("Load new items")
                // Set before the request so the listener sees a load in progress until onLoadMore
                // finishes.
                this@KioskFragment.isLoading = true

                this@KioskFragment.presenter.getMoreItems()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.kioskSearchList)?.apply {
            layoutManager = layoutManagerSearch
        }

        // Built over KioskMetadata.searchList, the list that showSearchList and onSearchClear
        // refresh.
        searchAdapter = KioskSearchVerticalAdapter(KioskMetadata.searchList, setSearchClickListener())
        requireView().findViewById<RecyclerView>(R.id.kioskSearchList).adapter = searchAdapter
    }

    override fun onLoadMore(size: Int, sizeNew: Int) {
        // Posted so the adapter update runs after the current layout pass. With size 20 and
        // sizeNew 30, items 20 to 29 are inserted and the list scrolls to item 20.
        requireView().findViewById<RecyclerView>(R.id.kioskList).post(object : Runnable {
            override fun run() {
                // The count is sizeNew - size, so sizeNew is expected to be at least size.
                adapter?.notifyItemRangeInserted(size, sizeNew - size)
                requireView().findViewById<RecyclerView>(R.id.kioskList).scrollToPosition(size)

                // Cleared only after the insert, so the next scroll can request another page.
                isLoading = false
            }
        })

    }

    /**
     *          Click listener for Kiosk Vertical Adapter
     */
    private fun setClickListener(): ItemClickListener<MagazineDetailEntity> {
        return object : ItemClickListener<MagazineDetailEntity> {
            override fun onItemClick(view: View, pos: Int, item: MagazineDetailEntity) {
                Timber.e("pos = $pos, item = $item")

                // Both lists post the same event with the same action and screen, so selection from
                // search behaves like selection from the kiosk.
                rxEventBus.post(
                        NavigateToEvent(
                                MAGAZINE_DETAIL,
                                item,
                                FROM_KIOSK
                        )
                )
            }

        }
    }

    /**
     *          Click listener for Kiosk Search Vertical Adapter
     */
    private fun setSearchClickListener(): ItemClickListener<MagazineDetailEntity> {
        return object : ItemClickListener<MagazineDetailEntity> {
            override fun onItemClick(view: View, pos: Int, item: MagazineDetailEntity) {
                Timber.e("pos = $pos, item = $item")

                rxEventBus.post(NavigateToEvent(MAGAZINE_DETAIL, item, FROM_KIOSK))

            }

        }
    }

    /**
     * Swaps back to the kiosk list and redraws all of its items.
     */
    override fun showKiosk() {
        requireView().findViewById<RecyclerView>(R.id.kioskList).show()
        requireView().findViewById<RecyclerView>(R.id.kioskSearchList).hide()

        adapter?.notifyDataSetChanged()
    }

    override fun showSearchList() {
        // Marks search as open in MainPresenter; onSearchClear does not reset this flag.
        MainPresenter.setSearchOpened(true)

        requireView().findViewById<RecyclerView>(R.id.kioskList).hide()
        requireView().findViewById<RecyclerView>(R.id.kioskSearchList).show()

        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Refreshes the search adapter before hiding it, then shows the kiosk list again.
     */
    override fun onSearchClear() {
        searchAdapter?.notifyDataSetChanged()

        requireView().findViewById<RecyclerView>(R.id.kioskSearchList).hide()
        requireView().findViewById<RecyclerView>(R.id.kioskList).show()
    }

    override fun onSearchOpen() {
        MainPresenter.setSearchOpened(true)
    }

    /**
     * Progress calls from the presenter change nothing here; the kiosk_progress overlay keeps
     * whatever visibility the layout gives it.
     */
    override fun showProgress(tag: Any?, message: String?) {

    }

    override fun hideProgress(tag: Any?) {

    }
}
