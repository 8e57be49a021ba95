// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.language;

public class OperatorGroup extends SQLOperator {
    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        if (sql.length() > 0) sql.append(" AND ");
        sql.append('(').append(operator.sql).append(')');
        args.addAll(operator.args);
        return this;
    }
}
