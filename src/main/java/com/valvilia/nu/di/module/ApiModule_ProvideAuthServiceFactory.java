/*
 * Supplies an AuthService from the static ApiModule.provideAuthService, given a Retrofit resolved
 * from the single stored provider. get() calls provideInstance, which fetches the Retrofit, and
 * then proxyProvideAuthService, which makes the module call and refuses null.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideAuthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(retrofitProvider);
  }

  public static AuthService provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvideAuthService(retrofitProvider.get());
  }

  public static ApiModule_ProvideAuthServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideAuthServiceFactory(retrofitProvider);
  }

  public static AuthService proxyProvideAuthService(Retrofit retrofit) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(ApiModule.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
