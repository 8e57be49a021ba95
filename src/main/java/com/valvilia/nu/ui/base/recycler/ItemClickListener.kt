package com.valvilia.nu.ui.base.recycler

import android.view.View

/**
 * Told which row of a list was tapped.
 */
interface ItemClickListener<T> {
    fun onItemClick(view: View, pos: Int, item: T)
}
