/*
 * Builds KioskPresenter objects from three dependencies: a MagazineModel, a SearchModel and the
 * RxEventBus. The constructor and create store providers for them. get() hands those providers to
 * provideInstance, which resolves each one and calls the presenter's constructor.
 * newKioskPresenter takes already-resolved objects and bypasses the providers.
 */
package com.valvilia.nu.ui.kiosk;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.model.search.SearchModel;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskPresenter_Factory implements Factory<KioskPresenter> {
  private final Provider<MagazineModel> magazineModelProvider;

  private final Provider<SearchModel> searchModelProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public KioskPresenter_Factory(Provider<MagazineModel> magazineModelProvider,
      Provider<SearchModel> searchModelProvider, Provider<RxEventBus> rxEventBusProvider) {
    this.magazineModelProvider = magazineModelProvider;
    this.searchModelProvider = searchModelProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  @Override
  public KioskPresenter get() {
    // Delegates to the static provideInstance so the provider-based and direct construction paths
    // share one call site.
    return provideInstance(magazineModelProvider, searchModelProvider, rxEventBusProvider);
  }

  public static KioskPresenter provideInstance(Provider<MagazineModel> magazineModelProvider,
      Provider<SearchModel> searchModelProvider, Provider<RxEventBus> rxEventBusProvider) {
    // Providers are resolved left to right in constructor order: magazine model, search model,
    // then event bus. A failing get() aborts construction before the presenter exists.
    return new KioskPresenter(magazineModelProvider.get(), searchModelProvider.get(), rxEventBusProvider.get());
  }

  public static KioskPresenter_Factory create(Provider<MagazineModel> magazineModelProvider,
      Provider<SearchModel> searchModelProvider, Provider<RxEventBus> rxEventBusProvider) {
    return new KioskPresenter_Factory(magazineModelProvider, searchModelProvider, rxEventBusProvider);
  }

  /**
   * Useful where the three dependencies are already in hand, for example in a test that passes its
   * own models and bus.
   */
  public static KioskPresenter newKioskPresenter(MagazineModel magazineModel,
      SearchModel searchModel, RxEventBus rxEventBus) {
    return new KioskPresenter(magazineModel, searchModel, rxEventBus);
  }
}
