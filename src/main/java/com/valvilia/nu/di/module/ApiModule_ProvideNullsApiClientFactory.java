/*
 * Builds a Retrofit through the static ApiModule.provideNullsApiClient, using an OkHttpClient and
 * a Gson pulled from their providers. It matches ApiModule_ProvideApiClientFactory step for step
 * but calls provideNullsApiClient rather than provideApiClient. get() leads to provideInstance,
 * which resolves the providers, and then to proxyProvideNullsApiClient for the call and the null
 * check.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNullsApiClientFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideNullsApiClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(clientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return proxyProvideNullsApiClient(clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideNullsApiClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideNullsApiClientFactory(clientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideNullsApiClient(OkHttpClient client, Gson gson) {
    // A null result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(ApiModule.provideNullsApiClient(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
