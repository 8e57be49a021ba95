/*
 * Binds a magazine row into the item_home layout by loading the cover of the magazine's first
 * issue into the image view. A magazine without issues gets a blank image.
 */
package com.valvilia.nu.ui.home

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvilia.nu.R
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1
import com.valvilia.nu.utils.extensions.loadRoundCornersImageCropCenter
import com.valvilia.nu.utils.extensions.show
import kotlinx.android.synthetic.main.item_home.view.*
import timber.log.Timber

class HomeMyMagazinesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: MagazineDetailEntityNew1) {
        if (item.issues.isEmpty()) {
            Timber.e("sdfdsf 1")
            // Holders are recycled, so without clearing the bitmap an issue-less magazine would
            // show the previous row's cover.
            itemView.image.setImageBitmap(null)

        }
        else {
            Timber.e("sdfdsf 2")
            Log.d("HomeMyMagazineViewH", item.name)
            itemView.image.setImageBitmap(null)
            // Only the first issue's cover is shown, taken in the order the list already has;
            // nothing is sorted here.
            val cover = item.issues.first().cover
            Timber.e("cover == $cover")
            itemView.image.loadRoundCornersImageCropCenter(cover)
            itemView.image.show()
        }
    }

    companion object {
        fun create(parent: ViewGroup?): HomeMyMagazinesViewHolder {
            val view = LayoutInflater.from(parent?.context).inflate(
                R.layout.item_home,
                parent,
                false
            )
            return HomeMyMagazinesViewHolder(view)
        }
    }
}
