/*
 * Logs the received magazine link response, then requests runtime permission to write external
 * storage through RxPermissions, bound to the presenter's activity context. The granted flag goes
 * to PermissionConsumer, which reads this object's fields. Subscription errors go to
 * PrintStackTraceConsumer.
 */
package com.valvilia.nu.ui.main

import android.Manifest
import android.content.Context
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.network.response.MagazineUrlResponse
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import timber.log.Timber

class MagazineUrlConsumer(val presenter: MainPresenter,
                          val context: Context,
                          val id: String,
                          val item: MagazineDetailEntityNew1,
                          val mainActivity: MainActivity
) : Consumer<MagazineUrlResponse> {
    override fun accept(response: MagazineUrlResponse) {
        Timber.e("LINK = $response")
        // The permission request is made on every response, even if permission was already
        // granted.
        RxPermissions(presenter.getActivityContext())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(PermissionConsumer(this, response), PrintStackTraceConsumer)
    }

}
