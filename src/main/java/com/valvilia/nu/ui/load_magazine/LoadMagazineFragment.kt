/*
 * Shows a magazine image in a zoomable view while a progress overlay stays visible, using an image
 * source and an origin screen passed in the fragment arguments. The origin string is turned into a
 * navigation constant stored in to. The firstTime flag turns false on pause, stop or view
 * destruction, so the first onResume does nothing. Every later resume posts a NavigateToEvent on
 * the event bus to return to that origin screen.
 */
package com.valvilia.nu.ui.load_magazine

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valvilia.nu.R
import com.valvilia.nu.data.preference.Preference.Navigation.BACK_FROM_DOWNLOAD
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_BIBLIOTHEK_SINGLE
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_HOME
import com.valvilia.nu.data.preference.Preference.Navigation.FROM_MY_MAGAZINES
import com.valvilia.nu.events.NavigateToEvent
import com.valvilia.nu.events.RxEventBus
import com.valvilia.nu.ui.base.inject.BaseInjectFragment
import com.valvilia.nu.ui.preview.ZoomableImageView
import com.valvilia.nu.utils.extensions.hide
import com.valvilia.nu.utils.extensions.show
import javax.inject.Inject
import timber.log.Timber

class LoadMagazineFragment : BaseInjectFragment(), LoadMagazineContract.View {

    @Inject
    lateinit var presenter: LoadMagazinePresenter
    @Inject
    lateinit var rxEventBus: RxEventBus

    /**
     * Image source handed to Glide; stays empty when the arguments hold no image.
     */
    private var imageMag = ""
    private var from = ""
    /**
     * Navigation constant for the origin screen; stays 0 when the origin matches none of the known
     * names.
     */
    private var to: Int = 0
    /**
     * Cleared by onPause, onStop and onDestroyView, so only the first onResume after creation
     * skips posting the return event.
     */
    private var firstTime = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.item_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the presenter and event bus are used; both are lateinit and
        // would throw if read earlier.
        presentationComponent.inject(this)
        presenter.attachToView(this)
        Log.d("LoadMagFragment", "onCreate")
        val bundle = arguments
        Timber.e("LoadMagazine, Bundle = $arguments")
        if (bundle != null) {
            imageMag = bundle.getString("image", "")
            // When arguments exist they must hold a "from" string; a missing one makes the
            // non-null assertion throw.
            from = bundle.getString("from")!!
        }

        // Both "fragment_bibliotheek" and "Fragment_bibliotheek_single" map to the same constant;
        // any other value keeps the previous to.
        if (from == "fragment_my_magazines") to = FROM_MY_MAGAZINES
        if (from == "fragment_home") to = FROM_HOME
        if (from == "fragment_bibliotheek" || from == "Fragment_bibliotheek_single") to = FROM_BIBLIOTHEK_SINGLE

        val image = requireView().findViewById<ZoomableImageView>(R.id.image)
        image.show()

        Timber.e("Img === " + imageMag + ", image = " + imageMag)
        // Without an image source no load starts, and the view stays visible but empty.
        if (imageMag.isNotEmpty()) {
            // Glide calls this once the bitmap is decoded, and the view is looked up again at that
            // point.
            val target = object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                ) {
                    Timber.e("Into target")
                    val image = requireView().findViewById<ZoomableImageView>(R.id.image)
                    image.setImageBitmap(resource)
                    val finalImage = requireView().findViewById<ZoomableImageView>(R.id.image)
                    finalImage.visibility = View.VISIBLE
                }
            }

            // Glide.with(this) ties the request to the fragment's lifecycle, so a load still
            // running when the fragment is destroyed is cancelled.
            Glide.with(this)
                    .asBitmap()
                    .load(imageMag)
                    .into(target)
        }

        // Nothing here hides the overlay when the image arrives; it stays until onDestroyView.
        showProgressBar()

    }

    override fun onResume() {
        super.onResume()
        Log.d("LoadMagFrag", "onResume")
        Log.d("LoadMag FIRST TIME", firstTime.toString())
        Log.d("LoadMag TO", to.toString())

        // When coming back to this screen, navigate to the screen it was opened from
        if (!firstTime) {
            Log.d("LoadMag POST", to.toString())
            // Carries the origin constant, so a resume after firstTime is cleared leads back to
            // the screen that opened this one.
            rxEventBus.post(NavigateToEvent(BACK_FROM_DOWNLOAD, null, to))
        }
    }

    override fun onPause() {
        super.onPause()
        firstTime = false
    }

    override fun onStop() {
        super.onStop()
        firstTime = false
    }

    fun onPopBackStack(navigator: Navigator<*>) {
        Log.d("Load Mag Frag", "onPopBackStack")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the view is released, so requireView still finds the overlay.
        hideProgressBar()
        firstTime = false
        Log.d("LoadMagFrag", "onDestroyView")
    }

    private fun showProgressBar() {
        requireView().findViewById<View>(R.id.progressLayout).show()
    }

    private fun hideProgressBar() {
        requireView().findViewById<View>(R.id.progressLayout).hide()
    }
}
