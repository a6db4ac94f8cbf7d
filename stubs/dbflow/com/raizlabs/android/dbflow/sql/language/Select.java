// Stand-in for DBFlow 4 (not served): the column part of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final boolean count;
    private final String columns;

    Select(boolean count, IProperty... properties) {
        StringBuilder names = new StringBuilder();
        for (IProperty p : properties) {
            names.append(names.length() == 0 ? "" : ",").append(p.getQuery());
        }
        String columns = names.length() == 0 ? "*" : names.toString();
        this.count = count;
        this.columns = count ? "COUNT(" + columns + ")" : columns;
    }

    public <TModel> From<TModel> from(Class<TModel> table) {
        return new From<>(table, Where.SELECT, columns, count);
    }
}
