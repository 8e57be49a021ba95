/*
 * Shows one magazine issue and drives its in-app purchase. The issue is kept in the fragment
 * arguments, and onCreate reads it back and sets skuId from its appstoreId. A buy tap, or a return
 * from a successful login, builds a billing client and connects it. The fragment then queries SKU
 * details for skuId, caches them in mSkuDetailsMap and launches the billing flow for the cached
 * entry. Purchase updates go to IssueDetailsFragmentBillingListener, and buyIssue posts the
 * purchase to the server and then navigates on. A preview tap hands images to MagazineMetadata and
 * posts a navigation event.
 */
package com.valvilia.nu.ui.magazineDetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.github.siyamed.shapeimageview.RoundedImageView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.BundleIssuesEntityNew
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_BUY
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_PREVIEW
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.data.purchase.PurchaseModel
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.auth.login.LoginActivity
import com.valvilia.nu.ui.base.BaseContract
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.widget.dialog.RateAppDialog
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.formatPrice
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter

import io.reactivex.SingleTransformer

import javax.inject.Inject

import timber.log.Timber

/**
 * The default argument gives the class a no-argument form, and onCreate replaces the issue with
 * the one held in arguments.
 */
class IssueDetailsFragment(private var issues: BundleIssuesEntityNew = BundleIssuesEntityNew()) : BaseInjectFragment() {

    /**
     * The issue is kept in the arguments, so a fragment that the system recreates shows it again.
     */
    init {
        arguments = Bundle().apply { putParcelable("issues", issues) }
    }

    @Inject
    lateinit var purchaseModel: PurchaseModel

    @Inject
    lateinit var magazineModel: MagazineModel

    @Inject
    lateinit var preferenceManager: PreferenceManager

    @Inject
    lateinit var rxEventBus: RxEventBus

    internal lateinit var mBillingClient: BillingClient
    /**
     * SKU details are keyed by sku. querySkuDetails fills this map and launchBilling reads it, and
     * entries stay here when the client is rebuilt.
     */
    private val mSkuDetailsMap: MutableMap<String, SkuDetails> = mutableMapOf()
    /**
     * This starts from the constructor issue and is reset in onCreate. Each sku returned by a
     * query then overwrites it.
     */
    private var skuId = issues.appstoreId


    override fun getPresenter(): BaseContract.Presenter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The issue is read back before any view code uses issues or skuId.
        issues = requireArguments().getParcelable("issues")!!
        skuId = issues.appstoreId
    }

    override fun onDestroy() {
        // The check is needed because reading an uninitialized lateinit field throws, and no
        // client exists until the first buy attempt.
        if (::mBillingClient.isInitialized) mBillingClient.endConnection()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_issue_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injected fields are usable only after this call, so the click listeners and loadingData
        // come after it.
        getPresentationComponent().inject(this)

        requireView().findViewById<AppCompatTextView>(R.id.btnPreview).setOnClickListener {
            val list  = with(issues.previewImages) {
                        toMutableList().apply {
                            // With fewer than six preview images the cover is put first, so four
                            // previews give five images with the cover at index 0. Six or more
                            // previews are kept unchanged.
                            if (count() < 6) add(0, issues.cover)

                        }
            }

            MagazineMetadata.setImages(list)

            rxEventBus.post(NavigateToEvent(MAGAZINE_PREVIEW, null, MagazineMetadata.from))
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnKopen).setOnClickListener {
            // A purchase needs at least one of the three stored tokens. Without one, login is
            // started with this fragment so that onActivityResult receives its result.
            if (!preferenceManager.has("token") && !preferenceManager.has("token_facebook") && !preferenceManager.has(
                            "token_google")) {
                LoginActivity.startActivity(requireContext(), true, true, this@IssueDetailsFragment)
            } else {
                initBillingClient()

            }
        }
        loadingData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // returning from a successful login continues with the purchase
        if (requestCode == LoginActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initBillingClient()
        }
    }

    /**
     * A null frequency is shown as "-".
     */
    private fun loadingData() {
        issues.run {
            showBundle(name,
                    number,
                    price,
                    description,
                    publishDate,
                    image,
                    frequency ?: "-")
        }
    }

    private fun initBillingClient() {
        // A new client is built on every buy tap and after every successful login; the previous
        // one in mBillingClient is ended.
        if (::mBillingClient.isInitialized) mBillingClient.endConnection()
        // Purchase updates from this client go to the listener given here.
        mBillingClient = BillingClient.newBuilder(activityContext).setListener(IssueDetailsFragmentBillingListener(this)).enablePendingPurchases().build()
        mBillingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResponseCode: BillingResult?) {
                Timber.e("onBillingSetupFinished, billingResponseCode = ${billingResponseCode?.responseCode}")
                // Only an OK setup goes on to the SKU query. Other codes are logged, and
                // BILLING_UNAVAILABLE also shows a toast.
                if (billingResponseCode?.responseCode == BillingClient.BillingResponseCode.OK) {
                    querySkuDetails()
                } else if (billingResponseCode?.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    Toast.makeText(requireActivity(), "In-app billing API version 3 is not supported on this device.", Toast.LENGTH_LONG).show()

                }

            }

            // Nothing reconnects here; the next buy tap or login builds a fresh client.
            override fun onBillingServiceDisconnected() {
                Timber.e("onBillingServiceDisconnected error")
            }

        })
    }

    /**
     * The dialog is shown unless "rate_not_remind" is true. Its remind click stores true, so every
     * later call skips it.
     */
    fun openRateAppDialog() {
        if (!prefs.getBoolean("rate_not_remind")) {
            val dialog = RateAppDialog()
            dialog.show(childFragmentManager, "tag")
            dialog.remindClick = {
                prefs.putValue("rate_not_remind", PreferenceManager.PreferenceType.Boolean(true))
            }

        }
    }

    private fun querySkuDetails() {
        Timber.e("querySkuDetails called, presenter.skuId = $skuId, skuId == ${MagazineMetadata.skuId}")
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        val list: ArrayList<String> = ArrayList()
        Log.d("SKU ID", MagazineMetadata.skuId)
        // Only the current skuId is requested.
        list.add(skuId)
        skuDetailsParamsBuilder.setSkusList(list)

        // INAPP asks for one-time products, not subscriptions.
        skuDetailsParamsBuilder.setType(BillingClient.SkuType.INAPP)
        mBillingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build()) { responseCode, skuDetailsList ->
            Timber.e("responseCode = ${responseCode?.responseCode}, ${responseCode?.debugMessage}")
            if (responseCode?.responseCode == BillingClient.BillingResponseCode.OK) {
                Timber.e("skuDetailsList size = $skuDetailsList, ${skuDetailsList?.size}")
                skuDetailsList!!.forEach { skuDetails ->
                    mSkuDetailsMap[skuDetails.sku] = skuDetails
                    Timber.e("SKU = ${skuDetails.sku}, skuDetails = $skuDetails")
                    // With one requested SKU, this leaves skuId equal to the sku the store
                    // returned.
                    skuId = skuDetails.sku

                }

            }
            Timber.e("sku detail = ${skuDetailsList?.firstOrNull()?.sku}, id = $skuId")
            // This runs whatever the response code; launchBilling starts no flow when
            // mSkuDetailsMap holds nothing for skuId.
            launchBilling(skuId)
        }
    }

    private fun launchBilling(skuId: String) {
        // A sku with no cached details returns without starting a flow.
        val skuDetails = mSkuDetailsMap[skuId] ?: return
        val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        // The purchase result arrives through the listener set in initBillingClient, not as a
        // return value.
        mBillingClient.launchBillingFlow(activityContext, billingFlowParams)
    }

    private fun showBundle(name: String, editie: String, price: String, description: String,
                           publishDate: String, cover: String?, frequency: String) {

        // Setting the title as selected lets it scroll when the layout uses marquee ellipsizing.
        requireView().findViewById<TextView>(R.id.tvTitle).isSelected = true
        requireView().findViewById<TextView>(R.id.tvTitle).text = name
        requireView().findViewById<TextView>(R.id.tvFrequency).text = frequency
        requireView().findViewById<TextView>(R.id.tvPrice).text = price.formatPrice()
        requireView().findViewById<TextView>(R.id.tvDate).text = publishDate
        requireView().findViewById<TextView>(R.id.tvEditie).text = editie
        requireView().findViewById<TextView>(R.id.tvDescription).text = description
        // The old bitmap is cleared first, so a previous cover is not shown while the new one
        // loads.
        requireView().findViewById<RoundedImageView>(R.id.image)?.setImageBitmap(null)
        Timber.e("presenter.cover == $cover, magzio = ${MagazineMetadata.magzio}")
        // placeholder cover when the issue has none
        val img = if (cover.isNullOrEmpty()) "https://cdn.example/pub/media/catalog/product/1/-/1-ELLE-Eten-pdf_0.gif" else cover
        Timber.e("imgg = $img")
        requireView().findViewById<RoundedImageView>(R.id.image).loadRoundCornersImageCropCenter(img)
    }

    /**
     * ConsumePurchaseListener calls this after a consume succeeds, passing the stored login token
     * as apiKey.
     */
    fun buyIssue(packageName: String, token: String, appstoreId: String, apiKey: String) {
        Timber.e("buyIssue called, packageName = $packageName, appstoreId = $appstoreId")
        purchaseModel.buyIssue(packageName, token, appstoreId, apiKey)
                .compose(getLoadingTransformer())
                .subscribe({
                    // This opens the next screen only after the server has recorded the purchase;
                    // an error is shown to the user.
                    rxEventBus.post(NavigateToEvent(MAGAZINE_BUY, MagazineMetadata.magazine, FROM_MY_MAGAZINE_DETAIL))

                }, {
                    it.printStackTrace()
                    // When the error has no message, its toString text is shown instead.
                    showMessage(it.message ?: it.toString())
                })
                .addTo(destroyDisposable)
    }

    /**
     * The progress indicator appears on subscribe and, through doFinally, is hidden after success,
     * error or disposal alike. Both calls use the same tag.
     */
    private fun <T> getLoadingTransformer(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.doOnSubscribe { showProgress(tag) }
                    .doFinally {
                        Timber.d("applyProgressSingle SingleTransformer doFinally")
                        hideProgress(tag)
                    }
        }
    }

}
