/*
 * Supplies MagazineModel objects by combining a MagazineDetailService and a PreferenceManager
 * taken from two providers kept since construction. get() delegates to the static provideInstance,
 * which resolves both providers and calls the constructor. newMagazineModel skips the providers
 * for callers that already hold both dependencies.
 */
package com.valvilia.nu.data.model.magazine;

import com.valvilia.nu.data.preference.PreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineModel_Factory implements Factory<MagazineModel> {
  private final Provider<MagazineDetailService> serviceDetailProvider;

  private final Provider<PreferenceManager> prefsProvider;

  public MagazineModel_Factory(Provider<MagazineDetailService> serviceDetailProvider,
      Provider<PreferenceManager> prefsProvider) {
    this.serviceDetailProvider = serviceDetailProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MagazineModel get() {
    return provideInstance(serviceDetailProvider, prefsProvider);
  }

  public static MagazineModel provideInstance(
      Provider<MagazineDetailService> serviceDetailProvider,
      Provider<PreferenceManager> prefsProvider) {
    // Java evaluates arguments left to right, so the detail service provider is queried before the
    // preference provider, and a new model is built on every call.
    return new MagazineModel(serviceDetailProvider.get(), prefsProvider.get());
  }

  public static MagazineModel_Factory create(
      Provider<MagazineDetailService> serviceDetailProvider,
      Provider<PreferenceManager> prefsProvider) {
    return new MagazineModel_Factory(serviceDetailProvider, prefsProvider);
  }

  public static MagazineModel newMagazineModel(MagazineDetailService serviceDetail,
      PreferenceManager prefs) {
    return new MagazineModel(serviceDetail, prefs);
  }
}
