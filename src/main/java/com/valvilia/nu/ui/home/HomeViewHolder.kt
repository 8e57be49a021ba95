/*
 * Binds a magazine row into item_home and shows the base image from the magazine's images when one
 * is set.
 */
package com.valvilia.nu.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntity
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter
import com.valvilia.nu.utils.extensions.show
import kotlinx.android.synthetic.main.item_home.view.*

class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MagazineDetailEntity) {
        // The image is cleared before the early return, so a recycled holder never keeps the
        // previous item's picture when this item has no image.
        itemView.image.setImageBitmap(null)
        // A null images object, a null base and an empty base all return here and leave the view
        // blank.
        if (item.images?.base.isNullOrEmpty()) return
        itemView.image.loadRoundCornersImageCropCenter(item.images?.base ?: "")
        itemView.image.show()
    }

    companion object {
        fun create(parent: ViewGroup?): HomeViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.item_home,
                parent,
                false
            )
            return HomeViewHolder(view)
        }
    }
}
