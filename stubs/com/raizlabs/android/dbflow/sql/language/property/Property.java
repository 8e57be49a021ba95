// Stand-in for DBFlow (com.raizlabs.android.dbflow), which no registry serves: the members that the app and its
// generated *_Table adapters call, storing in Android's SQLite.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class Property<T> implements IProperty {
    private final String name;

    public Property(Class<?> table, String name) {
        this.name = QueryBuilder.quoteIfNeeded(name);
    }

    @Override
    public String getName() {
        return name;
    }

    public SQLOperator eq(T value) {
        return new SQLOperator(name + "=?", Collections.singletonList(value));
    }

    public SQLOperator like(String value) {
        return new SQLOperator(name + " LIKE ?", Collections.singletonList(value));
    }

    public SQLOperator in(Collection<T> values) {
        return new SQLOperator(name + " IN (" + String.join(",", Collections.nCopies(values.size(), "?")) + ")",
                new ArrayList<>(values));
    }
}
