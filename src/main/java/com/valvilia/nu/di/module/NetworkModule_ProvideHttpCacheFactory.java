/*
 * Supplies an OkHttp Cache from the static NetworkModule.provideHttpCache, feeding it the App
 * pulled from the held provider. Each get() resolves the App again and builds through the module
 * method again, and a null result becomes a NullPointerException.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final Provider<App> appProvider;

  public NetworkModule_ProvideHttpCacheFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Cache get() {
    return provideInstance(appProvider);
  }

  public static Cache provideInstance(Provider<App> appProvider) {
    return proxyProvideHttpCache(appProvider.get());
  }

  /**
   * Returns a new factory per call, since each one holds its own App provider.
   */
  public static NetworkModule_ProvideHttpCacheFactory create(Provider<App> appProvider) {
    return new NetworkModule_ProvideHttpCacheFactory(appProvider);
  }

  public static Cache proxyProvideHttpCache(App app) {
    return Preconditions.checkNotNull(
        NetworkModule.provideHttpCache(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
