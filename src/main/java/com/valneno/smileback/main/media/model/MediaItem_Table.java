/*
 * Maps MediaItem objects to and from the MediaItem SQLite table for DBFlow. It supplies column
 * properties for building queries, the table's CREATE, INSERT, UPDATE and DELETE SQL, and binders
 * that fill each statement's placeholders in one fixed column order. Rows are keyed by uid and
 * aid, which the update and delete WHERE clauses, exists and getPrimaryConditionClause all use.
 * Unlike the Parcelable form of MediaItem, the stored row includes the fm flag, kept as an INTEGER
 * 1 or 0.
 */
package com.valneno.smileback.main.media.model;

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

public final class MediaItem_Table extends ModelAdapter<MediaItem> {

    /**
     * uid and aid are the key pair that MediaDownload's item_uid and item_aid columns point to.
     */
    public static final Property<String> uid = new Property<>(MediaItem.class, "uid");

    public static final Property<String> aid = new Property<>(MediaItem.class, "aid");

    public static final Property<String> lid = new Property<>(MediaItem.class, "lid");

    public static final Property<String> title = new Property<>(MediaItem.class, "title");

    public static final Property<String> type = new Property<>(MediaItem.class, "type");

    public static final Property<String> src = new Property<>(MediaItem.class, "src");

    public static final Property<String> background = new Property<>(MediaItem.class, "background");

    public static final Property<String> course_link =
            new Property<>(MediaItem.class, "course_link");

    public static final Property<String> link = new Property<>(MediaItem.class, "link");

    public static final Property<Integer> status = new Property<>(MediaItem.class, "status");

    public static final Property<Long> duration = new Property<>(MediaItem.class, "duration");

    public static final Property<Long> currentTime =
            new Property<>(MediaItem.class, "currentTime");

    /**
     * This property is typed Boolean for queries, but the column is an INTEGER, and the binders
     * write 1 for true and 0 for false.
     */
    public static final Property<Boolean> fm = new Property<>(MediaItem.class, "fm");

    /**
     * The order matches the CREATE and INSERT column lists, so position i here is placeholder i+1
     * in the insert query.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES =
            new IProperty[]{uid, aid, lid, title, type, src, background, course_link, link, status,
                    duration, currentTime, fm};

    public MediaItem_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<MediaItem> getModelClass() {
        return MediaItem.class;
    }

    @Override
    public final MediaItem newInstance() {
        return new MediaItem();
    }

    @Override
    public final Property getProperty(String columnName) {
        // quoteIfNeeded adds backticks only when they are missing, so "fm" and "`fm`" both return
        // fm. A name from the download table, such as "item_uid", falls to the default branch and
        // throws.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`uid`": {
                return uid;
            }
            case "`aid`": {
                return aid;
            }
            case "`lid`": {
                return lid;
            }
            case "`title`": {
                return title;
            }
            case "`type`": {
                return type;
            }
            case "`src`": {
                return src;
            }
            case "`background`": {
                return background;
            }
            case "`course_link`": {
                return course_link;
            }
            case "`link`": {
                return link;
            }
            case "`status`": {
                return status;
            }
            case "`duration`": {
                return duration;
            }
            case "`currentTime`": {
                return currentTime;
            }
            case "`fm`": {
                return fm;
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
    public final void bindToInsertValues(ContentValues values, MediaItem model) {

        values.put("`uid`", model.uid);

        values.put("`aid`", model.aid);

        values.put("`lid`", model.lid);

        values.put("`title`", model.title);

        values.put("`type`", model.type);

        values.put("`src`", model.src);

        values.put("`background`", model.background);

        values.put("`course_link`", model.course_link);

        values.put("`link`", model.link);

        values.put("`status`", model.status);

        values.put("`duration`", model.duration);

        values.put("`currentTime`", model.currentTime);

        // ContentValues receives fm as an int rather than a Boolean, matching the INTEGER column.
        values.put("`fm`", model.fm ? 1 : 0);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, MediaItem model,
                                            int start) {
        // Indexes are 1-based and offset by start. With start 0, uid is placeholder 1 and fm is
        // 13, the last of the thirteen in the INSERT query.
        statement.bindStringOrNull(1 + start, model.uid);

        statement.bindStringOrNull(2 + start, model.aid);

        statement.bindStringOrNull(3 + start, model.lid);

        statement.bindStringOrNull(4 + start, model.title);

        statement.bindStringOrNull(5 + start, model.type);

        statement.bindStringOrNull(6 + start, model.src);

        statement.bindStringOrNull(7 + start, model.background);

        statement.bindStringOrNull(8 + start, model.course_link);

        statement.bindStringOrNull(9 + start, model.link);

        statement.bindLong(10 + start, model.status);

        statement.bindLong(11 + start, model.duration);

        statement.bindLong(12 + start, model.currentTime);

        statement.bindLong(13 + start, model.fm ? 1 : 0);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, MediaItem model) {
        statement.bindStringOrNull(1, model.uid);

        statement.bindStringOrNull(2, model.aid);

        statement.bindStringOrNull(3, model.lid);

        statement.bindStringOrNull(4, model.title);

        statement.bindStringOrNull(5, model.type);

        statement.bindStringOrNull(6, model.src);

        statement.bindStringOrNull(7, model.background);

        statement.bindStringOrNull(8, model.course_link);

        statement.bindStringOrNull(9, model.link);

        statement.bindLong(10, model.status);

        statement.bindLong(11, model.duration);

        statement.bindLong(12, model.currentTime);

        statement.bindLong(13, model.fm ? 1 : 0);
        // The WHERE part reuses the model's current uid and aid, so this update only rewrites the
        // row whose key equals the model's key. Editing uid or aid on the model points the update
        // at another row.
        statement.bindStringOrNull(14, model.uid);

        statement.bindStringOrNull(15, model.aid);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, MediaItem model) {
        // Binds in the order of DELETE's WHERE uid=? AND aid=?.
        statement.bindStringOrNull(1, model.uid);

        statement.bindStringOrNull(2, model.aid);
    }

    @Override
    public final String getCreationQuery() {
        // This table declares no foreign keys. MediaDownload's creation query refers to it by the
        // name FlowManager gives for MediaItem.
        return "CREATE TABLE IF NOT EXISTS `MediaItem`(`uid` TEXT, `aid` TEXT, `lid` TEXT, `title` TEXT, `type` TEXT, `src` TEXT, `background` TEXT, `course_link` TEXT, `link` TEXT, `status` INTEGER, `duration` INTEGER, `currentTime` INTEGER, `fm` INTEGER, PRIMARY KEY(`uid`, `aid`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, MediaItem model) {
        // Missing or NULL columns take the cursor's default rather than throwing. For example,
        // type is then overwritten with that default, not left at the field's TYPE_NONE
        // initializer.
        model.uid = cursor.getStringOrDefault("uid");
        model.aid = cursor.getStringOrDefault("aid");
        model.lid = cursor.getStringOrDefault("lid");
        model.title = cursor.getStringOrDefault("title");
        model.type = cursor.getStringOrDefault("type");
        model.src = cursor.getStringOrDefault("src");
        model.background = cursor.getStringOrDefault("background");
        model.course_link = cursor.getStringOrDefault("course_link");
        model.link = cursor.getStringOrDefault("link");
        model.status = cursor.getIntOrDefault("status");
        model.duration = cursor.getLongOrDefault("duration");
        model.currentTime = cursor.getLongOrDefault("currentTime");

        // fm is read through its column index so that a missing or NULL column leaves it false
        // instead of failing; a stored 1 becomes true.
        int index_fm = cursor.getColumnIndex("fm");
        if (index_fm != -1 && !cursor.isNull(index_fm)) {
            model.fm = cursor.getBoolean(index_fm);
        } else {
            model.fm = false;
        }
    }

    @Override
    public final boolean exists(MediaItem model, DatabaseWrapper wrapper) {
        // Counts the rows whose uid and aid equal the model's and reports whether any exist.
        return SQLite.selectCountOf()
                .from(MediaItem.class)
                .where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(MediaItem model) {
        // Uses the same two columns as the SQL WHERE clauses: uid "7" and aid "a1" give uid='7'
        // AND aid='a1'.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(uid.eq(model.uid));
        clause.and(aid.eq(model.aid));
        return clause;
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Thirteen placeholders, one per column, matching the indexes in bindToInsertStatement.
        return "INSERT INTO `MediaItem`(`uid`,`aid`,`lid`,`title`,`type`,`src`,`background`,`course_link`,`link`,`status`,`duration`,`currentTime`,`fm`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `MediaItem` WHERE `uid`=? AND `aid`=?";
    }

    @Override
    public final String getTableName() {
        return "`MediaItem`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Fifteen placeholders: thirteen SET values followed by uid and aid for the WHERE clause,
        // which bindToUpdateStatement fills at 14 and 15.
        return "UPDATE `MediaItem` SET `uid`=?,`aid`=?,`lid`=?,`title`=?,`type`=?,`src`=?,`background`=?,`course_link`=?,`link`=?,`status`=?,`duration`=?,`currentTime`=?,`fm`=? WHERE `uid`=? AND `aid`=?";
    }
}
