/*
 * Builds the PreferenceManager through the static UtilModule.provideSharedPreferences, feeding it
 * a Context and a Gson resolved from the two held providers. get() delegates to provideInstance,
 * which resolves both on each call, and then to the proxy, which rejects a null result with a
 * NullPointerException.
 */
package com.valvilia.nu.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_ProvideSharedPreferencesFactory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UtilModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    return provideInstance(contextProvider, gsonProvider);
  }

  public static PreferenceManager provideInstance(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // Context is fetched before Gson because arguments are evaluated left to right.
    return proxyProvideSharedPreferences(contextProvider.get(), gsonProvider.get());
  }

  public static UtilModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // Returns a new factory per call, since each instance carries its own pair of providers.
    return new UtilModule_ProvideSharedPreferencesFactory(contextProvider, gsonProvider);
  }

  public static PreferenceManager proxyProvideSharedPreferences(Context contextProvider,
      Gson gsonProvider) {
    return Preconditions.checkNotNull(
        UtilModule.provideSharedPreferences(contextProvider, gsonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
