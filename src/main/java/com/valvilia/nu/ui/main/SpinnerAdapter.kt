/*
 * Adapts a list of category strings for a spinner. The closed view shows each label, indented by
 * three spaces unless it is one of a fixed set of top-level names. BaseAdapter's getDropDownView
 * builds rows through getView, so drop-down rows share the layout and indentation. They are then
 * coloured by comparing their position with selectedItem, which the caller must keep up to date.
 */
package com.valvilia.nu.ui.main

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.valvilia.nu.R
import com.valvilia.nu.utils.extensions.color
import java.util.ArrayList

class SpinnerAdapter(val context: Context,
                     val items: ArrayList<String>) : BaseAdapter(), android.widget.SpinnerAdapter {
    /**
     * Index of the highlighted drop-down row; starts at the first item.
     */
    var selectedItem = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new row is inflated on every call, and convertView is never reused.
        val view = View.inflate(context, R.layout.item_spinner_category, null)
        val textView = view.findViewById(R.id.textView) as TextView

        // For example, "SPORT" is shown as is, while any other label "X" becomes "   X".
        if (items[position] == "VRIJE TIJD" ||
                items[position] == "VROUW" ||
                items[position] == "MAN" ||
                items[position] == "JEUGD" ||
                items[position] == "SPORT" ||
                items[position] == "VAKBLAD" ||
                items[position] == "GRATIS" ||
                items[position] == "SPECIALS") {
            textView.text = items[position]

        } else {
            textView.text = "   " + items[position]

        }


        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val invisibleConvertView: View? = null
        // Null is passed as convertView, so getView always supplies a freshly inflated row to
        // colour.
        var view = super.getDropDownView(position, invisibleConvertView, parent)
        view = view as LinearLayout
        val textView: TextView = view.findViewById(R.id.textView) as TextView

        // The selected row gets a green background with white text, and every other row gets a
        // white background with grey text.
        if (position == selectedItem) {
            textView.setBackgroundColor(context.color(R.color.colorBtnGreen))
            textView.setTextColor(Color.WHITE)

        } else {
            textView.setBackgroundColor(Color.WHITE)
            textView.setTextColor(context.color(R.color.colorGrey))
        }
        return view

    }

    override fun getItem(position: Int): Any {
        return items[position]

    }

    override fun getItemId(position: Int): Long {
        return position.toLong()

    }

    override fun getCount(): Int {
        return items.size

    }
}
