/*
 * Binds a package row into the item_home layout by loading the package's own image into the image
 * view.
 */
package com.valvilia.nu.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.PackageEntity
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter
import com.valvilia.nu.utils.extensions.show
import kotlinx.android.synthetic.main.item_home.view.*
import timber.log.Timber

class PackageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: PackageEntity) {
        // Only logs the child count and the first child's base image; the children play no part in
        // what is displayed.
        Timber.e("BIND Package ITEM = ${item.childs.size}, ${item.childs.firstOrNull()?.images?.base}")
        itemView.image.setImageBitmap(null)
        // Unlike HomeViewHolder, there is no empty check here, so item.image goes to the loader
        // whatever its value.
        itemView.image.loadRoundCornersImageCropCenter(item.image)
        itemView.image.show()
    }

    companion object {
        fun create(parent: ViewGroup?): PackageViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.item_home,
                parent,
                false
            )
            return PackageViewHolder(view)
        }
    }
}
