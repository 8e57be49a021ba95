/*
 * Dagger module built with one FragmentActivity that provides objects tied to it: a DialogProvider
 * kept once per PresentationScope, a new RxPermissions on each request, and the activity's support
 * FragmentManager.
 */
package com.valvilia.nu.di.module

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.valvilia.nu.di.scope.PresentationScope
import com.valvilia.nu.ui.base.DialogProvider
import dagger.Module
import dagger.Provides

/**
 * Gives each screen what belongs to its activity.
 */
@Module
class PresentationModule(private val activity: FragmentActivity) {

    @Provides
    @PresentationScope
    fun provideDialog(): DialogProvider = DialogProvider(activity)

    @Provides
    fun provideFragmentManager(): FragmentManager = activity.supportFragmentManager

    @Provides
    fun provideRxPermissions(): RxPermissions = RxPermissions(activity)
}
