/*
 * Fills the injectable fields of a MagazineDetailFragment from four providers. Two provide the
 * inherited dialog and preference fields, which are set through
 * BaseInjectFragment_MembersInjector. The other two are the event bus and MagazineDetailPresenter,
 * written straight into the fragment. Providers are stored at construction and resolved only
 * inside injectMembers, once per call.
 */
package com.valvilia.nu.ui.magazineDetail;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineDetailFragment_MembersInjector implements MembersInjector<MagazineDetailFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<MagazineDetailPresenter> presenterProvider;

  public MagazineDetailFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<MagazineDetailPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MagazineDetailFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider, Provider<RxEventBus> rxEventBusProvider,
      Provider<MagazineDetailPresenter> presenterProvider) {
    return new MagazineDetailFragment_MembersInjector(dialogProvider, prefsProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MagazineDetailFragment instance) {
    // The base-class helpers run first and receive values already resolved from the providers.
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    // The presenter is set last. Its construction may itself resolve a MagazineModel, repository
    // and bus through MagazineDetailPresenter_Factory if that is the provider bound here.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxEventBus(MagazineDetailFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * The presenter field must stay non-private and package-visible for this direct write.
   */
  public static void injectPresenter(MagazineDetailFragment instance, MagazineDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
