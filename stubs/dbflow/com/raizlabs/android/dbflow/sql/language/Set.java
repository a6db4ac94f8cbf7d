// Stand-in for DBFlow 4 (not served): the SET part of an UPDATE.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Arrays;
import java.util.List;

public class Set<TModel> {

    private final Class<TModel> table;
    private final List<SQLOperator> assignments;

    Set(Class<TModel> table, SQLOperator... assignments) {
        this.table = table;
        this.assignments = Arrays.asList(assignments);
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(table, Where.UPDATE, null, false, assignments, conditions);
    }
}
