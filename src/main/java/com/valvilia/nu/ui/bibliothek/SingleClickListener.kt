/*
 * Routes taps on a magazine issue item to the owning fragment. A short tap asks the fragment for
 * write-external permission for that issue, and a long tap shows an alert built from the issue.
 */
package com.valvilia.nu.ui.bibliothek

import android.util.Log
import android.view.View

import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_BIBLIOTHEK_SINGLE
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener

import org.jetbrains.anko.alert

import timber.log.Timber

/**
 * Keeps the provider only to reach its fragment at click time.
 */
class SingleClickListener internal constructor(private val provider: SingleClickListenerProvider) : ItemMyMagazinesClickListener<IssuesEntityNew> {
    override fun onItemClick(view: View, pos: Int, item: IssuesEntityNew, longClick: Boolean) {

        if (!longClick) {
            Log.d("Bibliotek frag onClick", item.name)
            Log.d("Bibliotek issueId", item.id)
            provider.fragment.requestWriteExternalPermission(item, FROM_BIBLIOTHEK_SINGLE)
            Timber.e("set click SINGLE ${item.name}")
        } else {
            // Long click shows a dialog titled with the issue name
            provider.fragment.alert(item.name, null, DeleteFromFolderAlert(provider.fragment, item)).show()
        }
    }
}
