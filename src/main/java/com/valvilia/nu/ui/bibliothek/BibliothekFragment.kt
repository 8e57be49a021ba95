/*
 * Shows the library's folder list and, on tablets, a second list of the issues in the selected
 * folder. The presenter owns the folder items, and this view builds the swipe adapter over that
 * same list, so presenter changes show only after the notify calls in the contract callbacks. When
 * opened with an "issue" argument, the next folder tap first adds that issue to the folder, then
 * opens the folder, then clears the pending issue.
 */
package com.valvilia.nu.ui.bibliothek

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.preference.Preference.Navigation.BIBLIOTHEK_BACK
import com.valvilia.nu.data.preference.Preference.Navigation.BIBLIOTHEK_SINGLE
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.OpenBibliothekEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BaseMagazineFragment
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.bibliothek.single.BibliothekSingleIssueAdapter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.show
import com.valvilia.nu.utils.rx.RxViewsClick

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_bibliothek.*

import timber.log.Timber

class BibliothekFragment : BaseMagazineFragment(), BibliothekContract.View, SwipeRowListener<FolderEntity>{

    /**
     * Public lateinit so DeleteFromFolderAlert can call it. It is set by inject in onViewCreated,
     * so any use before that throws.
     */
    @Inject
    lateinit var presenter : BibliothekPresenter

    @Inject
    lateinit var rxEventBus : RxEventBus

    /**
     * Issue list for the selected folder. It is created only on tablets in initSingleFragment, so
     * on phones it stays null and the calls made through it are skipped.
     */
    private var adapter : BibliothekSingleIssueAdapter? = null
    internal var mAdapter : BibliothekSwipeAdapter? = null
    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Issue waiting to be put into the next tapped folder. While it is null, a tap only opens the
     * folder.
     */
    private var insertedIssues : IssuesEntityNew? = null
    /**
     * Set after onItemClick inserts an issue, so a recreated view does not read the same "issue"
     * argument again and insert it a second time.
     */
    private var isInserted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bibliothek, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (presentationComponent).inject(this)

        // Must run before initUI and loadItems, because setupList reads presenter.items and
        // loadItems reports back through this view.
        presenter.attachToView(this)

        val bundle = this.arguments

        Timber.e("BIBLIOTHEEK, Bundle = $bundle")

        if (bundle != null){
            if (!isInserted){
                insertedIssues = bundle.getParcelable("issue")
            }
        }

        initUI()
        // Results arrive through showItems, which relies on the adapter that initUI has already
        // attached.
        presenter.loadItems()
        rxEventBus.post(OpenBibliothekEvent())
    }

    private fun initUI(){
        setupList()

        val disposable = RxViewsClick.create(btnBack, tvBack)
                .subscribe {
                    rxEventBus.post(NavigateToEvent(BIBLIOTHEK_BACK, null))
                }

        disposable.addTo(destroyDisposable)

        // Open swipe rows are closed first, so no row stays revealed while a folder is added.
        layoutBibliothekAddFolder.setOnClickListener {
            mAdapter?.closeAllItems()
            presenter.addNewFolder()
        }
    }

    private fun setupList(){
        Timber.e("presenter.items = ${presenter.items.size}")
        // The adapter is given presenter.items itself, so flag changes made on those items (as in
        // updateBackground) appear after a notify.
        mAdapter = BibliothekSwipeAdapter(presenter.items, this)

        recyclerViewBibliothek.layoutManager = LinearLayoutManager(activity)
        recyclerViewBibliothek.adapter = mAdapter
        recyclerViewBibliothek.setHasFixedSize(true)
    }

    /**
     * type comes from the swipe row: 1 means edit, 2 means delete, and any other value is a tap on
     * the folder. Example: with a pending issue on a phone, a tap inserts the issue, sets
     * isInserted, posts BIBLIOTHEK_SINGLE with the folder, and then clears the pending issue.
     */
    override fun onItemClick(pos: Int, type : Int, item: FolderEntity) {
        val isTablet = resources.getBoolean(R.bool.isTablet)

        Timber.e("click, insertedMagazineId = ${insertedIssues?.id}, type = $type")

        mAdapter?.closeAllItems()

        when (type){
            1 -> presenter.prepareToEdit(pos)
            2 -> presenter.prepareToDelete(pos)
            else -> {
                if (insertedIssues == null){
                    Timber.e("is tablet 1 = $isTablet")
                    // Tablets show the folder's issues beside the list, while phones navigate to a
                    // separate screen.
                    if (isTablet){
                        presenter.observe(item.id)
                        updateBackground(item)
                    } else {
                        rxEventBus.post(NavigateToEvent(BIBLIOTHEK_SINGLE, item))
                    }
                } else {
                    Timber.e("insert magazine ${insertedIssues?.id} to that category ${item.id}")
                    // The !! holds because this branch runs only when insertedIssues is non-null,
                    // and nothing before this line clears it.
                    presenter.insertMagazineInFolder(item.id, insertedIssues!!)
                    isInserted = true
                    if (isTablet){
                        Log.d("Bibliotek fragment", "onItemClick tablet")
                        presenter.observe(item.id)
                        updateBackground(item)
                    } else {
                        Log.d("Bibliotek fragment", "onItemClick not tablet")
                        rxEventBus.post(NavigateToEvent(BIBLIOTHEK_SINGLE, item))
                    }
                    insertedIssues = null
                }
            }
        }

    }

    /**
     * Uses the same open-or-insert logic as the tap branch of onItemClick, but it leaves
     * isInserted unchanged.
     */
    private fun setClickListener(): ItemClickListener<FolderEntity>{
          return object : ItemClickListener<FolderEntity>{
              override fun onItemClick(view: View, pos: Int, item: FolderEntity) {
                  val isTablet = resources.getBoolean(R.bool.isTablet)

                  Timber.e("click, insertedMagazineId = ${insertedIssues?.id}")

                  if (insertedIssues == null){
                      Timber.e("is tablet 1 = $isTablet")
                      if (isTablet){
                          presenter.observe(item.id)
                          updateBackground(item)
                      } else {
                          Log.d("Bibliotek fragment", "navigateToEvent")
                          rxEventBus.post(NavigateToEvent(BIBLIOTHEK_SINGLE, item))
                      }
                  } else {
                      Timber.e("insert magazine ${insertedIssues?.id} to that category")
                      presenter.insertMagazineInFolder(item.id,
                              insertedIssues!!)
                      if (isTablet){
                          presenter.observe(item.id)
                          updateBackground(item)
                      }else {
                          rxEventBus.post(NavigateToEvent(BIBLIOTHEK_SINGLE, item))
                      }
                      insertedIssues = null
                  }

              }

          }
    }

    /**
     * Works in two passes. The first clears both flags on every folder, and the second sets them
     * on folders whose id matches, so only the tapped folder stays highlighted as long as ids are
     * unique.
     */
    private fun updateBackground(item : FolderEntity){
        for (folder in presenter.items){
            folder.isTablet = false
            folder.isActiveTablet = false
        }
        for (folder in presenter.items){
            if (folder.id == item.id){
                folder.isTablet = true
                folder.isActiveTablet = true
            }
        }
        recyclerViewBibliothek.adapter?.notifyDataSetChanged()
    }

    /**
     * Requires presenter.items to be non-empty, because first() throws on an empty list. Marks the
     * first folder as selected by default and starts observing its issues.
     */
    private fun initSingleFragment(){
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("is tablet 2 = $isTablet")
        if (isTablet){
            val items = SingleClickListenerProvider(this)

            BibliothekSingleList.layoutManager = LinearLayoutManager(activity)
            adapter = BibliothekSingleIssueAdapter(items())
            BibliothekSingleList.adapter = adapter
            presenter.items.first().isTablet = true
            presenter.items.first().isActiveTablet = true
            presenter.observe(presenter.items.first().id)
        } else {
            Log.d("initSingle Fragment", "not tablet")
        }
    }

    override fun showItems() {
        Log.d("Bibliotek", "showItems ${presenter.items.size}")
        Timber.e("items size = ${presenter.items.size}")
        recyclerViewBibliothek.adapter?.notifyDataSetChanged()
        if (resources.getBoolean(R.bool.isTablet))
            initSingleFragment()

        // Also needs a non-empty list. On tablets this repeats the observe call already made in
        // initSingleFragment.
        presenter.observe(presenter.items.first().id)
    }

    override fun showBibliothekSingle() {
        Log.d("showBibliotekSingle", "Bibl frag")
        Log.d("showBiblSingle", presenter.listKiosk.size.toString())
        BibliothekSingleList.show()

        adapter?.notifyDataSetChanged()
    }

    override fun updateList(list: List<IssuesEntityNew>) {
        // Has no effect on phones, where adapter stays null.
        adapter?.updateList(list)
    }

    override fun onFolderAdded() {
        Log.d("Bibliotek", "onFolder Added ${presenter.items.size}")
        recyclerViewBibliothek.adapter?.notifyItemInserted(presenter.items.size)
    }

    /**
     * pos is ignored, and the whole list is refreshed. onFolderRemoved does the same.
     */
    override fun onFolderChanged(pos: Int) {
        recyclerViewBibliothek.adapter?.notifyDataSetChanged()
    }

    override fun onFolderRemoved(pos: Int) {
        recyclerViewBibliothek.adapter?.notifyDataSetChanged()
    }
}
