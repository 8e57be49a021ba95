// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Saves a model: an update where its row exists, else an insert. */
public class ModelSaver<T> {
    public boolean save(T model, ModelAdapter<T> adapter, DatabaseWrapper database) {
        boolean saved = adapter.exists(model, database) && update(model, adapter, database);
        return saved || insert(model, adapter, database) > -1;
    }

    public boolean update(T model, ModelAdapter<T> adapter, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery())) {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }

    public long insert(T model, ModelAdapter<T> adapter, DatabaseWrapper database) {
        return insert(model, adapter, database, false);
    }

    protected long insert(T model, ModelAdapter<T> adapter, DatabaseWrapper database, boolean withId) {
        try (DatabaseStatement statement = database.compileStatement(
                withId ? adapter.getCompiledStatementQuery() : adapter.getInsertStatementQuery())) {
            if (withId) adapter.bindToStatement(statement, model); else adapter.bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) adapter.updateAutoIncrement(model, id);
            return id;
        }
    }

    public boolean delete(T model, ModelAdapter<T> adapter, DatabaseWrapper database) {
        try (DatabaseStatement statement = database.compileStatement(adapter.getDeleteStatementQuery())) {
            adapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        }
    }
}
