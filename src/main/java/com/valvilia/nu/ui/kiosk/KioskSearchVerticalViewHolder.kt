/*
 * Fills one search-result row from a magazine entity, using its first issue, when there is one,
 * for the number and the cover image.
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

import timber.log.Timber

class KioskSearchVerticalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @SuppressLint("SetTextI18n")
    fun bind(item: MagazineDetailEntity) {
        itemView.tvTitle.text = item.name
        // With issues empty and issue 12 this shows "Nr. 12"; otherwise the first issue's number
        // is used.
        itemView.tvNumber.text = "Nr. ${if (item.issues.isNotEmpty())  item.issues.first().number else item.issue  }"
        itemView.tvDate.text = item.publishDate
        itemView.tvPrice.text = item.price.formatPrice()

        Timber.e("Item = $item, ${item.images}, ${item.issue}, ${item.issues.size}")

        // Unlike the plain kiosk row, this never reads item.images; the fixed fallback URL is used
        // whenever issues is empty.
        val imageUrl = if(item.issues.isNotEmpty()) item.issues.first().image else "https://cdn.example/pub/media/catalog/product/1/-/1-ELLE-Eten-pdf_0.gif"
        itemView.image.loadRoundCornersImageCropCenter(imageUrl)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row to its parent itself.
         */
        fun create(parent: ViewGroup?) = KioskSearchVerticalViewHolder(
            LayoutInflater.from(parent?.context).inflate(R.layout.item_kiosk_vertical, parent, false)
        )
    }
}
