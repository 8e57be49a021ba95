/*
 * Yields a SearchService by calling provideSearchService on the stored ApiModule.Companion object
 * with a Retrofit resolved from its provider. The three steps, get(), provideInstance and
 * proxyProvideSearchService, separate the provider lookup from the module call, so the last step
 * can also be used with a Retrofit already in hand.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.search.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideSearchServiceFactory implements Factory<SearchService> {
  private final ApiModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideSearchServiceFactory(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SearchService provideInstance(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSearchService(module, retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideSearchServiceFactory create(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  public static SearchService proxyProvideSearchService(ApiModule.Companion instance,
      Retrofit retrofit) {
    // Preconditions turns a null result into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
