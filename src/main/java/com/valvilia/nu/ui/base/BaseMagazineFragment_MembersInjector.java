/*
 * Fills the fields of a BaseMagazineFragment through Dagger's MembersInjector contract.
 * injectMembers first sets the dialog and prefs through the static setters of the
 * BaseInjectFragment injector. It then sets the presenter and event bus declared on this class.
 * Every injection takes a fresh get() from each provider, so injecting two fragments asks each
 * provider twice. The setters write fields directly, so baseMagazinePresenter and baseRxEventBus
 * cannot be private.
 */
package com.valvilia.nu.ui.base;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMagazineFragment_MembersInjector implements MembersInjector<BaseMagazineFragment> {
  private final Provider<DialogProvider> dialogProvider;
  private final Provider<PreferenceManager> prefsProvider;
  private final Provider<BaseMagazinePresenter> presenterProvider;
  private final Provider<RxEventBus> rxEventBusProvider;

  public BaseMagazineFragment_MembersInjector(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.presenterProvider = presenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  public static MembersInjector<BaseMagazineFragment> create(
      Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> presenterProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new BaseMagazineFragment_MembersInjector(
        dialogProvider, prefsProvider, presenterProvider, rxEventBusProvider);
  }

  @Override
  public void injectMembers(BaseMagazineFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    // These fields sit next to same-purpose fields in the subclasses; this setter writes only
    // baseMagazinePresenter.
    injectBaseMagazinePresenter(instance, presenterProvider.get());
    // Events the fragment sends on baseRxEventBus reach a presenter's bus only when both were
    // handed the same object, which depends on what rxEventBusProvider returns on each get().
    injectBaseRxEventBus(instance, rxEventBusProvider.get());
  }

  /**
   * Public and static, so other injectors can fill this base field without building this injector.
   */
  public static void injectBaseMagazinePresenter(BaseMagazineFragment instance, BaseMagazinePresenter baseMagazinePresenter) {
    instance.baseMagazinePresenter = baseMagazinePresenter;
  }

  public static void injectBaseRxEventBus(BaseMagazineFragment instance, RxEventBus baseRxEventBus) {
    instance.baseRxEventBus = baseRxEventBus;
  }
}
