/*
 * Builds RegistrationPresenter objects for Dagger. get() calls the static provideInstance, which
 * asks the context, auth model and preference manager providers for one value each and passes them
 * to the constructor in that order. Nothing is cached, so each get() returns a new presenter.
 * create packages three providers into a factory, and newRegistrationPresenter takes values
 * already resolved and never touches a provider.
 */
package com.valvilia.nu.ui.auth.registration;

import android.content.Context;

import com.valvilia.nu.data.model.auth.AuthModel;
import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public RegistrationPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.contextProvider = contextProvider;
    this.authModelProvider = authModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public RegistrationPresenter get() {
    return provideInstance(contextProvider, authModelProvider, prefsProvider);
  }

  public static RegistrationPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new RegistrationPresenter(
        contextProvider.get(), authModelProvider.get(), prefsProvider.get());
  }

  public static RegistrationPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new RegistrationPresenter_Factory(contextProvider, authModelProvider, prefsProvider);
  }

  /**
   * Lets code that already holds a context, an auth model and a preference manager build the
   * presenter directly, with no providers involved.
   */
  public static RegistrationPresenter newRegistrationPresenter(
      Context context, AuthModel authModel, PreferenceManager prefs) {
    return new RegistrationPresenter(context, authModel, prefs);
  }
}
