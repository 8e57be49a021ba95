/*
 * Supplies an OkHttp Cache by resolving the App from its provider and passing it to
 * provideHttpCache on the held NetworkModule.Companion instance. Each get() asks the App provider
 * again and calls the module method again; this class keeps no Cache.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_Companion_ProvideHttpCacheFactory implements Factory<Cache> {
  private final Provider<App> appProvider;

  private final NetworkModule.Companion module;

  public NetworkModule_Companion_ProvideHttpCacheFactory(
      NetworkModule.Companion module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(module, appProvider);
  }

  public static Cache provideInstance(
      NetworkModule.Companion module, Provider<App> appProvider) {
    // The App is resolved only when a Cache is requested, not when the factory is created.
    return proxyProvideHttpCache(module, appProvider.get());
  }

  public static NetworkModule_Companion_ProvideHttpCacheFactory create(
      NetworkModule.Companion module, Provider<App> appProvider) {
    return new NetworkModule_Companion_ProvideHttpCacheFactory(module, appProvider);
  }

  /**
   * A null result from the module method is rejected with a NullPointerException.
   */
  public static Cache proxyProvideHttpCache(
      NetworkModule.Companion instance, App app) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
