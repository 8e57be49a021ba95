/*
 * Dagger factory that supplies App from the ApplicationModule it holds. get goes through
 * provideInstance to the proxy method, which calls provideApplication and throws a
 * NullPointerException if that returns null.
 */
package com.valvilia.nu.di.module;

import com.valvilia.nu.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for App supplied by the ApplicationModule instance passed at
 * creation.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<App> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideInstance(module);
  }

  public static App provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * Static, so a caller holding only the module can get App with the same null check.
   */
  public static App proxyProvideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
