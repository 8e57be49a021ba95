/*
 * Builds the Retrofit returned by provideNullsApiClient on the stored ApiModule.Companion object,
 * feeding it an OkHttpClient and a Gson resolved from their providers. It has the same shape as
 * the companion provideApiClient factory but calls provideNullsApiClient instead of
 * provideApiClient. get() runs provideInstance, which resolves both providers and hands off to
 * proxyProvideNullsApiClient for the call and the null check.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideNullsApiClientFactory implements Factory<Retrofit> {
  private final ApiModule.Companion module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_Companion_ProvideNullsApiClientFactory(ApiModule.Companion module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, clientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(ApiModule.Companion module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    // The OkHttpClient is resolved before the Gson, and both are resolved at the time of the call.
    return proxyProvideNullsApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_Companion_ProvideNullsApiClientFactory create(
      ApiModule.Companion module, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_Companion_ProvideNullsApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideNullsApiClient(ApiModule.Companion instance, OkHttpClient client,
      Gson gson) {
    return Preconditions.checkNotNull(instance.provideNullsApiClient(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
