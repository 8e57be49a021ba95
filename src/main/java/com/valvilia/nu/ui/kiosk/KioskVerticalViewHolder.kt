/*
 * Fills one kiosk row from the magazine entity's own fields. The cover comes from images.base, or
 * from a fixed URL when that is null or empty.
 */
package com.valvilia.nu.ui.kiosk

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.utils.extensions.formatPrice
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter

import kotlinx.android.synthetic.main.item_kiosk_vertical.view.*

class KioskVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @SuppressLint("SetTextI18n")
    fun bind(item: MagazineDetailEntity) {
        itemView.tvTitle.text = item.name
        itemView.tvNumber.text = "Nr. ${item.issue}"
        itemView.tvDate.text = item.publishDate
        itemView.tvPrice.text = item.price.formatPrice()

        // Clearing first keeps a recycled row from showing the previous entity's cover until the
        // new one is set.
        itemView.image.setImageBitmap(null)
        val imageUrl = if(!item.images?.base.isNullOrEmpty()) {
            item.images?.base
        }else{
            "https://cdn.example/pub/media/catalog/product/1/-/1-ELLE-Eten-pdf_0.gif"
        }

        // imageUrl is still typed String? because the check above does not smart-cast through the
        // nullable chain, so the elvis is needed to pass a String.
        itemView.image.loadRoundCornersImageCropCenter(imageUrl ?: "")
    }

    companion object {
        fun create(parent: ViewGroup?) = KioskVerticalViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.item_kiosk_vertical, parent, false)
        )
    }
}
