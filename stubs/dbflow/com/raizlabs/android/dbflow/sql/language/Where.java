// Stand-in for DBFlow 4 (not served): a whole statement with its WHERE conditions (joined with AND) and order,
// run against the table's database with its values as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only AND conditions, ORDER BY and querySingle's LIMIT 1 are built; DBFlow's Where also offers
 * or, groupBy, having, limit and offset.
 */
public class Where<TModel> {

    static final int SELECT = 0;
    static final int UPDATE = 1;
    static final int DELETE = 2;

    private final Class<TModel> table;
    private final int action;
    private final String columns;
    private final boolean count;
    private final List<SQLOperator> assignments;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orders = new ArrayList<>();

    Where(Class<TModel> table, int action, String columns, boolean count, List<SQLOperator> assignments,
          SQLOperator[] conditions) {
        this.table = table;
        this.action = action;
        this.columns = columns;
        this.count = count;
        this.assignments = assignments;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<TModel> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<TModel> orderBy(IProperty property, boolean ascending) {
        orders.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private String sql(List<Object> args, boolean single) {
        String tableName = FlowManager.getTableName(table);
        StringBuilder query = new StringBuilder();
        if (action == SELECT) {
            query.append("SELECT ").append(columns).append(" FROM ").append(tableName);
        } else if (action == UPDATE) {
            query.append("UPDATE ").append(tableName).append(" SET ");
            for (int i = 0; i < assignments.size(); i++) {
                query.append(i == 0 ? "" : ",");
                assignments.get(i).appendConditionToQuery(query, args);
            }
        } else {
            query.append("DELETE FROM ").append(tableName);
        }
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditions(query, args);
        }
        if (!orders.isEmpty()) {
            query.append(" ORDER BY ").append(String.join(",", orders));
        }
        if (single) {
            query.append(" LIMIT 1");
        }
        return query.toString();
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getWritableDatabase();
    }

    /**
     * Each parameter reaches rawQuery as text from String.valueOf, so a Long 5 is bound as '5';
     * against an INTEGER column SQLite's affinity still compares it as 5. UPDATE and DELETE in
     * query keep the typed values through execSQL instead.
     */
    private FlowCursor select(DatabaseWrapper database, boolean single) {
        List<Object> args = new ArrayList<>();
        String query = sql(args, single);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            selectionArgs[i] = String.valueOf(args.get(i));
        }
        return database.rawQuery(query, selectionArgs);
    }

    /** A SELECT gives its cursor; an UPDATE or DELETE is run and gives null. */
    public FlowCursor query() {
        if (action == SELECT) {
            return select(database(), false);
        }
        List<Object> args = new ArrayList<>();
        database().execSQL(sql(args, false), args.toArray());
        return null;
    }

    public void execute() {
        FlowCursor cursor = query();
        if (cursor != null) {
            cursor.close();
        }
    }

    public List<TModel> queryList() {
        ModelAdapter<TModel> adapter = FlowManager.getModelAdapter(table);
        List<TModel> list = new ArrayList<>();
        FlowCursor cursor = select(database(), false);
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** The first row, or null. */
    public TModel querySingle() {
        FlowCursor cursor = select(database(), true);
        try {
            return cursor.moveToFirst() ? FlowManager.getModelAdapter(table).loadFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /** A count above 0 for a COUNT query, any row otherwise. */
    public boolean hasData(DatabaseWrapper database) {
        FlowCursor cursor = select(database, false);
        try {
            return cursor.moveToFirst() && (!count || cursor.getLong(0) > 0);
        } finally {
            cursor.close();
        }
    }
}
