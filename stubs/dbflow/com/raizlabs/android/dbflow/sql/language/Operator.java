// Stand-in for DBFlow 4 (not served): one column condition (`col`=?, `col` IN (?,?), `col` IS NOT NULL). A
// null compared with = or != is written as NULL and so matches no row, as in SQL. Booleans are stored as 1/0.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;
    private final List<Object> values;

    private Operator(String column, String operation, Object value, List<Object> values) {
        this.column = column;
        this.operation = operation;
        this.value = value;
        this.values = values;
    }

    public static <T> Operator<T> compare(String column, String operation, Object value) {
        return new Operator<>(column, operation, value, null);
    }

    public static <T> Operator<T> isNotNull(String column) {
        return new Operator<>(column, " IS NOT NULL", null, null);
    }

    public static <T> Operator<T> in(String column, Collection<?> values) {
        return new Operator<>(column, " IN ", null, new ArrayList<>(values));
    }

    private static Object sqlValue(Object value) {
        return value instanceof Boolean ? ((Boolean) value ? 1L : 0L) : value;
    }

    /**
     * Values go out as ? parameters, whereas DBFlow's Operator writes them, escaped, into the SQL
     * text itself.
     */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(operation);
        if (values != null) {
            query.append('(');
            for (int i = 0; i < values.size(); i++) {
                query.append(i == 0 ? "?" : ",?");
                args.add(sqlValue(values.get(i)));
            }
            query.append(')');
        } else if (operation.startsWith(" IS")) {
            return;
        } else if (value == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(sqlValue(value));
        }
    }
}
