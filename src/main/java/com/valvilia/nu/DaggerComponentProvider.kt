/*
 * Builds the Dagger ApplicationComponent from an ApplicationModule bound to the App on first
 * access, then returns the same cached instance every time after.
 */
package com.valvilia.nu

import com.valvilia.nu.di.component.ApplicationComponent
import com.valvilia.nu.di.component.DaggerApplicationComponent
import com.valvilia.nu.di.module.ApplicationModule

class DaggerComponentProvider(val app: App) {

    private var _appComponent: ApplicationComponent? = null

    val appComponent: ApplicationComponent
        get() {
            if (_appComponent == null) {
                _appComponent = DaggerApplicationComponent.builder().applicationModule(ApplicationModule(app)).build()
            }
            return _appComponent!!
        }
}
