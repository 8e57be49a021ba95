package com.valvilia.nu.ui.bibliothek

import android.content.Context
import com.valvilia.nu.data.entity.IssuesEntityNew
import com.valvilia.nu.ui.base.BaseContract

interface BibliothekContract : BaseContract {

    interface View : BaseContract.View {
        /**
         * The folder dialogs are shown on the screen's context (the fragment's own method).
         */
        fun requireContext(): Context

        fun showItems()

        fun showBibliothekSingle()

        fun updateList(list: List<IssuesEntityNew>)

        fun onFolderAdded()

        fun onFolderChanged(pos: Int)

        fun onFolderRemoved(pos: Int)
    }
}
