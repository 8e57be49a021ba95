/*
 * Produces a Retrofit client by passing an OkHttpClient and a Gson, each taken from its provider,
 * to provideApiClient on a stored ApiModule.Companion object. get() goes through provideInstance,
 * which resolves the providers, and then through proxyProvideApiClient, which makes the module
 * call and rejects a null result. The module object is held directly, not via a provider, so the
 * same one serves every call.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_Companion_ProvideApiClientFactory implements Factory<Retrofit> {
  private final ApiModule.Companion module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public ApiModule_Companion_ProvideApiClientFactory(ApiModule.Companion module,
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
    return proxyProvideApiClient(module, clientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_Companion_ProvideApiClientFactory create(ApiModule.Companion module,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new ApiModule_Companion_ProvideApiClientFactory(module, clientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideApiClient(ApiModule.Companion instance, OkHttpClient client,
      Gson gson) {
    // A null from the module method raises a NullPointerException carrying this message instead of
    // passing null on to whatever requested the client.
    return Preconditions.checkNotNull(instance.provideApiClient(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
