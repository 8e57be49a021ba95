/*
 * Fills the injectable fields of a LoadMagazineFragment from four providers. The dialog provider
 * and preference manager set inherited fields via BaseInjectFragment_MembersInjector. The event
 * bus and LoadMagazinePresenter are assigned directly. Providers are held unresolved until
 * injectMembers, which calls get() on each exactly once per call. The same fragment can be
 * injected again, and that overwrites all four fields.
 */
package com.valvilia.nu.ui.load_magazine;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMagazineFragment_MembersInjector implements MembersInjector<LoadMagazineFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<LoadMagazinePresenter> presenterProvider;

  public LoadMagazineFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<LoadMagazinePresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoadMagazineFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<LoadMagazinePresenter> presenterProvider) {
    return new LoadMagazineFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoadMagazineFragment instance) {
    // Inherited fields first, so the fragment's own fields are the last written when injection
    // finishes.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    // The presenter instance's lifetime is decided by presenterProvider, not here.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Requires rxEventBus to be non-private and visible within this package.
   */
  public static void injectRxEventBus(LoadMagazineFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * Plain assignment with no null check; a null presenter would be stored unchanged.
   */
  public static void injectPresenter(LoadMagazineFragment instance, LoadMagazinePresenter presenter) {
    instance.presenter = presenter;
  }
}
