/*
 * Handles an OpenBibliothekSingleEvent by showing the activity's close button and making its
 * clicks run onBackPressed, so closing acts like back navigation.
 */
package com.valvilia.nu.ui.main

import android.view.View
import com.valvilia.nu.R
import com.valvilia.nu.events.OpenBibliothekSingleEvent
import com.valvilia.nu.utils.extensions.show
import io.reactivex.functions.Consumer

internal class OpenBibliothekSingleConsumer(private val activity: MainActivity) : Consumer<OpenBibliothekSingleEvent> {
    override fun accept(event: OpenBibliothekSingleEvent) {

        // Show the close button and let it act as back
        activity.run {
            findViewById<View>(R.id.btnClose).show()
            // Replaces any listener set by OpenBibliothekConsumer, so the latest event decides
            // what the close button does.
            findViewById<View>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onBackPressed()
                }
            })

        }

    }
}
