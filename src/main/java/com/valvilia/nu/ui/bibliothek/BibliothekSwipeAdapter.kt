/*
 * Shows folders in a RecyclerView whose rows swipe open to reveal edit and delete actions. Every
 * action reaches one SwipeRowListener callback with a type code: 0 for a row tap, 1 for edit and 2
 * for delete. The row tap is wired once per view holder. The edit and delete handlers are attached
 * again on every bind, using that bind's position and item.
 */
package com.valvilia.nu.ui.bibliothek

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.FolderEntity
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

class BibliothekSwipeAdapter(private val list: ArrayList<FolderEntity>,
                             private val listener: SwipeRowListener<FolderEntity>) : RecyclerSwipeAdapter<BibliothekSwipeAdapter.SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val viewHolder = SimpleViewHolder.create(parent)
        val itemRoot = viewHolder.itemView.findViewById<LinearLayout>(R.id.itemRoot)
        val itemRootRx = RxViewClick.create(itemRoot)
        itemRootRx.subscribe(Consumer<View> {
            // Folders with id 0 ignore row taps. The position is read at click time, so a reused
            // holder reports the row it currently shows.
            if (list[viewHolder.adapterPosition].id != 0) listener.onItemClick(viewHolder.adapterPosition, 0, list[viewHolder.adapterPosition])
        }, Throwable::printStackTrace)
        return viewHolder
    }

    /**
     * Gives the SwipeLayout id inside each row, which the swipe item manager uses to track open
     * rows.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(viewHolder: SimpleViewHolder, position: Int) {
        // Lets the swipe manager restore this position's open or closed state on the reused view.
        mItemManger.bindView(viewHolder.itemView, position)
        val item = list[position]
        viewHolder.bind(item)
        viewHolder.itemView.run{
            this.findViewById<TextView>(R.id.delete).setOnClickListener {
                // The deleted row is dropped from the manager's shown layouts and all rows are
                // closed before the listener is told.
                mItemManger.removeShownLayouts(viewHolder.itemView.findViewById<SwipeLayout>(R.id.swipe))
                mItemManger.closeAllItems()
                listener.onItemClick(position, 2, item)
            }
            this.findViewById<TextView>(R.id.edit).setOnClickListener {
                mItemManger.closeAllItems()
                listener.onItemClick(position, 1, item)
            }
        }
    }

    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(note: FolderEntity) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = note.name
        }

        companion object {
            fun create(parent: ViewGroup?): SimpleViewHolder {
                return SimpleViewHolder(
                    LayoutInflater.from(parent?.context).inflate(R.layout.item_bibliothek_swipe, parent, false)
                )
            }
        }
    }

}
