/*
 * Supplies the OkHttpClient by resolving a PreferenceManager and a Cache from their providers and
 * passing both to provideHttpClient on the held NetworkModule.Companion instance. get() relays to
 * the static provideInstance, which does the resolving, and then to the proxy, which applies the
 * null check. create() just wraps the three inputs in a new factory.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<Cache> cacheProvider;

  private final NetworkModule.Companion module;

  public NetworkModule_Companion_ProvideHttpClientFactory(
      NetworkModule.Companion module,
      Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, preferencesProvider, cacheProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule.Companion module,
      Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    // Java evaluates arguments left to right, so the preferences provider is resolved before the
    // cache provider on every call.
    return proxyProvideHttpClient(module, preferencesProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpClientFactory create(
      NetworkModule.Companion module,
      Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_Companion_ProvideHttpClientFactory(
        module, preferencesProvider, cacheProvider);
  }

  /**
   * Despite their names, both parameters here are already-resolved values, not providers; a null
   * result from the module throws NullPointerException.
   */
  public static OkHttpClient proxyProvideHttpClient(
      NetworkModule.Companion instance,
      PreferenceManager preferencesProvider,
      Cache cacheProvider) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(preferencesProvider, cacheProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
