/*
 * Supplies a Gson from the static NetworkModule.provideNullableGson; the factory is stateless, and
 * create() hands back the one shared INSTANCE.
 */
package com.valvilia.nu.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideNullableGsonFactory implements Factory<Gson> {
  private static final NetworkModule_ProvideNullableGsonFactory INSTANCE = new NetworkModule_ProvideNullableGsonFactory();

  @Override
  public Gson get() {
    return provideInstance();
  }

  public static Gson provideInstance() {
    return proxyProvideNullableGson();
  }

  public static NetworkModule_ProvideNullableGsonFactory create() {
    return INSTANCE;
  }

  /**
   * The returned Gson must be non-null, otherwise checkNotNull throws NullPointerException with
   * the fixed message.
   */
  public static Gson proxyProvideNullableGson() {
    return Preconditions.checkNotNull(
        NetworkModule.provideNullableGson(), "Cannot return null from a non-@Nullable @Provides method");

  }
}
