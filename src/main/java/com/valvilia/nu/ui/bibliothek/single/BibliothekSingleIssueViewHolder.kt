/*
 * Fills one item_bibliothek_single row from an IssuesEntityNew: the title, the number with a "No."
 * prefix, the publish date and the cover image. The cover loads through the rounded-corner,
 * center-crop image extension. The create factory inflates the row layout and wraps it in a new
 * holder.
 */
package com.valvilia.nu.ui.bibliothek.single

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter

class BibliothekSingleIssueViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: IssuesEntityNew){
        // Logs the issue name under a fixed tag on every bind.
        Log.d("BiblSingViewHolder bind",item.name)
        itemView.findViewById<TextView>(R.id.tvTitle).apply{
            text = item.name
        }
        itemView.findViewById<TextView>(R.id.tvNumber).apply{
            // For example, an issue whose number is 12 shows "No. 12".
            text = "No. ${item.number}"
        }
        itemView.findViewById<TextView>(R.id.tvDate).apply{
            text = item.publishDate
        }
        val coverImage = item.cover
        itemView.findViewById<ImageView>(R.id.image).apply {
            loadRoundCornersImageCropCenter(coverImage)
        }

    }

    companion object {
        fun create(parent: ViewGroup?) : BibliothekSingleIssueViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself, and the parent
            // only supplies layout parameters.
            val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.item_bibliothek_single, parent, false)
            return BibliothekSingleIssueViewHolder(view)
        }

    }
}
