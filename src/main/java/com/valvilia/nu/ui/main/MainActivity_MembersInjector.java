/*
 * Fills the injectable fields of a MainActivity after it has been constructed, as a Dagger
 * MembersInjector. The four providers are stored at construction and read only when injectMembers
 * runs. That method takes a value from each provider with get() and passes them first to the
 * base-class injectors, then to the static setters below that assign MainActivity's own fields.
 * The static create method and setters let callers build the injector, or set one field, without
 * handling the providers directly.
 */
package com.valvilia.nu.ui.main;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BaseActivity_MembersInjector;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<DialogProvider> dialogProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MainPresenter> presenterProvider) {
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.dialogProvider = dialogProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<DialogProvider> dialogProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        preferenceManagerProvider, dialogProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Superclass fields are set before the subclass's own ones. The preference provider is read
    // twice, here and at the prefs line, so both fields hold the same PreferenceManager only if
    // that provider returns the same object each time.
    BaseActivity_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseInjectActivity_MembersInjector.injectDialog(instance, dialogProvider.get());
    injectPrefs(instance, preferenceManagerProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each setter assigns a MainActivity field directly, so the field must be non-private and
   * visible within this package; a null argument is stored as is.
   */
  public static void injectPrefs(MainActivity instance, PreferenceManager prefs) {
    instance.prefs = prefs;
  }

  public static void injectRxEventBus(MainActivity instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
