/*
 * Maps AudioPlay objects to rows of the AudioPlay table for the DBFlow library. The static
 * Property fields name the columns that queries such as those in AudioPlay build on. The bind
 * methods copy model fields into statement parameters by position, so each bind order has to match
 * the column order in the matching SQL string below. loadFromCursor does the reverse and runs an
 * extra AudioItem query when a row carries an item key. The table uses uid plus aid as its
 * composite primary key, and the item is stored as a two-column foreign key to AudioItem's own uid
 * and aid.
 */
package com.valneno.smileback.main.media.audio.model;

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

/**
 * This is generated code. Please do not modify
 */
public final class AudioPlay_Table extends ModelAdapter<AudioPlay> {

    /**
     * Primary Key
     */
    public static final Property<String> uid = new Property<>(AudioPlay.class, "uid");

    /**
     * Primary Key
     */
    public static final Property<String> aid = new Property<>(AudioPlay.class, "aid");

    /**
     * With item_aid, this holds the key of the referenced AudioItem, or NULL when the model has no
     * item.
     */
    public static final Property<String> item_uid = new Property<>(AudioPlay.class, "item_uid");

    public static final Property<String> item_aid = new Property<>(AudioPlay.class, "item_aid");

    public static final Property<Integer> status = new Property<>(AudioPlay.class, "status");

    /**
     * Stored as an INTEGER 1 or 0 rather than as a native boolean.
     */
    public static final Property<Boolean> autoPlay = new Property<>(AudioPlay.class, "autoPlay");

    public static final Property<Integer> sort = new Property<>(AudioPlay.class, "sort");

    public static final Property<Long> current = new Property<>(AudioPlay.class, "current");

    public static final Property<Long> duration = new Property<>(AudioPlay.class, "duration");

    /**
     * Lists the nine columns in the same order as the table definition and the insert statement.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {uid, aid, item_uid, item_aid, status, autoPlay, sort, current, duration};

    public AudioPlay_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<AudioPlay> getModelClass() {
        return AudioPlay.class;
    }

    @Override
    public final AudioPlay newInstance() {
        return new AudioPlay();
    }

    /**
     * The incoming name is compared in backtick-quoted form, so both "status" and "`status`"
     * resolve to the status property; any other name throws.
     */
    @Override
    public final Property getProperty(String columnName) {
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uid`":
                return uid;
            case "`aid`":
                return aid;
            case "`item_uid`":
                return item_uid;
            case "`item_aid`":
                return item_aid;
            case "`status`":
                return status;
            case "`autoPlay`":
                return autoPlay;
            case "`sort`":
                return sort;
            case "`current`":
                return current;
            case "`duration`":
                return duration;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * Uses backtick-quoted column names as keys; a null item writes NULL into both foreign-key
     * columns so neither keeps a stale value.
     */
    @Override
    public final void bindToInsertValues(ContentValues values, AudioPlay model) {
        values.put("`uid`", model.uid);
        values.put("`aid`", model.aid);

        if (model.item != null) {
            values.put("`item_uid`", model.item.uid);
            values.put("`item_aid`", model.item.aid);
        } else {
            values.putNull("`item_uid`");
            values.putNull("`item_aid`");
        }

        values.put("`status`", model.status);
        values.put("`autoPlay`", model.autoPlay ? 1 : 0);
        values.put("`sort`", model.sort);
        values.put("`current`", model.current);
        values.put("`duration`", model.duration);
    }

    /**
     * Parameters sit at offset start, so with start 0 the uid goes to position 1 and duration to
     * position 9, matching the nine placeholders of getCompiledStatementQuery in order.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, AudioPlay model, int start) {
        sqLiteStatement.bindStringOrNull(start + 1, model.uid);
        sqLiteStatement.bindStringOrNull(start + 2, model.aid);

        if (model.item != null) {
            sqLiteStatement.bindStringOrNull(start + 3, model.item.uid);
            sqLiteStatement.bindStringOrNull(start + 4, model.item.aid);
        } else {
            sqLiteStatement.bindNull(start + 3);
            sqLiteStatement.bindNull(start + 4);
        }

        sqLiteStatement.bindLong(start + 5, model.status);
        sqLiteStatement.bindLong(start + 6, model.autoPlay ? 1 : 0);
        sqLiteStatement.bindLong(start + 7, model.sort);
        sqLiteStatement.bindLong(start + 8, model.current);
        sqLiteStatement.bindLong(start + 9, model.duration);
    }

    /**
     * Positions 1 to 9 fill the SET list and positions 10 and 11 fill the WHERE clause of
     * getUpdateStatementQuery. The key is therefore bound twice, and the row is found by the
     * model's own uid and aid.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, AudioPlay model) {
        sqLiteStatement.bindStringOrNull(1, model.uid);
        sqLiteStatement.bindStringOrNull(2, model.aid);

        if (model.item != null) {
            sqLiteStatement.bindStringOrNull(3, model.item.uid);
            sqLiteStatement.bindStringOrNull(4, model.item.aid);
        } else {
            sqLiteStatement.bindNull(3);
            sqLiteStatement.bindNull(4);
        }

        sqLiteStatement.bindLong(5, model.status);
        sqLiteStatement.bindLong(6, model.autoPlay ? 1 : 0);
        sqLiteStatement.bindLong(7, model.sort);
        sqLiteStatement.bindLong(8, model.current);
        sqLiteStatement.bindLong(9, model.duration);
        sqLiteStatement.bindStringOrNull(10, model.uid);
        sqLiteStatement.bindStringOrNull(11, model.aid);
    }

    /**
     * Binds only the two key columns, matching the two placeholders of getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, AudioPlay model) {
        sqLiteStatement.bindStringOrNull(1, model.uid);
        sqLiteStatement.bindStringOrNull(2, model.aid);
    }

    @Override
    public final String getCreationQuery() {
        // The referenced table name comes from FlowManager at runtime. The foreign key uses NO
        // ACTION for both update and delete, so changes to AudioItem rows are not cascaded here.
        return "CREATE TABLE IF NOT EXISTS `AudioPlay`(`uid` TEXT, `aid` TEXT, `item_uid` TEXT ,`item_aid` TEXT, `status` INTEGER, `autoPlay` INTEGER, `sort` INTEGER, `current` INTEGER, `duration` INTEGER, PRIMARY KEY(`uid`, `aid`), FOREIGN KEY(`item_uid`, `item_aid`) REFERENCES " + FlowManager.getTableName(AudioItem.class) + "(`uid`, `aid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, AudioPlay model) {
        model.uid = cursor.getStringOrDefault("uid");
        model.aid = cursor.getStringOrDefault("aid");

        // A column index of -1 means the cursor does not include that column. The item is loaded
        // only when both key columns are present and non-null, and every such row costs one extra
        // select, so a list of N rows can issue N more queries.
        int _i_item_uid = cursor.getColumnIndex("item_uid");
        int _i_item_aid = cursor.getColumnIndex("item_aid");
        if (_i_item_uid != -1 && !cursor.isNull(_i_item_uid) && _i_item_aid != -1 && !cursor.isNull(_i_item_aid)) {

            model.item = SQLite.select().from(AudioItem.class).where()
                    .and(AudioItem_Table.uid.eq(cursor.getString(_i_item_uid)))
                    .and(AudioItem_Table.aid.eq(cursor.getString(_i_item_aid)))
                    .querySingle();
        } else {
            model.item = null;
        }

        // A missing or NULL column yields the cursor's default of 0 here and for sort, current and
        // duration.
        model.status = cursor.getIntOrDefault("status");

        int _i_autoPlay = cursor.getColumnIndex("autoPlay");
        // A missing or NULL autoPlay column is treated as false instead of failing.
        if (_i_autoPlay != -1 && !cursor.isNull(_i_autoPlay)) {
            model.autoPlay = cursor.getBoolean(_i_autoPlay);
        } else {
            model.autoPlay = false;
        }

        model.sort = cursor.getIntOrDefault("sort");
        model.current = cursor.getLongOrDefault("current");
        model.duration = cursor.getLongOrDefault("duration");
    }

    @Override
    public final boolean exists(AudioPlay model, DatabaseWrapper wrapper) {
        // Counts rows that match the model's uid and aid and reports whether any exist.
        return SQLite.selectCountOf()
                .from(AudioPlay.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AudioPlay model) {
        // Builds the "uid = ? AND aid = ?" condition shared by the exists check and other
        // key-based lookups.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `AudioPlay`(`uid`,`aid`,`item_uid`,`item_aid`,`status`,`autoPlay`,`sort`,`current`,`duration`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AudioPlay` WHERE `uid`=? AND `aid`=?";
    }

    @Override
    public final String getTableName() {
        // Returned quoted with backticks, like the names in the other SQL strings.
        return "`AudioPlay`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `AudioPlay` SET `uid`=?,`aid`=?,`item_uid`=?,`item_aid`=?,`status`=?,`autoPlay`=?,`sort`=?,`current`=?,`duration`=? WHERE `uid`=? AND `aid`=?";
    }
}
