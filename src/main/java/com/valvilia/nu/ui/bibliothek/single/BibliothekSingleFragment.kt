/*
 * Shows the issues of one library entry as a vertical RecyclerView list filled from the
 * presenter's listKiosk. onViewCreated runs the setup in order: it injects dependencies, attaches
 * the presenter, builds the list, starts the presenter's observation and then posts an
 * OpenBibliothekSingleEvent on the event bus. The presenter calls showBibliothekSingle through the
 * contract's View to push the current listKiosk into the adapter again. A short tap on an issue
 * goes through the write-external permission request, and a long tap opens a dialog whose Delete
 * button asks the presenter to remove the issue.
 */
package com.valvilia.nu.ui.bibliothek.single

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_BIBLIOTHEK_SINGLE
import com.valvilia.nu.events.OpenBibliothekSingleEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BaseMagazineFragment
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener
import com.valvilia.nu.utils.extensions.show

import javax.inject.Inject

import org.jetbrains.anko.alert

class BibliothekSingleFragment : BaseMagazineFragment(), BibliothekSingleContract.View {

    @Inject
    lateinit var presenter: BibliothekSinglePresenter

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Stays null until setupList runs, so updateList calls made before then are skipped by the
     * safe call.
     */
    private var adapter: BibliothekSingleIssueAdapter?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bibliothek_single, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run first, because the presenter and the event bus are lateinit and would throw if
        // read before injection.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        requireView().findViewById<RecyclerView>(R.id.BibliothekSingleList).show()
        // The adapter is created before observe starts, so a presenter callback to
        // showBibliothekSingle finds an adapter to update.
        setupList()
        presenter.observe()
        rxEventBus.post(OpenBibliothekSingleEvent())
    }

    private fun setupList(){
        val layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.BibliothekSingleList).layoutManager = layoutManager
        adapter = BibliothekSingleIssueAdapter(setClickListener())
        requireView().findViewById<RecyclerView>(R.id.BibliothekSingleList).adapter = adapter
        adapter?.updateList(presenter.listKiosk)
    }

    private fun setClickListener(): ItemMyMagazinesClickListener<IssuesEntityNew> {
        return object : ItemMyMagazinesClickListener<IssuesEntityNew>{
            override fun onItemClick(view: View, pos: Int, item: IssuesEntityNew, longClick: Boolean) {
                // The same listener handles both gestures, and the longClick flag chooses the
                // branch.
                if (!longClick) {
                    // A short tap asks for write-external permission before the issue is used.
                    requestWriteExternalPermission(item, FROM_BIBLIOTHEK_SINGLE)
                }else{//long click
                    //delete dialog
                    requireActivity().alert(item.name,null) {
                        // The dialog has only a Delete button, so dismissing it with back or an
                        // outside tap deletes nothing.
                        isCancelable = true

                        positiveButton("Delete") {
                            it.dismiss()
                            showProgress()
                            // Runs between showProgress and hideProgress on the click thread, and
                            // the toast follows right after.
                            presenter.deleteIssueFromFolder(item)
                            hideProgress()
                            Toast.makeText(requireActivity(), item.name + " was deleted.", Toast.LENGTH_SHORT).show()
                        }

                    }.show()
                }
            }
        }
    }

    /**
     * Re-reads presenter.listKiosk each time it is called, so the list shows whatever the
     * presenter holds at that moment.
     */
    override fun showBibliothekSingle(){
        requireView().findViewById<RecyclerView>(R.id.BibliothekSingleList).show()
        adapter?.updateList(presenter.listKiosk)
    }
}
