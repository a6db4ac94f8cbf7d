/*
 * Maps AudioItem objects to the AudioItem SQLite table and back for DBFlow, with uid and aid as
 * the composite primary key. The static Property fields name each column for building queries.
 * AudioDownload_Table uses the uid and aid fields to load a download's linked item. The bind
 * methods fill the positional placeholders of the insert, update and delete SQL strings, so the
 * column order in those strings and in the binds must agree. Unlike AudioDownload_Table, every
 * field is a plain column, so loading a row needs no extra query.
 */
package com.valneno.smileback.main.media.audio.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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
public final class AudioItem_Table extends ModelAdapter<AudioItem> {

    /**
     * The main Model class that this Adapter is responsible for
     */
    @Override
    public final Class<AudioItem> getModelClass() {
        return AudioItem.class;
    }

    /**
     * Builds the primary key condition for the model.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(AudioItem model) {
        // Matches a row on both key columns; exists builds its count query from this clause.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        return clause;
    }

    /**
     * AudioDownload_Table also uses this and aid to look up the item a download points to.
     */
    public final static Property<String> uid = new Property<>(AudioItem.class, "uid");

    public final static Property<String> aid = new Property<>(AudioItem.class, "aid");

    public final static Property<String> lid = new Property<>(AudioItem.class, "lid");

    public final static Property<String> title = new Property<>(AudioItem.class, "title");

    public final static Property<String> src = new Property<>(AudioItem.class, "src");

    public final static Property<String> background = new Property<>(AudioItem.class, "background");

    public final static Property<String> course_link = new Property<>(AudioItem.class, "course_link");

    public final static Property<String> link = new Property<>(AudioItem.class, "link");

    public final static Property<Integer> status = new Property<>(AudioItem.class, "status");

    public final static Property<Long> duration = new Property<>(AudioItem.class, "duration");

    /**
     * Cached array of the {@link Property}. Used internally for some of the queries throughout the library.
     */
    public final static IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{
            uid, aid, lid, title, src, background, course_link, link, status, duration};

    /**
     * Get the {@link Property} reference by column name
     *
     * @param columnName The column name.
     */
    @Override
    public final Property getProperty(String columnName) {
        // Quoting first lets plain and backtick-quoted names match the same case; an unknown name
        // throws IllegalArgumentException.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`uid`":
                return uid;
            case "`aid`":
                return aid;
            case "`lid`":
                return lid;
            case "`title`":
                return title;
            case "`src`":
                return src;
            case "`background`":
                return background;
            case "`course_link`":
                return course_link;
            case "`link`":
                return link;
            case "`status`":
                return status;
            case "`duration`":
                return duration;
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
     * This is used to convert {@link AudioItem} into the {@link ContentValues}.
     */
    @Override
    public final void bindToInsertValues(ContentValues contentValues, AudioItem model) {
        // Keys are backtick-quoted column names, and every field is written, including null
        // strings.
        contentValues.put("`uid`", model.uid);
        contentValues.put("`aid`", model.aid);
        contentValues.put("`lid`", model.lid);
        contentValues.put("`title`", model.title);
        contentValues.put("`src`", model.src);
        contentValues.put("`background`", model.background);
        contentValues.put("`course_link`", model.course_link);
        contentValues.put("`link`", model.link);
        contentValues.put("`status`", model.status);
        contentValues.put("`duration`", model.duration);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, AudioItem model, int start) {
        // Placeholders 1 to 10 follow the column order of getCompiledStatementQuery, shifted by
        // start; with start 0, uid binds to 1 and duration to 10.
        sqLiteStatement.bindStringOrNull(1 + start, model.uid);
        sqLiteStatement.bindStringOrNull(2 + start, model.aid);
        sqLiteStatement.bindStringOrNull(3 + start, model.lid);
        sqLiteStatement.bindStringOrNull(4 + start, model.title);
        sqLiteStatement.bindStringOrNull(5 + start, model.src);
        sqLiteStatement.bindStringOrNull(6 + start, model.background);
        sqLiteStatement.bindStringOrNull(7 + start, model.course_link);
        sqLiteStatement.bindStringOrNull(8 + start, model.link);
        sqLiteStatement.bindLong(9 + start, model.status);
        sqLiteStatement.bindLong(10 + start, model.duration);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, AudioItem model) {
        // Placeholders 1 to 10 fill the SET list in the same order as the insert binds.
        sqLiteStatement.bindStringOrNull(1, model.uid);
        sqLiteStatement.bindStringOrNull(2, model.aid);
        sqLiteStatement.bindStringOrNull(3, model.lid);
        sqLiteStatement.bindStringOrNull(4, model.title);
        sqLiteStatement.bindStringOrNull(5, model.src);
        sqLiteStatement.bindStringOrNull(6, model.background);
        sqLiteStatement.bindStringOrNull(7, model.course_link);
        sqLiteStatement.bindStringOrNull(8, model.link);
        sqLiteStatement.bindLong(9, model.status);
        sqLiteStatement.bindLong(10, model.duration);
        // Placeholders 11 and 12 bind the WHERE key from the same fields as the SET list, so the
        // update targets the row with the model's current uid and aid and leaves the key
        // unchanged.
        sqLiteStatement.bindStringOrNull(11, model.uid);
        sqLiteStatement.bindStringOrNull(12, model.aid);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, AudioItem model) {
        // Binds the two key placeholders of getDeleteStatementQuery.
        sqLiteStatement.bindStringOrNull(1, model.uid);
        sqLiteStatement.bindStringOrNull(2, model.aid);
    }

    /**
     * Checks whether the model exists in the database.
     */
    @Override
    public final boolean exists(AudioItem model, DatabaseWrapper wrapper) {
        // Reports whether a row with this uid and aid exists, using a count query.
        return SQLite.selectCountOf().from(AudioItem.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * This is used to create a {@link AudioItem} from a cursor
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, AudioItem model) {
        // Columns are read by name, so their order in the cursor does not matter; missing or null
        // columns fall back to defaults.
        model.uid = cursor.getStringOrDefault("uid");
        model.aid = cursor.getStringOrDefault("aid");
        model.lid = cursor.getStringOrDefault("lid");
        model.title = cursor.getStringOrDefault("title");
        model.src = cursor.getStringOrDefault("src");
        model.background = cursor.getStringOrDefault("background");
        model.course_link = cursor.getStringOrDefault("course_link");
        model.link = cursor.getStringOrDefault("link");
        model.status = cursor.getIntOrDefault("status");
        model.duration = cursor.getLongOrDefault("duration");
    }

    /**
     * Entry point for the creation query.
     */
    @Override
    public final String getCreationQuery() {
        // Composite primary key on uid and aid, the pair that AudioDownload's item_uid and
        // item_aid columns reference.
        return "CREATE TABLE IF NOT EXISTS `AudioItem`(`uid` TEXT, `aid` TEXT, `lid` TEXT, `title` TEXT, `src` TEXT, `background` TEXT, `course_link` TEXT, `link` TEXT, `status` INTEGER, `duration` INTEGER, PRIMARY KEY(`uid`, `aid`))";
    }

    /**
     * Creates a new instance of the {@link AudioItem}
     */
    @Override
    public final AudioItem newInstance() {
        return new AudioItem();
    }

    /**
     * Compiled Statement for inserting the model into the DB
     */
    @Override
    public final String getCompiledStatementQuery() {
        // The column order here sets the placeholder numbers that bindToInsertStatement uses.
        return "INSERT INTO `AudioItem`(`uid`,`aid`,`lid`,`title`,`src`,`background`,`course_link`,`link`,`status`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Compiled Statement for updating the model
     */
    @Override
    public final String getUpdateStatementQuery() {
        // Twelve placeholders: ten SET values, then uid and aid for the WHERE clause, as bound by
        // bindToUpdateStatement.
        return "UPDATE `AudioItem` SET `uid`=?,`aid`=?,`lid`=?,`title`=?,`src`=?,`background`=?,`course_link`=?,`link`=?,`status`=?,`duration`=? WHERE `uid`=? AND `aid`=?";
    }

    /**
     * Compiled Statement for deleting a {@link AudioItem}
     */
    @Override
    public final String getDeleteStatementQuery() {
        // Deletes by the composite key alone, with the two placeholders bound by
        // bindToDeleteStatement.
        return "DELETE FROM `AudioItem` WHERE `uid`=? AND `aid`=?";
    }

    /**
     * Entry point for the table name that this class adapts
     */
    @Override
    public final String getTableName() {
        // Quoted table name, matching the name used in the SQL strings above.
        return "`AudioItem`";
    }

    /**
     * Passes the database definition that holds this table on to ModelAdapter.
     */
    public AudioItem_Table(DatabaseDefinition holderDef) {
        super(holderDef);
    }
}
