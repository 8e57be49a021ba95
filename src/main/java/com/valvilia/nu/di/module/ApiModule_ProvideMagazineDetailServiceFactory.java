/*
 * Produces a MagazineDetailService by handing a Retrofit, fetched from the stored provider, to the
 * static ApiModule.provideMagazineDetailService. No module object is kept because the method is
 * static, so the provider is the only state. The call runs through get(), then provideInstance,
 * then proxyProvideMagazineDetailService, where null is rejected.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.magazine.MagazineDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMagazineDetailServiceFactory implements Factory<MagazineDetailService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMagazineDetailServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagazineDetailService get() {
    return provideInstance(retrofitProvider);
  }

  public static MagazineDetailService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideMagazineDetailService(retrofitProvider.get());
  }

  public static ApiModule_ProvideMagazineDetailServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMagazineDetailServiceFactory(retrofitProvider);
  }

  public static MagazineDetailService proxyProvideMagazineDetailService(Retrofit retrofit) {
    // A null from the module method triggers a NullPointerException carrying this message.
    return Preconditions.checkNotNull(ApiModule.provideMagazineDetailService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
