/*
 * Shared click listener whose onClick ignores the clicked view and does nothing.
 */
package com.valvilia.nu.ui.main

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // No op.
    }

}
