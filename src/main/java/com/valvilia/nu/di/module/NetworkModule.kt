/*
 * Provides single instances of the app's JSON and HTTP objects through Dagger: two named Gson
 * instances, a response cache in the app's cache folder, and an OkHttp client using that cache. On
 * each request the client reads the saved token from PreferenceManager, before the logging
 * interceptor runs.
 */
package com.valvilia.nu.di.module

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valvilia.nu.App
import com.valvilia.nu.data.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
class NetworkModule {

    @Module
    companion object {

        private const val CACHE_SIZE = 10L * 1024 * 1024

        @JvmStatic
        @Provides
        @Singleton
        @Named("basic")
        fun provideGson(): Gson = GsonBuilder().create()

        /**
         * Unlike the "basic" instance, this one writes null fields as JSON null instead of
         * dropping them.
         */
        @JvmStatic
        @Provides
        @Singleton
        @Named("nulls")
        fun provideNullableGson(): Gson = GsonBuilder().serializeNulls().create()

        /**
         * OkHttp evicts old responses once the cache passes CACHE_SIZE, which is 10 × 1024 × 1024
         * = 10,485,760 bytes.
         */
        @JvmStatic
        @Provides
        @Singleton
        fun provideHttpCache(app: App): Cache = Cache(app.cacheDir, CACHE_SIZE)

        @JvmStatic
        @Provides
        @Singleton
        fun provideHttpClient(preferences: PreferenceManager, cache: Cache): OkHttpClient = OkHttpClient.Builder()
            .cache(cache)
            // Requests such as customers/me carry no identifier of their own: the saved token tells
            // the server who asks.
            .addInterceptor { chain ->
                val token = preferences.getObject("token", String::class.java)
                val request = chain.request().newBuilder()
                // A null or empty token, as before any login has stored one, leaves the request
                // without an Authorization header.
                if (!token.isNullOrEmpty()) request.header("Authorization", "Bearer $token")
                chain.proceed(request.build())
            }
            .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            .build()
    }
}
