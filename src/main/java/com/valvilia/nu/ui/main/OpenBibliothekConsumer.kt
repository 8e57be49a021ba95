/*
 * Handles an OpenBibliothekEvent by showing the activity's close button and making its clicks call
 * closeBibliothek; the event's contents are not read.
 */
package com.valvilia.nu.ui.main

import android.view.View
import com.valvilia.nu.R
import com.valvilia.nu.events.OpenBibliothekEvent
import com.valvilia.nu.utils.extensions.show
import io.reactivex.functions.Consumer

internal class OpenBibliothekConsumer(private val activity: MainActivity) : Consumer<OpenBibliothekEvent> {

    override fun accept(event: OpenBibliothekEvent) {

        // Show the close button and let it close the library
        activity.run {
            findViewById<View>(R.id.btnClose).show()
            // Each event replaces the button's listener, overriding any back-press action set by
            // OpenBibliothekSingleConsumer.
            findViewById<View>(R.id.btnClose).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    closeBibliothek()
                }
            })

        }

    }
}
