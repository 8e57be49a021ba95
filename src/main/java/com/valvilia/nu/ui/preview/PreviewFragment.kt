/*
 * Shows a magazine preview as a pager of images, with six numbered tabs and back/next arrows, and
 * runs an in-app purchase. Tapping buy builds a billing client, connects it, queries the SKU
 * details for MagazineMetadata.skuId, caches them in mSkuDetailsMap and launches the billing flow.
 * Purchase updates go to PreviewBillingListener. curPos is shared by the tab clicks, the arrow
 * clicks and the pager's page-selected callback, and that callback keeps the tab backgrounds in
 * step with the page. Click subscriptions are added to destroyDisposable.
 */
package com.valvilia.nu.ui.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_PREVIEW_BACK
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.rx.RxViewsClick
import kotlinx.android.synthetic.main.fragment_preview.*
import timber.log.Timber
import javax.inject.Inject

class PreviewFragment : BaseInjectFragment(),
    PreviewContract.View {

    @Inject
    lateinit var presenter: PreviewPresenter

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Index of the current page. The arrow handlers keep it within 0..5.
     */
    private var curPos: Int = 0
    /**
     * The numbered tabs, held in page order so that a pager position can be used directly as an
     * index into this list.
     */
    private val itemsList = mutableListOf<TextView>()

    /**
     * SKU of the last detail returned by a query. It stays empty until a query returns details.
     */
    private var skuId = ""
    /**
     * Filled by querySkuDetails and read by launchBilling.
     */
    internal var mSkuDetailsMap = mutableMapOf<String, SkuDetails>() // sku id, SKU detail
    /**
     * Assigned only when buy is tapped, so it must not be touched before that.
     */
    internal lateinit var mBillingClient: BillingClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before attachToView and initUI, because both use the injected
        // presenter and rxEventBus.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)

        initUI()
    }

    private fun initUI() {
        // Falls back to FROM_MAGAZINE_DETAIL when there are no arguments or no "from" key. The
        // value is sent back with the back-navigation event.
        val from = this.arguments?.getInt("from", FROM_MAGAZINE_DETAIL) ?: FROM_MAGAZINE_DETAIL
        val clickEvent = RxViewsClick.create(btnBack, tvBack).subscribe {
            rxEventBus.post(NavigateToEvent(MAGAZINE_PREVIEW_BACK, from = from))
        }
        clickEvent.addTo(destroyDisposable)

        btnBuyMagazine.setOnClickListener {
            // Each tap creates and connects a new client, replacing the previous one.
            initBillingClient()
        }

        setupInfoPager()
        setupListNavigation()
    }

    private fun initBillingClient() {
        mBillingClient = BillingClient.newBuilder(activityContext as Context)
            .setListener(PreviewBillingListener(this))
            .enablePendingPurchases().build()

        // The connection is asynchronous. The SKU query runs only after setup reports OK, and a
        // disconnect is only logged.
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: BillingResult?) {
                Timber.e("onBillingSetupFinished, billingResponseCode = ${billingResponseCode?.responseCode}")
                if (billingResponseCode?.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query purchases here.
                    // This doesn't mean that your app is set up correctly in the console -- it just
                    // means that you have a connection to the Billing service.

                    querySkuDetails()
                }
            }

            override fun onBillingServiceDisconnected() {
                Timber.e("onBillingServiceDisconnected error")
            }
        })
    }

    /**
     * Asks for the single in-app SKU taken from MagazineMetadata.
     */
    private fun querySkuDetails() {
        Timber.e("querySkuDetails called")
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        val skuList = ArrayList<String>()
        skuList.add(MagazineMetadata.skuId)
        skuDetailsParamsBuilder.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build()) { responseCode, skuDetailsList ->
            if (responseCode?.responseCode == BillingClient.BillingResponseCode.OK) {
                // Every returned detail is cached under its SKU, and skuId ends up holding the SKU
                // of the last one.
                for (skuDetails in skuDetailsList!!) {
                    mSkuDetailsMap.put(skuDetails.sku, skuDetails)
                    Timber.e("SKU = ${skuDetails.sku}, skuDetails = $skuDetails")
                    skuId = skuDetails.sku
                }
            }
            Timber.e("sku detail = ${skuDetailsList?.firstOrNull()?.sku}, id = $skuId")
            // Runs at the end of every query callback, using whatever skuId holds at that point.
            launchBilling(skuId)
        }
    }

    /**
     * Looks up the cached SkuDetails by id and opens the purchase screen. The result arrives at
     * the PreviewBillingListener set in initBillingClient.
     */
    fun launchBilling(skuId: String) {
        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
        val flowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(mSkuDetailsMap.get(skuId))
            .build()
        mBillingClient.launchBillingFlow(activityContext, flowParams)
    }

    private fun setupListNavigation() {
        itemsList.add(tvNumber1)
        itemsList.add(tvNumber2)
        itemsList.add(tvNumber3)
        itemsList.add(tvNumber4)
        itemsList.add(tvNumber5)
        itemsList.add(tvNumber6)

        tvNumber1.setOnClickListener {
            curPos = 0
            // Changing currentItem fires onPageSelected, which reassigns curPos and redraws the
            // tabs.
            viewPager.currentItem = curPos
        }

        tvNumber2.setOnClickListener {
            curPos = 1
            viewPager.currentItem = curPos
        }

        tvNumber3.setOnClickListener {
            curPos = 2
            viewPager.currentItem = curPos
        }

        tvNumber4.setOnClickListener {
            curPos = 3
            viewPager.currentItem = curPos
        }

        tvNumber5.setOnClickListener {
            curPos = 4
            viewPager.currentItem = curPos
        }

        tvNumber6.setOnClickListener {
            curPos = 5
            viewPager.currentItem = curPos
        }

        val backClicks = RxViewsClick.create(ivBack, ivBackArrow).subscribe {
            if (curPos > 0) {
                // The prefix decrement updates curPos before the pager reads it. For example, from
                // page 3 both go to 2. Nothing happens at page 0.
                viewPager.currentItem = --curPos
            }
        }
        backClicks.addTo(destroyDisposable)

        val nextClicks = RxViewsClick.create(ivNext, ivNextArrow).subscribe {
            // Five is the last index of the six tabs.
            if (curPos < 5) {
                viewPager.currentItem = ++curPos
            }
        }
        nextClicks.addTo(destroyDisposable)
    }

    /**
     * exclude has to be a valid index into itemsList (0..5), or the final lookup throws.
     */
    private fun resetAllPagerItems(exclude: Int) {
        for (item in itemsList) {
            // All tabs are cleared first, so exactly one ends up filled.
            item.background = resources.getDrawable(R.drawable.bg_item_preview_empty)
        }
        itemsList[exclude].background = resources.getDrawable(R.drawable.bg_item_preview_fill)
    }

    private fun setupInfoPager() {
        val images = arrayListOf<PreviewImage>()

        if (MagazineMetadata.getImages().isNotEmpty()) {
            // Empty URLs are dropped. If every URL is empty, the filtered list is empty and no
            // pages are added.
            val imageUrlsFiltered = MagazineMetadata.getImages()
                .filterNot { it.isEmpty() }

            imageUrlsFiltered.forEachIndexed { index, imageUrl ->
                images.add(PreviewImage(index, imageUrl))
            }

            // Some magazines have fewer than six preview images; pad up to six pages
            // by repeating the available ones.
            if (imageUrlsFiltered.size in 1..5) {
                // For example, two URLs give diff = 4, and the loop adds pages 0..3 with URLs 0,
                // 1, 0, 1, for six pages in total. Seven or more URLs are all kept, without
                // padding.
                val diff = 6 - imageUrlsFiltered.size
                for (i in 0 until diff) {
                    images.add(PreviewImage(i, imageUrlsFiltered[i % imageUrlsFiltered.size]))
                }
            }
        } else {
            // With no image URLs at all, six pages all show imageBase.
            for (i in 0 until 6) {
                images.add(PreviewImage(i, MagazineMetadata.imageBase))
            }
        }

        // The adapter takes the host activity's supportFragmentManager.
        val adapter =
            InfoPagerAdapter(activity?.supportFragmentManager!!, images)
        viewPager.adapter = adapter
        viewPager.currentItem = 0
        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }

            override fun onPageSelected(position: Int) {
                // This keeps curPos in step when the user swipes instead of tapping a tab or an
                // arrow.
                curPos = position
                resetAllPagerItems(curPos)
            }
        })
    }


}
