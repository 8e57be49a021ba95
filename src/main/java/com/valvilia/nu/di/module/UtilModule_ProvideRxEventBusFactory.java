/*
 * Supplies the RxEventBus from the static UtilModule.provideRxEventBus. It has no dependencies and
 * no module instance, so one shared factory serves all callers.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilModule_ProvideRxEventBusFactory implements Factory<RxEventBus> {
  private static final UtilModule_ProvideRxEventBusFactory INSTANCE = new UtilModule_ProvideRxEventBusFactory();

  @Override
  public RxEventBus get() {
    return provideInstance();
  }

  public static RxEventBus provideInstance() {
    return proxyProvideRxEventBus();
  }

  public static UtilModule_ProvideRxEventBusFactory create() {
    return INSTANCE;
  }

  /**
   * A null from the module method becomes a NullPointerException with the fixed message.
   */
  public static RxEventBus proxyProvideRxEventBus() {
    return Preconditions.checkNotNull(
        UtilModule.provideRxEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
