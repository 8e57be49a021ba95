/*
 * Supplies SearchService instances through Dagger's Factory interface. get() passes the held
 * Retrofit provider to provideInstance, which resolves a Retrofit and hands it to the static
 * ApiModule.provideSearchService. create() just wraps a provider in a new factory.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideInstance(retrofitProvider);
  }

  public static SearchService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideSearchService(retrofitProvider.get());
  }

  public static ApiModule_ProvideSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchServiceFactory(retrofitProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException with the fixed message, so
   * callers never receive null.
   */
  public static SearchService proxyProvideSearchService(Retrofit retrofit) {
    return Preconditions.checkNotNull(
        ApiModule.provideSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
