package com.valvilia.nu.ui.main

import android.view.View

internal object MainActivityOnCreateClosure : View.OnClickListener {
    override fun onClick(view: View) {
        // No op.
    }

}
