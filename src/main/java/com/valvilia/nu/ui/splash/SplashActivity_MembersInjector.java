/*
 * Fills a SplashActivity's fields at three levels: the base activity's preference manager, the
 * base inject activity's dialog provider, and the splash activity's own prefs field. injectMembers
 * sets the base-class fields first, then the subclass field, using the two providers given to the
 * constructor.
 */
package com.valvilia.nu.ui.splash;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<DialogProvider> dialogProvider;

  public SplashActivity_MembersInjector(Provider<PreferenceManager> prefsProvider,
      Provider<DialogProvider> dialogProvider) {
    this.prefsProvider = prefsProvider;
    this.dialogProvider = dialogProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<PreferenceManager> prefsProvider,
      Provider<DialogProvider> dialogProvider) {
    return new SplashActivity_MembersInjector(prefsProvider, dialogProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectPreferenceManager(instance, prefsProvider.get());
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    // prefsProvider.get() is called twice, once for the base activity's field and once here. The
    // two fields share one object only when the provider returns the same instance.
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(SplashActivity instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }
}
