/*
 * Maps MediaPlay to the MediaPlay SQLite table for DBFlow. It declares the column properties used
 * to build queries and binds model fields into insert, update and delete statements in a fixed
 * column order. It rebuilds models from cursors, loading the linked MediaItem through its uid and
 * aid. The key is uid, aid and type together; the item is kept as an item_uid and item_aid foreign
 * key to the MediaItem table.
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

public final class MediaPlay_Table extends ModelAdapter<MediaPlay> {

    public static final Property<String> uid = new Property<>(MediaPlay.class, "uid");

    public static final Property<String> aid = new Property<>(MediaPlay.class, "aid");

    /**
     * These two columns have no field on MediaPlay; their values come from item.uid and item.aid.
     */
    public static final Property<String> item_uid = new Property<>(MediaPlay.class, "item_uid");

    public static final Property<String> item_aid = new Property<>(MediaPlay.class, "item_aid");

    public static final Property<String> type = new Property<>(MediaPlay.class, "type");

    public static final Property<Integer> status = new Property<>(MediaPlay.class, "status");

    public static final Property<Boolean> autoPlay = new Property<>(MediaPlay.class, "autoPlay");

    public static final Property<Integer> sort = new Property<>(MediaPlay.class, "sort");

    public static final Property<Long> current = new Property<>(MediaPlay.class, "current");

    public static final Property<Long> buffer = new Property<>(MediaPlay.class, "buffer");

    public static final Property<Long> duration = new Property<>(MediaPlay.class, "duration");

    /**
     * The name is first quoted with backticks if needed, so "uid" and "`uid`" both match; any
     * other name throws IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uid`":
                return uid;
            case "`aid`":
                return aid;
            case "`type`":
                return type;
            case "`status`":
                return status;
            case "`autoPlay`":
                return autoPlay;
            case "`item_uid`":
                return item_uid;
            case "`item_aid`":
                return item_aid;
            case "`sort`":
                return sort;
            case "`current`":
                return current;
            case "`buffer`":
                return buffer;
            case "`duration`":
                return duration;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
    /**
     * Listed in the same order as the columns in the insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uid, aid, item_uid, item_aid, type, status, autoPlay, sort, current, buffer, duration};

    public MediaPlay_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<MediaPlay> getModelClass() {
        return MediaPlay.class;
    }


    /**
     * A null item stores NULL in both foreign key columns, so loading the row back leaves item
     * null.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, MediaPlay model) {
        contentValues.put("`uid`", model.uid);
        contentValues.put("`aid`", model.aid);
        if (model.item != null) {
            contentValues.put("`item_uid`", model.item.uid);
            contentValues.put("`item_aid`", model.item.aid);
        } else {
            contentValues.putNull("`item_uid`");
            contentValues.putNull("`item_aid`");
        }
        contentValues.put("`type`", model.type);
        contentValues.put("`status`", model.status);
        contentValues.put("`autoPlay`", model.autoPlay ? 1 : 0);
        contentValues.put("`sort`", model.sort);
        contentValues.put("`current`", model.current);
        contentValues.put("`buffer`", model.buffer);
        contentValues.put("`duration`", model.duration);
    }

    /**
     * Binds positions start+1 through start+11 in the placeholder order of
     * getCompiledStatementQuery; with start 0, uid goes to 1 and duration to 11.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, MediaPlay model, int start) {
        databaseStatement.bindStringOrNull(start + 1, model.uid);
        databaseStatement.bindStringOrNull(start + 2, model.aid);
        if (model.item != null) {
            databaseStatement.bindStringOrNull(start + 3, model.item.uid);
            databaseStatement.bindStringOrNull(start + 4, model.item.aid);
        } else {
            databaseStatement.bindNull(start + 3);
            databaseStatement.bindNull(start + 4);
        }
        databaseStatement.bindStringOrNull(start + 5, model.type);
        databaseStatement.bindLong(start + 6, model.status);
        databaseStatement.bindLong(start + 7, model.autoPlay ? 1 : 0);
        databaseStatement.bindLong(start + 8, model.sort);
        databaseStatement.bindLong(start + 9, model.current);
        databaseStatement.bindLong(start + 10, model.buffer);
        databaseStatement.bindLong(start + 11, model.duration);
    }

    /**
     * The eleven SET values fill positions 1 to 11; the WHERE keys then follow, uid at 12, aid at
     * 13 and type at 14, matching getUpdateStatementQuery.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MediaPlay model) {
        int start = 1;
        databaseStatement.bindStringOrNull(start, model.uid);
        databaseStatement.bindStringOrNull(start += 1, model.aid);
        if (model.item != null) {
            databaseStatement.bindStringOrNull(start += 1, model.item.uid);
            databaseStatement.bindStringOrNull(start += 1, model.item.aid);
        } else {
            databaseStatement.bindNull(start += 1);
            databaseStatement.bindNull(start += 1);
        }
        databaseStatement.bindStringOrNull(start += 1, model.type);
        databaseStatement.bindLong(start += 1, model.status);
        databaseStatement.bindLong(start += 1, model.autoPlay ? 1 : 0);
        databaseStatement.bindLong(start += 1, model.sort);
        databaseStatement.bindLong(start += 1, model.current);
        databaseStatement.bindLong(start += 1, model.buffer);
        databaseStatement.bindLong(start += 1, model.duration);
        databaseStatement.bindStringOrNull(start += 1, model.uid);
        databaseStatement.bindStringOrNull(start += 1, model.aid);
        databaseStatement.bindStringOrNull(++start, model.type);
    }

    /**
     * Positions 1, 2 and 3 line up with the uid, aid and type conditions of
     * getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MediaPlay model) {
        int start = 1;
        databaseStatement.bindStringOrNull(start, model.uid);
        databaseStatement.bindStringOrNull(start += 1, model.aid);
        databaseStatement.bindStringOrNull(++start, model.type);
    }

    /**
     * The composite primary key allows one row per user, aid and type; the foreign key takes no
     * action when MediaItem rows change or go away.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `MediaPlay`(`uid` TEXT, `aid` TEXT, `item_uid` TEXT ,`item_aid` TEXT, `type` TEXT, `status` INTEGER, `autoPlay` INTEGER, `sort` INTEGER, `current` INTEGER, `buffer` INTEGER, `duration` INTEGER, PRIMARY KEY(`uid`, `aid`, `type`), FOREIGN KEY(`item_uid`, `item_aid`) REFERENCES " + FlowManager.getTableName(MediaItem.class) + "(`uid`, `aid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final MediaPlay newInstance() {
        return new MediaPlay();
    }

    /**
     * Reads columns by name, so a missing or NULL column takes the cursor's default value rather
     * than failing.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, MediaPlay mediaPlay) {
        mediaPlay.uid = cursor.getStringOrDefault("uid");
        mediaPlay.aid = cursor.getStringOrDefault("aid");

        int item_uidIndex = cursor.getColumnIndex("item_uid");
        int item_aidIndex = cursor.getColumnIndex("item_aid");
        // Both key columns must exist and be non-NULL before the item is looked up; each such row
        // costs one extra MediaItem query, so loading a list runs one per row.
        if (item_uidIndex != -1 && !cursor.isNull(item_uidIndex)
                && item_aidIndex != -1 && !cursor.isNull(item_aidIndex)) {
            mediaPlay.item = SQLite.select().from(MediaItem.class).where()
                    .and(MediaItem_Table.uid.eq(cursor.getString(item_uidIndex)))
                    .and(MediaItem_Table.aid.eq(cursor.getString(item_aidIndex)))
                    .querySingle();
        } else {
            mediaPlay.item = null;
        }

        mediaPlay.type = cursor.getStringOrDefault("type");
        mediaPlay.status = cursor.getIntOrDefault("status");
        // A missing or NULL autoPlay loads as false, not the field's initial true.
        int autoPlayIndex = cursor.getColumnIndex("autoPlay");
        if (autoPlayIndex != -1 && !cursor.isNull(autoPlayIndex)) {
            mediaPlay.autoPlay = cursor.getBoolean(autoPlayIndex);
        } else {
            mediaPlay.autoPlay = false;
        }
        mediaPlay.sort = cursor.getIntOrDefault("sort");
        mediaPlay.current = cursor.getLongOrDefault("current");
        mediaPlay.buffer = cursor.getLongOrDefault("buffer");
        mediaPlay.duration = cursor.getLongOrDefault("duration");
    }

    /**
     * Counts rows that match the uid, aid and type of the model.
     */
    @Override
    public final boolean exists(MediaPlay model, DatabaseWrapper wrapper) {
        return SQLite.selectCountOf().from(MediaPlay.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Builds the same uid, aid and type match that the update and delete statements use.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(MediaPlay model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        clause.and(type.eq(model.type));
        return clause;
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The WHERE placeholders come after the eleven SET placeholders, which
        // bindToUpdateStatement relies on.
        return "UPDATE `MediaPlay` SET `uid`=?,`aid`=?,`item_uid`=?,`item_aid`=?,`type`=?,`status`=?,`autoPlay`=?,`sort`=?,`current`=?,`buffer`=?,`duration`=? WHERE `uid`=? AND `aid`=? AND `type`=?";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Column order here must match bindToInsertStatement and ALL_COLUMN_PROPERTIES.
        return "INSERT INTO `MediaPlay`(`uid`,`aid`,`item_uid`,`item_aid`,`type`,`status`,`autoPlay`,`sort`,`current`,`buffer`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MediaPlay` WHERE `uid`=? AND `aid`=? AND `type`=?";
    }

    @Override
    public final String getTableName() {
        return "`MediaPlay`";
    }
}
