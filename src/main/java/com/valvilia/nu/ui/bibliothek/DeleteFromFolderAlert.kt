/*
 * Fills in an Anko alert that offers to remove one issue from a folder. Confirming dismisses the
 * dialog, calls the presenter's delete between the fragment's progress show and hide, and then
 * shows a toast with the issue name.
 */
package com.valvilia.nu.ui.bibliothek

import android.content.DialogInterface
import android.widget.Toast

import com.valvilia.nu.data.entity.IssuesEntityNew

import org.jetbrains.anko.AlertBuilder

class DeleteFromFolderAlert(
        private val fragment : BibliothekFragment,
        private val item : IssuesEntityNew
) : (AlertBuilder<out DialogInterface>) -> Unit{
    override fun invoke(builder: AlertBuilder<out DialogInterface>) {
        builder.isCancelable = true
        builder.positiveButton("Delete") {
            it.dismiss()
            fragment.showProgress()
            fragment.presenter.deleteIssueFromFolder(item)
            fragment.hideProgress()
            Toast.makeText(fragment.requireActivity(),
                    "${item.name} was deleted.", Toast.LENGTH_SHORT).show()
        }
    }
}
