/*
 * Holds the entry titles, read once from resources at construction, and copies them into the
 * public items list on request before telling the attached view.
 */
package com.valvilia.nu.ui.info

import android.content.Context

import com.valvilia.nu.R
import com.valvilia.nu.di.qualifier.ApplicationContext
import com.valvilia.nu.ui.base.BasePresenter

import javax.inject.Inject

class InfoPresenter @Inject constructor(
    @ApplicationContext private val context: Context
) : BasePresenter<InfoContract.View>() {

    val items = ArrayList<String>()

    private val list = mutableListOf(
        context.resources.getString(R.string.info_item_1),
        context.resources.getString(R.string.info_item_2),
        context.resources.getString(R.string.info_item_3),
        context.resources.getString(R.string.info_item_4)
    )

    fun getProfileItems() {
        // Clearing first keeps repeated calls from duplicating rows.
        items.clear()
        items.addAll(list)
        view?.showProfileItems()
    }
}
