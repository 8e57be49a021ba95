/*
 * RecyclerView adapter that shows one row per issue for a list of magazines. updateData replaces
 * the magazines and then rebuilds the flattened issue list. Rows are bound from that issue list. A
 * click on a row's details button or image sets MainPresenter's search flags. It then looks up the
 * magazine owning the clicked issue and posts a NavigateToEvent to the magazine detail screen.
 */
package com.valvilia.nu.ui.myMagazines

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.data.entity.mapToIssues
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINES
import com.valvilia.nu.data.preference.Preference.Navigation.MAGAZINE_DETAIL
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.rx.RxViewsClick

import kotlinx.android.synthetic.main.item_kiosk_vertical.view.*

class MyMagazinesSearchAdapter(val rxEventBus: RxEventBus) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = mutableListOf<MagazineDetailEntityNew1>()
    // This is computed while list is still empty, so it starts empty and changes only through
    // updateData.
    private val issueList = list.mapToIssues()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = MyMagazinesSearchViewHolder.create(parent)

        // A single subscription covers taps on both the details button and the cover image.
        RxViewsClick.create(holder.itemView.btnDetails, holder.itemView.image)
            .subscribe({
                // These shared MainPresenter flags are set before the event is posted.
                MainPresenter.searchOpened = false
                MainPresenter.typeOfKioskSearchBarToShow = "input"
                MainPresenter.kioskSearch = true

                rxEventBus.post(
                    NavigateToEvent(
                        MAGAZINE_DETAIL,
                        getMagazine(holder),
                        FROM_MY_MAGAZINES
                    )
                )
            }, Throwable::printStackTrace)

        return holder

    }

    override fun getItemCount(): Int {
        return issueList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyMagazinesSearchViewHolder).bind(issueList[position])
    }


    // Finds the magazine owning the issue at the holder's position and marks that issue as selected
    private fun getMagazine(holder: RecyclerView.ViewHolder): MagazineDetailEntityNew1 {

        // The position is read when the click happens, so it points at the row that is showing
        // now.
        val id = issueList.get(holder.adapterPosition).id
        // It takes the first magazine with an issue of this id and stores the id in issueId, which
        // changes the shared entity.
        list.find { it.issues.any { it.id == id } }?.let {
            it.issueId = id
            return it
        }

        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    // Both backing lists are cleared and refilled, which keeps getItemCount and getMagazine in
    // step with the new data.
    fun updateData(list: List<MagazineDetailEntityNew1>) {
        this.list.run {
            clear()
            addAll(list)
        }
        this.issueList.run {
            clear()
            addAll(list.mapToIssues())
        }
    }
}
