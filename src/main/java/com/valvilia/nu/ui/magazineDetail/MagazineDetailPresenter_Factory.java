/*
 * Builds MagazineDetailPresenter objects from a MagazineModel, a MagazineRepositoryImpl and the
 * RxEventBus. The repository is requested as the concrete class, so the binding must offer
 * MagazineRepositoryImpl itself. create and the constructor store the three providers. get()
 * delegates to provideInstance, which resolves them and calls the constructor.
 * newMagazineDetailPresenter takes ready objects instead.
 */
package com.valvilia.nu.ui.magazineDetail;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineDetailPresenter_Factory implements Factory<MagazineDetailPresenter> {
  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public MagazineDetailPresenter_Factory(Provider<MagazineModel> magazineModelProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.magazineModelProvider = magazineModelProvider;
    this.repositoryImplProvider = repositoryImplProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  @Override
  public MagazineDetailPresenter get() {
    // Sharing provideInstance keeps get() and the static path on the same construction logic.
    return provideInstance(magazineModelProvider, repositoryImplProvider, rxEventBusProvider);
  }

  public static MagazineDetailPresenter provideInstance(Provider<MagazineModel> magazineModelProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    // Dependencies are resolved in constructor order: model, repository, bus. An exception from
    // any get() stops construction before the presenter exists.
    return new MagazineDetailPresenter(magazineModelProvider.get(), repositoryImplProvider.get(), rxEventBusProvider.get());
  }

  public static MagazineDetailPresenter_Factory create(
      Provider<MagazineModel> magazineModelProvider,
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new MagazineDetailPresenter_Factory(magazineModelProvider, repositoryImplProvider, rxEventBusProvider);
  }

  /**
   * Bypasses providers entirely; the caller supplies the three objects, as a test might with its
   * own model and repository.
   */
  public static MagazineDetailPresenter newMagazineDetailPresenter(MagazineModel magazineModel,
      MagazineRepositoryImpl repositoryImpl, RxEventBus rxEventBus) {
    return new MagazineDetailPresenter(magazineModel, repositoryImpl, rxEventBus);
  }
}
