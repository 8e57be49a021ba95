/*
 * Builds AuthModel objects by pulling an AuthService from the stored provider each time get()
 * runs, so every call yields a fresh AuthModel.
 */
package com.valvilia.nu.data.model.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthModel_Factory implements Factory<AuthModel> {
  private final Provider<AuthService> serviceProvider;

  public AuthModel_Factory(Provider<AuthService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AuthModel get() {
    return provideInstance(serviceProvider);
  }

  public static AuthModel provideInstance(Provider<AuthService> serviceProvider) {
    // The provider is resolved here rather than at construction, so the service is fetched only
    // when a model is actually requested.
    return new AuthModel(serviceProvider.get());
  }

  public static AuthModel_Factory create(Provider<AuthService> serviceProvider) {
    return new AuthModel_Factory(serviceProvider);
  }

  public static AuthModel newAuthModel(AuthService service) {
    return new AuthModel(service);
  }
}
