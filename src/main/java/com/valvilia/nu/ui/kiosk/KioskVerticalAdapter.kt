/*
 * Follows the same click and binding flow as the search adapter, but for the plain kiosk list. Its
 * rows are KioskVerticalViewHolder. A tap resets searchOpened and sets the search bar type to
 * "default" without touching kioskSearch, then passes the tapped view's event, the position and
 * the entity to the listener.
 */
package com.valvilia.nu.ui.kiosk

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.rx.RxViewsClick

import kotlinx.android.synthetic.main.item_kiosk_vertical.view.*

class KioskVerticalAdapter(
    private val list: List<MagazineDetailEntity>,
    itemClickListener: ItemClickListener<in MagazineDetailEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The cast is unchecked because generics are erased; it only removes the in-projection.
    private val itemClickListener = itemClickListener as ItemClickListener<MagazineDetailEntity>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        KioskVerticalViewHolder.create(parent).also { holder ->
            val clicks = arrayOf(
                holder.itemView.btnDetails,
                holder.itemView.image
            )
            // Both the details button and the cover image go into one subscription, made once per
            // holder rather than on every bind.
            RxViewsClick.create(*clicks)
                .subscribe({
                    MainPresenter.searchOpened = false
                    MainPresenter.typeOfKioskSearchBarToShow = "default"
                    // adapterPosition is read at click time so a recycled holder reports its
                    // current row; a row without a position ignores the tap.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@subscribe
                    itemClickListener.onItemClick(
                        it,
                        holder.adapterPosition,
                        list[holder.adapterPosition]
                    )
                }, { it.printStackTrace() })
        }


    override fun getItemCount() = list.size

    // The cast holds because onCreateViewHolder creates only this holder type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KioskVerticalViewHolder).bind(list[position])
    }

}
