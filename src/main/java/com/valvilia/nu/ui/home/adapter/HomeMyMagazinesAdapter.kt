/*
 * Lists MagazineDetailEntityNew1 items as HomeMyMagazinesViewHolder rows. The constructor list is
 * the only data source, so getItemCount and onBindViewHolder both index it directly. Row clicks
 * reach the given listener together with the row's position.
 */
package com.valvilia.nu.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.home.HomeMyMagazinesViewHolder
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

class HomeMyMagazinesAdapter(
    private val list: List<MagazineDetailEntityNew1>,
    itemClickListener: ItemClickListener<MagazineDetailEntityNew1>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemClickListener<MagazineDetailEntityNew1> = itemClickListener


    /**
     * Runs once per holder, not once per row. The click handler reads adapterPosition at tap time
     * instead of capturing a position, because the holder is rebound to other rows as the list
     * scrolls.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val homeMyMagazinesViewHolder = HomeMyMagazinesViewHolder.create(parent)

        RxViewClick.create<View>(homeMyMagazinesViewHolder.itemView).subscribe(
            Consumer {
                itemClickListener.onItemClick(
                    it,
                    homeMyMagazinesViewHolder.adapterPosition,
                    list[homeMyMagazinesViewHolder.adapterPosition]
                )
            },
            Consumer {
                it.printStackTrace()
            }
        )

        return homeMyMagazinesViewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast holds because onCreateViewHolder creates only this holder type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeMyMagazinesViewHolder).bind(list[position])
    }

}
