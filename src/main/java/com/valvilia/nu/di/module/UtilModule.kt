/*
 * Provides app-wide singletons: a PreferenceManager built on the application Context and the
 * "basic" Gson, which writes no nulls, and one RxEventBus that every subscriber shares.
 */
package com.valvilia.nu.di.module

import android.content.Context
import com.google.gson.Gson
import com.valvilia.nu.data.preference.PreferenceManager
import com.valvilia.nu.di.qualifier.ApplicationContext
import com.valvilia.nu.events.RxEventBus
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class UtilModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        @Singleton
        fun provideSharedPreferences(@ApplicationContext context: Context, @Named("basic") gson: Gson): PreferenceManager =
            PreferenceManager(context, gson)

        @JvmStatic
        @Provides
        @Singleton
        fun provideRxEventBus(): RxEventBus = RxEventBus()
    }
}
