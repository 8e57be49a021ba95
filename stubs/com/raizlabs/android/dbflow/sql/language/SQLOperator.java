// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** A condition: its SQL with ? placeholders, and the values bound to them. */
public class SQLOperator {
    final StringBuilder sql = new StringBuilder();
    final List<String> args = new ArrayList<>();

    SQLOperator() {
    }

    public SQLOperator(String sql, List<?> values) {
        this.sql.append(sql);
        for (Object v : values) args.add(v instanceof Boolean ? ((Boolean) v ? "1" : "0") : String.valueOf(v));
    }
}
