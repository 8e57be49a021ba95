/*
 * Root singleton-scoped Dagger component that assembles the application, network, API and utility
 * modules, injects the App, and hands out builders for the presentation subcomponent.
 */
package com.valvilia.nu.di.component

import com.valvilia.nu.App
import com.valvilia.nu.di.module.ApiModule
import com.valvilia.nu.di.module.ApplicationModule
import com.valvilia.nu.di.module.NetworkModule
import com.valvilia.nu.di.module.UtilModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(
    modules = [ApplicationModule::class,
        NetworkModule::class,
        ApiModule::class,
        UtilModule::class
    ])
interface ApplicationComponent {

    fun plusPresentationComponent(): PresentationComponent.Builder

    fun inject(app: App)
}
