/*
 * Shows the user's magazine issues in one of two lists, a main list and a search list, and
 * switches between them by hiding one and showing the other. On view creation it injects its
 * dependencies, attaches itself to the presenter, builds both lists, passes the tablet flag to the
 * presenter and then calls observe(). The presenter holds the data in listKioskFull and searchList
 * and drives the screen through the contract callbacks below. Item taps and long presses go
 * through the click listener, and scrolling asks the presenter for more items.
 */
package com.valvilia.nu.ui.myMagazines

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINES
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BaseMagazineFragment
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener
import com.valvilia.nu.ui.base.recycler.PaginationScrollListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.extensions.show
import com.valvilia.nu.utils.extensions.hide
import com.valvilia.nu.utils.extensions.isNetworkAvailable
import com.valvilia.nu.utils.extensions.showDeleteIssueDialog
import kotlinx.android.synthetic.main.fragment_my_magazines.*
import org.jetbrains.anko.alert
import javax.inject.Inject
import timber.log.Timber

class MyMagazinesFragment : BaseMagazineFragment(), MyMagazinesContract.View {

    @Inject
    lateinit var presenter: MyMagazinesPresenter
    @Inject
    lateinit var rxEventBus: RxEventBus

    private var adapter: MyMagazinesAdapter? = null
    private var searchAdapter: MyMagazinesSearchAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_my_magazines, container, false)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything touches presenter or rxEventBus, since they are lateinit and
        // reading them before injection throws.
        presentationComponent.inject(this)
        presenter.attachToView(this)

        myMagazinesList.show()
        myMagazinesSearchList.hide()
        setupList()
        val isTablet = resources.getBoolean(R.bool.isTablet)
        // The tablet flag is handed over before observe() starts, so it is already set when
        // observation begins.
        presenter.isTablet = isTablet
        presenter.observe()
    }

    private fun setupList() {
        // On tablets both lists get two-column grids, which is allowed because GridLayoutManager
        // is a subclass of LinearLayoutManager.
        var layoutManagerMain: LinearLayoutManager = LinearLayoutManager(activity)
        var layoutManagerSearch: LinearLayoutManager = LinearLayoutManager(activity)
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("is tablet = $isTablet")
        if (isTablet) {
            layoutManagerMain = GridLayoutManager(activity, 2)
            layoutManagerSearch = GridLayoutManager(activity, 2)
        }
        myMagazinesList.layoutManager = layoutManagerMain
        // Falls back to sorting by publication date when nothing is stored
        val spType = prefs.getObject("sort_by_publication_date", String::class.java) ?: "sort_by_publication_date"

        adapter = MyMagazinesAdapter(setClickListener(), rxEventBus, spType)
        myMagazinesList.adapter = adapter
        // The listener is given the same manager the main list uses, so it measures that list's
        // real scroll position.
        myMagazinesList.addOnScrollListener(object : PaginationScrollListener(layoutManagerMain) {
            // Because isLoading and isLastPage always return false, the listener itself never
            // holds back a loadMoreItems call.
            override fun isLoading(): Boolean {
                return false
            }

            override fun isLastPage(): Boolean {
                return false
            }

            override fun loadMoreItems() {
                presenter.getMoreItems()
            }
        })

        // The search list gets its own manager because one LayoutManager cannot be attached to two
        // RecyclerViews.
        myMagazinesSearchList.layoutManager = layoutManagerSearch
        searchAdapter = MyMagazinesSearchAdapter(rxEventBus)
        myMagazinesSearchList.adapter = searchAdapter
    }


    override fun onLoadMore(def: Int, size: Int) {
        // Posting delays the update until the list's pending work is done. For example, def 20 and
        // size 10 refresh items 20 to 29 and then scroll to item 20.
        myMagazinesList.post {
            adapter?.notifyItemRangeChanged(
                def,
                size
            )
            myMagazinesList.scrollToPosition(def)
        }
    }

    private fun setClickListener(): ItemMyMagazinesClickListener<MagazineDetailEntityNew1> {
        return object : ItemMyMagazinesClickListener<MagazineDetailEntityNew1> {
            override fun onItemClick(view: View, pos: Int, item: MagazineDetailEntityNew1, longClick: Boolean) {
                // A plain tap and "Re-download" both request the write permission from My
                // Magazines; only the final flag tells them apart.
                if (!longClick) {
                    requestWriteExternalPermission(item, FROM_MY_MAGAZINES, true)
                } else {
                    // A long press opens a cancelable dialog titled with the issue name that
                    // offers Re-download or Delete.
                    requireActivity().alert(item.name) {
                        this.isCancelable = true
                        positiveButton("Re-download") {
                            requestWriteExternalPermission(item, FROM_MY_MAGAZINES, false)
                        }
                        negativeButton("Delete") {
                            // The issue is removed first; the follow-up dialog appears only if the
                            // fragment still has a context and the network is available.
                            presenter.removeIssue(item)
                            context?.let { ctx ->
                                if (ctx.isNetworkAvailable()) {
                                    context!!.showDeleteIssueDialog()
                                }
                            }
                            it.dismiss()
                        }
                    }.show()
                }
            }
        }
    }

    override fun showMyMagazines() {
        myMagazinesList.show()
        myMagazinesSearchList.hide()
        // The main list is refreshed from the presenter's full list each time it is shown again.
        adapter?.updateData(presenter.listKioskFull)
    }

    override fun showSearchList() {
        // This flag lives on MainPresenter and is set here and in onSearchMyMagazinesOpen, but
        // nothing in this fragment resets it.
        MainPresenter.searchOpened = true
        myMagazinesList.hide()
        myMagazinesSearchList.show()
        searchAdapter?.updateData(presenter.searchList)
        searchAdapter?.notifyDataSetChanged()
    }

    /**
     * Clearing search leaves searchOpened untouched and switches back to the main list with fresh
     * data.
     */
    override fun onSearchMyMagazinesClear() {
        searchAdapter?.notifyDataSetChanged()
        showMyMagazines()
    }

    override fun onSearchMyMagazinesOpen() {
        MainPresenter.searchOpened = true
        // Only the visible list changes here; the search results are filled in later by
        // showSearchList.
        myMagazinesList.hide()
        myMagazinesSearchList.show()
    }

    override fun onDestroyView() {
        // Only logs; neither adapter is released when the view is destroyed.
        super.onDestroyView()
        Log.d("MAGAZINE", "OnDestroyView")
    }

}
