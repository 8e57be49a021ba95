/*
 * Creates a Retrofit client through the static ApiModule.provideApiClient, giving it an
 * OkHttpClient and a Gson resolved from the stored providers. Unlike the companion variant, this
 * factory holds no module object, since the module method is called statically. get() passes
 * through provideInstance to proxyProvideApiClient, which makes the call and rejects null.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiClientFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideApiClientFactory(Provider<OkHttpClient> clientProvider,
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
    // Both providers are resolved here on every get(), the OkHttpClient first.
    return proxyProvideApiClient(clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideApiClientFactory create(Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideApiClientFactory(clientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideApiClient(OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(ApiModule.provideApiClient(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
