/*
 * Feeds preview images to a ViewPager, one InfoPagerFragment per PreviewImage, with each page
 * titled by the image's pos value.
 */
package com.valvilia.nu.ui.preview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class InfoPagerAdapter(
    fragmentManager: FragmentManager,
    private val images: ArrayList<PreviewImage>
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // Each fragment is built from the img string of the list entry at that position.
        return InfoPagerFragment.newInstance(images[position].img)
    }

    override fun getCount(): Int = images.size

    override fun getPageTitle(position: Int): CharSequence? = images[position].pos.toString()
}
