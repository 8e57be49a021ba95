// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

public class FlowManager {
    private static Context context;
    private static DatabaseHolder holder;

    /** Loads the app's generated com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder. */
    public static void init(FlowConfig config) {
        context = config.context;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app has no GeneratedDatabaseHolder", e);
        }
    }

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("FlowManager.init was not called");
        return context;
    }

    public static DatabaseDefinition getDatabase(Class<?> database) {
        getContext();
        DatabaseDefinition definition = holder.databases.get(database);
        // Unlike DBFlow, which throws its InvalidDBConfiguration for an unknown database or table,
        // this stub throws IllegalArgumentException, here and in getModelAdapter.
        if (definition == null) throw new IllegalArgumentException("No database " + database.getName());
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        getContext();
        DatabaseDefinition definition = holder.databaseForTable.get(table);
        if (definition == null) throw new IllegalArgumentException("No table for " + table.getName());
        return definition.getModelAdapterForTable(table);
    }
}
