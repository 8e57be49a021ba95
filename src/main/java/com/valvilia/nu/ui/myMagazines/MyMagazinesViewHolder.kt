/*
 * View holder for the item_my_magazines_vertical layout. It shows one issue's name, the "Nr.
 * <number>" label and the publish date, and logs the name and number at error level. The cover is
 * loaded with rounded corners only when the cover string is non-empty.
 */
package com.valvilia.nu.ui.myMagazines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenterInside

import kotlinx.android.synthetic.main.item_my_magazines_vertical.view.*

import timber.log.Timber

class MyMagazinesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

    fun bind(item: IssuesEntityNew) {
        itemView.tvTitle.text = item.name
        Timber.e("Name: ${item.name}, number = ${item.number}")
        itemView.tvNumber.text = "Nr. ${item.number}"
        itemView.tvDate.text = item.publishDate
        // When the cover is empty, the image view is left as it was.
        if(item.cover.isNotEmpty()) {
            itemView.image.loadRoundCornersImageCropCenterInside(item.cover)
        }
    }

    companion object {

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup?) =
            MyMagazinesViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_my_magazines_vertical, parent, false))
    }


}
