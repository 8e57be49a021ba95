/*
 * Creates PurchaseModel objects by resolving a PurchaseService from the stored provider and
 * handing it to the constructor. Holding the provider instead of the service defers that lookup
 * until get() is called, and each call builds a separate model.
 */
package com.valvilia.nu.data.purchase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseModel_Factory implements Factory<PurchaseModel> {
  private final Provider<PurchaseService> purchaseServiceProvider;

  public PurchaseModel_Factory(Provider<PurchaseService> purchaseServiceProvider) {
    this.purchaseServiceProvider = purchaseServiceProvider;
  }

  @Override
  public PurchaseModel get() {
    return provideInstance(purchaseServiceProvider);
  }

  public static PurchaseModel provideInstance(
      Provider<PurchaseService> purchaseServiceProvider) {
    return new PurchaseModel(purchaseServiceProvider.get());
  }

  public static PurchaseModel_Factory create(
      Provider<PurchaseService> purchaseServiceProvider) {
    return new PurchaseModel_Factory(purchaseServiceProvider);
  }

  /**
   * Serves callers that already own a service and bypasses any provider.
   */
  public static PurchaseModel newPurchaseModel(PurchaseService purchaseService) {
    return new PurchaseModel(purchaseService);
  }
}
