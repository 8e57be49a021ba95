package com.raizlabs.android.dbflow.config;

import com.valvilia.nu.data.AppDatabaseAppDatabase_Database;

/**
 * DBFlow's holder of the app's databases, which FlowManager.init loads.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    new AppDatabaseAppDatabase_Database(this);
  }
}
