/*
 * Builds MainPresenter instances for Dagger by holding one provider per constructor argument.
 * get() delegates to provideInstance, which calls get() on each provider in constructor order
 * (preferences, repository, magazine model, event bus) and passes the results to the constructor.
 * create wraps providers into a factory, while newMainPresenter constructs directly from values
 * that are already resolved.
 */
package com.valvilia.nu.ui.main;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<PreferenceManager> prefsProvider;

  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public MainPresenter_Factory(
      Provider<PreferenceManager> prefsProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.prefsProvider = prefsProvider;
    this.repositoryImplProvider = repositoryImplProvider;
    this.magazineModelProvider = magazineModelProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  /**
   * No instance is kept between calls, so two calls to get() return two distinct presenters.
   */
  @Override
  public MainPresenter get() {
    return provideInstance(
        prefsProvider, repositoryImplProvider, magazineModelProvider, rxEventBusProvider);
  }

  public static MainPresenter provideInstance(
      Provider<PreferenceManager> prefsProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new MainPresenter(
        prefsProvider.get(),
        repositoryImplProvider.get(),
        magazineModelProvider.get(),
        rxEventBusProvider.get());
  }

  public static MainPresenter_Factory create(
      Provider<PreferenceManager> prefsProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new MainPresenter_Factory(
        prefsProvider, repositoryImplProvider, magazineModelProvider, rxEventBusProvider);
  }

  /**
   * Takes resolved values rather than providers, for callers that already hold the dependencies;
   * the argument order must match the MainPresenter constructor.
   */
  public static MainPresenter newMainPresenter(
      PreferenceManager prefs,
      MagazineRepositoryImpl repositoryImpl,
      MagazineModel magazineModel,
      RxEventBus rxEventBus) {
    return new MainPresenter(prefs, repositoryImpl, magazineModel, rxEventBus);
  }
}
