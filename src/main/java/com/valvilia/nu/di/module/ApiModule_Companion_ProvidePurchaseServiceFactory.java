/*
 * Returns a PurchaseService made by providePurchaseService on the stored ApiModule.Companion
 * object, which receives a Retrofit resolved from the stored provider. get() delegates to
 * provideInstance for the provider lookup, which in turn delegates to proxyProvidePurchaseService;
 * that method runs the module method and refuses a null result. Both static methods can be used
 * without a factory instance.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.purchase.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final ApiModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvidePurchaseServiceFactory(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static PurchaseService provideInstance(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvidePurchaseService(module, retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvidePurchaseServiceFactory create(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvidePurchaseServiceFactory(module, retrofitProvider);
  }

  public static PurchaseService proxyProvidePurchaseService(ApiModule.Companion instance,
      Retrofit retrofit) {
    // A null from the module becomes a NullPointerException carrying this message, so the failure
    // surfaces at the point of creation.
    return Preconditions.checkNotNull(instance.providePurchaseService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
