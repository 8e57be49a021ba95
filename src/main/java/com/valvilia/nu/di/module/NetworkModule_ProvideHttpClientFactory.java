/*
 * Supplies the OkHttpClient from the static NetworkModule.provideHttpClient, giving it a
 * PreferenceManager and a Cache resolved from the two held providers. A call runs from get() to
 * provideInstance, which resolves both providers, and then to proxyProvideHttpClient, which
 * invokes the module and null-checks the result.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<PreferenceManager> preferencesProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    this.preferencesProvider = preferencesProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(preferencesProvider, cacheProvider);
  }

  public static OkHttpClient provideInstance(Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    // Preferences are resolved before the cache because arguments evaluate left to right, and both
    // are fetched again on each get().
    return proxyProvideHttpClient(preferencesProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      Provider<PreferenceManager> preferencesProvider,
      Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideHttpClientFactory(preferencesProvider, cacheProvider);
  }

  /**
   * The parameters hold resolved values despite their provider-style names.
   */
  public static OkHttpClient proxyProvideHttpClient(PreferenceManager preferencesProvider,
      Cache cacheProvider) {
    return Preconditions.checkNotNull(
        NetworkModule.provideHttpClient(preferencesProvider, cacheProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
