/*
 * Creates MyMagazinesPresenter objects for Dagger from four providers that are kept from
 * construction. get() goes through provideInstance, which resolves the event bus, repository,
 * magazine model and preferences in that order and passes them to the constructor. This order
 * differs from MainPresenter_Factory's because it follows this presenter's own constructor
 * signature.
 */
package com.valvilia.nu.ui.myMagazines;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMagazinesPresenter_Factory implements Factory<MyMagazinesPresenter> {
  private final Provider<RxEventBus> rxEventBusProvider;

  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public MyMagazinesPresenter_Factory(
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
    this.repositoryImplProvider = repositoryImplProvider;
    this.magazineModelProvider = magazineModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MyMagazinesPresenter get() {
    return provideInstance(
        rxEventBusProvider, repositoryImplProvider, magazineModelProvider, prefsProvider);
  }

  /**
   * Static, so callers holding providers can build a presenter without a factory instance. Every
   * call constructs a new presenter and reads each provider once.
   */
  public static MyMagazinesPresenter provideInstance(
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new MyMagazinesPresenter(
        rxEventBusProvider.get(),
        repositoryImplProvider.get(),
        magazineModelProvider.get(),
        prefsProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing, so a provider that fails does so when get() is
   * called, not here.
   */
  public static MyMagazinesPresenter_Factory create(
      Provider<RxEventBus> rxEventBusProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new MyMagazinesPresenter_Factory(
        rxEventBusProvider, repositoryImplProvider, magazineModelProvider, prefsProvider);
  }

  public static MyMagazinesPresenter newMyMagazinesPresenter(
      RxEventBus rxEventBus,
      MagazineRepositoryImpl repositoryImpl,
      MagazineModel magazineModel,
      PreferenceManager prefs) {
    return new MyMagazinesPresenter(rxEventBus, repositoryImpl, magazineModel, prefs);
  }
}
