/*
 * Maps CourseModel objects to and from the CourseModel SQLite table for the DBFlow framework: it
 * names each column as a Property, supplies the SQL for create, insert, update and delete, binds
 * model fields into those statements in matching order, and fills models back from cursor rows.
 * The row identity used by update, delete and exists is the pair uid plus course_id, matching the
 * table's composite primary key. Bind positions are tied to the column order in the SQL strings,
 * so any column change must touch the properties array, every bind method, the cursor loader and
 * the queries together.
 */
package com.valneno.smileback.course.model;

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

public final class CourseModel_Table extends ModelAdapter<CourseModel> {
  /**
   * Column handles for building typed queries, such as the course_id isNotNull filter in
   * CourseModel.
   */
  public static final Property<String> uid = new Property<>(CourseModel.class, "uid");

  public static final Property<String> course_id = new Property<>(CourseModel.class, "course_id");

  public static final Property<String> name = new Property<>(CourseModel.class, "name");

  public static final Property<String> subtitle = new Property<>(CourseModel.class, "subtitle");

  public static final Property<String> image = new Property<>(CourseModel.class, "image");

  public static final Property<String> course_url = new Property<>(CourseModel.class, "course_url");

  public static final Property<String> course_type = new Property<>(CourseModel.class, "course_type");

  public static final Property<Integer> sort = new Property<>(CourseModel.class, "sort");

  /**
   * Order matches the column list of the insert and update statements.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{uid,course_id,name,subtitle,image,course_url,course_type,sort};

  public CourseModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<CourseModel> getModelClass() {
    return CourseModel.class;
  }

  @Override
  public final CourseModel newInstance() {
    return new CourseModel();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both name and `name` reach the same case;
    // any other column name throws.
    final String nameName = QueryBuilder.quoteIfNeeded(name);
    switch (nameName) {
      case "`uid`": {
        return uid;
      }
      case "`course_id`": {
        return course_id;
      }
      case "`name`": {
        // Qualified with the class because the parameter called name hides the static field here.
        return CourseModel_Table.name;
      }
      case "`subtitle`": {
        return subtitle;
      }
      case "`image`": {
        return image;
      }
      case "`course_url`": {
        return course_url;
      }
      case "`course_type`": {
        return course_type;
      }
      case "`sort`": {
        return sort;
      }
      default:
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, CourseModel model) {
    // Keys are backtick-quoted column names; sort is an int, so it has no null case.
    contentValues.put("`uid`", model.uid != null ? model.uid : null);
    contentValues.put("`course_id`", model.course_id != null ? model.course_id : null);
    contentValues.put("`name`", model.name != null ? model.name : null);
    contentValues.put("`subtitle`", model.subtitle != null ? model.subtitle : null);
    contentValues.put("`image`", model.image != null ? model.image : null);
    contentValues.put("`course_url`", model.course_url != null ? model.course_url : null);
    contentValues.put("`course_type`", model.course_type != null ? model.course_type : null);
    contentValues.put("`sort`", model.sort);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, CourseModel model,
      int start) {
    // Positions are offset by start so these eight values can follow earlier bound arguments; 1 to
    // 8 follow the column order of getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.uid != null ? model.uid : null);
    statement.bindStringOrNull(2 + start, model.course_id != null ? model.course_id : null);
    statement.bindStringOrNull(3 + start, model.name != null ? model.name : null);
    statement.bindStringOrNull(4 + start, model.subtitle != null ? model.subtitle : null);
    statement.bindStringOrNull(5 + start, model.image != null ? model.image : null);
    statement.bindStringOrNull(6 + start, model.course_url != null ? model.course_url : null);
    statement.bindStringOrNull(7 + start, model.course_type != null ? model.course_type : null);
    statement.bindLong(8 + start, model.sort);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, CourseModel model) {
    // 1 to 8 fill the SET list and 9 to 10 the WHERE key, both read from the same model, so the
    // row updated is the one whose key equals the model's current uid and course_id.
    statement.bindStringOrNull(1, model.uid != null ? model.uid : null);
    statement.bindStringOrNull(2, model.course_id != null ? model.course_id : null);
    statement.bindStringOrNull(3, model.name != null ? model.name : null);
    statement.bindStringOrNull(4, model.subtitle != null ? model.subtitle : null);
    statement.bindStringOrNull(5, model.image != null ? model.image : null);
    statement.bindStringOrNull(6, model.course_url != null ? model.course_url : null);
    statement.bindStringOrNull(7, model.course_type != null ? model.course_type : null);
    statement.bindLong(8, model.sort);
    statement.bindStringOrNull(9, model.uid != null ? model.uid : null);
    statement.bindStringOrNull(10, model.course_id != null ? model.course_id : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, CourseModel model) {
    // Binds the two key parts in the order of getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.uid != null ? model.uid : null);
    statement.bindStringOrNull(2, model.course_id != null ? model.course_id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CourseModel model) {
    // Columns are read by name, so the cursor's column order does not matter; the OrDefault reads
    // fall back to a default instead of failing when a value is absent.
    model.uid = cursor.getStringOrDefault("uid");
    model.course_id = cursor.getStringOrDefault("course_id");
    model.name = cursor.getStringOrDefault("name");
    model.subtitle = cursor.getStringOrDefault("subtitle");
    model.image = cursor.getStringOrDefault("image");
    model.course_url = cursor.getStringOrDefault("course_url");
    model.course_type = cursor.getStringOrDefault("course_type");
    model.sort = cursor.getIntOrDefault("sort");
  }

  @Override
  public final boolean exists(CourseModel model, DatabaseWrapper wrapper) {
    // Counts rows matching both key parts; true when that count query returns data.
    return SQLite.selectCountOf()
    .from(CourseModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(CourseModel model) {
    // Joins the two key equality tests with AND, giving the composite primary key match.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(uid.eq(model.uid));
    clause.and(course_id.eq(model.course_id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `CourseModel`(`uid`,`course_id`,`name`,`subtitle`,`image`,`course_url`,`course_type`,`sort`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless; the composite key lets the same course
    // appear once per uid.
    return "CREATE TABLE IF NOT EXISTS `CourseModel`(`uid` TEXT, `course_id` TEXT, `name` TEXT, `subtitle` TEXT, `image` TEXT, `course_url` TEXT, `course_type` TEXT, `sort` INTEGER, PRIMARY KEY(`uid`, `course_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `CourseModel` WHERE `uid`=? AND `course_id`=?";
  }

  @Override
  public final String getTableName() {
    return "`CourseModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Also rewrites the key columns, but with values equal to the WHERE arguments they stay
    // unchanged.
    return "UPDATE `CourseModel` SET `uid`=?,`course_id`=?,`name`=?,`subtitle`=?,`image`=?,`course_url`=?,`course_type`=?,`sort`=? WHERE `uid`=? AND `course_id`=?";
  }
}
