/*
 * Builds BibliothekSinglePresenter objects from one MagazineRepositoryImpl provider; get calls
 * provideInstance, which resolves the provider and constructs a new presenter on each call.
 */
package com.valvilia.nu.ui.bibliothek.single;

import com.valvilia.nu.data.repository.MagazineRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibliothekSinglePresenter_Factory implements Factory<BibliothekSinglePresenter> {
  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  public BibliothekSinglePresenter_Factory(Provider<MagazineRepositoryImpl> repositoryImplProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public BibliothekSinglePresenter get() {
    return provideInstance(repositoryImplProvider);
  }

  public static BibliothekSinglePresenter provideInstance(
      Provider<MagazineRepositoryImpl> repositoryImplProvider) {
    // The repository is fetched at call time, not when the factory is made.
    return new BibliothekSinglePresenter(repositoryImplProvider.get());
  }

  public static BibliothekSinglePresenter_Factory create(
      Provider<MagazineRepositoryImpl> repositoryImplProvider) {
    return new BibliothekSinglePresenter_Factory(repositoryImplProvider);
  }

  public static BibliothekSinglePresenter newBibliothekSinglePresenter(
      MagazineRepositoryImpl repositoryImpl) {
    // Bypasses the provider for callers that already hold a repository.
    return new BibliothekSinglePresenter(repositoryImpl);
  }
}
