/*
 * Builds a settings screen whose controls read from and write back to a shared preference store,
 * and which tells other screens about changes through an event bus. On view creation the fragment
 * injects its dependencies and subscribes to its own logout event. It then sets row visibility
 * from whether any of three token keys is stored, installs the sort spinner adapter, restores
 * saved values, and only then attaches change listeners. Sort changes are saved and also posted as
 * UpdateMyMagazineSortEvent, while logout clears three metadata holders and the tokens and then
 * posts HideNewsLettersSwitcherEvent. The storage choice is kept as an index under one preference
 * key, and the SD card option falls back to local when no external memory is found.
 */
package com.valvilia.nu.ui.settings

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.valvilia.nu.Constants.StorageSettings.STORE_LOCAL_INDEX
import com.valvilia.nu.Constants.StorageSettings.STORE_SD_CARD_INDEX
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.events.HideNewsLettersSwitcherEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.events.UpdateMyMagazineSortEvent
import com.valvilia.nu.ui.ActivityWebView
import com.valvilia.nu.ui.FetcherInterface
import com.valvilia.nu.ui.auth.login.LoginActivity
import com.valvilia.nu.ui.base.BaseMagazineFragment
import com.valvilia.nu.ui.home.HomeMetadata
import com.valvilia.nu.ui.kiosk.KioskMetadata
import com.valvilia.nu.ui.magazineDetail.MagazineMetadata
import com.valvilia.nu.utils.extensions.addTo
import com.valvilia.nu.utils.extensions.color
import com.valvilia.nu.utils.extensions.externalMemoryAvailable
import com.valvilia.nu.utils.extensions.hide
import com.valvilia.nu.utils.extensions.removeAllTokens
import com.valvilia.nu.utils.extensions.show

import javax.inject.Inject

import org.jetbrains.anko.alert
import org.jetbrains.anko.okButton
import org.json.JSONObject

import timber.log.Timber

/**
 * This screen holds the newsletter subscription, the My Magazines sort order, the storage
 * location, and account login and logout. The FetcherInterface callbacks only log the outcome.
 */
class SettingsFragment : BaseMagazineFragment(), FetcherInterface {
    /**
     * Filled by the inject call in onViewCreated. It is used for the token checks and
     * removeAllTokens in initListeners, so it must not be read before that call.
     */
    @Inject
    lateinit var preferenceManager: PreferenceManager
    /**
     * Used both to post events and to listen for HideNewsLettersSwitcherEvent, so this fragment
     * reacts to events it posts itself.
     */
    @Inject
    lateinit var rxEventBus: RxEventBus

    companion object {
        /**
         * Passes no arguments; every setting is read from preferences once the view exists.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onFailure(throwable: Throwable?, response: JSONObject?) {
        Timber.e("onFailure, throwable = " + throwable?.message + ", response = " + response)
    }


    override fun onSuccess(statusCode: Int, response: JSONObject?) {
        Timber.e("onSuccess, statusCode = " + statusCode + ", response = " + response)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before anything below touches preferenceManager or rxEventBus, since both are
        // lateinit and would throw if read uninjected.
        presentationComponent!!.inject(this)


        // Logout posts this event from this same fragment, so the newsletter row and the
        // download-all button hide immediately. The subscription is tied to destroyDisposable, so
        // it is released along with the fragment's other subscriptions.
        rxEventBus.filteredObservable(HideNewsLettersSwitcherEvent::class.java)
            .subscribe({ event ->
                requireView().findViewById<ConstraintLayout>(R.id.layoutNewsLetters).hide()
                requireView().findViewById<AppCompatTextView>(R.id.btnDownloadAll).visibility = View.GONE
            },
                { Timber.e("${it.message}") }
            ).addTo(destroyDisposable!!)

        // Counts as logged in when any one of the three token keys exists. The newsletter switch
        // is turned on only when the stored value equals the string "1"; otherwise only its track
        // is greyed and its checked state is left as it was.
        if (prefs!!.has("token") || prefs!!.has("token_facebook") || prefs!!.has("token_google")) {
            requireView().findViewById<ConstraintLayout>(R.id.layoutNewsLetters).show()
            if (prefs!!.getObject("cutomer_news_letters", String::class.java) == "1") {
                requireView().findViewById<Switch>(R.id.switchSubscribe).isChecked = true
                requireView().findViewById<Switch>(R.id.switchSubscribe).setTrackResource(R.drawable.switch_track)
            } else {
                requireView().findViewById<Switch>(R.id.switchSubscribe).setTrackResource(R.drawable.switch_track_disable)
            }

        } else {
            requireView().findViewById<ConstraintLayout>(R.id.layoutNewsLetters).hide()
        }

        // Captured when the view is created; the account-link click below reads it again, so a
        // logout or login on this screen counts.
        var isAuthorized =
            prefs!!.has("token") || prefs!!.has("token_facebook") || prefs!!.has("token_google")
        // The download-all button is shown and wired only for a logged-in user; the logout event
        // later hides it again without a reload.
        if (!isAuthorized) {
            requireView().findViewById<AppCompatTextView>(R.id.btnDownloadAll).visibility = View.GONE
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.btnDownloadAll).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.btnDownloadAll).setOnClickListener { loadAll() }
        }

        // Recomputes login state on each click instead of trusting the value captured when the
        // view was built.
        requireView().findViewById<AppCompatTextView>(R.id.tv_account_link).setOnClickListener {
            isAuthorized = prefs!!.has("token") || prefs!!.has("token_facebook") || prefs!!.has("token_google")

            if (!isAuthorized) {
                requireActivity().alert(
                    "Om deze functie te gebruiken moet je ingelogd zijn met een ValviLia-account.",
                    "Fout"
                ) { okButton { } }.show()
            } else {
                // Use the first available token: regular, then Facebook, then Google
                var token: String = prefs!!.getObject("token", String::class.java) ?: ""
                var token_facebook = prefs!!.getObject("token_facebook", String::class.java) ?: ""
                var token_google = prefs!!.getObject("token_google", String::class.java) ?: ""
                // Worked example: token "", Facebook "fb", Google "g" gives "fb"; token "",
                // Facebook "", Google "g" gives "g"; token "abc" stays "abc". If all three are
                // empty, the extra is an empty string.
                if (token.length <= 0) if (token_facebook.length > 0) token =
                    token_facebook else token = token_google
                var intent =
                    Intent(activityContext!!, ActivityWebView::class.java)
                intent.putExtra("apiKey", token)
                // Always true here, because this branch is reached only when isAuthorized is true.
                intent.putExtra("isLogged", isAuthorized)
                startActivity(intent)
            }
        }

        // List order defines the spinner positions 0, 1 and 2 that onItemSelected and
        // loadUserPreferences map to stored sort values, so the three must change together.
        val sortByList = listOf("Publicatiedatum", "Aankoopdatum", "Naam")
        val spinnerAdapter = object: ArrayAdapter<String>(activityContext!!, R.layout.spinner_item, sortByList) {

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                // Passing null instead of the recycled view makes the base adapter inflate a fresh
                // row each time, so a highlight colour from one row is never carried into another.
                // The cast needs spinner_item's root to be a TextView.
                val convertView = super.getDropDownView(position, null, parent) as TextView

                var sortBy = prefs!!.getObject(
                    "sort_by_publication_date",
                    String::class.java
                ) ?: "Publicatiedatum"


                // Maps the stored sort value back to its Dutch label so it can be matched against
                // the row text. For example, "sort_by_date_of_purchase" becomes "Aankoopdatum",
                // and that row is drawn green with white text.
                val nameSortBy = when(sortBy) {
                    "sort_by_publication_date" -> "Publicatiedatum"
                    "sort_by_date_of_purchase" -> "Aankoopdatum"
                    else -> "Naam"
                }

                Timber.e("sortBy = $nameSortBy, ${convertView.text}")
                // Highlight the currently selected sort option
                if (convertView.text == nameSortBy) {
                    convertView.setBackgroundColor(activityContext!!.color(R.color.colorBtnGreen))
                    convertView.setTextColor(Color.WHITE);
                } else {
                    convertView.setBackgroundColor(Color.WHITE)
                    convertView.setTextColor(activityContext!!.color(R.color.colorGrey));
                }
                return convertView
            }
        }
        // The adapter is set before loadUserPreferences so that setSelection there has items to
        // select.
        requireView().findViewById<Spinner>(R.id.spinnerSortBy).setAdapter(spinnerAdapter)
        // Restoring runs before the listeners are attached, so setting the switch from preferences
        // does not fire onCheckedChanged and write the value straight back.
        loadUserPreferences()
        initListeners()
    }

    private fun initListeners() {
        requireView().findViewById<Switch>(R.id.switchSubscribe)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {

                // Runs on every toggle, including the restore done by a later setChecked. It saves
                // the new state and swaps both the track and thumb drawables, whereas the login
                // check in onViewCreated sets only the track.
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    // The subscription state is stored under the "false" key
                    prefs!!.putObject("false", isChecked, Boolean::class.java)
                    if (isChecked) {
                        requireView().findViewById<Switch>(R.id.switchSubscribe)
                            .setTrackResource(R.drawable.switch_track)
                        requireView().findViewById<Switch>(R.id.switchSubscribe)
                            .setThumbResource(R.drawable.switch_thumb_2)
                    } else {
                        requireView().findViewById<Switch>(R.id.switchSubscribe)
                            .setTrackResource(R.drawable.switch_track_disable)
                        requireView().findViewById<Switch>(R.id.switchSubscribe)
                            .setThumbResource(R.drawable.switch_thumb_disable)
                    }
                }
            })


        // The label chosen here is the only state the click handler below consults: it compares
        // the shown text with the logout string to decide between logging out and opening login.
        if (preferenceManager.has("token") || preferenceManager.has("token_facebook") || preferenceManager.has(
                "token_google"
            )
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.btnLogout)?.setText(R.string.settings_logout)
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.btnLogout)?.setText(R.string.settings_login)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnLogout)?.setOnClickListener {
            if (requireView().findViewById<AppCompatTextView>(R.id.btnLogout)?.text == resources.getString(
                    R.string.settings_logout
                )
            ) {
                // Logout clears the three cached metadata holders and every stored token, then
                // posts the event that hides the newsletter row and download button. Finally it
                // flips the label so the next click takes the login branch.
                HomeMetadata.clear()
                MagazineMetadata.clear()
                KioskMetadata.clear()
                preferenceManager.removeAllTokens()
                rxEventBus.post(HideNewsLettersSwitcherEvent())

                requireView().findViewById<AppCompatTextView>(R.id.btnLogout)
                    ?.setText(resources.getString(R.string.settings_login))
            } else {

                // Login
                this.context?.let { LoginActivity.startActivity(it, true) }
            }
        }


        // Every choice is saved under the single key "sort_by_publication_date", whatever the
        // option, and is also posted so the My Magazines list can re-sort. A position outside 0 to
        // 2 changes nothing.
        requireView().findViewById<Spinner>(R.id.spinnerSortBy).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                when(position) {
                    0 -> {
                        prefs!!.putObject("sort_by_publication_date", "sort_by_publication_date", String::class.java)
                        rxEventBus.post(UpdateMyMagazineSortEvent("sort_by_publication_date"))
                    }
                    1 -> {
                        prefs!!.putObject("sort_by_publication_date", "sort_by_date_of_purchase", String::class.java)
                        rxEventBus.post(UpdateMyMagazineSortEvent("sort_by_date_of_purchase"))
                    }
                    2 -> {
                        prefs!!.putObject("sort_by_publication_date", "sort_by_name", String::class.java)
                        rxEventBus.post(UpdateMyMagazineSortEvent("sort_by_name"))
                    }
                }

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Both storage buttons route through updateWhereToStoreButtons, so an SD card choice is
        // checked for availability before it is saved.
        requireView().findViewById<AppCompatTextView>(R.id.btnLocal).setOnClickListener {
            updateWhereToStoreButtons(STORE_LOCAL_INDEX)
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnExternal).setOnClickListener {
            updateWhereToStoreButtons(STORE_SD_CARD_INDEX)
        }
    }

    private fun loadUserPreferences() {
        // The value is read as a String and parsed with toBoolean, so "true" gives true and
        // anything else, including a null read that becomes "null", gives false.
        if (prefs!!.has("false")) {
            requireView().findViewById<Switch>(R.id.switchSubscribe).setChecked(
                prefs!!.getObject("false", String::class.java).toString().toBoolean()
            )
            if (requireView().findViewById<Switch>(R.id.switchSubscribe).isChecked) {
                requireView().findViewById<Switch>(R.id.switchSubscribe)
                    .setTrackResource(R.drawable.switch_track)
                requireView().findViewById<Switch>(R.id.switchSubscribe)
                    .setThumbResource(R.drawable.switch_thumb_2)
            } else {
                requireView().findViewById<Switch>(R.id.switchSubscribe)
                    .setTrackResource(R.drawable.switch_track_disable)
                requireView().findViewById<Switch>(R.id.switchSubscribe)
                    .setThumbResource(R.drawable.switch_thumb_disable)
            }
        }

        // An unrecognised stored value matches no branch and leaves the spinner at its default
        // position.
        if (prefs!!.has("sort_by_publication_date")) {
            when(prefs!!.getObject("sort_by_publication_date", String::class.java)) {
                "sort_by_publication_date" -> requireView().findViewById<Spinner>(R.id.spinnerSortBy).setSelection(0)
                "sort_by_date_of_purchase" -> requireView().findViewById<Spinner>(R.id.spinnerSortBy).setSelection(1)
                "sort_by_name" -> requireView().findViewById<Spinner>(R.id.spinnerSortBy).setSelection(2)
            }
        }

        if (prefs!!.has("PLACE_TO_STORE_MAGAZINES")) {
            val storeLocation: Int? = prefs!!.getObject("PLACE_TO_STORE_MAGAZINES", Int::class.java)
            // A null read falls back to local storage. This call also saves the value again and
            // may show the SD card toast if the card has since gone away.
            updateWhereToStoreButtons(storeLocation ?: STORE_LOCAL_INDEX)
        }

    }

    /**
     * Any index other than STORE_LOCAL_INDEX is treated as an SD card request.
     */
    private fun updateWhereToStoreButtons(storageIndex: Int) {
        when (storageIndex) {
            STORE_LOCAL_INDEX -> {
                updateStoreButtons(true)
            }
            else -> {
                // Fall back to local storage when no SD card is present
                if (activityContext!!.externalMemoryAvailable()) {
                    updateStoreButtons(false)
                } else {
                    // The user is told the card is missing, and the next call then saves local
                    // storage in place of the SD card choice.
                    val text = "SD Card is not available."
                    val duration = Toast.LENGTH_SHORT

                    val toast = Toast.makeText(requireActivity(), text, duration)
                    toast.show()
                    updateStoreButtons(true)
                }
            }
        }
    }

    /**
     * Saves the chosen index and restyles the pair so the chosen button has white text on a green
     * fill and the other has grey text on the plain background. Each call writes the preference
     * even if the value is unchanged.
     */
    private fun updateStoreButtons(isStoreLocal: Boolean) {
        if (isStoreLocal) {
            prefs!!.putObject(
                "PLACE_TO_STORE_MAGAZINES", STORE_LOCAL_INDEX, Int::class.java)
            requireView().findViewById<AppCompatTextView>(R.id.btnLocal)
                .setTextColor(resources.getColor(R.color.colorWhite))
            requireView().findViewById<AppCompatTextView>(R.id.btnExternal)
                .setTextColor(resources.getColor(R.color.colorGrey))

            requireView().findViewById<AppCompatTextView>(R.id.btnLocal)
                .setBackground(resources.getDrawable(R.drawable.bg_btn_green_fill_left))

            requireView().findViewById<AppCompatTextView>(R.id.btnExternal)
                .setBackground(resources.getDrawable(R.drawable.bg_btn_login_fill_right))
        } else {
            prefs!!.putObject("PLACE_TO_STORE_MAGAZINES",
                STORE_SD_CARD_INDEX, Int::class.java)
            requireView().findViewById<AppCompatTextView>(R.id.btnLocal)
                .setTextColor(resources.getColor(R.color.colorGrey))
            requireView().findViewById<AppCompatTextView>(R.id.btnExternal)
                .setTextColor(resources.getColor(R.color.colorWhite))

            requireView().findViewById<AppCompatTextView>(R.id.btnLocal)
                .setBackground(resources.getDrawable(R.drawable.bg_btn_login_fill_left))

            requireView().findViewById<AppCompatTextView>(R.id.btnExternal)
                .setBackground(resources.getDrawable(R.drawable.bg_btn_green_fill_right))
        }
    }
}
