/*
 * Describes the app's database to DBFlow. The constructor registers the migrations for versions 2
 * and 3 and one model adapter per entity table, and hands each adapter to the DatabaseHolder that
 * created this definition. The three getters tie the definition to AppDatabase's class, name and
 * version. GeneratedDatabaseHolder builds it once, in its own constructor.
 */
package com.valvilia.nu.data;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.valvilia.nu.data.entity.BundleDetailEntity_Table;
import com.valvilia.nu.data.entity.FolderEntity_Table;
import com.valvilia.nu.data.entity.FolderItemEntity_Table;
import com.valvilia.nu.data.entity.Images_Table;
import com.valvilia.nu.data.entity.IssuesEntityNew_Table;
import com.valvilia.nu.data.entity.MagazineDetailEntityNew1_Table;
import com.valvilia.nu.data.entity.MagazineDetailEntityNew_Table;
import com.valvilia.nu.data.entity.MagazineDetailEntity_Table;
import com.valvilia.nu.data.entity.MagazineIssueEntity_Table;
import com.valvilia.nu.data.entity.PackageEntity_Table;

/**
 * DBFlow definition of AppDatabase: its tables and its migrations.
 */
public final class AppDatabaseAppDatabase_Database extends DatabaseDefinition {
  public AppDatabaseAppDatabase_Database(DatabaseHolder holder) {
    // Each migration is keyed by the database version it belongs to, which DBFlow compares against
    // getDatabaseVersion.
    addMigration(2, new AppDatabase.Migration2());
    addMigration(3, new AppDatabase.Migration3());
    // Each adapter gets this definition, so its queries go to this database, and gets the holder,
    // which records which database serves its model class.
    addModelAdapter(new BundleDetailEntity_Table(this), holder);
    addModelAdapter(new FolderEntity_Table(this), holder);
    addModelAdapter(new FolderItemEntity_Table(this), holder);
    addModelAdapter(new Images_Table(this), holder);
    addModelAdapter(new IssuesEntityNew_Table(this), holder);
    addModelAdapter(new MagazineDetailEntityNew1_Table(this), holder);
    addModelAdapter(new MagazineDetailEntityNew_Table(this), holder);
    addModelAdapter(new MagazineDetailEntity_Table(this), holder);
    addModelAdapter(new MagazineIssueEntity_Table(this), holder);
    addModelAdapter(new PackageEntity_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    return AppDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return AppDatabase.VERSION;
  }
}
