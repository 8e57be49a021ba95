/*
 * Inflates an info page and fills its body text, and on tablets its toolbar title, with one of
 * four string resources chosen by the integer "pos" argument. Injection runs in onViewCreated
 * after super, so the injected event bus is set only from then on. On tablets a close button also
 * pops the hosting activity's back stack.
 */
package com.valvilia.nu.ui.info.pageInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.valvilia.nu.R
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.BaseContract
import com.valvilia.nu.ui.base.inject.BaseInjectFragment

import javax.inject.Inject

import timber.log.Timber

/**
 * Shows the info page selected by the "pos" argument
 */
class PageInfoFragment : BaseInjectFragment() {

    /**
     * No presenter backs this page; its text comes only from resources.
     */
    override fun getPresenter(): BaseContract.Presenter<*>? = null

    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Selects the page: 1 to 4 map to text, and any other value leaves the text views as inflated.
     */
    private var pos = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_page_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getPresentationComponent().inject(this)

        // Tablet layouts are the only ones whose title and close button are touched.
        val isTablet = resources.getBoolean(R.bool.isTablet)
        Timber.e("Bundle = $arguments")

        // Bundle.getInt returns 0 for a missing key, so a bundle without "pos" falls into the
        // empty else branch, unlike no bundle at all, which gives page 1.
        arguments?.let { arg ->
            pos = arg.getInt("pos")
        } ?: run {
            pos = 1
        }

        if(isTablet) {
            view.findViewById<TextView>(R.id.btnClose).setOnClickListener {
                // Nothing happens when the fragment has no activity.
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // For example, pos 3 sets the tablet title to info_item_3 and the body to
        // info_bibliotheek.
        when (pos) {
            1 -> {
                if(isTablet) {
                    view.findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(resources.getString(R.string.info_item_1))
                }
                view.findViewById<AppCompatTextView>(R.id.tvText).setText(resources.getString(R.string.info_home))
            }
            2 -> {
                if(isTablet) {
                    view.findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(resources.getString(R.string.info_item_2))
                }
                view.findViewById<AppCompatTextView>(R.id.tvText).setText(resources.getString(R.string.info_mij_magazines))
            }
            3 -> {
                if(isTablet) {
                    view.findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(resources.getString(R.string.info_item_3))
                }
                view.findViewById<AppCompatTextView>(R.id.tvText).setText(resources.getString(R.string.info_bibliotheek))
            }
            4 -> {
                if(isTablet) {
                    view.findViewById<AppCompatTextView>(R.id.toolbarTitle).setText(resources.getString(R.string.info_item_4))
                }
                view.findViewById<AppCompatTextView>(R.id.tvText).setText(resources.getString(R.string.info_edities_downloaden))
            }
            else -> {

            }
        }
    }
}
