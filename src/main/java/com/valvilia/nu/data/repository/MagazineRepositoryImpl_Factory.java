/*
 * Assembles MagazineRepositoryImpl instances from a DbMagazineDataSource and a MagazineModel, each
 * pulled from its own provider when get() runs. The factory holds only the two providers and
 * carries no other state, and every get() builds a new repository through provideInstance.
 * newMagazineRepositoryImpl serves callers who already hold both parts.
 */
package com.valvilia.nu.data.repository;

import com.valvilia.nu.data.model.magazine.MagazineModel;
import com.valvilia.nu.data.repository.dataSource.DbMagazineDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagazineRepositoryImpl_Factory implements Factory<MagazineRepositoryImpl> {
  private final Provider<DbMagazineDataSource> dbProvider;

  private final Provider<MagazineModel> modelProvider;

  public MagazineRepositoryImpl_Factory(Provider<DbMagazineDataSource> dbProvider,
      Provider<MagazineModel> modelProvider) {
    this.dbProvider = dbProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MagazineRepositoryImpl get() {
    return provideInstance(dbProvider, modelProvider);
  }

  public static MagazineRepositoryImpl provideInstance(Provider<DbMagazineDataSource> dbProvider,
      Provider<MagazineModel> modelProvider) {
    // The database source is resolved before the model, since arguments evaluate left to right.
    return new MagazineRepositoryImpl(dbProvider.get(), modelProvider.get());
  }

  public static MagazineRepositoryImpl_Factory create(Provider<DbMagazineDataSource> dbProvider,
      Provider<MagazineModel> modelProvider) {
    return new MagazineRepositoryImpl_Factory(dbProvider, modelProvider);
  }

  public static MagazineRepositoryImpl newMagazineRepositoryImpl(DbMagazineDataSource db,
      MagazineModel model) {
    return new MagazineRepositoryImpl(db, model);
  }
}
