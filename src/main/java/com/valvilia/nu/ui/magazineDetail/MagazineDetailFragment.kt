/*
 * Shows a magazine's issues in a ViewPager. On view creation it injects dependencies, attaches to
 * the presenter, wires the back controls and the adapter, copies the arguments into the shared
 * MagazineMetadata object, and then asks the presenter for the magazine. Results come back through
 * a showMagazine overload, which hands the entity to IssuesFragmentAdapter. initUI runs before
 * getMagazine so the adapter exists when a result arrives.
 */
package com.valvilia.nu.ui.magazineDetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.BundleDetailEntity
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.rx.RxViewsClick
import timber.log.Timber
import javax.inject.Inject

class MagazineDetailFragment : BaseInjectFragment(), MagazineDetailContract.View {
    @Inject
    lateinit var presenter: MagazineDetailPresenter

    @Inject
    lateinit var rxEventBus: RxEventBus

    private var fragmentAdapter: IssuesFragmentAdapter? = null
    /**
     * Read from the isPackage argument and passed on to getMagazine.
     */
    private var isPackage : Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_magazine_detail, container, false)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because presenter and rxEventBus are lateinit and are used right after.
        getPresentationComponent().inject(this)
        presenter.attachToView(this)
        initUI()
        val bundle = arguments
        Timber.e("Bundle = $bundle")
        // With no arguments, MagazineMetadata keeps its earlier values. Defaults apply only to
        // keys missing from a present bundle: id "0", empty title and date, and from
        // FROM_MAGAZINE_DETAIL.
        bundle?.let {
            MagazineMetadata.id = it.getString("id","0")
            MagazineMetadata.title = it.getString("title","")
            MagazineMetadata.date = it.getString("date","")
            MagazineMetadata.from = it.getInt("from", FROM_MAGAZINE_DETAIL)
            isPackage = it.getBoolean("isPackage",false)
        }
        // Reads the id from MagazineMetadata, so it may hold an earlier screen's value when
        // arguments were null.
        presenter.getMagazine(MagazineMetadata.id, isPackage)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun initUI() {
        // Both back controls post the same NavigateToEvent to MAGAZINE. Views that aren't found
        // are dropped, and the subscription is handed to destroyDisposable through addTo.
        listOf(
            view?.findViewById<ImageView>(R.id.btnBack),
            view?.findViewById<AppCompatTextView>(R.id.tvBack)
        ).mapNotNull {
            it
        }.let {
            RxViewsClick.create(*it.toTypedArray()).doOnNext {
                rxEventBus.post(NavigateToEvent(MAGAZINE, null))
            }.subscribe()
        }.addTo(destroyDisposable)

        // childFragmentManager keeps the issue pages nested inside this fragment.
        fragmentAdapter = IssuesFragmentAdapter(childFragmentManager)
        this@MagazineDetailFragment.view?.findViewById<ViewPager>(R.id.viewPager)?.adapter = fragmentAdapter
    }

    /**
     * The safe call drops the entity if initUI hasn't created the adapter yet.
     */
    override fun showMagazine(detailEntity: BundleDetailEntity) {
        fragmentAdapter?.detailEntity = detailEntity
    }

    override fun showMagazine(magazineDetailEntityNew1 : MagazineDetailEntityNew1) {
        fragmentAdapter?.magazineDetail = magazineDetailEntityNew1
    }
}
