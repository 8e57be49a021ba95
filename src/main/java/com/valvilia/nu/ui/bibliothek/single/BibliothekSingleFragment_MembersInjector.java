/*
 * Fills a BibliothekSingleFragment's fields in the same three layers as the BibliothekFragment
 * injector: BaseInjectFragment dialog and prefs, BaseMagazineFragment presenter and event bus,
 * then its own event bus and BibliothekSinglePresenter. Parent fields go through the parents'
 * static setters, the rest through this class's own. The five providers are passed to the
 * constructor and create in one fixed order.
 */
package com.valvilia.nu.ui.bibliothek.single;

import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.events.RxEventBus;
import com.valvilia.nu.ui.base.BaseMagazineFragment_MembersInjector;
import com.valvilia.nu.ui.base.BaseMagazinePresenter;
import com.valvilia.nu.ui.base.DialogProvider;
import com.valvilia.nu.ui.base.inject.BaseInjectFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BibliothekSingleFragment_MembersInjector implements MembersInjector<BibliothekSingleFragment> {
  private final Provider<DialogProvider> dialogProvider;

  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<BaseMagazinePresenter> baseMagazinePresenterProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  /**
   * The only provider that differs from the BibliothekFragment injector, typed to this fragment's
   * presenter.
   */
  private final Provider<BibliothekSinglePresenter> presenterProvider;

  public BibliothekSingleFragment_MembersInjector(Provider<DialogProvider> dialogProvider,
      Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<BibliothekSinglePresenter> presenterProvider) {
    this.dialogProvider = dialogProvider;
    this.prefsProvider = prefsProvider;
    this.baseMagazinePresenterProvider = baseMagazinePresenterProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BibliothekSingleFragment> create(
      Provider<DialogProvider> dialogProvider, Provider<PreferenceManager> prefsProvider,
      Provider<BaseMagazinePresenter> baseMagazinePresenterProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<BibliothekSinglePresenter> presenterProvider) {
    return new BibliothekSingleFragment_MembersInjector(dialogProvider, prefsProvider, baseMagazinePresenterProvider, rxEventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BibliothekSingleFragment instance) {
    BaseInjectFragment_MembersInjector.injectDialog(instance, dialogProvider.get());
    BaseInjectFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    BaseMagazineFragment_MembersInjector.injectBaseMagazinePresenter(instance, baseMagazinePresenterProvider.get());
    // The event bus provider is read for the base field here and again on the next line for this
    // class's field; the two fields hold one object only if the binding is shared.
    BaseMagazineFragment_MembersInjector.injectBaseRxEventBus(instance, rxEventBusProvider.get());
    injectRxEventBus(instance, rxEventBusProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectRxEventBus(BibliothekSingleFragment instance, RxEventBus rxEventBus) {
    instance.rxEventBus = rxEventBus;
  }

  /**
   * A separate field from the base magazine presenter set above, so the fragment ends up with two
   * presenter references.
   */
  public static void injectPresenter(BibliothekSingleFragment instance,
      BibliothekSinglePresenter presenter) {
    instance.presenter = presenter;
  }
}
