/*
 * Returns a PurchaseService created by the static ApiModule.providePurchaseService from a Retrofit
 * resolved through the stored provider. get() delegates to provideInstance, which looks up the
 * Retrofit, and that delegates to proxyProvidePurchaseService, which makes the module call and
 * refuses null. The provider is the factory's only state.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.purchase.PurchaseService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePurchaseServiceFactory implements Factory<PurchaseService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePurchaseServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PurchaseService get() {
    return provideInstance(retrofitProvider);
  }

  public static PurchaseService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvidePurchaseService(retrofitProvider.get());
  }

  public static ApiModule_ProvidePurchaseServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePurchaseServiceFactory(retrofitProvider);
  }

  public static PurchaseService proxyProvidePurchaseService(Retrofit retrofit) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(ApiModule.providePurchaseService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
