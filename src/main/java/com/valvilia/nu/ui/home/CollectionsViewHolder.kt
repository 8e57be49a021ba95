/*
 * Turns one CollectionEntity into a filled collection tile inside a RecyclerView list. The adapter
 * first calls create to inflate the item layout and wrap it in a holder. It then calls bind for
 * each item shown, which looks up the title, subtitle and rounded cover views and fills them from
 * the item.
 */
package com.valvilia.nu.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.siyamed.shapeimageview.RoundedImageView
import com.valvilia.nu.R

class CollectionsViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(item: CollectionEntity) {
        // An empty title clears the views, so a recycled holder shows nothing of the previous
        // item.
        if (item.title.isNotEmpty()) {
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            itemView.findViewById<TextView>(R.id.tvSubtitle).text = item.subTitle
            // The cover field must be a drawable resource id, as its annotation requires, or
            // setImageResource finds no drawable.
            itemView.findViewById<RoundedImageView>(R.id.image).setImageResource(item.cover)
        } else {
            itemView.findViewById<TextView>(R.id.tvTitle).text = ""
            itemView.findViewById<TextView>(R.id.tvSubtitle).text = ""
            itemView.findViewById<RoundedImageView>(R.id.image).setImageDrawable(null)
        }
    }

    companion object {

        fun create(parent: ViewGroup?): CollectionsViewHolder {
            // The parent is passed only so the layout gets matching layout params; attachToRoot is
            // false because the RecyclerView attaches item views itself.
            val itemView = LayoutInflater
                .from(parent?.context)
                .inflate(R.layout.item_collection, parent, false)
            return CollectionsViewHolder(itemView)
        }
    }
}
