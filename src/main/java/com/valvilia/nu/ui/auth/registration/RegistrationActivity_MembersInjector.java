/*
 * Fills the dependency fields of a RegistrationActivity through Dagger's MembersInjector contract.
 * injectMembers takes one value from each provider and passes it to static setters. The base
 * classes are filled first: the preference manager through the BaseActivity setter and the dialog
 * through the BaseInjectActivity setter. Then prefs and presenter are set on this class. The
 * setters assign fields directly, so those fields cannot be private.
 */
package com.valvilia.nu.ui.auth.registration;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;
  private final Provider<DialogProvider> dialogProvider;
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<RegistrationPresenter> presenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dialogProvider = dialogProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivity_MembersInjector(
        preferenceManagerProvider, dialogProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceManager(
        instance, preferenceManagerProvider.get());
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    // Unlike the login injector, this one sets prefs before presenter. preferenceManagerProvider
    // is asked again here, so prefs and preferenceManager match only if that provider returns the
    // same object.
    injectPrefs(instance, preferenceManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPrefs(RegistrationActivity instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }

  public static void injectPresenter(
      RegistrationActivity instance, RegistrationPresenter presenter) {
    instance.presenter = presenter;
  }
}
