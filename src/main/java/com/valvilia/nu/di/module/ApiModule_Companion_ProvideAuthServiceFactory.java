/*
 * Obtains an AuthService by resolving a Retrofit instance from its provider and passing it to
 * provideAuthService on the stored ApiModule.Companion object. The flow runs from get() to
 * provideInstance to proxyProvideAuthService, where the result is checked for null.
 * proxyProvideAuthService can also be called directly with a ready Retrofit.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.model.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final ApiModule.Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_Companion_ProvideAuthServiceFactory(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static AuthService provideInstance(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit is fetched from the provider at this point, once per get() call.
    return proxyProvideAuthService(module, retrofitProvider.get());
  }

  public static ApiModule_Companion_ProvideAuthServiceFactory create(ApiModule.Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_Companion_ProvideAuthServiceFactory(module, retrofitProvider);
  }

  public static AuthService proxyProvideAuthService(ApiModule.Companion instance,
      Retrofit retrofit) {
    // If the module returns null, Preconditions throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAuthService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
