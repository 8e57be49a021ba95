/*
 * Shows an info screen with a contact button, a title holding one tappable, underlined link, and a
 * list of entries supplied by InfoPresenter. Tapping an entry posts a navigation event on the
 * event bus. The presenter fills the list and then calls showProfileItems, which refreshes the
 * adapter.
 */
package com.valvilia.nu.ui.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvilia.nu.R
import com.valvilia.nu.data.preference.Preference.Navigation.PAGE_INFO
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.base.recycler.ItemClickListener
import com.valvilia.nu.utils.extensions.string
import com.valvilia.nu.utils.extensions.openSite

import kotlinx.android.synthetic.main.fragment_info.*

import javax.inject.Inject

class InfoFragment : BaseInjectFragment(), InfoContract.View {

    companion object {

        fun newInstance() = InfoFragment()
    }

    @Inject
    lateinit var presenter: InfoPresenter
    @Inject
    lateinit var rxEventBus: RxEventBus

    private var mAdapter: InfoAdapter? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the presenter is used, since both injected fields are
        // lateinit and reading them earlier throws.
        presentationComponent.inject(this)
        presenter.attachToView(this)

        openContact()
        setTextSpan()
        // The adapter is handed the presenter's own items list, not a copy, so the rows show
        // whatever getProfileItems puts into it on the next line once showProfileItems refreshes.
        setupList()
        presenter.getProfileItems()
    }

    private fun openContact() {
        btnContact.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:contact@app.example")
            try {
                // If no app handles mailto links, startActivity throws, and the catch turns that
                // into a message instead of a crash.
                activityContext.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                showMessage("No e-mail app found")
            }
        }
    }

    private fun setTextSpan() {
        val mainText = string(R.string.info_main_title)
        val str = SpannableString(mainText)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                activity?.let { it.openSite() }
            }
        }

        // The site link sits at a fixed offset from the end of the title text
        str.setSpan(clickableSpan, str.length - 62, str.length - 53, 0)

        text.movementMethod = LinkMovementMethod.getInstance()
        val underlineSpan = UnderlineSpan()
        // Both spans cover the same 9 characters, from 62 to 53 before the end, so the title
        // string must be at least 62 characters long or setSpan throws.
        str.setSpan(underlineSpan, str.length - 62, str.length - 53, 0)
        text.setText(str, TextView.BufferType.SPANNABLE)
    }

    private fun setupList() {
        mAdapter = InfoAdapter(presenter.items, setClickListener())
        recyclerViewInfo.layoutManager = LinearLayoutManager(recyclerViewInfo.context)
        recyclerViewInfo.adapter = mAdapter
    }

    private fun setClickListener(): ItemClickListener<String> {
        return object : ItemClickListener<String> {
            override fun onItemClick(view: View, pos: Int, item: String) {
                // Maps row position to a one-based page index: row 0 gives 1, row 2 gives 3, and
                // every position from 3 up gives 4.
                val ind = when (pos) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    else -> 4
                }
                rxEventBus.post(NavigateToEvent(PAGE_INFO, null, ind))
            }
        }
    }

    override fun showProfileItems() {
        mAdapter?.notifyDataSetChanged()
    }
}
