/*
 * Fills the same item_bibliothek_single row layout from a MagazineDetailEntityNew. The title comes
 * from the magazine, while the number, the date and the cover all come from the first entry of its
 * issues list. That list must not be empty, because first() throws NoSuchElementException when it
 * is.
 */
package com.valvilia.nu.ui.bibliothek.single

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntityNew
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter

class BibliothekSingleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MagazineDetailEntityNew){
        itemView.findViewById<TextView>(R.id.tvTitle).apply{
            text = item.name
        }
        itemView.findViewById<TextView>(R.id.tvNumber).apply{
            // Uses list order, not the largest number: for issues [5, 4] the row shows "No. 5".
            text = "No. ${item.issues.first().number}"
        }
        itemView.findViewById<TextView>(R.id.tvDate).apply{
            text = item.issues.first().publishDate
        }
        itemView.findViewById<ImageView>(R.id.image).apply {
            loadRoundCornersImageCropCenter(item.issues.first().cover)
        }

    }

    companion object {
        /**
         * Inflates the same row layout as the issue holder, so both holders find the same view
         * ids.
         */
        fun create(parent: ViewGroup?) : BibliothekSingleViewHolder {
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_bibliothek_single, parent, false)
            return BibliothekSingleViewHolder(view)
        }

    }
}
