/*
 * Builds LoginPresenter objects for Dagger. get() delegates to provideInstance, which reads the
 * context, auth model and preference manager from their providers and passes them to the
 * constructor in that order. No instance is kept, so every get() yields a new presenter. create
 * wraps three providers into a factory, while newLoginPresenter takes values that are already
 * resolved and skips the providers entirely.
 */
package com.valvilia.nu.ui.auth.login;

import android.content.Context;

import com.valvilia.nu.data.model.auth.AuthModel;
import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthModel> authModelProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public LoginPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.contextProvider = contextProvider;
    this.authModelProvider = authModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LoginPresenter get() {
    return provideInstance(contextProvider, authModelProvider, prefsProvider);
  }

  /**
   * Static, so callers holding providers can build a presenter without creating a factory; each
   * call asks every provider once.
   */
  public static LoginPresenter provideInstance(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new LoginPresenter(
        contextProvider.get(), authModelProvider.get(), prefsProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthModel> authModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new LoginPresenter_Factory(contextProvider, authModelProvider, prefsProvider);
  }

  public static LoginPresenter newLoginPresenter(
      Context context, AuthModel authModel, PreferenceManager prefs) {
    return new LoginPresenter(context, authModel, prefs);
  }
}
