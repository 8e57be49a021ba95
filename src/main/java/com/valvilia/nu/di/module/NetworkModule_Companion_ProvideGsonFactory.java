/*
 * Supplies Gson by calling provideGson on the NetworkModule.Companion instance given at
 * construction. get() and provideInstance only relay to the static proxy, and no result is kept
 * between calls.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule.Companion module;

  public NetworkModule_Companion_ProvideGsonFactory(NetworkModule.Companion module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule.Companion module) {
    return proxyProvideGson(module);
  }

  public static NetworkModule_Companion_ProvideGsonFactory create(NetworkModule.Companion module) {
    return new NetworkModule_Companion_ProvideGsonFactory(module);
  }

  /**
   * A null from provideGson raises a NullPointerException with the fixed message instead of
   * reaching the caller.
   */
  public static Gson proxyProvideGson(NetworkModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
