/*
 * Drives the folder library screen. loadItems fills the shared items list from the repository, and
 * the add, edit and delete dialogs change the repository and that list together before telling the
 * view which row changed. observe(folderId) loads one folder's issues into listKiosk and remembers
 * the id, which deleteIssueFromFolder uses later, so observe must run before an issue can be taken
 * out of the open folder. Repository reads run on the io thread and answer on the main thread, and
 * their subscriptions end with the presenter's destroy disposable.
 */
package com.valvilia.nu.ui.bibliothek

import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.model.magazine.MagazineModel
import com.valvilia.nu.data.repository.MagazineRepositoryImpl
import com.valvilia.nu.ui.base.BasePresenter
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.applySchedulers
import com.valvilia.nu.utils.extensions.showDialogAddNewFolder
import com.valvilia.nu.utils.extensions.showDialogEditFolder
import com.valvilia.nu.utils.extensions.showDialogTwoVariants
import javax.inject.Inject

class BibliothekPresenter @Inject constructor(
    private val repositoryImpl: MagazineRepositoryImpl,
    private val magazineModel: MagazineModel
) : BasePresenter<BibliothekContract.View>() {

    /**
     * The folders; the swipe adapter shows this same list.
     */
    val items = ArrayList<FolderEntity>()

    /**
     * The issues of the folder that observe opened last.
     */
    var listKiosk: List<IssuesEntityNew> = listOf()
        private set

    private var folderId = 0

    fun loadItems() {
        repositoryImpl.getBibliotheekList()
            .applySchedulers()
            .subscribe({ folders ->
                items.clear()
                items.addAll(folders)
                // The list is replaced as a whole, so loading again cannot duplicate folders; an
                // empty result leaves the view untouched and showItems is not called.
                if (items.isNotEmpty()) view?.showItems()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    /**
     * Loads the issues kept in the folder.
     */
    fun observe(folderId: Int) {
        // Kept so that deleteIssueFromFolder removes the issue from this same folder.
        this.folderId = folderId
        repositoryImpl.getIssuesForBibliothek(folderId)
            .applySchedulers()
            .subscribe({ issues ->
                listKiosk = issues
                view?.updateList(issues)
                view?.showBibliothekSingle()
            }, defaultErrorConsumer)
            .addTo(destroyDisposable)
    }

    fun addNewFolder() {
        view?.requireContext()?.showDialogAddNewFolder { name ->
            val folder = FolderEntity(name)
            repositoryImpl.setBibliotheek(folder)
            // The folder is added to items locally after the repository save, so the list shows it
            // without a reload.
            items.add(folder)
            view?.onFolderAdded()
        }
    }

    fun prepareToEdit(pos: Int) {
        // pos indexes items, the list the adapter shows; the dialog callback captures this object,
        // so the new name lands on the folder that the row displays.
        val folder = items[pos]
        view?.requireContext()?.showDialogEditFolder(folder.name, { name ->
            folder.name = name
            repositoryImpl.setBibliotheek(folder)
            view?.onFolderChanged(pos)
        })
    }

    fun prepareToDelete(pos: Int) {
        val folder = items[pos]
        view?.requireContext()?.showDialogTwoVariants(folder.name, "Map verwijderen?", {
            repositoryImpl.deleteBibliotheek(folder)
            // The row goes only after the user confirms, and onFolderRemoved gets the same pos so
            // the adapter can update just that row.
            items.removeAt(pos)
            view?.onFolderRemoved(pos)
        })
    }

    fun insertMagazineInFolder(folderId: Int, issue: IssuesEntityNew) {
        // Accepts any folder id, not only the one observe opened, and changes no list held here.
        repositoryImpl.saveIssueToBibliothek(folderId, issue)
    }

    /**
     * Takes the issue out of the open folder and shows the folder again.
     */
    fun deleteIssueFromFolder(item: IssuesEntityNew) {
        repositoryImpl.deleteFolderItem(folderId, item.id)
        // The filter drops every entry with that id, e.g. issues with ids 3, 5, 3 minus id 3 leave
        // only 5.
        listKiosk = listKiosk.filter { it.id != item.id }
        view?.updateList(listKiosk)
    }
}
