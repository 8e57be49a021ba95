/*
 * Handles the storage permission result for one magazine response. When permission is granted, it
 * downloads the magazine using the outer consumer's context, id, item name and presenter prefs. On
 * success or failure it first hides the progress indicator. When permission is denied, it only
 * shows a short toast.
 */
package com.valvilia.nu.ui.main

import android.widget.Toast
import com.valvilia.nu.data.network.response.MagazineUrlResponse
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_HOME
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_OPEN_READ
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.utils.extensions.downloadMagazine
import io.reactivex.functions.Consumer

class PermissionConsumer(private val outer: MagazineUrlConsumer,
                         private val response: MagazineUrlResponse
) : Consumer<Boolean> {
    override fun accept(b: Boolean?) {
        if (b!!) {
            response.downloadMagazine(outer.context, outer.id, outer.item.name, outer.presenter.prefs,
                    {
                        outer.mainActivity.hideProgress()
                        // The item must have at least one issue, since the first issue's id
                        // becomes the item's issueId.
                        outer.item.issueId = outer.item.issues[0].id

                        outer.presenter.rxEventBus.post(
                                NavigateToEvent(MAGAZINE_OPEN_READ, outer.item, FROM_HOME))
                    },
                    { message ->
                        outer.mainActivity.hideProgress()
                        // The view is nullable, so the message is dropped when no view is
                        // attached.
                        outer.presenter.view?.showMessage(message)
                    })

        } else {
            val toast = Toast.makeText(outer.presenter.getActivityContext(), "Permission is denied", Toast.LENGTH_SHORT)
            toast.show()
        }
    }

}
