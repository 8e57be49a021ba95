/*
 * Presents PackageEntity choices in a RecyclerView, one PackageViewHolder per entry. A tap on an
 * entry is reported to the given ItemClickListener with the tapped view, its position and the
 * entry.
 */
package com.valvilia.nu.ui.home.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.data.entity.PackageEntity
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.ui.home.PackageViewHolder
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

/**
 * @Description: 套餐选择
 */
class PackageAdapter(
    private val list: List<PackageEntity>,
    itemClickListener: ItemClickListener<PackageEntity>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val itemClickListener: ItemClickListener<PackageEntity> = itemClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val packageViewHolder = PackageViewHolder.create(parent)
        // The click subscription lives as long as the holder. Its handler passes the value the
        // click stream emits as the view argument, followed by the current position and
        // list[position].
        RxViewClick.create<View>(packageViewHolder.itemView).subscribe(
            Consumer {
                itemClickListener.onItemClick(
                    it,
                    packageViewHolder.adapterPosition,
                    list[packageViewHolder.adapterPosition]
                )
            },
            Consumer {
                it.printStackTrace()
            }
        )
        return packageViewHolder
    }

    /**
     * An empty list gives zero rows, so no holder is created and no clicks can arrive.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PackageViewHolder).bind(list[position])
    }
}
