/*
 * Supplies a DialogProvider by calling provideDialog on the PresentationModule instance given at
 * construction, so the result depends on that module's state. get() relays through provideInstance
 * to the proxy, which rejects null with a NullPointerException. create() wraps a module in a new
 * factory.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.ui.base.DialogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideDialogFactory implements Factory<DialogProvider> {
  private final PresentationModule module;

  public PresentationModule_ProvideDialogFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public DialogProvider get() {
    return provideInstance(module);
  }

  public static DialogProvider provideInstance(PresentationModule module) {
    return proxyProvideDialog(module);
  }

  public static PresentationModule_ProvideDialogFactory create(PresentationModule module) {
    return new PresentationModule_ProvideDialogFactory(module);
  }

  public static DialogProvider proxyProvideDialog(PresentationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
