/*
 * Builds BaseMagazinePresenter objects for Dagger from four providers: the magazine repository,
 * the magazine model, the event bus and the preference manager. get() forwards to the static
 * provideInstance, which asks each provider once and passes the results to the constructor in that
 * order. It keeps nothing between calls, so each get() yields a new presenter. create bundles the
 * providers into a factory, and newBaseMagazinePresenter builds a presenter from values already
 * resolved, bypassing the providers.
 */
package com.valvilia.nu.ui.base;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BaseMagazinePresenter_Factory implements Factory<BaseMagazinePresenter> {
  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public BaseMagazinePresenter_Factory(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
    this.magazineModelProvider = magazineModelProvider;
    this.rxEventBusProvider = rxEventBusProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public BaseMagazinePresenter get() {
    return provideInstance(
        repositoryImplProvider, magazineModelProvider, rxEventBusProvider, prefsProvider);
  }

  public static BaseMagazinePresenter provideInstance(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<PreferenceManager> prefsProvider) {
    // Each dependency is fetched once per presenter; the bus here and the fragment's baseRxEventBus
    // are separate get() calls.
    return new BaseMagazinePresenter(
        repositoryImplProvider.get(),
        magazineModelProvider.get(),
        rxEventBusProvider.get(),
        prefsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static BaseMagazinePresenter_Factory create(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new BaseMagazinePresenter_Factory(
        repositoryImplProvider, magazineModelProvider, rxEventBusProvider, prefsProvider);
  }

  /**
   * Builds a presenter from already resolved values in the constructor's order, which is
   * repository, model, bus and prefs, without touching any provider.
   */
  public static BaseMagazinePresenter newBaseMagazinePresenter(
      MagazineRepositoryImpl repositoryImpl,
      MagazineModel magazineModel,
      RxEventBus rxEventBus,
      PreferenceManager prefs) {
    return new BaseMagazinePresenter(repositoryImpl, magazineModel, rxEventBus, prefs);
  }
}
