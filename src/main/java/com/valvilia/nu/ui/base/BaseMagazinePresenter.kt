/*
 * Fetches a magazine's download URL, downloads the issue through the downloadMagazine extension,
 * and then either posts a navigation event to open it or shows a toast. A single-permit semaphore
 * is acquired on an io thread once the URL arrives and is released in both download callbacks, so
 * downloads started through this presenter run one at a time. When an item is passed, its cover is
 * cached first, and after a successful download the issue is added to the item's downloaded list
 * and saved through the repository.
 */
package com.valvilia.nu.ui.base

import android.content.Context
import android.widget.Toast
import com.bumptech.glide.Glide
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.MagazineDetailEntityNewWrap
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_OPEN_READ
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.downloadMagazine
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Semaphore
import javax.inject.Inject
import timber.log.Timber

class BaseMagazinePresenter @Inject constructor(
    private val repositoryImpl: MagazineRepositoryImpl,
    private val magazineModel: MagazineModel,
    private val rxEventBus: RxEventBus,
    private val prefs: PreferenceManager
) : BasePresenter<BaseMagazineContract.View>() {

    /**
     * Each read calls getCustomerMagazines again, so every access returns a new Observable rather
     * than a shared one.
     */
    val magazines: Observable<MagazineDetailEntityNewWrap>
        get() = magazineModel.getCustomerMagazines()
    /**
     * With one permit, a second call that reaches acquire blocks its io thread until the earlier
     * download's success or error callback releases it.
     */
    var semaphore = Semaphore(1)

    /**
     * open chooses between navigating and showing a toast, and downloadAll only matters when open
     * is false. Cover caching and recording the issue happen only when item is non-null.
     */
    fun getMagazineUrl(
        name: String,
        id: String,
        baseMagazineFragment: BaseMagazineFragment,
        context: Context,
        open: Boolean = true,
        item: MagazineDetailEntityNew1? = null,
        downloadAll: Boolean = false,
        cover: String? = null
    ) {
        baseMagazineFragment.showProgress()
        // Observing on io keeps the blocking acquire and Glide's blocking get off the main thread.
        magazineModel.getMagazineUrl2(id)
            .observeOn(Schedulers.io())
            .subscribe({ magazineUrlResponse ->
                Timber.e("LINK = $magazineUrlResponse")
                semaphore.acquire()
                if (item != null) {
                    // Preload the cover into Glide's cache
                    try {
                        Glide.with(context).apply {
                            // submit().get() blocks until the cover is downloaded. Any exception
                            // is swallowed, so the magazine download still goes ahead.
                            this.downloadOnly().load(cover).submit().get()
                        }
                    } catch (ex: Exception) {

                    }

                }
                // Dialogs are shown on the main thread; this runs on an io thread.
                baseMagazineFragment.activity?.runOnUiThread { baseMagazineFragment.showProgress() }
                magazineUrlResponse.downloadMagazine(
                    context,
                    id,
                    name,
                    prefs,
                    {
                        // The issue is recorded only when no downloaded entry has this id yet, so
                        // downloading the same issue again adds no duplicate. The update runs on
                        // io through scheduleDirect.
                        if (item != null && item.downloadedIssues.count { it.id == id } == 0) {
                            Schedulers.io().scheduleDirect {
                                val list = item.downloadedIssues
                                list.add(item.issues.firstOrNull { it.id == id }!!)
                                repositoryImpl.setMagazineDetail(item)
                            }
                        }
                        if (open) {
                            // The event key joins name and id with an underscore: for example,
                            // name "Tech" and id "42" give "Tech_42".
                            rxEventBus.post(
                                NavigateToEvent(
                                    MAGAZINE_OPEN_READ,
                                    "${name}_${id}",
                                    FROM_MY_MAGAZINE_DETAIL
                                )
                            )
                        } else {
                            // The downloadAll flag picks the Dutch confirmation message;
                            // otherwise the re-download message is shown.
                            if (downloadAll) {
                                baseMagazineFragment.requireActivity().runOnUiThread {
                                    Toast.makeText(
                                        baseMagazineFragment.requireActivity(),
                                        "$name is gedownload.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                baseMagazineFragment.requireActivity().runOnUiThread {
                                    Toast.makeText(
                                        baseMagazineFragment.requireActivity(),
                                        "$name was Re-downloaded.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }
                        baseMagazineFragment.hideProgress()
                        // Releasing here and in the error callback frees the permit after each
                        // download, whether it succeeds or fails, so the next waiting call can
                        // proceed.
                        semaphore.release()
                    },
                    {
                        baseMagazineFragment.hideProgress()
                        semaphore.release()
                        baseMagazineFragment.activity?.runOnUiThread { view?.showMessage(it) }
                    }
                )
            }, {
                // A failed URL fetch happens before acquire, so this path holds no permit and
                // releases none.
                baseMagazineFragment.activity?.runOnUiThread {
                    baseMagazineFragment.hideProgress()
                    defaultErrorConsumer.accept(it)
                }
            })
            .addTo(destroyDisposable)
    }
}
