/*
 * Builds LoadMagazinePresenter objects whose only dependency is the RxEventBus. get() goes through
 * provideInstance, which resolves the bus from the stored provider. newLoadMagazinePresenter takes
 * a bus directly.
 */
package com.valvilia.nu.ui.load_magazine;

import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadMagazinePresenter_Factory implements Factory<LoadMagazinePresenter> {
  private final Provider<RxEventBus> rxEventBusProvider;

  public LoadMagazinePresenter_Factory(Provider<RxEventBus> rxEventBusProvider) {
    this.rxEventBusProvider = rxEventBusProvider;
  }

  @Override
  public LoadMagazinePresenter get() {
    // Every call resolves the bus again and constructs a fresh presenter. This factory keeps no
    // instance.
    return provideInstance(rxEventBusProvider);
  }

  public static LoadMagazinePresenter provideInstance(Provider<RxEventBus> rxEventBusProvider) {
    return new LoadMagazinePresenter(rxEventBusProvider.get());
  }

  public static LoadMagazinePresenter_Factory create(Provider<RxEventBus> rxEventBusProvider) {
    return new LoadMagazinePresenter_Factory(rxEventBusProvider);
  }

  public static LoadMagazinePresenter newLoadMagazinePresenter(RxEventBus rxEventBus) {
    return new LoadMagazinePresenter(rxEventBus);
  }
}
