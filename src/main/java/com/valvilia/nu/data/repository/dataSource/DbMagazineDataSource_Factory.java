/*
 * Hands out DbMagazineDataSource objects through a factory that has no dependencies, so one shared
 * factory instance can serve all callers.
 */
package com.valvilia.nu.data.repository.dataSource;

import dagger.internal.Factory;

public final class DbMagazineDataSource_Factory implements Factory<DbMagazineDataSource> {
  /**
   * Created once at class load, and create() returns it instead of allocating, while get() still
   * builds a new data source per call.
   */
  private static final DbMagazineDataSource_Factory INSTANCE = new DbMagazineDataSource_Factory();

  @Override
  public DbMagazineDataSource get() {
    return provideInstance();
  }

  public static DbMagazineDataSource provideInstance() {
    return new DbMagazineDataSource();
  }

  public static DbMagazineDataSource_Factory create() {
    return INSTANCE;
  }

  public static DbMagazineDataSource newDbMagazineDataSource() {
    return new DbMagazineDataSource();
  }
}
