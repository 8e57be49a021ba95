/*
 * Exposes the App instance passed in at construction, both as App and as a Context qualified with
 * ApplicationContext, for singleton-scope injection.
 */
package com.valvilia.nu.di.module

import android.content.Context
import com.valvilia.nu.App
import com.valvilia.nu.di.qualifier.ApplicationContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ApplicationModule(private val app: App) {

    @ApplicationContext
    @Provides
    @Singleton
    fun provideApplicationContext(): Context = app

    @Provides
    @Singleton
    fun provideApplication(): App = app

}
