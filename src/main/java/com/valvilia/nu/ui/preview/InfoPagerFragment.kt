/*
 * Shows one preview image, loaded by Glide from a string stored in the fragment's arguments.
 * newInstance stores the string under KEY_IMG, and onCreateView inflates item_preview.
 * onViewCreated then reads the string back and loads it as a bitmap. The image view is filled and
 * shown once the bitmap is ready.
 */
package com.valvilia.nu.ui.preview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.valvilia.nu.R
import com.valvilia.nu.utils.extensions.show

import kotlinx.android.synthetic.main.item_preview.view.*

import kotlin.jvm.JvmStatic

class InfoPagerFragment : Fragment() {
    companion object {
        private const val KEY_IMG = "KEY_IMG"

        @JvmStatic
        fun newInstance(image: String): InfoPagerFragment {
            val fragment = InfoPagerFragment()
            val args = Bundle()

            args.putString(KEY_IMG, image)
            fragment.arguments = args

            return fragment
        }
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
        // A missing argument throws, so the fragment has to be built through newInstance.
        val str = arguments?.getString(KEY_IMG) ?: throw NullPointerException()

        Glide.with(this)
            .asBitmap()
            .load(str)
            .into(object : SimpleTarget<Bitmap>() {
                // The image view is filled and made visible only after the bitmap arrives.
                // Glide.with(this) ties the request to this fragment's lifecycle.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    requireView().image.setImageBitmap(resource)
                    requireView().image.show()
                }
            })
    }
}
