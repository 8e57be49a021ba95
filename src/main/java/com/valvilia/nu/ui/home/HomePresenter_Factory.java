/*
 * Builds HomePresenter objects from three providers: a MagazineRepositoryImpl, a MagazineModel and
 * a PreferenceManager. get delegates to the static provideInstance, which resolves all three at
 * that moment and passes them to the constructor, so every get call makes a new presenter.
 */
package com.valvilia.nu.ui.home;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.preference.PreferenceManager;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public HomePresenter_Factory(Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider, Provider<PreferenceManager> prefsProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
    this.magazineModelProvider = magazineModelProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HomePresenter get() {
    return provideInstance(repositoryImplProvider, magazineModelProvider, prefsProvider);
  }

  public static HomePresenter provideInstance(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider, Provider<PreferenceManager> prefsProvider) {
    // Arguments are resolved left to right: repository, model, then prefs, matching the
    // constructor's parameter order.
    return new HomePresenter(repositoryImplProvider.get(), magazineModelProvider.get(), prefsProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider, Provider<PreferenceManager> prefsProvider) {
    return new HomePresenter_Factory(repositoryImplProvider, magazineModelProvider, prefsProvider);
  }

  /**
   * Takes ready objects instead of providers, for callers that already hold all three.
   */
  public static HomePresenter newHomePresenter(MagazineRepositoryImpl repositoryImpl,
      MagazineModel magazineModel, PreferenceManager prefs) {
    return new HomePresenter(repositoryImpl, magazineModel, prefs);
  }
}
