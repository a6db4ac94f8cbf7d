/*
 * Maps AudioDownload objects to the AudioDownload SQLite table and back for DBFlow. A row is keyed
 * by the uid and aid pair. The item field is not stored in its own columns but as the item_uid and
 * item_aid foreign key into the AudioItem table. The bind methods fill the positional placeholders
 * of the insert, update and delete SQL strings below, so the column order in those strings and in
 * the binds must stay in step. Loading a row runs a second query to fetch the linked AudioItem.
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
 * This table can do the following:
 * <ul>
 * <li>Update or save a model</li>
 * <li>DELETE from a model</li>
 * <li>Check for the existence of a model</li>
 * <li>Load data into a model</li>
 * </ul>
 */
public final class AudioDownload_Table extends ModelAdapter<AudioDownload> {

    /**
     * The main Model class that this Adapter is responsible for
     */
    @Override
    public final Class<AudioDownload> getModelClass() {
        return AudioDownload.class;
    }

    /**
     * Builds the primary key condition for the model.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(AudioDownload model) {
        // Matches a row on both key columns; exists builds its count query from this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        return clause;
    }

    public final static Property<String> uid = new Property<>(AudioDownload.class, "uid");

    public final static Property<String> aid = new Property<>(AudioDownload.class, "aid");

    /**
     * Foreign key columns holding the linked AudioItem's uid and aid; AudioDownload has no field
     * with these names and fills them from its item.
     */
    public final static Property<String> item_uid = new Property<>(AudioDownload.class, "item_uid");

    public final static Property<String> item_aid = new Property<>(AudioDownload.class, "item_aid");

    public final static Property<Integer> status = new Property<>(AudioDownload.class, "status");

    public final static Property<String> src = new Property<>(AudioDownload.class, "src");

    public final static Property<Long> current = new Property<>(AudioDownload.class, "current");

    public final static Property<Long> total = new Property<>(AudioDownload.class, "total");

    public final static Property<Long> create = new Property<>(AudioDownload.class, "create");

    /**
     * Cached array of the {@link Property}. Used internally for some of the queries throughout the library.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            uid, aid, item_uid, item_aid, status, src, current, total, create};

    /**
     * Get the {@link Property} reference by column name
     *
     * @param columnName The column name.
     */
    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets both "status" and "`status`" match the cases below; any other name
        // throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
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
            case "`src`":
                return src;
            case "`current`":
                return current;
            case "`total`":
                return total;
            case "`create`":
                return create;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    /**
     * Get the {@link IProperty} array of all of the columns.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    /**
     * This is used to convert {@link AudioDownload} into the {@link ContentValues}.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, AudioDownload model) {
        contentValues.put("`uid`", model.uid);
        contentValues.put("`aid`", model.aid);

        // A null item is stored as two NULL foreign key columns; otherwise only the item's key is
        // written here, not its other fields.
        if (model.item != null) {
            contentValues.put("`item_uid`", model.item.uid);
            contentValues.put("`item_aid`", model.item.aid);
        } else {
            contentValues.putNull("`item_uid`");
            contentValues.putNull("`item_aid`");
        }

        contentValues.put("`status`", model.status);
        contentValues.put("`src`", model.src);
        contentValues.put("`current`", model.current);
        contentValues.put("`total`", model.total);
        contentValues.put("`create`", model.create);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, AudioDownload model, int start) {
        // Placeholders 1 to 9 follow the column order of getCompiledStatementQuery, shifted by
        // start when the statement has earlier parameters; with start 0, uid binds to 1 and create
        // to 9.
        sqLiteStatement.bindStringOrNull(1 + start, model.uid);
        sqLiteStatement.bindStringOrNull(2 + start, model.aid);

        if (model.item != null) {
            sqLiteStatement.bindStringOrNull(3 + start, model.item.uid);
            sqLiteStatement.bindStringOrNull(4 + start, model.item.aid);
        } else {
            sqLiteStatement.bindNull(3 + start);
            sqLiteStatement.bindNull(4 + start);
        }

        sqLiteStatement.bindLong(5 + start, model.status);
        sqLiteStatement.bindStringOrNull(6 + start, model.src);
        sqLiteStatement.bindLong(7 + start, model.current);
        sqLiteStatement.bindLong(8 + start, model.total);
        sqLiteStatement.bindLong(9 + start, model.create);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, AudioDownload model) {
        // Placeholders 1 to 9 fill the SET list of getUpdateStatementQuery, in the same column
        // order as the insert binds.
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
        sqLiteStatement.bindStringOrNull(6, model.src);
        sqLiteStatement.bindLong(7, model.current);
        sqLiteStatement.bindLong(8, model.total);
        sqLiteStatement.bindLong(9, model.create);
        // Placeholders 10 and 11 are the WHERE key. They are bound from the same uid and aid as
        // the SET list, so the update targets the row with the model's current key and leaves that
        // key unchanged.
        sqLiteStatement.bindStringOrNull(10, model.uid);
        sqLiteStatement.bindStringOrNull(11, model.aid);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, AudioDownload model) {
        // Binds the two key placeholders of getDeleteStatementQuery.
        sqLiteStatement.bindStringOrNull(1, model.uid);
        sqLiteStatement.bindStringOrNull(2, model.aid);
    }

    /**
     * Checks whether the model exists in the database.
     */
    @Override
    public final boolean exists(AudioDownload model, DatabaseWrapper wrapper) {
        // Counts rows matching the model's uid and aid and reports whether any exist.
        return SQLite.selectCountOf().from(AudioDownload.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * This is used to create a {@link AudioDownload} from a cursor
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, AudioDownload model) {
        model.uid = cursor.getStringOrDefault("uid");
        model.aid = cursor.getStringOrDefault("aid");

        // getColumnIndex returns -1 when the cursor lacks a column, for example when a query
        // selected only some columns.
        final int item_uid_index = cursor.getColumnIndex("item_uid");
        final int item_aid_index = cursor.getColumnIndex("item_aid");
        // The linked item is looked up only when both foreign key columns are present and
        // non-null; otherwise item is set to null so a reused model does not keep an old item.
        if (item_uid_index != -1 && !cursor.isNull(item_uid_index)
                && item_aid_index != -1 && !cursor.isNull(item_aid_index)) {
            // Runs one extra query for each loaded row; the result is null when no AudioItem has
            // that key.
            model.item = SQLite.select().from(AudioItem.class).where()
                    .and(AudioItem_Table.uid.eq(cursor.getString(item_uid_index)))
                    .and(AudioItem_Table.aid.eq(cursor.getString(item_aid_index)))
                    .querySingle();
        } else {
            model.item = null;
        }

        // The remaining columns are read by name and fall back to defaults when a column is
        // missing or null.
        model.status = cursor.getIntOrDefault("status");
        model.src = cursor.getStringOrDefault("src");
        model.current = cursor.getLongOrDefault("current");
        model.total = cursor.getLongOrDefault("total");
        model.create = cursor.getLongOrDefault("create");
    }

    /**
     * Entry point for the creation query, including the foreign key to the audio item table.
     */
    @Override
    public final String getCreationQuery() {
        // Composite primary key on uid and aid, plus a foreign key from item_uid and item_aid to
        // AudioItem's uid and aid. NO ACTION means updates or deletes in AudioItem are not carried
        // over to these rows.
        return "CREATE TABLE IF NOT EXISTS `AudioDownload`(`uid` TEXT, `aid` TEXT, `item_uid` TEXT ,`item_aid` TEXT, `status` INTEGER, `src` TEXT, `current` INTEGER, `total` INTEGER, `create` INTEGER, PRIMARY KEY(`uid`, `aid`), FOREIGN KEY(`item_uid`, `item_aid`) REFERENCES " + FlowManager.getTableName(AudioItem.class) + "(`uid`, `aid`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    /**
     * Creates a new instance of the {@link AudioDownload}
     */
    @Override
    public final AudioDownload newInstance() {
        return new AudioDownload();
    }

    /**
     * Compiled Statement for inserting the model into the DB
     */
    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes the placeholder numbers used by bindToInsertStatement.
        return "INSERT INTO `AudioDownload`(`uid`,`aid`,`item_uid`,`item_aid`,`status`,`src`,`current`,`total`,`create`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Compiled Statement for updating the model
     */
    @Override
    public final String getUpdateStatementQuery() {
        // Eleven placeholders: nine SET values, then the uid and aid of the WHERE clause, matching
        // bindToUpdateStatement.
        return "UPDATE `AudioDownload` SET `uid`=?,`aid`=?,`item_uid`=?,`item_aid`=?,`status`=?,`src`=?,`current`=?,`total`=?,`create`=? WHERE `uid`=? AND `aid`=?";
    }

    /**
     * Compiled Statement for deleting a {@link AudioDownload}
     */
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `AudioDownload` WHERE `uid`=? AND `aid`=?";
    }

    /**
     * Entry point for the table name that this class adapts
     */
    @Override
    public final String getTableName() {
        // Backtick-quoted, matching the table name used in the SQL strings above.
        return "`AudioDownload`";
    }

    /**
     * Passes the database definition that holds this table on to ModelAdapter.
     */
    public AudioDownload_Table(DatabaseDefinition holderDef) {
        super(holderDef);
    }
}
