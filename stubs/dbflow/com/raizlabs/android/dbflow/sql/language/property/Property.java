// Stand-in for DBFlow 4 (not served): a column of a generated table, which builds the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Only eq, is, notEq, isNot, greaterThan, isNotNull and in exist here; DBFlow's Property also has
 * lessThan, like, between, isNull and more.
 */
public class Property<T> implements IProperty {

    final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /** The value as stored in the column. */
    Object toDatabase(Object value) {
        return value;
    }

    public Operator<T> eq(T value) {
        return Operator.compare(getQuery(), "=", toDatabase(value));
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> notEq(T value) {
        return Operator.compare(getQuery(), "!=", toDatabase(value));
    }

    public Operator<T> isNot(T value) {
        return notEq(value);
    }

    public Operator<T> greaterThan(T value) {
        return Operator.compare(getQuery(), ">", toDatabase(value));
    }

    public Operator<T> isNotNull() {
        return Operator.isNotNull(getQuery());
    }

    public final Operator<T> in(Collection<T> values) {
        List<Object> converted = new ArrayList<>();
        for (T value : values) {
            converted.add(toDatabase(value));
        }
        return Operator.in(getQuery(), converted);
    }

    @SafeVarargs
    public final Operator<T> in(T firstValue, T... values) {
        List<T> all = new ArrayList<>();
        all.add(firstValue);
        all.addAll(Arrays.asList(values));
        return in(all);
    }
}
