/*
 * Builds two Retrofit clients, named basic and nulls, that share the OkHttpClient, base URL and
 * RxJava2 call adapter but use different Gson instances. It also creates the four API service
 * interfaces from the basic client. Every provider is a singleton, so API_URL is read once, when a
 * Retrofit is first requested. ApiConfiguration.checkConfiguration must finish before then for a
 * remote URL to take effect.
 */
package com.valvilia.nu.di.module

import com.google.gson.Gson
import com.valvilia.nu.data.model.auth.AuthService
import com.valvilia.nu.data.model.magazine.MagazineDetailService
import com.valvilia.nu.data.model.search.SearchService
import com.valvilia.nu.data.purchase.PurchaseService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        @Singleton
        @Named("basic")
        fun provideApiClient(client: OkHttpClient, @Named("basic") gson: Gson): Retrofit = Retrofit.Builder()
            .baseUrl(ApiConfiguration.API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()


        @JvmStatic
        @Provides
        @Singleton
        @Named("nulls")
        fun provideNullsApiClient(client: OkHttpClient, @Named("nulls") gson: Gson): Retrofit = Retrofit.Builder()
            .baseUrl(ApiConfiguration.API_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .build()

        @JvmStatic
        @Singleton
        @Provides
        fun provideAuthService(@Named("basic") retrofit: Retrofit): AuthService {
            return retrofit.create(AuthService::class.java)
        }

        @JvmStatic
        @Singleton
        @Provides
        fun provideMagazineDetailService(@Named("basic") retrofit: Retrofit): MagazineDetailService {
            return retrofit.create(MagazineDetailService::class.java)
        }

        @JvmStatic
        @Singleton
        @Provides
        fun provideSearchService(@Named("basic") retrofit: Retrofit): SearchService {
            return retrofit.create(SearchService::class.java)
        }

        @JvmStatic
        @Singleton
        @Provides
        fun providePurchaseService(@Named("basic") retrofit: Retrofit): PurchaseService {
            return retrofit.create(PurchaseService::class.java)
        }
    }
}
