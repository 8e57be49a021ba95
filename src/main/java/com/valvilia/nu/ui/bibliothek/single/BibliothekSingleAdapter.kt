/*
 * Shows a fixed list of magazine entries in a RecyclerView and forwards taps to a caller-supplied
 * listener. The list is passed in at construction and never changed here. Each view holder is
 * created once, and its click stream is wired then, while bind only fills the row from the list. A
 * tap first resets the search state kept in MainPresenter and then reports the view, its position
 * and the item.
 */
package com.valvilia.nu.ui.bibliothek.single

import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.rx.RxViewsClick

class BibliothekSingleAdapter(
        private val list: List<MagazineDetailEntityNew>,
        itemClickListener: ItemClickListener<in MagazineDetailEntityNew>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemClickListener<MagazineDetailEntityNew>


    /**
     * Casts the contravariant listener to the exact item type so it can be kept in the field; it
     * is only ever handed elements of list.
     */
    init { this.itemClickListener = itemClickListener as ItemClickListener<MagazineDetailEntityNew> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: BibliothekSingleViewHolder = BibliothekSingleViewHolder.create(parent)

        // The read button and the cover image feed one merged click stream, so either one opens
        // the same item.
        val views = arrayOf(holder.itemView.findViewById<AppCompatTextView>(R.id.btnRead), holder.itemView.findViewById<RoundedImageView>(R.id.image))

        RxViewsClick.create(*views)
                .subscribe({
                    // Search state is reset before the listener runs, so the screen it opens sees
                    // a closed search bar.
                    MainPresenter.searchOpened = false
                    MainPresenter.typeOfKioskSearchBarToShow = "default"
                    // The position is read when the click fires, not when the holder is built, so
                    // a recycled holder reports its current row.
                    itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition]) }, { it.printStackTrace() })

        return holder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val bibliothekMagViewHolder: BibliothekSingleViewHolder = holder as BibliothekSingleViewHolder

        bibliothekMagViewHolder.bind(list[position])
    }
}
