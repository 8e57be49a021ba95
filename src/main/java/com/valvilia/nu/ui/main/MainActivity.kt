/*
 * Hosts the app's main screen: a navigation host whose destinations are switched from a bottom bar
 * on phones or from a left menu on tablets. On tablets, an overlay container shows Settings, Info
 * and page-info fragments. Navigation starts from user taps, from events posted on RxEventBus, and
 * from internal methods that fragments call. Each navigate call is followed by a setCatalogActive*
 * or set*UI call, which resets the toolbar through hideAllToolbar and then shows the parts that
 * destination needs. Destinations are identified by comparing NavController labels with literal
 * strings, so those strings must match the navigation graph exactly. State shared between
 * callbacks lives in the presenter (beforeSettingsScreen, selectedMagazine), in MainPresenter's
 * companion flags and in the metadata objects, and a storage-permission result resumes the
 * download that requestWriteExternalPermission began.
 */
package com.valvilia.nu.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineEntity
import com.valvilia.nu.data.entity.PackageEntity
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.events.ChangeCategoryKioskEvent
import com.valvilia.nu.events.HideNewsLettersSwitcherEvent
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.OpenBibliothekEvent
import com.valvilia.nu.events.OpenBibliothekSingleEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.events.UpdateKioskEvent
import com.valvilia.nu.events.UpdateMyMagazinesEvent
import com.valvilia.nu.ui.ActivityWebView
import com.valvilia.nu.ui.auth.login.LoginActivity
import com.valvilia.nu.ui.base.inject.BaseInjectActivity
import com.valvilia.nu.ui.bibliothek.single.BibliotheekSingleMetadata
import com.valvilia.nu.ui.info.InfoFragment
import com.valvilia.nu.ui.info.pageInfo.PageInfoFragment
import com.valvilia.nu.ui.info.pageInfo.PageInfoMetadata
import com.valvilia.nu.ui.kiosk.KioskFragment
import com.valvilia.nu.ui.kiosk.KioskMetadata
import com.valvilia.nu.ui.settings.SettingsFragment
import com.valvilia.nu.utils.extensions.addFragmentWithBackStack
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.getRootValviliaFolderPath
import com.valvilia.nu.utils.extensions.hide
import com.valvilia.nu.utils.extensions.hideKeyboard
import com.valvilia.nu.utils.extensions.removeFragment
import com.valvilia.nu.utils.extensions.replaceWithBackStack
import com.valvilia.nu.utils.extensions.show
import com.valvilia.nu.utils.extensions.showKeyboard
import com.valvilia.nu.utils.rx.RxTextWatcher
import com.radaee.reader.PDFViewActNew
import com.valvilia.nu.data.preference.Preference.Navigation.BIBLIOTHEK_SINGLE
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.LOAD_MAGAZINE
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_BUY
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_OPEN_READ
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_PREVIEW
import com.valvilia.nu.data.preference.Preference.Navigation.PAGE_INFO
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.alert
import timber.log.Timber

/**
 * Implements MainContract.View for MainPresenter; all injected fields are lateinit and only usable
 * after the inject call in onCreate.
 */
class MainActivity : BaseInjectActivity(), MainContract.View {
    companion object {

        /**
         * NEW_TASK together with CLEAR_TASK finishes every activity already in the task, so this
         * screen becomes the task root and Back from it does not return to the caller.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /**
         * Request code passed with both storage-permission requests; onRequestPermissionsResult
         * ignores results carrying any other code.
         */
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 122
    }

    /**
     * Read for login tokens and for the storage type index that decides the root download folder.
     */
    @Inject
    lateinit var prefs: PreferenceManager

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Keeps state between callbacks here: beforeSettingsScreen for tablet overlays and
     * selectedMagazine for the permission flow.
     */
    @Inject
    lateinit var presenter: MainPresenter

    /**
     * These two flags record which tablet overlay is in containerLarge, so each menu tap knows
     * what to remove before switching destination.
     */
    private var isSettingsFragmentShow: Boolean = false
    private var isInfoFragmentShow: Boolean = false

    private var currentItem: MagazineDetailEntityNew1? = null

    /**
     * Assigned in onCreate once the layout holding nav_host_fragment exists; every other method
     * assumes onCreate has run.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection must come before any use of prefs, rxEventBus or presenter further down in
        // onCreate.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)

        Timber.e("token present = ${prefs.has("token")}")

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // Only applies the home toolbar state; the destination shown first comes from the
        // navigation graph.
        openDefaultFragment()
        handleBottomNavigation()
        handleInnerNavigation()
        handleSearch()
        handleToolbarClicks()
        // The subscriptions are added to destroyDisposable, so they last as long as that container
        // does.
        observe()
        // Resource boolean chosen by configuration qualifiers; true switches from the bottom bar
        // to the left menu plus overlay container.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("is tablet = $isTablet")
        if (isTablet) {
            // An empty click listener makes the overlay clickable, so taps on it are consumed
            // instead of reaching the views underneath.
            containerLarge.setOnClickListener { }
            layoutMenuLeft.show()
            navigationView.hide()
            // Every tablet handler follows the same pattern: reset all five icons to inactive,
            // then set only the tapped one to its active drawable.
            updateActiveMenuIcon()
            menuBtnHome.setImageResource(R.drawable.ic_home_tablet_active)
            // Home, Kiosk and My Magazines taps first close whichever overlay is flagged open,
            // then navigate and reapply that destination's toolbar.
            menuBtnHome.setOnClickListener {
                Log.d("CLICK TABLET", "HOME")
                if (isSettingsFragmentShow) {
                    supportFragmentManager.removeFragment(SettingsFragment.newInstance())
                    containerLarge.hide()
                    isSettingsFragmentShow = false
                }
                if (isInfoFragmentShow) {
                    supportFragmentManager.removeFragment(InfoFragment.newInstance())
                    containerLarge.hide()
                    isInfoFragmentShow = false
                }
                updateActiveMenuIcon()
                menuBtnHome.setImageResource(R.drawable.ic_home_tablet_active)
                navController.navigate(R.id.FragmentHome)
                setCatalogActiveHome()
            }
            menuBtnKiosk.setOnClickListener {
                Log.d("CLICK TABLET", "KIOSK")
                if (isSettingsFragmentShow) {
                    supportFragmentManager.removeFragment(SettingsFragment.newInstance())
                    containerLarge.hide()
                    isSettingsFragmentShow = false
                }
                if (isInfoFragmentShow) {
                    supportFragmentManager.removeFragment(InfoFragment.newInstance())
                    containerLarge.hide()
                    isInfoFragmentShow = false
                }
                updateActiveMenuIcon()
                menuBtnKiosk.setImageResource(R.drawable.ic_kiosk_tablet_active)
                navController.navigate(R.id.FragmentKiosk)
                setCatalogActiveKiosk()
            }
            menuBtnBiblioheek.setOnClickListener {
                Log.d("CLICK TABLET", "MY MAGAZINES")
                if (isSettingsFragmentShow) {
                    supportFragmentManager.removeFragment(SettingsFragment.newInstance())
                    containerLarge.hide()
                    isSettingsFragmentShow = false
                }
                if (isInfoFragmentShow) {
                    supportFragmentManager.removeFragment(InfoFragment.newInstance())
                    containerLarge.hide()
                    isInfoFragmentShow = false
                }
                updateActiveMenuIcon()
                menuBtnBiblioheek.setImageResource(R.drawable.ic_book_open_tablet_active)
                navController.navigate(R.id.FragmentMyMagazines)
                setCatalogActiveMyMagazines()
            }
            menuBtnInfo.setOnClickListener {
                Log.d("CLICK TABLET", "INFO")
                if (isSettingsFragmentShow) {
                    supportFragmentManager.removeFragment(SettingsFragment.newInstance())
                    containerLarge.hide()
                    isSettingsFragmentShow = false
                }
                // Stores the label of the screen under the overlay (the string "null" if there is
                // none), so updateMenuIconWhenTabletFragmentClosed can restore it on Back.
                presenter.beforeSettingsScreen = navController.currentDestination?.label.toString()
                containerLarge.show()
                supportFragmentManager.replaceWithBackStack(R.id.containerLarge, InfoFragment.newInstance())
                isInfoFragmentShow = true
                updateActiveMenuIcon()
                menuBtnInfo.setImageResource(R.drawable.ic_info_tablet_active)
            }
            // Opening Settings clears the Info flag and replaces the container's content with
            // SettingsFragment; it does not call removeFragment for Info.
            menuBtnSettings.setOnClickListener {
                Log.d("CLICK TABLET", "SETTINGS")
                if (isInfoFragmentShow) {
                    isInfoFragmentShow = false
                }
                presenter.beforeSettingsScreen = navController.currentDestination?.label.toString()
                containerLarge.show()
                supportFragmentManager.replaceWithBackStack(R.id.containerLarge, SettingsFragment.newInstance())
                isSettingsFragmentShow = true
                updateActiveMenuIcon()
                menuBtnSettings.setImageResource(R.drawable.ic_settings_tablet_active)
            }
        } else {
            // On phones the bottom navigation bar is the only destination switcher; the left menu
            // stays hidden.
            navigationView.show()
        }
        checkPermissions()
    }

    private fun performLinkClick() {
        val isLoggedIn = prefs.has("token") || prefs.has("token_facebook") || prefs.has("token_google")
        if (!isLoggedIn) {
            alert("Om deze functie te gebruiken moet je ingelogd zijn met een ValviLia-account.",
                    "Fout") { }.show()
        } else {
            val apiKey = prefs.getString("token")
            val intent = Intent(activityContext, ActivityWebView::class.java)
            intent.putExtra("apiKey", apiKey)
            intent.putExtra("isLogged", isLoggedIn)
            startActivity(intent)
        }
    }

    /**
     * The bibliotheek screens announce themselves when shown: OpenBibliothekEvent makes the close
     * button close the bibliotheek, OpenBibliothekSingleEvent makes it go back.
     */
    private fun observe() {
        rxEventBus.filteredObservable(OpenBibliothekEvent::class.java)
                .subscribe(OpenBibliothekConsumer(this), OpenBibliothekErrorConsumer)
                .addTo(destroyDisposable)
        rxEventBus.filteredObservable(OpenBibliothekSingleEvent::class.java)
                .subscribe(OpenBibliothekSingleConsumer(this), OpenBibliothekSingleErrorConsumer)
                .addTo(destroyDisposable)
    }

    /**
     * Called after a tablet overlay is removed by Back. It re-navigates to the screen recorded in
     * beforeSettingsScreen, e.g. "fragment_kiosk" leads to FragmentKiosk with the kiosk icon
     * active. Any other stored label leaves every icon inactive and does not navigate.
     */
    private fun updateMenuIconWhenTabletFragmentClosed() {
        Timber.e("beforeSettingsScreen = ${presenter.beforeSettingsScreen}")
        updateActiveMenuIcon()
        when (presenter.beforeSettingsScreen) {
            "fragment_home" -> {
                menuBtnHome.setImageResource(R.drawable.ic_home_tablet_active)
                navController.navigate(R.id.FragmentHome)
                setCatalogActiveHome()
            }
            "fragment_kiosk" -> {
                menuBtnKiosk.setImageResource(R.drawable.ic_kiosk_tablet_active)
                navController.navigate(R.id.FragmentKiosk)
                setCatalogActiveKiosk()
            }
            "fragment_my_magazines" -> {
                menuBtnBiblioheek.setImageResource(R.drawable.ic_book_open_tablet_active)
                navController.navigate(R.id.FragmentMyMagazines)
                setCatalogActiveMyMagazines()
            }
        }
    }

    private fun updateActiveMenuIcon() {
        menuBtnHome.setImageResource(R.drawable.ic_home)
        menuBtnKiosk.setImageResource(R.drawable.ic_kiosk)
        menuBtnBiblioheek.setImageResource(R.drawable.ic_book_open)
        menuBtnInfo.setImageResource(R.drawable.ic_info)
        menuBtnSettings.setImageResource(R.drawable.ic_settings)
    }

    /**
     * Each branch navigates only when the current label differs, so tapping the active tab does
     * not push a second copy of the same destination.
     */
    private fun handleBottomNavigation() {

        navigationView.setOnNavigationItemSelectedListener { item ->
            Timber.e("currentDestination = ${navController.currentDestination?.label}")
            when (item.itemId) {
                R.id.navigation_home -> {
                    Log.d("CLICK", "HOME")
                    if (navController.currentDestination?.label != "fragment_home") {
                        navController.navigate(R.id.FragmentHome)
                        setCatalogActiveHome()
                    }
                }
                R.id.navigation_kiosk -> {
                    Log.d("CLICK", "KIOSK")
                    if (navController.currentDestination?.label != "fragment_kiosk") {
                        navController.navigate(R.id.FragmentKiosk)
                        setCatalogActiveKiosk()
                    }
                }
                R.id.navigation_book -> {
                    Log.d("CLICK", "MY MAGAZINES")
                    if (navController.currentDestination?.label != "fragment_my_magazines") {
                        navController.navigate(R.id.FragmentMyMagazines)
                        setCatalogActiveMyMagazines()
                    }
                }
                R.id.navigation_info -> {
                    Log.d("CLICK", "INFO")
                    if (navController.currentDestination?.label != "fragment_info") {
                        navController.navigate(R.id.FragmentInfo)
                        setCatalogActiveInfo()
                    }
                }
                R.id.navigation_settings -> {
                    Log.d("CLICK", "SETTINGS")
                    if (navController.currentDestination?.label != "fragment_settings") {
                        navController.navigate(R.id.FragmentSettings)
                        setCatalogActiveSettings()
                        // The Settings destination also needs its logout/login button wired;
                        // setSettingsUI does that after the toolbar reset has hidden it.
                        setSettingsUI()
                    }
                }
            }
            // Returning false tells BottomNavigationView not to mark the item selected itself;
            // selection is set instead through setChecked in the setBottomNavigationTo* methods.
            false
        }
    }

    /**
     * Each NavigateToEvent opens the destination its action names, on the main thread; the others
     * (MAGAZINE, MAGAZINE_PREVIEW_BACK, BIBLIOTHEK_BACK, BACK_FROM_DOWNLOAD) go back. An error is
     * printed and, as in any Rx stream, ends the subscription.
     */
    private fun handleInnerNavigation() {
        rxEventBus.filteredObservable(NavigateToEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    when (event.action) {
                        MAGAZINE_DETAIL, MAGAZINE_BUY -> navigateToMagazineDetail(event.item, event.from)
                        MAGAZINE_PREVIEW -> navController.navigate(R.id.FragmentPreview, Bundle().apply { putInt("from", event.from) })
                        PAGE_INFO -> navigateToPageInfo(event.from)
                        BIBLIOTHEK_SINGLE -> navigateToBibliothekSingle(event.item as FolderEntity?)
                        MAGAZINE_OPEN_READ -> openReader(event.item)
                        LOAD_MAGAZINE -> navigateToLoadMagazine((event.item as? MagazineDetailEntityNew1)?.cover ?: "")
                        else -> onBackPressed()
                    }
                }, {
                    it.printStackTrace()
                })
                .addTo(destroyDisposable)
    }


    /**
     * Opens a downloaded issue, named "<name>_<issue id>" or given by its magazine, in the reader.
     */
    private fun openReader(item: Any?) {
        val bookName = if (item is MagazineDetailEntityNew1) "${item.name}_${item.issueId}" else item.toString()
        startActivity(Intent(this, PDFViewActNew::class.java)
                .putExtra("extra_path", bookName)
                .putExtra("extra_root_folder", getRootFolder()))
    }

    /**
     * The result depends on the storage type stored in prefs, so both the zip check and the PDF
     * viewer extras follow the user's storage choice.
     */
    internal fun getRootFolder() = getRootValviliaFolderPath(prefs.storageTypeIndex)

    /**
     * Pops only when the bibliotheek screen is on top, then restores the My Magazines toolbar and
     * tab.
     */
    internal fun closeBibliothek() {
        if (navController.currentDestination?.label == "fragment_bibliotheek") {
            navController.popBackStack()
            setCatalogActiveMyMagazines()
        }
    }

    private fun handleBottomNavBar() {
        coordinator.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener { })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Timber.e("onConfigurationChanged")

    }

    /**
     * Handles Back in three stages: close a tablet overlay, let the framework pop the navigation
     * stack, then reapply the toolbar for whichever destination is now current.
     */
    override fun onBackPressed() {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("onBackPressed, 1 currentDestination = ${navController.currentDestination?.label}")
        // On tablets the overlay lives outside the navigation graph, so it is found through the
        // fragment manager instead of the NavController.
        val fragment = supportFragmentManager?.findFragmentById(R.id.containerLarge)
        // Closing an overlay does not return early; the navigation pop and toolbar update below
        // still run.
        if (fragment is SettingsFragment && isTablet) {
            Log.d("On Back Pressed", "Settings")
            supportFragmentManager.removeFragment(SettingsFragment.newInstance())
            containerLarge.hide()
            updateMenuIconWhenTabletFragmentClosed()
        }
        if (fragment is InfoFragment && isTablet) {
            Log.d("On Back Pressed", "Info")
            supportFragmentManager.removeFragment(InfoFragment.newInstance())
            containerLarge.hide()
            updateMenuIconWhenTabletFragmentClosed()
        }
        // Set when Back starts from the single bibliotheek view, so the "fragment_bibliotheek"
        // branch below keeps the toolbar already prepared here.
        var fromPdf = false
        // This label starts with a capital F, and the comparison is case-sensitive, so it must
        // match the graph label exactly.
        if (navController.currentDestination?.label == "Fragment_bibliotheek_single") {
            hideAllToolbar()
            toolbarTitle.text = resources.getString(R.string.bibliothek_title)
            toolbar.show()
            layoutMyMagazinesSearch.hide()
            layoutSearchBar.hide()
            layoutSearchInput.hide()
            fromPdf = true
        }

        // On the home destination the framework Back is skipped, so Back there neither pops nor
        // finishes the activity.
        if (navController.currentDestination?.label != "fragment_home")
            super.onBackPressed()

        if (navController.currentDestination?.label != "fragment_load_magazine") {
            Log.d("LOAD_MAG", "onBackPressed")
        }
        Timber.e("SSS = ${MainPresenter.kioskSearch} : ${MainPresenter.typeOfKioskSearchBarToShow} : ${MainPresenter.searchOpened}")
        Timber.e("onBackPressed, 2 currentDestination = ${navController.currentDestination?.label}")
        // The label is read after super.onBackPressed, so it names the destination revealed by the
        // pop. For example, Back from magazine detail onto the kiosk shows the kiosk search bar
        // again.
        when (navController.currentDestination?.label) {
            "fragment_page_info" -> {
                // PageInfoMetadata.from holds the position stored by navigateToPageInfo, so the
                // title matches the page that was open.
                setPageInfoUI(PageInfoMetadata.from)
            }
            "fragment_info" -> {
                setCatalogActiveInfo()
            }
            "fragment_home" -> {
                setCatalogActiveHome()
            }
            "fragment_bibliotheek" -> {
                if (!fromPdf) {
                    setCatalogActiveMyBibliotheek()
                    layoutMyMagazinesSearch.hide()
                    layoutSearchBar.hide()
                    layoutSearchInput.hide()
                }
            }
            "fragment_kiosk" -> {
                setCatalogActiveKiosk()
                layoutSearchBar.show()
                layoutSearchInput.hide()
                layoutMyMagazinesSearch.hide()
            }
            "fragment_my_magazines" -> {
                // The My Magazines toolbar is rebuilt only while MainPresenter.searchOpened is
                // true; otherwise the toolbar keeps its previous state.
                if (MainPresenter.searchOpened) {
                    setCatalogActiveMyMagazines()
                    layoutMyMagazinesSearch.show()
                    layoutSearchBar.hide()
                    layoutSearchInput.hide()
                }
            }
            "fragment_magazine_detail" -> {
                setMagazineDetailUI()
                navigationView.menu.findItem(R.id.navigation_kiosk).setChecked(true)
            }
            "Fragment_bibliotheek_single" -> {
                hideAllToolbar()
                // The single-view title is formatted with the literal "name" here, not with a
                // folder name.
                toolbarTitle.text = resources.getString(R.string.bibliothek_single_title, "name")
                toolbar.show()
            }
            "fragment_load_magazine" -> {
                Log.d("ON BACK PRESS", "fragment load mag")
                // Pops every entry above FragmentHome, so landing on the load screen by Back does
                // not keep it open and home shows.
                navController.popBackStack(R.id.FragmentHome, false)
                setCatalogActiveHome()
            }
        }
    }

    /**
     * Each setCatalogActive* method checks its bottom tab, resets the toolbar, sets its title and
     * shows the toolbar; callers use them after navigating.
     */
    internal fun setCatalogActiveHome() {
        setBottomNavigationToHome()
        hideAllToolbar()
        toolbarTitle.text = resources.getString(R.string.home_title)
        toolbar.show()
    }

    internal fun setCatalogActiveKiosk() {
        setBottomNavigationToKiosk()
        // layoutSearchBar is passed as an excluded view, so it is shown. If the kioskSearch flag
        // is set, hideAllToolbar may then swap it for the search input.
        hideAllToolbar(MainPresenter.kioskSearch, layoutSearchBar)
        toolbarTitle.text = resources.getString(R.string.kiosk_title)
        toolbar.show()
    }

    internal fun setCatalogActiveMyMagazines() {
        setBottomNavigationToMyMagazines()
        hideAllToolbar(MainPresenter.kioskSearch, layoutMyMagazinesSearch)
        toolbarTitle.text = resources.getString(R.string.my_magazines_title)
        toolbar.show()
    }

    private fun setCatalogActiveMyBibliotheek() {
        hideAllToolbar()
        toolbarTitle.text = resources.getString(R.string.bibliothek_title)
        toolbar.show()
    }


    private fun setCatalogActiveInfo() {
        setBottomNavigationToInfo()
        hideAllToolbar()
        toolbarTitle.text = resources.getString(R.string.info_title)
        toolbar.show()
    }

    private fun setCatalogActiveSettings() {
        setBottomNavigationToSettings()
        // The spread operator and named argument are needed because the vararg follows a defaulted
        // parameter; kioskSearch stays false here.
        hideAllToolbar(visibleExcluded = *arrayOf(btnLogout))
        toolbarTitle.text = resources.getString(R.string.settings_title)
        toolbar.show()
    }

    private fun setBottomNavigationToHome() {
        navigationView.menu.findItem(R.id.navigation_home).setChecked(true)
    }

    private fun setBottomNavigationToKiosk() {
        navigationView.menu.findItem(R.id.navigation_kiosk).setChecked(true)
    }

    private fun setBottomNavigationToMyMagazines() {
        navigationView.menu.findItem(R.id.navigation_book).setChecked(true)
    }

    private fun setBottomNavigationToInfo() {
        navigationView.menu.findItem(R.id.navigation_info).setChecked(true)
    }

    private fun setBottomNavigationToSettings() {
        navigationView.menu.findItem(R.id.navigation_settings).setChecked(true)
    }

    /**
     * Builds the detail arguments from whichever entity type arrives. A null or unmatched item
     * yields a bundle holding only "from". MagazineEntity and MagazineDetailEntityNew read their
     * first issue, so an empty issues list throws.
     */
    internal fun navigateToMagazineDetail(item: Any?, from: Int) {
        Timber.e("navigateToMagazineDetail, item = $item")
        val bundle = Bundle().apply {
            when (item) {
                is MagazineEntity -> {
                    putString("id", item.id)
                    putString("title", item.name)
                    putString("image", item.issues[0].image)
                    putString("date", item.publishDateForStore)
                }
                is MagazineDetailEntity -> {
                    // A zero magazineId falls back to the entity's own id, e.g. magazineId 0 and
                    // id 57 give "57", while magazineId 12 gives "12".
                    putString("id", (if (item.magazineId == 0) item.id else item.magazineId).toString())
                    putString("title", item.name)
                    putString("image", item.imgBase)
                    putString("date", item.publishDate)
                }
                is MagazineDetailEntityNew -> {
                    putString("id", item.id.toString())
                    putString("title", item.name)
                    putString("image", item.issues.first().cover)
                    putString("date", item.issues.first().publishDate)
                }
                is PackageEntity -> {
                    putString("id", item.id.toString())
                    putString("title", item.name)
                    putString("image", item.image)
                    putString("date", item.publishDate)
                    // Only packages set this flag, so the detail screen can tell a package from a
                    // single magazine.
                    putBoolean("isPackage", true)
                }
            }
            putInt("from", from)
        }
        navController.navigate(R.id.FragmentMagazineDetail, bundle)
        setMagazineDetailUI()
    }

    /**
     * The Handler is bound to the calling thread's looper, so the toolbar is hidden 100 ms later.
     * Any toolbar change made before then is overridden.
     */
    internal fun setMagazineDetailUI() {
        Handler().postDelayed({
            hideAllToolbar(MainPresenter.kioskSearch)
            toolbar.hide()
        }, 100)
    }

    /**
     * The issue is optional; without one, the bibliotheek screen is opened with an empty bundle.
     */
    internal fun navigateToBibliothek(item: IssuesEntityNew? = null) {
        Timber.e("navigateToBibliothek, item = ${item?.id}")
        val bundle = Bundle().apply {
            item?.let { it ->
                putParcelable("issue", it)
            }
        }
        navController.navigate(R.id.FragmentBibliotheek, bundle)
        hideAllToolbar(visibleExcluded = *arrayOf(btnClose))
        toolbarTitle.text = resources.getString(R.string.bibliothek_title)
        toolbar.show()
        // Reapplies the same reset after 100 ms, so only the close button stays visible, whatever
        // changed the toolbar in between.
        Handler().postDelayed({ hideAllToolbar(visibleExcluded = *arrayOf(btnClose)) }, 100)

    }

    /**
     * "image" is added only when non-empty. "from" carries the current destination label so the
     * load screen knows its origin; it is the string "null" when there is no destination.
     */
    internal fun navigateToLoadMagazine(image: String = "") {
        Timber.e("navigateToLoadMagazine, image = $image")
        val bundle = Bundle().apply {
            if (image.isNotEmpty()) {
                putString("image", image)
            }
            putString("from", navController.currentDestination?.label.toString())
        }
        Log.d("NAVIGATE TO LOAD MAG", navController.currentDestination?.label.toString())
        navController.navigate(R.id.LoadMagazineFragment, bundle)
        Handler().postDelayed({ hideAllToolbar() }, 100)
    }


    /**
     * The folder id travels through BibliotheekSingleMetadata instead of navigation arguments; a
     * null item stores 0.
     */
    internal fun navigateToBibliothekSingle(item: FolderEntity? = null) {
        BibliotheekSingleMetadata.id = item?.id ?: 0
        navController.navigate(R.id.FragmentBibliothekSingle)
        hideAllToolbar(visibleExcluded = *arrayOf(btnClose))
        // The title is set when the item is null, its name is null, or its name is non-empty. An
        // empty name leaves the previous title, e.g. "" skips it while "Reizen" sets it.
        if (item == null || item.name == null || item.name!!.isNotEmpty()) toolbarTitle.text = resources.getString(R.string.bibliothek_single_title, item?.name)
        toolbar.show()
        Handler().postDelayed({ hideAllToolbar(visibleExcluded = *arrayOf(btnClose)) }, 100)
    }

    /**
     * The position is stored in PageInfoMetadata so onBackPressed can rebuild the title later.
     * Tablets add the fragment to the overlay container instead of navigating.
     */
    internal fun navigateToPageInfo(pos: Int) {
        val isTablet = resources.getBoolean(R.bool.isTablet)
        PageInfoMetadata.from = pos
        val bundle = Bundle().apply {
            putInt("pos", pos)
        }
        if (isTablet) {
            val pageInfoFragment = PageInfoFragment().apply {
                arguments = bundle
            }
            supportFragmentManager.addFragmentWithBackStack(R.id.containerLarge, pageInfoFragment)
        } else {
            navController.navigate(R.id.FragmentPageInfo, bundle)
            setPageInfoUI(pos)
        }
    }

    /**
     * Positions 1 to 4 pick their own titles, and any other value, including 0 or negatives, uses
     * title 5. The close listener replaces earlier ones and pops only while page info is on top.
     */
    private fun setPageInfoUI(pos: Int) {
        navigationView.menu.findItem(R.id.navigation_info).setChecked(true)
        hideAllToolbar(visibleExcluded = *arrayOf(btnClose))
        when (pos) {
            1 -> toolbarTitle.text = resources.getString(R.string.page_info_title_1)
            2 -> toolbarTitle.text = resources.getString(R.string.page_info_title_2)
            3 -> toolbarTitle.text = resources.getString(R.string.page_info_title_3)
            4 -> toolbarTitle.text = resources.getString(R.string.page_info_title_4)
            else -> toolbarTitle.text = resources.getString(R.string.page_info_title_5)

        }
        toolbar.show()
        btnClose.setOnClickListener {
            if (navController.currentDestination?.label == "fragment_page_info") {
                navController.popBackStack()
                setCatalogActiveInfo()
            }
        }
    }

    /**
     * The button label follows the presenter's token list: empty gives the login label, otherwise
     * the logout label.
     */
    private fun setSettingsUI() {
        presenter.getTokens { tokensList: List<String> ->
            if (tokensList.isEmpty()) {
                btnLogout.text = resources.getString(R.string.settings_login)
            } else {
                btnLogout.text = resources.getString(R.string.settings_logout)
            }
        }
        btnLogout.setOnClickListener {
            // The action is chosen by comparing the current button text, so the text set above is
            // also this button's state.
            if (btnLogout.text == resources.getString(R.string.settings_logout)) {
                presenter.removeAllTokens()
                // After tokens are removed, HideNewsLettersSwitcherEvent is posted and the label
                // switches to login without a reload.
                rxEventBus.post(HideNewsLettersSwitcherEvent())
                btnLogout.text = resources.getString(R.string.settings_login)
            } else {
                // Started for result, so the login screen's outcome comes back to this activity.
                LoginActivity.startActivity(this, fromSettings = true)
            }
        }
    }

    /**
     * Hides the three search layouts and the close and logout buttons, then shows each view in
     * visibleExcluded. A true kioskSearch also clears MainPresenter.kioskSearch, so the search-bar
     * choice applies once per set.
     */
    private fun hideAllToolbar(kioskSearch: Boolean = false, vararg visibleExcluded: View) {
        layoutSearchBar.hide()
        layoutSearchInput.hide()
        layoutMyMagazinesSearch.hide()
        btnClose.hide()
        btnLogout.hide()
        visibleExcluded.forEach {
            it.show()
        }
        if (kioskSearch) {
            MainPresenter.kioskSearch = false
            // Any type other than "default" shows the text input, but only if the fragment in
            // R.id.container is a KioskFragment; otherwise both stay hidden.
            if (MainPresenter.typeOfKioskSearchBarToShow == "default") {
                layoutSearchBar.show()
                layoutSearchInput.hide()
            } else {
                val currentNavFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
                if (currentNavFragment is KioskFragment) {
                    layoutSearchBar.hide()
                    layoutSearchInput.show()
                }
            }
        }
    }

    /**
     * Only the toolbar and tab are prepared; no navigation happens here.
     */
    private fun openDefaultFragment() {
        setCatalogActiveHome()
    }

    private fun handleToolbarClicks() {
        btnMyBibliothek.setOnClickListener {
            navigateToBibliothek()
        }
    }

    private fun handleSearch() {
        // The adapter and the listener index the same KioskMetadata.categories list, so position i
        // always maps to the category the spinner shows.
        val dataAdapter = SpinnerAdapter(this, KioskMetadata.categories)
        spinnerCategory.adapter = dataAdapter

        spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                dataAdapter.selectedItem = i
                Timber.e("onItemSelected = ${KioskMetadata.categories[i]}")
                KioskMetadata.category = KioskMetadata.categories[i]
                // The chosen category is stored in KioskMetadata and also posted, so listeners can
                // act on it immediately or read it later.
                rxEventBus.post(ChangeCategoryKioskEvent(KioskMetadata.categories[i]))
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {

            }
        }
        // Opening search swaps the bar for the input, clears old text, focuses it and tells the
        // kiosk to enter search mode.
        btnSearch.setOnClickListener {
            layoutSearchBar.hide()
            layoutMyMagazinesSearch.hide()
            layoutSearchInput.show()
            edSearchField.text?.clear()
            edSearchField.requestFocus()
            edSearchField.showKeyboard()

            rxEventBus.post(UpdateKioskEvent(null, "open_search"))
        }

        btnSearchMyMagazines.setOnClickListener {
            layoutSearchBar.hide()
            layoutSearchInput.show()
            layoutMyMagazinesSearch.hide()
            edSearchField.text?.clear()
            edSearchField.requestFocus()
            edSearchField.showKeyboard()

            rxEventBus.post(UpdateMyMagazinesEvent(null, "open_search"))
        }

        // The bar restored depends on the current destination; on any other destination neither
        // bar is shown and no clear event is posted.
        btnClear.setOnClickListener {
            if (navController.currentDestination?.label == "fragment_kiosk") {
                layoutSearchBar.show()
                layoutMyMagazinesSearch.hide()
            } else if (navController.currentDestination?.label == "fragment_my_magazines") {
                layoutSearchBar.hide()
                layoutMyMagazinesSearch.show()
            }
            layoutSearchInput.hide()
            edSearchField.text?.clear()
            edSearchField.hideKeyboard()
            if (navController.currentDestination?.label == "fragment_kiosk") {
                rxEventBus.post(UpdateKioskEvent(null, "clear"))
            } else if (navController.currentDestination?.label == "fragment_my_magazines") {
                rxEventBus.post(UpdateMyMagazinesEvent(null, "clear"))
            }
        }

        // Focus gain alone shows the clear button; losing focus does not hide it.
        edSearchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                btnClear.show()
            }
        }

        edSearchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Whitespace-only text counts as empty, e.g. "  " hides the clear button while " a"
            // shows it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()
                if (str.trim().isEmpty() ) {
                    btnClear.hide()
                } else {
                    btnClear.show()
                }
            }
        })

        // The 200 ms debounce emits only after typing pauses, so fast typing of "abc" posts one
        // search. The EditText itself is posted, so receivers read its text when they handle the
        // event, and any destination other than the kiosk is routed to My Magazines.
        RxTextWatcher.create(edSearchField)
                .debounce(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe({ value ->
                    Timber.e("rx text watcher cur dest = ${navController.currentDestination?.label}")
                    if (navController.currentDestination?.label == "fragment_kiosk") {
                        rxEventBus.post(UpdateKioskEvent(edSearchField, "search"))
                    } else {
                        rxEventBus.post(UpdateMyMagazinesEvent(edSearchField, "search"))
                    }
                }, Throwable::printStackTrace)
                .addTo(destroyDisposable)
    }

    /**
     * Asks for storage permission at startup if it is not granted. If no magazine is selected yet,
     * a grant triggers nothing in onRequestPermissionsResult.
     */
    private fun checkPermissions() {

        Timber.e("PERMISSION = ${ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)}")
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * The zip path is the root folder plus name, "_" and first issue id, e.g. name "Foo" and id 7
     * give "<root>/Foo_7.zip". If that file exists, it opens in the PDF viewer; otherwise the
     * magazine is stored in the presenter before permission is checked or the download starts.
     */
    internal fun requestWriteExternalPermission(item: MagazineDetailEntityNew1) {
        val file = File(getRootFolder() + File.separator + item.name + "_" + item.issues[0].id + ".zip")
        Timber.e("is zip file exists = ${file.exists()}")

        if (file.exists()) {
            val mIntent = Intent(this@MainActivity, PDFViewActNew::class.java)
            val bundle = Bundle()
            // The viewer gets the file name without ".zip" plus the root folder, so both must
            // match the layout used when the zip was saved.
            var bookName = "${item.name}_${item.issues[0].id}"
            println("bookName = ${bookName}")
            bundle.putString("extra_path", bookName)
            bundle.putString("extra_root_folder", getRootFolder())
            mIntent.putExtras(bundle)
            startActivity(mIntent)
        } else {
            Timber.e("requestPermissions called")
            // Storing the magazine first lets onRequestPermissionsResult resume this download
            // after the user answers the permission dialog.
            presenter.setMagazine(item)
            if (ContextCompat.checkSelfPermission(activityContext,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            } else {
                rxEventBus.post(NavigateToEvent(LOAD_MAGAZINE, item, FROM_MY_MAGAZINE_DETAIL))
                // selectedMagazine is read back after setMagazine above; the !! throws if it is
                // still null at this point.
                presenter.getMagazineUrl(presenter.selectedMagazine!!, this, this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            when {
                // an interrupted request delivers empty results
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                    presenter.selectedMagazine?.let {
                        rxEventBus.post(NavigateToEvent(LOAD_MAGAZINE, it
                                , FROM_MY_MAGAZINE_DETAIL))
                        presenter.getMagazineUrl(it, this, this)
                    }
                }
                else -> {
                    // A denial only shows a message; selectedMagazine stays set, and nothing is
                    // downloaded until the user starts again.
                    showMessage("No permissions granted.")
                    Log.d("MainActivity", "showMessage")
                }
            }
        }
    }
}
