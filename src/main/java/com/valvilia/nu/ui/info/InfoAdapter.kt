/*
 * Shows a list of strings as rows and reports row taps to a supplied listener with the tapped
 * view, position and string. Rows come from InfoViewHolder, and each holder gets its click
 * subscription once, when it is created, so rebinding never adds another.
 */
package com.valvilia.nu.ui.info

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.utils.rx.RxViewClick

import io.reactivex.functions.Consumer

class InfoAdapter(
        private val listSubjects: List<String>,
        private val itemClickListener: ItemClickListener<String>
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = InfoViewHolder.create(parent)

        // The tap handler reads the holder's current position at click time instead of capturing
        // the creation position, because a recycled holder shows different rows over its life.
        RxViewClick.create(holder.itemView).
                subscribe(
                        Consumer {
                            // adapterPosition is NO_POSITION (-1) while the list is changing; a
                            // click then is ignored.
                            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@Consumer
                            itemClickListener.onItemClick(
                                    it, holder.adapterPosition,
                                    listSubjects[holder.adapterPosition]
                            )
                        },
                        Throwable::printStackTrace
                )
        return holder
    }

    override fun getItemCount(): Int {
        return listSubjects.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InfoViewHolder).bind(listSubjects[position])
    }
}
