/*
 * Supplies a second Gson binding by calling provideNullableGson on the held
 * NetworkModule.Companion instance. It follows the same get, provideInstance, proxy relay as the
 * other Gson factory and holds no state beyond the module reference.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_Companion_ProvideNullableGsonFactory implements Factory<Gson> {
  private final NetworkModule.Companion module;

  public NetworkModule_Companion_ProvideNullableGsonFactory(NetworkModule.Companion module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(NetworkModule.Companion module) {
    return proxyProvideNullableGson(module);
  }

  public static NetworkModule_Companion_ProvideNullableGsonFactory create(
      NetworkModule.Companion module) {
    return new NetworkModule_Companion_ProvideNullableGsonFactory(module);
  }

  /**
   * The result goes through the same checkNotNull as the other providers, so a null return throws.
   */
  public static Gson proxyProvideNullableGson(NetworkModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideNullableGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
