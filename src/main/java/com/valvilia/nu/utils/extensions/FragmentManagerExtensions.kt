package com.valvilia.nu.utils.extensions

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Used in order to replace a container id with a fragment without a backstack.
 */
@SuppressLint("CheckResult")
inline fun FragmentManager.replaceWithoutBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.simpleName)
        .commit()
}

/**
 * Used in order to replace a container id with a fragment, adding it to the backstack
 * under the fragment's class name.
 */
inline fun FragmentManager.replaceWithBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction()
        .replace(containerId, fragment, fragment.javaClass.simpleName)
        .addToBackStack(fragment.javaClass.simpleName)
        .commitAllowingStateLoss()
}

/**
 * Adds a fragment above a given container.
 */
@SuppressLint("CheckResult")
inline fun FragmentManager.addFragment(containerId: Int, fragment: Fragment) {
    beginTransaction()
        .add(containerId, fragment, fragment.javaClass.simpleName)
        .commit()
}

/**
 * Adds a fragment above a given container with a backstack.
 */
@SuppressLint("CheckResult")
inline fun FragmentManager.addFragmentWithBackStack(containerId: Int, fragment: Fragment) {
    beginTransaction()
        .add(containerId, fragment, fragment.javaClass.simpleName)
        .addToBackStack(fragment.javaClass.simpleName)
        .commit()
}

/**
 * Removes a fragment.
 */
inline fun FragmentManager.removeFragment(fragment: Fragment) {
    beginTransaction()
        .remove(fragment)
        .commit()
}
