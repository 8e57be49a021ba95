/*
 * Binds a fixed list of MagazineDetailEntity items to HomeViewHolder rows and turns taps on a row
 * into calls on the supplied ItemClickListener.
 */
package com.valvilia.nu.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.home.HomeViewHolder
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

class HomeAdapter(
    private val list: List<MagazineDetailEntity>,
    itemClickListener: ItemClickListener<MagazineDetailEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemClickListener<MagazineDetailEntity> = itemClickListener


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val homeViewHolder = HomeViewHolder.create(parent)

        // Subscribing here rather than in onBindViewHolder gives one subscription per holder, not
        // one per bind. The item is read through adapterPosition when the click arrives, so a
        // holder rebound to row 3 passes list[3].
        RxViewClick.create<View>(homeViewHolder.itemView).subscribe(
            Consumer {
                itemClickListener.onItemClick(
                    it,
                    homeViewHolder.adapterPosition,
                    list[homeViewHolder.adapterPosition]
                )
            },
            Consumer {
                // Errors from the click stream are only printed, and the listener is not told
                // about them.
                it.printStackTrace()
            }
        )

        return homeViewHolder
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeViewHolder).bind(list[position])
    }

}
