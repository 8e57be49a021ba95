/*
 * Shows the home screen as five horizontal lists whose adapters are built over lists held in
 * HomeMetadata. onViewCreated injects dependencies, attaches the presenter and builds the lists
 * before asking for magazines, so the adapters exist when the presenter calls showBlocks,
 * showMyMagazines, hideMyMagazines or onLoadMore. Scrolling the kiosk or collections list toward
 * its end asks the presenter for more items with type 1 or 2, and onLoadMore uses the same number
 * to insert the new range into the matching adapter. Taps post a NavigateToEvent on the event bus
 * when the device is online. Offline, only an owned magazine whose first issue was downloaded
 * still opens.
 */
package com.valvilia.nu.ui.home

import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.PackageEntity
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_HOME
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_DETAIL
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.base.recycler.PaginationScrollListener
import com.valvilia.nu.ui.home.adapter.CollectionsAdapter
import com.valvilia.nu.ui.home.adapter.HomeAdapter
import com.valvilia.nu.ui.home.adapter.HomeMyMagazinesAdapter
import com.valvilia.nu.ui.home.adapter.PackageAdapter
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.utils.extensions.isNetworkAvailable
import com.valvilia.nu.utils.extensions.showNoInternet
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class HomeFragment : BaseInjectFragment(), HomeContract.View {

    /**
     * Set by the inject call in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: HomePresenter

    @Inject lateinit var rxEventBus: RxEventBus

    /**
     * Each adapter stays null until setupLists runs, which is why every callback reaches them
     * through safe calls.
     */
    private var adapterKiosk: HomeAdapter? = null

    private var adapterMyMagazines: HomeMyMagazinesAdapter? = null

    private var adapterFreeMagazines: HomeAdapter? = null

    private var adapterCollections: CollectionsAdapter? = null

    private var adapterPakketten: PackageAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {

        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onResume() {
        super.onResume()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before attachToView, because presenter is lateinit and only gets a
        // value here.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)

        setupLists()

        // This request comes after setupLists so the adapters exist when the presenter's callbacks
        // notify them; a callback arriving earlier would skip its notify through the safe call.
        presenter.getMagazines()
    }

    private fun setupLists() {

        // The same layout manager is passed to the pagination listener, so it has to be kept in a
        // variable.
        val kioskLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.kioskList).layoutManager = kioskLayoutManager
        // The kiosk and free lists use the same click behaviour, but each setClickListener call
        // creates its own listener object.
        adapterKiosk = HomeAdapter(HomeMetadata.listKiosk, setClickListener())
        requireView().findViewById<RecyclerView>(R.id.kioskList).adapter = adapterKiosk
        // isLastPage and isLoading both return false, so the listener's own checks never hold back
        // a request, and each time it decides the end is near it calls getMoreItems(1).
        requireView().findViewById<RecyclerView>(R.id.kioskList).addOnScrollListener(object : PaginationScrollListener(kioskLayoutManager) {
            override fun loadMoreItems() {
                // Type 1 stands for the kiosk list; onLoadMore matches the same number to choose
                // the adapter to update.
                presenter.getMoreItems(1)
            }

            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return false
            }
        })

        // My magazines has no pagination; it changes only through showMyMagazines and
        // hideMyMagazines.
        requireView().findViewById<RecyclerView>(R.id.myMagazinesList).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        adapterMyMagazines = HomeMyMagazinesAdapter(HomeMetadata.listMyMagazines, setClickListenerMyMagazines())
        requireView().findViewById<RecyclerView>(R.id.myMagazinesList).adapter = adapterMyMagazines

        requireView().findViewById<RecyclerView>(R.id.pakkettenList).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        adapterPakketten = PackageAdapter(HomeMetadata.listPakketten, setPackageClickListener())
        requireView().findViewById<RecyclerView>(R.id.pakkettenList).adapter = adapterPakketten

        requireView().findViewById<RecyclerView>(R.id.freeMagazinesList).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        adapterFreeMagazines = HomeAdapter(HomeMetadata.listFreeMagazines, setClickListener())
        requireView().findViewById<RecyclerView>(R.id.freeMagazinesList).adapter = adapterFreeMagazines

        val collectionsLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.collectionsList).layoutManager = collectionsLayoutManager
        adapterCollections = CollectionsAdapter(HomeMetadata.listCollections, setCollectionsClickListener())
        requireView().findViewById<RecyclerView>(R.id.collectionsList).adapter = adapterCollections
        requireView().findViewById<RecyclerView>(R.id.collectionsList).addOnScrollListener(object : PaginationScrollListener(collectionsLayoutManager) {
            override fun loadMoreItems() {
                // Type 2 stands for the collections list and is handled by case 2 in onLoadMore.
                presenter.getMoreItems(2)
            }

            override fun isLastPage(): Boolean {
                return false
            }

            override fun isLoading(): Boolean {
                return false
            }
        })
    }

    /**
     * The size argument is the first new position and sizeNew the list's new size. For example,
     * with size 10 and sizeNew 15, positions 10 to 14 are inserted and the list scrolls to
     * position 10.
     */
    override fun onLoadMore(size: Int, sizeNew: Int, type: Int) {
        Timber.e("onLoadMore, size = $size, newSize = $sizeNew, ${HomeMetadata.listCollections.size}, ${HomeMetadata.listCollectionsFull.size}")
        // Any type other than 1 or 2 does nothing.
        when(type) {
            1 -> {
                // The update is posted to the list's message queue so it runs after the current
                // scroll or layout pass, because RecyclerView rejects adapter notifications made
                // while it is scrolling or computing a layout.
                requireView().findViewById<RecyclerView>(R.id.kioskList).post(object : Runnable {
                    override fun run() {
                        // sizeNew - size is the number of inserted items. When it is zero, nothing
                        // is inserted.
                        adapterKiosk?.notifyItemRangeInserted(size, sizeNew - size)
                        // requireView throws IllegalStateException if the fragment's view was
                        // destroyed before this posted runnable runs.
                        requireView().findViewById<RecyclerView>(R.id.kioskList).scrollToPosition(size)
                    }
                })
            }

            2 -> {
                requireView().findViewById<RecyclerView>(R.id.collectionsList).post(object : Runnable {
                    override fun run() {
                        Timber.e("onLoadMore, size = $size, newSize = $sizeNew, ${HomeMetadata.listCollections.size}, ${HomeMetadata.listCollectionsFull.size}")
                        adapterCollections?.notifyItemRangeInserted(size, sizeNew - size)
                        requireView().findViewById<RecyclerView>(R.id.collectionsList).scrollToPosition(size)
                    }
                })
            }
        }
    }

    private fun setClickListenerMyMagazines(): ItemClickListener<MagazineDetailEntityNew1> {
        return object : ItemClickListener<MagazineDetailEntityNew1> {

            override fun onItemClick(view: View, pos: Int, item: MagazineDetailEntityNew1) {

                // issues.first() throws NoSuchElementException when the magazine has no issues,
                // both here and in the offline branch.
                Timber.e("pos = $pos, item = $item, image = ${item.issues.first().cover}, item.appstoreId = ${item.issues.first().cover}")
                if (activityContext.isNetworkAvailable()) {
                    // Online, the item goes to the detail screen unchanged, with its issueId left
                    // as it was.
                    rxEventBus.post(NavigateToEvent(MAGAZINE_DETAIL, item, FROM_HOME))
                } else {
                    // Offline: open the issue only if it was downloaded before
                    val issue = item.issues.first()
                    // Downloaded files are named ValviLia/<name>_<issueId> with a .pdf or .epub
                    // extension under external storage, and either format allows opening offline.
                    val fileNamePdf = Environment.getExternalStorageDirectory()
                        .absolutePath + "/ValviLia/" + item.name + "_" + issue.id + ".pdf"
                    val pdfFile = File(fileNamePdf)
                    val fileNameEpub = Environment.getExternalStorageDirectory()
                        .absolutePath + "/ValviLia/" + item.name + "_" + issue.id + ".epub"
                    val epubFile = File(fileNameEpub)
                    if (pdfFile.exists() || epubFile.exists()) {
                        // issueId is set to the first issue only on this offline path, right
                        // before navigating.
                        item.issueId = issue.id
                        rxEventBus.post(NavigateToEvent(MAGAZINE_DETAIL, item, FROM_HOME))
                    } else {
                        (context ?: throw NullPointerException()).showNoInternet()
                    }
                }
            }
        }
    }

    /**
     * Shared by the kiosk, free, collection and package listeners. Online, it posts navigation to
     * the magazine detail screen with the raw item; offline, it shows the no-internet message. A
     * fragment with no context at that moment throws NullPointerException.
     */
    private fun openItem(item: Any) {
        if (activityContext.isNetworkAvailable()) {
            rxEventBus.post(NavigateToEvent(MAGAZINE_DETAIL, item, FROM_HOME))
        } else {
            (context ?: throw NullPointerException()).showNoInternet()
        }
    }

    private fun setClickListener(): ItemClickListener<MagazineDetailEntity> {
        return object : ItemClickListener<MagazineDetailEntity> {

            override fun onItemClick(view: View, pos: Int, item: MagazineDetailEntity) {

                Timber.e("pos = $pos, item = $item, image = ${item.images?.base}, item.appstoreId = ${item.appstoreId}")
                // A null appstoreId stores an empty string, so skuId is never null here. It is set
                // even when openItem then refuses to navigate for lack of network.
                MagazineMetadata.skuId = item.appstoreId?.let { it } ?: ""
                openItem(item)
            }
        }
    }

    private fun setCollectionsClickListener(): ItemClickListener<CollectionEntity> {
        return object : ItemClickListener<CollectionEntity> {

            override fun onItemClick(view: View, pos: Int, item: CollectionEntity) {

                Timber.e("pos = $pos, item = $item")
                // A CollectionEntity is posted as the event payload just like a magazine, with no
                // conversion.
                openItem(item)
            }
        }
    }

    private fun setPackageClickListener(): ItemClickListener<PackageEntity> {
        return object : ItemClickListener<PackageEntity> {

            override fun onItemClick(view: View, pos: Int, item: PackageEntity) {

                Timber.e("PACKAGE CLICK, pos = $pos, item = $item")
                // Packages never get the offline file check that owned magazines get; without a
                // network they always show the no-internet message.
                openItem(item)
            }
        }
    }

    /**
     * Refreshes every list except my magazines, which is refreshed only by the two methods below,
     * then hides the progress indicator.
     */
    override fun showBlocks() {
        // notifyDataSetChanged rebinds every visible item, because these lists report no
        // finer-grained changes here.
        adapterKiosk?.notifyDataSetChanged()
        adapterCollections?.notifyDataSetChanged()
        adapterCollections?.notifyDataSetChanged()
        adapterFreeMagazines?.notifyDataSetChanged()
        adapterPakketten?.notifyDataSetChanged()
        hideProgress()
    }

    override fun showMyMagazines() {
        adapterMyMagazines?.notifyDataSetChanged()
        hideProgress()
    }

    override fun hideMyMagazines() {
        // Clears the HomeMetadata list this adapter was built from before notifying it, so the
        // list is emptied rather than just hidden.
        HomeMetadata.listMyMagazines.clear()
        adapterMyMagazines?.notifyDataSetChanged()
        hideProgress()
    }

}
