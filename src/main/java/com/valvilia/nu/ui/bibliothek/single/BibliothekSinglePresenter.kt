/*
 * Loads the issues of the folder whose id BibliotheekSingleMetadata holds, and has the view redraw
 * from listKiosk both after loading and after an issue is removed.
 */
package com.valvilia.nu.ui.bibliothek.single

import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.applySchedulers
import javax.inject.Inject

class BibliothekSinglePresenter @Inject constructor(
    private val repositoryImpl: MagazineRepositoryImpl
) : BasePresenter<BibliothekSingleContract.View>() {

    /**
     * The issues of the folder that BibliotheekSingleMetadata names.
     */
    var listKiosk: List<IssuesEntityNew> = listOf()
        private set

    fun observe() {
        repositoryImpl.getIssuesForBibliothek(BibliotheekSingleMetadata.id)
            .applySchedulers()
            .subscribe({ issues ->
                listKiosk = issues
                view?.showBibliothekSingle()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun deleteIssueFromFolder(item: IssuesEntityNew) {
        // The repository delete and the in-memory filter happen together, so the view redraws
        // without waiting for a reload.
        repositoryImpl.deleteFolderItem(BibliotheekSingleMetadata.id, item.id)
        listKiosk = listKiosk.filter { it.id != item.id }
        view?.showBibliothekSingle()
    }
}
