/*
 * Maps User objects to and from the `User` SQLite table for DBFlow, keyed by `id`. Static Property
 * constants name the nine columns for queries; activeDate is a Date on the model but an INTEGER
 * column, so every read and write of it passes through a DateConverter taken from the
 * DatabaseHolder when the adapter is built. The bind methods fill positional placeholders in the
 * column order of the INSERT and UPDATE strings, loadFromCursor reads by column name, and exists,
 * delete and the UPDATE's WHERE all select the row by id alone.
 */
package com.valneno.smileback.user.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class User_Table extends ModelAdapter<User> {

  public static final Property<String> id = new Property<>(User.class,"id");

  public static final Property<String> name = new Property<>(User.class,"name");

  public static final Property<String> avatar = new Property<>(User.class,"avatar");

  public static final Property<String> image = new Property<>(User.class ,"image");

  public static final Property<String> json = new Property<>(User.class ,"json");

  public static final Property<String> link = new Property<>(User.class,"link");

  public static final Property<Boolean> active = new Property<>(User.class,"active");

  /**
   * Typed as Long in SQL and Date on the model. The static field exists before any adapter does,
   * so the converter is looked up lazily: the getter asks FlowManager for the registered adapter
   * of the model class and reads its converter field, which requires that adapter to be a
   * User_Table already built with a holder.
   */
  public static final TypeConvertedProperty<Long, Date> activeDate = new TypeConvertedProperty<Long, Date>(User.class, "activeDate", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @SuppressWarnings({"rawtypes"})
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          User_Table adapter = (User_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterDateConverter;
        }
      });

  public static final Property<String> domain = new Property<>(User.class,"domain");

  /**
   * Same order as the INSERT and CREATE column lists; getAllColumnProperties returns this shared
   * array instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,name,avatar,image,json,link,active,activeDate,domain};

  /**
   * Set once in the constructor and used for every activeDate conversion, including by the static
   * activeDate property through its getter.
   */
  private final DateConverter global_typeConverterDateConverter;

  public User_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date.class is cast to DateConverter, so a converter of another
    // class registered for Date makes construction throw ClassCastException.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<User> getModelClass() {
    return User.class;
  }

  @Override
  public final User newInstance() {
    return new User();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Backtick quoting lets both the bare and the quoted column name match; any other name throws
    // IllegalArgumentException.
    final String $name;$name = QueryBuilder.quoteIfNeeded(columnName);switch($name) {
        case "`id`":{
      return id;}
        case "`name`":{
      return name;}
        case "`avatar`": {
      return avatar;
    }
        case "`image`":{
      return image;}
        case "`json`":{
      return json;}
        case "`link`":{
      return link;}
        case "`active`":{
      return active;}
        case "`activeDate`":{
          return activeDate;}
        case "`domain`":{
      return domain;}
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * activeDate is converted to its stored number only when present, so a null Date writes SQL
   * NULL; active becomes 1 or 0.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, User model) {
    values.put("`id`", model.id != null ? model.id : null);
    values.put("`name`", model.name != null ? model.name : null);
    values.put("`avatar`", model.avatar != null ? model.avatar : null);
    values.put("`image`", model.image != null ? model.image : null);
    values.put("`json`", model.json != null ? model.json : null);
    values.put("`link`", model.link != null ? model.link : null);
    values.put("`active`", model.active ? 1 : 0);
    values.put("`activeDate`", model.activeDate != null ? global_typeConverterDateConverter.getDBValue(model.activeDate) : null);
    values.put("`domain`", model.domain != null ? model.domain : null);
  }

  /**
   * Fills the nine INSERT placeholders after offset start, in getCompiledStatementQuery order;
   * with start 0, id is index 1 and domain index 9. bindNumberOrNull is used for activeDate
   * because the converted value may be null.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, User model, int start) {
    statement.bindStringOrNull(start + 1, model.id != null ? model.id : null);
    statement.bindStringOrNull(start + 2, model.name != null ? model.name : null);
    statement.bindStringOrNull(start + 3, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(start + 4, model.image != null ? model.image : null);
    statement.bindStringOrNull(start + 5, model.json != null ? model.json : null);
    statement.bindStringOrNull(start + 6, model.link != null ? model.link : null);
    statement.bindLong(start + 7, model.active ? 1 : 0);
    statement.bindNumberOrNull(start + 8, model.activeDate != null ? global_typeConverterDateConverter.getDBValue(model.activeDate) : null);
    statement.bindStringOrNull(start + 9, model.domain != null ? model.domain : null);
  }

  /**
   * Indices 1 to 9 fill the SET list and index 10 the WHERE `id`=?, both from model.id, so the row
   * is found and rewritten under the same id; an id not in the table matches no row.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
    statement.bindStringOrNull(2, model.name != null ? model.name : null);
    statement.bindStringOrNull(3, model.avatar != null ? model.avatar : null);
    statement.bindStringOrNull(4, model.image != null ? model.image : null);
    statement.bindStringOrNull(5, model.json != null ? model.json : null);
    statement.bindStringOrNull(6, model.link != null ? model.link : null);
    statement.bindLong(7, model.active ? 1 : 0);
    statement.bindNumberOrNull(8, model.activeDate != null ? global_typeConverterDateConverter.getDBValue(model.activeDate) : null);
    statement.bindStringOrNull(9, model.domain != null ? model.domain : null);
    statement.bindStringOrNull(10, model.id != null ? model.id : null);
  }

  /**
   * A null id binds SQL NULL, which `id`=? never matches, so such a User deletes nothing.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, User model) {
    statement.bindStringOrNull(1, model.id != null ? model.id : null);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, User model) {
    model.id = cursor.getStringOrDefault("id");
    model.name = cursor.getStringOrDefault("name");
    model.avatar = cursor.getStringOrDefault("avatar");
    model.image = cursor.getStringOrDefault("image");
    model.json = cursor.getStringOrDefault("json");
    model.link = cursor.getStringOrDefault("link");
    // A missing column (index -1) or a NULL value leaves active false.
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.active = cursor.getBoolean(index_active);
    } else {
      model.active = false;
    }
    // A present, non-NULL value is read as a long and turned back into a Date; otherwise null
    // still goes through the converter instead of being assigned directly, so the model gets
    // whatever the converter returns for null.
    int index_activeDate = cursor.getColumnIndex("activeDate");
    if(index_activeDate != -1 && !cursor.isNull(index_activeDate)) {
      model.activeDate = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_activeDate));
    } else {
      model.activeDate = global_typeConverterDateConverter.getModelValue(null);
    }
    model.domain = cursor.getStringOrDefault("domain");
  }

  /**
   * Counts rows of `User` matching the id clause, so existence ignores every other field.
   */
  @Override
  public final boolean exists(User model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(User.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(User model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `User`(`id`,`name`,`avatar`,`image`,`json`,`link`,`active`,`activeDate`,`domain`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table untouched, so a schema change here does not reach a
    // database that already has the table. activeDate is INTEGER because it holds the converter's
    // numeric form of the Date.
    return "CREATE TABLE IF NOT EXISTS `User`(`id` TEXT, `name` TEXT, `avatar` TEXT, `image` TEXT, `json` TEXT, `link` TEXT, `active` INTEGER, `activeDate` INTEGER, `domain` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `User` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`User`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `User` SET `id`=?,`name`=?,`avatar`=?,`image`=?,`json`=?,`link`=?,`active`=?,`activeDate`=?,`domain`=? WHERE `id`=?";
  }
}
