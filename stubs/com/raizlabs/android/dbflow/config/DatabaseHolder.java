// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.config;

import java.util.HashMap;
import java.util.Map;

/** The databases and their tables; the app's GeneratedDatabaseHolder fills it. */
public class DatabaseHolder {
    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();

    void putDatabaseForTable(Class<?> table, DatabaseDefinition database) {
        databaseForTable.put(table, database);
        databases.put(database.getAssociatedDatabaseClassFile(), database);
    }
}
