/*
 * Shows a replaceable list of issues and reports short and long presses to one listener, with a
 * flag to tell them apart. The adapter owns its list, which starts empty and is filled only
 * through updateList. Listeners are attached once per holder in onCreateViewHolder, and each one
 * looks up the item by the holder's position at the moment of the press. Presses on a holder with
 * no position, such as one being removed after a data change, are ignored.
 */
package com.valvilia.nu.ui.bibliothek.single

import android.util.Log
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.siyamed.shapeimageview.RoundedImageView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.ui.base.recycler.ItemMyMagazinesClickListener
import com.valvilia.nu.ui.main.MainPresenter
import com.valvilia.nu.utils.rx.RxViewsClick

class BibliothekSingleIssueAdapter(
                        itemClickListener: ItemMyMagazinesClickListener<in IssuesEntityNew>
        ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemMyMagazinesClickListener<IssuesEntityNew>
    /**
     * Owned by the adapter, so callers cannot change the rows behind its back; getItemCount reads
     * its size.
     */
    private val list: MutableList<IssuesEntityNew> = mutableListOf()

    /**
     * Casts the contravariant listener to the exact item type so it can be stored; it only
     * receives elements of list.
     */
    init { this.itemClickListener = itemClickListener as ItemMyMagazinesClickListener<IssuesEntityNew> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        Log.d("SingleIssueAdapter", "onCreateViewHolder")


        val holder: BibliothekSingleIssueViewHolder = BibliothekSingleIssueViewHolder.create(parent)

        val views = arrayOf(holder.itemView.findViewById<AppCompatTextView>(R.id.btnRead), holder.itemView.findViewById<RoundedImageView>(R.id.image))

        RxViewsClick.create(*views)
                .subscribe({
                    MainPresenter.searchOpened = false
                    MainPresenter.typeOfKioskSearchBarToShow = "default"
                    // This check comes after the search reset, so a press that is dropped still
                    // closes the search bar.
                    if (holder.adapterPosition == RecyclerView.NO_POSITION) return@subscribe
                    // False marks a short press; the long-press handlers below pass true.
                    itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition], false) }, { it.printStackTrace() })

        // Long presses report the item with the long-click flag set
        holder.itemView.findViewById<ConstraintLayout>(R.id.item_container).setOnLongClickListener {
            // Returns true even when the press is dropped, so the long press is still consumed and
            // no short click follows.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition], true)
            true
        }

        // The safe call lets holders whose layout has no image view skip this handler.
        holder.itemView.findViewById<RoundedImageView>(R.id.image)?.setOnLongClickListener {
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            itemClickListener.onItemClick(it, holder.adapterPosition, list[holder.adapterPosition], true)
            true
        }

        return holder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        Log.d("Bibliotek adapt", "onBindViewHolder")

        val bibliothekMagViewHolder: BibliothekSingleIssueViewHolder = holder as BibliothekSingleIssueViewHolder

        bibliothekMagViewHolder.bind(list[position])



    }

    /**
     * Copies the items into the owned list, so later changes to newList do not affect it.
     * notifyDataSetChanged rebinds every row; for example, going from 3 to 5 items rebinds all 5.
     */
    fun updateList(newList: List<IssuesEntityNew>) {
        Log.d("ADAPTER", "updateList")
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }


}
