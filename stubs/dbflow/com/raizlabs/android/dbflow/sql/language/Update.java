// Stand-in for DBFlow 4 (not served): an UPDATE of one table.
package com.raizlabs.android.dbflow.sql.language;

public class Update<TModel> {

    private final Class<TModel> table;

    Update(Class<TModel> table) {
        this.table = table;
    }

    /** Each operator is one assignment, e.g. active.is(false) gives `active`=?. */
    public Set<TModel> set(SQLOperator... assignments) {
        return new Set<>(table, assignments);
    }
}
