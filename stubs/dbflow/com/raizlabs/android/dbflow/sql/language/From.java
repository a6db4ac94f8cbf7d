// Stand-in for DBFlow 4 (not served): a SELECT or DELETE on one table, before its conditions.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

public class From<TModel> {

    private final Class<TModel> table;
    private final int action;
    private final String columns;
    private final boolean count;

    From(Class<TModel> table, int action, String columns, boolean count) {
        this.table = table;
        this.action = action;
        this.columns = columns;
        this.count = count;
    }

    public Where<TModel> where(SQLOperator... conditions) {
        return new Where<>(table, action, columns, count, Collections.<SQLOperator>emptyList(), conditions);
    }

    public List<TModel> queryList() {
        return where().queryList();
    }
}
