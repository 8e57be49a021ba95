/*
 * Supplies the RxEventBus by calling provideRxEventBus on the UtilModule.Companion instance held
 * from construction. get() goes through provideInstance to the proxy, which throws
 * NullPointerException on a null result. The module method decides whether the same bus comes back
 * each time.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_Companion_ProvideRxEventBusFactory implements Factory<RxEventBus> {
  private final UtilModule.Companion module;

  public UtilModule_Companion_ProvideRxEventBusFactory(UtilModule.Companion module) {
    this.module = module;
  }

  @Override
  public RxEventBus get() {
    return provideInstance(module);
  }

  public static RxEventBus provideInstance(UtilModule.Companion module) {
    return proxyProvideRxEventBus(module);
  }

  public static UtilModule_Companion_ProvideRxEventBusFactory create(
      UtilModule.Companion module) {
    return new UtilModule_Companion_ProvideRxEventBusFactory(module);
  }

  public static RxEventBus proxyProvideRxEventBus(UtilModule.Companion instance) {
    return Preconditions.checkNotNull(
        instance.provideRxEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
