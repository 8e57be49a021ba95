/*
 * Builds BibliothekPresenter objects from a MagazineRepositoryImpl provider and a MagazineModel
 * provider. get delegates to the static provideInstance, which resolves both providers at that
 * moment and passes the results to the constructor, so each get call constructs a new presenter.
 */
package com.valvilia.nu.ui.bibliothek;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.repository.MagazineRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BibliothekPresenter_Factory implements Factory<BibliothekPresenter> {
  private final Provider<MagazineRepositoryImpl> repositoryImplProvider;

  private final Provider<MagazineModel> magazineModelProvider;

  public BibliothekPresenter_Factory(Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider) {
    this.repositoryImplProvider = repositoryImplProvider;
    this.magazineModelProvider = magazineModelProvider;
  }

  @Override
  public BibliothekPresenter get() {
    return provideInstance(repositoryImplProvider, magazineModelProvider);
  }

  public static BibliothekPresenter provideInstance(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider) {
    // The repository is resolved before the model, as Java evaluates arguments left to right.
    return new BibliothekPresenter(repositoryImplProvider.get(), magazineModelProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static BibliothekPresenter_Factory create(
      Provider<MagazineRepositoryImpl> repositoryImplProvider,
      Provider<MagazineModel> magazineModelProvider) {
    return new BibliothekPresenter_Factory(repositoryImplProvider, magazineModelProvider);
  }

  /**
   * Takes ready objects instead of providers, for callers that already hold a repository and a
   * model.
   */
  public static BibliothekPresenter newBibliothekPresenter(MagazineRepositoryImpl repositoryImpl,
      MagazineModel magazineModel) {
    return new BibliothekPresenter(repositoryImpl, magazineModel);
  }
}
