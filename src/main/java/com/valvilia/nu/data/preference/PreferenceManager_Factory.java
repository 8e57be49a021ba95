/*
 * Produces PreferenceManager objects from an Android Context and a Gson instance, each resolved
 * from its provider whenever get() runs. The static provideInstance holds the actual wiring, and
 * both it and newPreferenceManager end in the same two-argument constructor.
 */
package com.valvilia.nu.data.preference;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsProvider;

  public PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<Gson> gsProvider) {
    this.contextProvider = contextProvider;
    this.gsProvider = gsProvider;
  }

  @Override
  public PreferenceManager get() {
    return provideInstance(contextProvider, gsProvider);
  }

  public static PreferenceManager provideInstance(Provider<Context> contextProvider,
      Provider<Gson> gsProvider) {
    // The context provider is resolved first, then the Gson provider, and a fresh manager is built
    // each time.
    return new PreferenceManager(contextProvider.get(), gsProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsProvider) {
    return new PreferenceManager_Factory(contextProvider, gsProvider);
  }

  public static PreferenceManager newPreferenceManager(Context context, Gson gs) {
    return new PreferenceManager(context, gs);
  }
}
