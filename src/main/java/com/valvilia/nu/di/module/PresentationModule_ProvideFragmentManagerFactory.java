/*
 * Supplies an AndroidX FragmentManager by calling provideFragmentManager on the PresentationModule
 * given at construction. That module instance decides which manager comes back.
 */
package com.valvilia.nu.di.module;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final PresentationModule module;

  public PresentationModule_ProvideFragmentManagerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideInstance(module);
  }

  public static FragmentManager provideInstance(PresentationModule module) {
    return proxyProvideFragmentManager(module);
  }

  public static PresentationModule_ProvideFragmentManagerFactory create(
      PresentationModule module) {
    return new PresentationModule_ProvideFragmentManagerFactory(module);
  }

  /**
   * Both get() and the static provideInstance end here, and a null FragmentManager is rejected
   * with a NullPointerException instead of being returned.
   */
  public static FragmentManager proxyProvideFragmentManager(PresentationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
