/*
 * Fills a HomeFragment's fields: the BaseInjectFragment dialog and prefs through that class's
 * static setters, then its own HomePresenter and event bus. Unlike the Bibliothek injectors there
 * is no BaseMagazineFragment layer, so the event bus provider is read once and the fragment holds
 * a single presenter field. The constructor and create take the four providers in one order.
 */
package com.valvilia.nu.ui.home;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public HomeFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<HomePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<HomePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new HomeFragment_MembersInjector(dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // Here the presenter is set before the event bus, the reverse of the Bibliothek injectors; the
    // two writes are independent.
    injectPresenter(instance, presenterProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Plain field assignment, usable with any RxEventBus without a provider.
   */
  public static void injectRxEventBus(HomeFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }
}
