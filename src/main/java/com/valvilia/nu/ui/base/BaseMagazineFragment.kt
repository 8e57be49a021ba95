/*
 * Base fragment that opens or fetches magazine issues kept as zip files under the app's magazine
 * folder. The public helpers all lead into one private method. That method either opens an
 * existing zip through the event bus, reports that there is no internet, or stores the chosen name
 * and id on the injected presenter before it checks write-storage permission. If permission is
 * missing, each request is kept until the answer arrives in onRequestPermissionsResult, which then
 * runs them all. loadAll walks every issue of every magazine and asks for each one's URL without
 * opening it.
 */
package com.valvilia.nu.ui.base

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MAGAZINE_DOWNLOAD
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINE_DETAIL
import com.valvilia.nu.data.preference.Preference.Navigation.LOAD_MAGAZINE
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_OPEN_READ
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.utils.extensions.getRootValviliaFolderPath
import com.valvilia.nu.utils.extensions.isNetworkAvailable
import com.valvilia.nu.utils.extensions.showNoInternet
import java.io.File
import javax.inject.Inject
import timber.log.Timber

abstract class BaseMagazineFragment : BaseInjectFragment(), BaseMagazineContract.View {

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to pick out this fragment's storage
         * request.
         */
        private const val KEY_WRITE_EXTERNAL_STORAGE = 666
    }

    @Inject lateinit var baseMagazinePresenter: BaseMagazinePresenter
    @Inject lateinit var baseRxEventBus: RxEventBus

    /**
     * The downloads asked for while the storage permission was missing.
     */
    private val pendingDownloads = ArrayList<() -> Unit>()

    override fun getPresenter(): BaseContract.Presenter<*>? {
        return baseMagazinePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injects before calling the base, so baseMagazinePresenter and baseRxEventBus are assigned
        // before the base onViewCreated runs.
        getPresentationComponent().inject(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * open defaults to true, so callers that leave it out open the issue when its zip file already
     * exists.
     */
    fun requestWriteExternalPermission(item: MagazineDetailEntityNew1, from: Int, open: Boolean = true) = requestWriteExternalPermission(item.name, item.issueId, from, open, item)

    fun requestWriteExternalPermission(item: IssuesEntityNew, from: Int) = requestWriteExternalPermission(item.name, item.id, from)

    @SuppressLint("CheckResult")
    fun loadAll() {
        baseMagazinePresenter
                .magazines
                .compose(baseMagazinePresenter.applyProgressObservable())
                .subscribe {
                    for (mag in it.magazines) {

                        for (issue in mag.issues) {
                            // With open false, neither the open-existing branch nor the
                            // no-internet branch can run, so every issue goes on to the permission
                            // check; downloadAll is true and the issue cover is passed along.
                            requestWriteExternalPermission(mag.name, issue.id, FROM_MAGAZINE_DOWNLOAD, false, mag,true, issue.cover)
                        }
                    }
                }

    }

    // Opens an already downloaded issue, otherwise asks for storage permission and fetches the issue url
    private fun requestWriteExternalPermission(name: String, id: String, from: Int, open: Boolean = true, item: MagazineDetailEntityNew1? = null, downloadAll: Boolean = false, cover: String? = null) {

        // Example: name A and id 7 give <root>/A_7.zip, where the root comes from
        // prefs.storageTypeIndex.
        val file = File((activityContext as Context).getRootValviliaFolderPath(prefs.storageTypeIndex) + File.separator + name + "_" + id + ".zip")
        Timber.e("IS FILE EXISTS = " + file.exists())
        if (open && file.exists()) {
            val url = "$name" + "_" + "$id"
            baseRxEventBus.post(NavigateToEvent(MAGAZINE_OPEN_READ, url, FROM_MY_MAGAZINE_DETAIL))
        } else if (open && !activityContext.isNetworkAvailable()) {
            context!!.showNoInternet()
        } else {
            Timber.e("requestPermissions called")
            // Subclasses inject baseMagazinePresenter again, so it is attached here, where it is
            // used; its download messages reach this fragment.
            baseMagazinePresenter.attachToView(this)
            val download = { baseMagazinePresenter.getMagazineUrl(name, id, this, activityContext, open, item, downloadAll, cover) }
            if (ContextCompat.checkSelfPermission(activity!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                pendingDownloads.add(download)

                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        KEY_WRITE_EXTERNAL_STORAGE)
            } else {
                download()
                if (open)
                    // Posted after getMagazineUrl has been called, and only when open is true.
                    baseRxEventBus.post(NavigateToEvent(LOAD_MAGAZINE, id, from))

            }
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<String>, grantResults: IntArray) {

        if (requestCode == KEY_WRITE_EXTERNAL_STORAGE) {
            // Runs every download that waited for the permission, each with its own open flag,
            // item, downloadAll and cover; a refusal drops them.
            if (grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                pendingDownloads.forEach { it() }
            } else {
                // permission denied
                showMessage("No permissions granted.")
                Log.d("Base Mag Frag", "no perm granted")
            }
            pendingDownloads.clear()
        }

    }

}
