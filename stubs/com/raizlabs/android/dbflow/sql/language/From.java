// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import java.util.ArrayList;
import java.util.List;

/** A query on one table with its WHERE conditions; runs when a query method is called. */
public class From<T> {
    private final String verb;
    private final Class<T> table;
    private final OperatorGroup conditions = OperatorGroup.clause();

    From(String verb, Class<T> table) {
        this.verb = verb;
        this.table = table;
    }

    /**
     * Unlike DBFlow, where this call gives a separate Where object, this stub adds the conditions
     * to this From itself, so repeated calls on one From AND onto the same query.
     */
    public From<T> where(SQLOperator... operators) {
        for (SQLOperator operator : operators) conditions.and(operator);
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(table);
    }

    private String query(String suffix) {
        return verb + " FROM " + adapter().getTableName()
                + (conditions.sql.length() > 0 ? " WHERE " + conditions.sql : "") + suffix;
    }

    private List<T> query(DatabaseWrapper database, String suffix) {
        List<T> result = new ArrayList<>();
        try (FlowCursor cursor = new FlowCursor(database.rawQuery(query(suffix), conditions.args))) {
            while (cursor.moveToNext()) {
                T model = adapter().newInstance();
                adapter().loadFromCursor(cursor, model);
                result.add(model);
            }
        }
        return result;
    }

    public List<T> queryList() {
        return query(adapter().getWritableDatabase(), "");
    }

    public T querySingle() {
        List<T> list = query(adapter().getWritableDatabase(), " LIMIT 1");
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean hasData(DatabaseWrapper database) {
        try (Cursor cursor = database.rawQuery(query(""), conditions.args)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public void execute() {
        adapter().getWritableDatabase().execSQL(query(""), conditions.args);
    }
}
