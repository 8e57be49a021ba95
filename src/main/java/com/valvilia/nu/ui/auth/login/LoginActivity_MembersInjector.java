/*
 * Fills the dependency fields of a LoginActivity through Dagger's MembersInjector contract.
 * injectMembers takes one value from each provider and hands it to static setters. The base-class
 * setters run first, for the preference manager and the dialog, and they are shared with other
 * injectors. This class's presenter and prefs are set after them. The static setters assign fields
 * directly, so those fields in LoginActivity and its bases cannot be private.
 */
package com.valvilia.nu.ui.auth.login;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<DialogProvider> dialogProvider;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(
        preferenceManagerProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // preferenceManagerProvider.get() runs twice, here and again for prefs below, so the two
    // fields hold the same object only if the provider returns one.
    BaseActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectPrefs(instance, preferenceManagerProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPrefs(LoginActivity instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }
}
