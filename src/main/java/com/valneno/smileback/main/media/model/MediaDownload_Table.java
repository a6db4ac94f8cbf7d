/*
 * Maps MediaDownload objects to and from the MediaDownload SQLite table for the DBFlow ORM. It
 * supplies the column properties used to build queries, the table's CREATE, INSERT, UPDATE and
 * DELETE SQL, and binders that fill those statements' placeholders from a model in one fixed
 * column order. Rows are keyed by the triple uid, aid and type, and the update and delete WHERE
 * clauses, exists and getPrimaryConditionClause all use that triple. The linked MediaItem is
 * stored only as its two key columns, item_uid and item_aid, and reading a row back runs a second
 * query to load that item.
 */
package com.valneno.smileback.main.media.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MediaDownload_Table extends ModelAdapter<MediaDownload> {

    public static final Property<String> uid = new Property<>(MediaDownload.class, "uid");

    public static final Property<String> aid = new Property<>(MediaDownload.class, "aid");

    /**
     * item_uid and item_aid hold the key of the referenced MediaItem, not data of the download
     * itself; together they match MediaItem's primary key (uid, aid).
     */
    public static final Property<String> item_uid = new Property<>(MediaDownload.class, "item_uid");

    public static final Property<String> item_aid = new Property<>(MediaDownload.class, "item_aid");

    public static final Property<String> type = new Property<>(MediaDownload.class, "type");

    public static final Property<Integer> status = new Property<>(MediaDownload.class, "status");

    public static final Property<String> src = new Property<>(MediaDownload.class, "src");

    public static final Property<Long> current = new Property<>(MediaDownload.class, "current");

    public static final Property<Long> total = new Property<>(MediaDownload.class, "total");

    /**
     * `create` is an SQL keyword, so every statement in this class writes column names inside
     * backticks to keep it usable as a column.
     */
    public static final Property<Long> create = new Property<>(MediaDownload.class, "create");

    /**
     * The order matches the column lists of the CREATE and INSERT statements, so position i in
     * this array is placeholder i+1 in the insert query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{uid, aid, item_uid, item_aid, type, status, src, current, total,
                    create};

    public MediaDownload_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MediaDownload> getModelClass() {
        return MediaDownload.class;
    }

    @Override
    public final MediaDownload newInstance() {
        return new MediaDownload();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when they are missing, so both "uid" and "`uid`"
        // resolve to uid; a column of another table, such as "lid", reaches the default branch and
        // throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uid`": {
                return uid;
            }
            case "`aid`": {
                return aid;
            }
            case "`item_uid`": {
                return item_uid;
            }
            case "`item_aid`": {
                return item_aid;
            }
            case "`type`": {
                return type;
            }
            case "`status`": {
                return status;
            }
            case "`src`": {
                return src;
            }
            case "`current`": {
                return current;
            }
            case "`total`": {
                return total;
            }
            case "`create`": {
                return create;
            }
            default: {
                throw new IllegalArgumentException(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
            }
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, MediaDownload model) {

        values.put("`uid`", model.uid);

        values.put("`aid`", model.aid);
        // A null item writes SQL NULL into both link columns rather than leaving them out, so the
        // row explicitly records that it has no item.
        if (model.item != null) {
            values.put("`item_uid`", model.item.uid);

            values.put("`item_aid`", model.item.aid);
        } else {
            values.putNull("`item_uid`");

            values.putNull("`item_aid`");
        }

        values.put("`type`", model.type);

        values.put("`status`", model.status);

        values.put("`src`", model.src);

        values.put("`current`", model.current);

        values.put("`total`", model.total);

        values.put("`create`", model.create);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MediaDownload model,
                                            int start) {
        // Placeholders are 1-based and shifted by start. A caller that has already bound 4 values
        // passes start 4, so uid lands at index 5 and create at 14, and the ten indexes follow the
        // INSERT column list in order.
        statement.bindStringOrNull(1 + start, model.uid);

        statement.bindStringOrNull(2 + start, model.aid);
        if (model.item != null) {
            statement.bindStringOrNull(3 + start, model.item.uid);

            statement.bindStringOrNull(4 + start, model.item.aid);
        } else {
            statement.bindNull(3 + start);

            statement.bindNull(4 + start);
        }

        statement.bindStringOrNull(5 + start, model.type);

        statement.bindLong(6 + start, model.status);

        statement.bindStringOrNull(7 + start, model.src);

        statement.bindLong(8 + start, model.current);

        statement.bindLong(9 + start, model.total);

        statement.bindLong(10 + start, model.create);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MediaDownload model) {
        statement.bindStringOrNull(1, model.uid);

        statement.bindStringOrNull(2, model.aid);
        if (model.item != null) {
            statement.bindStringOrNull(3, model.item.uid);

            statement.bindStringOrNull(4, model.item.aid);
        } else {
            statement.bindNull(3);

            statement.bindNull(4);
        }

        statement.bindStringOrNull(5, model.type);

        statement.bindLong(6, model.status);

        statement.bindStringOrNull(7, model.src);

        statement.bindLong(8, model.current);

        statement.bindLong(9, model.total);

        statement.bindLong(10, model.create);
        // Indexes 11 to 13 fill the WHERE clause with the same uid, aid and type just written by
        // SET, so the update finds its row by the model's current key. Changing a key field on the
        // model and then updating targets a different row instead of renaming the old one.
        statement.bindStringOrNull(11, model.uid);

        statement.bindStringOrNull(12, model.aid);

        statement.bindStringOrNull(13, model.type);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MediaDownload model) {
        // Binds the three key columns in the order that the DELETE query's WHERE clause expects:
        // uid, aid, type.
        statement.bindStringOrNull(1, model.uid);

        statement.bindStringOrNull(2, model.aid);

        statement.bindStringOrNull(3, model.type);
    }

    @Override
    public final String getCreationQuery() {
        // The foreign key names MediaItem's table through FlowManager and uses NO ACTION for both
        // update and delete, so nothing here cascades from a MediaItem change to its downloads.
        return "CREATE TABLE IF NOT EXISTS `MediaDownload`(`uid` TEXT, `aid` TEXT, `item_uid` " +
                "TEXT ,`item_aid` TEXT, `type` TEXT, `status` INTEGER, `src` TEXT, `current` " +
                "INTEGER, `total` INTEGER, `create` INTEGER, PRIMARY KEY(`uid`, `aid`, `type`), " +
                "FOREIGN KEY(`item_uid`, `item_aid`) REFERENCES " + FlowManager
                .getTableName(MediaItem.class)
                + "(`uid`, `aid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MediaDownload model) {
        // The getXOrDefault reads return the cursor's default value when a column is missing or
        // NULL instead of throwing.
        model.uid = cursor.getStringOrDefault("uid");
        model.aid = cursor.getStringOrDefault("aid");

        int index_item_uid = cursor.getColumnIndex("item_uid");
        int index_item_aid = cursor.getColumnIndex("item_aid");
        // The item is loaded only when both link columns exist and are non-null. querySingle then
        // runs a separate SELECT on MediaItem for every download row that is read, and it leaves
        // item null when no matching MediaItem row exists.
        if (index_item_uid != -1 && !cursor.isNull(index_item_uid) && index_item_aid != -1 && !cursor.isNull(index_item_aid)) {
            model.item = SQLite.select()
                    .from(MediaItem.class)
                    .where()
                    .and(MediaItem_Table.uid.eq(cursor.getString(index_item_uid)))
                    .and(MediaItem_Table.aid.eq(cursor.getString(index_item_aid)))
                    .querySingle();
        } else {
            model.item = null;
        }

        model.type = cursor.getStringOrDefault("type");
        model.status = cursor.getIntOrDefault("status");
        model.src = cursor.getStringOrDefault("src");
        model.current = cursor.getLongOrDefault("current");
        model.total = cursor.getLongOrDefault("total");
        model.create = cursor.getLongOrDefault("create");
    }

    @Override
    public final boolean exists(MediaDownload model, DatabaseWrapper wrapper) {
        // Counts the rows that match the key triple and reports true once at least one row
        // matches.
        return SQLite.selectCountOf()
                .from(MediaDownload.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MediaDownload model) {
        // Uses the same three columns as the SQL WHERE clauses: uid "7", aid "a1" and type "Video"
        // give uid='7' AND aid='a1' AND type='Video'.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        clause.and(type.eq(model.type));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Ten placeholders, matching the ten indexes that bindToInsertStatement binds.
        return "INSERT INTO `MediaDownload`(`uid`,`aid`,`item_uid`,`item_aid`,`type`,`status`,`src`,`current`,`total`,`create`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MediaDownload` WHERE `uid`=? AND `aid`=? AND `type`=?";
    }

    @Override
    public final String getTableName() {
        return "`MediaDownload`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Thirteen placeholders: ten SET values in column order, followed by the three key columns
        // that bindToUpdateStatement fills at 11 to 13.
        return "UPDATE `MediaDownload` SET `uid`=?,`aid`=?,`item_uid`=?,`item_aid`=?,`type`=?,`status`=?,`src`=?,`current`=?,`total`=?,`create`=? WHERE `uid`=? AND `aid`=? AND `type`=?";
    }
}
