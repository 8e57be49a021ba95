/*
 * Binds magazine search results to RecyclerView rows and passes taps on a row's details button or
 * cover image to the given listener. Each holder gets its click subscription once, when it is
 * created, and finds its row only when a tap arrives. Before the tap is passed on, it sets three
 * shared flags on MainPresenter for the kiosk search state.
 */
package com.valvilia.nu.ui.kiosk

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.rx.RxViewsClick

import kotlinx.android.synthetic.main.item_kiosk_vertical.view.*

class KioskSearchVerticalAdapter(
    private val list: List<MagazineDetailEntity>,
    itemClickListener: ItemClickListener<in MagazineDetailEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Generics are erased at runtime, so this cast does no check; it only removes the
    // in-projection from the listener's type.
    private val itemClickListener = itemClickListener as ItemClickListener<MagazineDetailEntity>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        KioskSearchVerticalViewHolder.create(parent).also { holder ->
            val clicks = arrayOf(
                holder.itemView.btnDetails,
                holder.itemView.image
            )
            RxViewsClick.create(*clicks)
                .subscribe({
                    // These flags are set before the position check, so they change even when the
                    // tap is then ignored.
                    MainPresenter.searchOpened = false
                    MainPresenter.typeOfKioskSearchBarToShow = "input"
                    MainPresenter.kioskSearch = true

                    // adapterPosition is read when the click fires, not when the holder was
                    // created, because holders get recycled across positions; a row without a
                    // position (being removed or laid out) ignores the tap.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@subscribe
                    itemClickListener.onItemClick(
                        it,
                        holder.adapterPosition,
                        list[holder.adapterPosition]
                    )
                }, { it.printStackTrace() })
        }


    override fun getItemCount() = list.size

    // The cast holds because onCreateViewHolder only builds this holder type, whatever viewType
    // is.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as KioskSearchVerticalViewHolder).bind(list[position])
    }

}
