// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One SQLite database: creates its tables and runs the migrations above the stored version. */
public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final TreeMap<Integer, List<Migration>> migrations = new TreeMap<>();
    private SQLiteOpenHelper helper;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        holder.putDatabaseForTable(adapter.getModelClass(), this);
    }

    protected void addMigration(int version, Migration migration) {
        migrations.computeIfAbsent(version, v -> new ArrayList<>()).add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    private void createTables(SQLiteDatabase database) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) database.execSQL(adapter.getCreationQuery());
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null,
                    getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase database) {
                    // Only the tables are created here, whereas DBFlow's helper also runs the
                    // migrations up to the current version when it first creates a database.
                    createTables(database);
                }

                @Override
                public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                    createTables(database);
                    DatabaseWrapper wrapper = new DatabaseWrapper(database);
                    // As in DBFlow, this runs the migrations for each version above the stored
                    // one, up to and including the new one; unlike DBFlow, it runs no per-version
                    // .sql migration scripts from the assets.
                    for (List<Migration> list : migrations.subMap(oldVersion, false, newVersion, true).values()) {
                        for (Migration migration : list) {
                            migration.onPreMigrate();
                            migration.migrate(wrapper);
                            migration.onPostMigrate();
                        }
                    }
                }
            };
        }
        return new DatabaseWrapper(helper.getWritableDatabase());
    }

    /** Deletes the database file; the next use creates it empty. */
    public synchronized void reset() {
        if (helper != null) helper.close();
        helper = null;
        FlowManager.getContext().deleteDatabase(getDatabaseName() + ".db");
    }
}
