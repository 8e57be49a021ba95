/*
 * Fills a SettingsFragment's fields at three levels. The base inject fragment gets the dialog and
 * preferences, the base magazine fragment gets the presenter and event bus, and the settings
 * fragment gets its own event bus and preference manager. injectMembers calls each level's static
 * helper in that order, base level first. The presenter is bound as a BaseMagazinePresenter, not
 * as a type of its own for settings.
 */
package com.valvilia.nu.ui.settings;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BaseMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazinePresenter;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  /**
   * Supplies the presenter stored by the base magazine fragment; this class has no presenter field
   * of its own.
   */
  private final Provider<BaseMagazinePresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public SettingsFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<BaseMagazinePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> presenterProvider, Provider<RxEventBus> rxEventBusProvider) {
    return new SettingsFragment_MembersInjector(dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, presenterProvider.get());
    BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, rxEventBusProvider.get());
    // The event bus provider is read a second time here, and prefsProvider again on the next line.
    // The subclass field and the base field therefore hold the same object only if the provider
    // returns the same instance on each get().
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPreferenceManager(instance, prefsProvider.get());
  }

  public static void injectRxEventBus(SettingsFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * The field is assigned directly, so it must not be private.
   */
  public static void injectPreferenceManager(SettingsFragment instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
