/*
 * Builds the PreferenceManager by resolving an Android Context and a Gson from their providers and
 * passing both to provideSharedPreferences on the held UtilModule.Companion instance. get() relays
 * to the static provideInstance, which resolves the providers, and then to the proxy, which calls
 * the module and null-checks the result. create() wraps the three inputs in a new factory.
 */
package com.valvilia.nu.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilModule_Companion_ProvideSharedPreferencesFactory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final UtilModule.Companion module;

  public UtilModule_Companion_ProvideSharedPreferencesFactory(
      UtilModule.Companion module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PreferenceManager get() {
    return provideInstance(module, contextProvider, gsonProvider);
  }

  public static PreferenceManager provideInstance(
      UtilModule.Companion module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    // Context is resolved before Gson because Java evaluates arguments left to right, and both are
    // fetched again on each call.
    return proxyProvideSharedPreferences(module, contextProvider.get(), gsonProvider.get());
  }

  public static UtilModule_Companion_ProvideSharedPreferencesFactory create(
      UtilModule.Companion module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new UtilModule_Companion_ProvideSharedPreferencesFactory(
        module, contextProvider, gsonProvider);
  }

  /**
   * The parameters are resolved values despite their provider-style names; a null return throws
   * NullPointerException.
   */
  public static PreferenceManager proxyProvideSharedPreferences(
      UtilModule.Companion instance,
      Context contextProvider,
      Gson gsonProvider) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(contextProvider, gsonProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
