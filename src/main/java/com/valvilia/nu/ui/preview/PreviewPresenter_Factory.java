/*
 * Builds PreviewPresenter instances from a purchase model provider and an event bus provider.
 * get() delegates to provideInstance, which resolves both providers at that moment and passes the
 * results to the constructor, so each get() produces a new presenter object. newPreviewPresenter
 * performs the same construction from values that are already resolved, for callers that hold no
 * providers.
 */
package com.valvilia.nu.ui.preview;

import com.valvilia.nu.data.purchase.PurchaseModel;
import com.valvilia.nu.events.RxEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewPresenter_Factory implements Factory<PreviewPresenter> {
  private final Provider<PurchaseModel> purchaseModelProvider;

  private final Provider<RxEventBus> rxEventBusProvider;

  public PreviewPresenter_Factory(Provider<PurchaseModel> purchaseModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    this.purchaseModelProvider = purchaseModelProvider;
    this.rxEventBusProvider = rxEventBusProvider;
  }

  @Override
  public PreviewPresenter get() {
    return provideInstance(purchaseModelProvider, rxEventBusProvider);
  }

  public static PreviewPresenter provideInstance(Provider<PurchaseModel> purchaseModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    // The purchase model is resolved before the event bus, following the constructor's argument
    // order.
    return new PreviewPresenter(purchaseModelProvider.get(), rxEventBusProvider.get());
  }

  public static PreviewPresenter_Factory create(Provider<PurchaseModel> purchaseModelProvider,
      Provider<RxEventBus> rxEventBusProvider) {
    return new PreviewPresenter_Factory(purchaseModelProvider, rxEventBusProvider);
  }

  public static PreviewPresenter newPreviewPresenter(PurchaseModel purchaseModel, RxEventBus rxEventBus) {
    return new PreviewPresenter(purchaseModel, rxEventBus);
  }
}
