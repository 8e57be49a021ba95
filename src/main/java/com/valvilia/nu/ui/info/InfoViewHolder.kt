/*
 * Inflates one list row and sets its title text from a string.
 */
package com.valvilia.nu.ui.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.valvilia.nu.R

import kotlinx.android.synthetic.main.item_info.view.*

class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: String) {
        itemView.tvTitle.text = item
    }

    companion object {
        fun create(parent: ViewGroup?): InfoViewHolder {
            val inflater = LayoutInflater.from(parent?.context)
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it, which RecyclerView does itself.
            val view = inflater.inflate(R.layout.item_info, parent, false)
            return InfoViewHolder(view)
        }
    }
}
