/*
 * Binds a folder to a plain list row by setting its title and choosing its colours and arrow icon
 * from the folder's tablet flags. A tablet folder marked active gets a green background, a white
 * title and a white arrow; any other folder gets a white background, a grey title and the default
 * arrow.
 */
package com.valvilia.nu.ui.bibliothek

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.FolderEntity

class BibliothekViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: FolderEntity) {
        // Every view is looked up by id on each bind, and nothing is cached in the holder.
        itemView.findViewById<TextView>(R.id.tvTitle).text = item.name
        if(item.isTablet && item.isActiveTablet) {
            itemView.findViewById<LinearLayout>(R.id.itemRoot).background = itemView.resources.getDrawable(R.color.colorBtnGreen)
            itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(itemView.resources.getColor(R.color.colorWhite))
            itemView.findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_arrow_right_info_white)
        } else {
            itemView.findViewById<LinearLayout>(R.id.itemRoot).background = itemView.resources.getDrawable(R.color.colorWhite)
            itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(itemView.resources.getColor(R.color.colorGrey))
            itemView.findViewById<ImageView>(R.id.ivArrow).setImageResource(R.drawable.ic_arrow_right_info)
        }
    }

    companion object {
        /**
         * Inflates item_bibliothek with the parent's layout params but does not attach it, because
         * RecyclerView attaches rows itself.
         */
        fun create(parent: ViewGroup?): BibliothekViewHolder {
            return BibliothekViewHolder(
                LayoutInflater.from(parent?.context).inflate(R.layout.item_bibliothek, parent, false)
            )
        }
    }
}
