/*
 * Supplies a MagazineDetailService built by provideMagazineDetailService on the stored
 * ApiModule.Companion object from a Retrofit resolved through its provider. The factory keeps the
 * module and the provider from construction. get() forwards to provideInstance, which resolves the
 * Retrofit and passes it to proxyProvideMagazineDetailService for the module call and the null
 * check.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.magazine.MagazineDetailService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideMagazineDetailServiceFactory implements Factory<MagazineDetailService> {
  private final ApiModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideMagazineDetailServiceFactory(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MagazineDetailService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static MagazineDetailService provideInstance(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    // Each get() asks the provider again, so the module receives whatever the provider returns at
    // that moment.
    return proxyProvideMagazineDetailService(module, retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideMagazineDetailServiceFactory create(
      ApiModule.Companion module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideMagazineDetailServiceFactory(module, retrofitProvider);
  }

  public static MagazineDetailService proxyProvideMagazineDetailService(ApiModule.Companion instance,
      Retrofit retrofit) {
    // A null result from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMagazineDetailService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
