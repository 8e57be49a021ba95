package com.valvilia.nu.ui.base.recycler

import android.view.View

/**
 * Told which row of a list was tapped, and whether the tap was a long one.
 */
interface ItemMyMagazinesClickListener<T> {
    fun onItemClick(view: View, pos: Int, item: T, longClick: Boolean)
}
