/*
 * Shows a fixed list of CollectionEntity items in a RecyclerView, one CollectionsViewHolder per
 * row, and forwards row clicks to the listener given at construction. Each holder gets its click
 * subscription once, when it is created. The clicked item is looked up from the list at click
 * time, so a recycled holder still reports the row it currently shows.
 */
package com.valvilia.nu.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.home.CollectionEntity
import com.valvilia.nu.ui.home.CollectionsViewHolder
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

class CollectionsAdapter(
    private val list: List<CollectionEntity>,
    itemClickListener: ItemClickListener<CollectionEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemClickListener<CollectionEntity> = itemClickListener

    /**
     * Every viewType yields the same holder type, which is what lets onBindViewHolder cast without
     * checking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val collectionsViewHolder = CollectionsViewHolder.create(parent)
        RxViewClick.create<View>(collectionsViewHolder.itemView).subscribe(
            Consumer {
                itemClickListener.onItemClick(
                    it,
                    collectionsViewHolder.adapterPosition,
                    list[collectionsViewHolder.adapterPosition]
                )
            },
            Consumer {
                it.printStackTrace()
            }
        )
        return collectionsViewHolder
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CollectionsViewHolder).bind(list[position])
    }


}
