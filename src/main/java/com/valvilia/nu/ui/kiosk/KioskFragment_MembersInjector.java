/*
 * Fills the injectable fields of a KioskFragment: dialog provider, preference manager, event bus
 * and KioskPresenter. The constructor or create only stores the four providers. Nothing is
 * resolved until injectMembers runs. That method calls get() once on each provider and assigns the
 * results, inherited fields first.
 */
package com.valvilia.nu.ui.kiosk;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KioskFragment_MembersInjector implements MembersInjector<KioskFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<KioskPresenter> presenterProvider;

  public KioskFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<KioskPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<KioskFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<KioskPresenter> presenterProvider) {
    return new KioskFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(KioskFragment instance) {
    // The dialog and prefs values are resolved here and passed to the base-class helpers, so this
    // class never touches those fields itself.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    // The presenter is set last, after the event bus. Whether it is a new object each time depends
    // on presenterProvider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxEventBus(KioskFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * Assigns without checks. The presenter field must stay accessible from this package.
   */
  public static void injectPresenter(KioskFragment instance, KioskPresenter presenter) {
    instance.presenter = presenter;
  }
}
