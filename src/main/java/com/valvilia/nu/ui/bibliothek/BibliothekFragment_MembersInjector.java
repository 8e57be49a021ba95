/*
 * Fills a BibliothekFragment's fields in three layers: the BaseInjectFragment dialog and prefs,
 * then the BaseMagazineFragment presenter and event bus, then its own event bus and
 * BibliothekPresenter. injectMembers hands the first two layers to the parents' static setters and
 * writes the last itself, going from the most basic class down. The constructor and create take
 * the five providers in the same order, and callers must pass them in that order.
 */
package com.valvilia.nu.ui.bibliothek;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BaseMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazinePresenter;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibliothekFragment_MembersInjector implements MembersInjector<BibliothekFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseMagazinePresenter> baseMagazinePresenterProvider;

  /**
   * One provider feeds two fields: the base class's event bus and this fragment's own.
   */
  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<BibliothekPresenter> presenterProvider;

  public BibliothekFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<BibliothekPresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.baseMagazinePresenterProvider = baseMagazinePresenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BibliothekFragment> create(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<BibliothekPresenter> presenterProvider) {
    return new BibliothekFragment_MembersInjector(dialogProvider, prefsProvider, baseMagazinePresenterProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BibliothekFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, baseMagazinePresenterProvider.get());
    // rxEventBusProvider.get is called twice, once for the base field and once for this class's
    // field; both fields hold the same bus only if the provider returns a shared instance.
    BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, rxEventBusProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    // Set after the base presenter, so once injectMembers returns both presenter fields are
    // filled.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxEventBus(BibliothekFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * The presenter field here is separate from the BaseMagazinePresenter set through
   * injectBaseMagazinePresenter, so the fragment holds two presenter references.
   */
  public static void injectPresenter(BibliothekFragment instance, BibliothekPresenter presenter) {
    instance.presenter = presenter;
  }
}
