/*
 * Supplies RxPermissions by calling provideRxPermissions on the held PresentationModule instance.
 * Every get() calls the module method again, and the factory keeps no result of its own.
 */
package com.valvilia.nu.di.module;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final PresentationModule module;

  public PresentationModule_ProvideRxPermissionsFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideInstance(module);
  }

  public static RxPermissions provideInstance(PresentationModule module) {
    return proxyProvideRxPermissions(module);
  }

  public static PresentationModule_ProvideRxPermissionsFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideRxPermissionsFactory(module);
  }

  /**
   * This static entry needs only a module instance. It null-checks the module's result and throws
   * NullPointerException with the fixed message on null.
   */
  public static RxPermissions proxyProvideRxPermissions(PresentationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
