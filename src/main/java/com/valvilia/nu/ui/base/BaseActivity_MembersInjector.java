/*
 * Sets the preference manager on a BaseActivity, taking a value from the provider on each
 * injectMembers call. The static injectPreferenceManager is also called by the login and
 * registration injectors, so their activities get this base field filled the same way. The setter
 * assigns the field directly.
 */
package com.valvilia.nu.ui.base;

import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  public BaseActivity_MembersInjector(Provider<PreferenceManager> preferenceManagerProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new BaseActivity_MembersInjector(preferenceManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  public static void injectPreferenceManager(
      BaseActivity instance, PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
