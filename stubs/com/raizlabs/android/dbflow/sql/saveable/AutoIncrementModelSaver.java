// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.saveable;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/** Inserts without the id while the model has none, so that SQLite assigns it. */
public class AutoIncrementModelSaver<T> extends ModelSaver<T> {
    @Override
    public long insert(T model, ModelAdapter<T> adapter, DatabaseWrapper database) {
        Number id = adapter.getAutoIncrementingId(model);
        return insert(model, adapter, database, id != null && id.longValue() > 0);
    }
}
