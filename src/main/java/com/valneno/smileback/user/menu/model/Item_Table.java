/*
 * Maps Item objects to and from the `Menu` SQLite table for DBFlow, with `title` as the primary
 * key. Static Property constants name each of the 17 columns for query building, and getProperty
 * resolves a column name back to one of them. Writes go through the bind methods, whose positional
 * indices must line up with the column order of the INSERT and UPDATE strings below, while
 * loadFromCursor reads a row back by column name. exists, bindToDeleteStatement and the UPDATE's
 * WHERE all key on title alone, so two Items with the same title address the same row.
 */
package com.valneno.smileback.user.menu.model;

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
 * This is generated code. Please do not modify
 */
public final class Item_Table extends ModelAdapter<Item> {

  /**
   * Column handle for typed queries such as title.eq(...); title is the primary key, so the
   * condition clause and the delete and update statements filter on it.
   */
  public static final Property<String> title = new Property<>(Item.class, "title");

  public static final Property<String> subtitle = new Property<>(Item.class, "subtitle");

  public static final Property<String> account_id = new Property<>(Item.class, "account_id");

  /**
   * Held as Integer and written with bindLong, so the model value is numeric and the column is
   * declared INTEGER.
   */
  public static final Property<Integer> password = new Property<>(Item.class, "password");

  public static final Property<String> type = new Property<>(Item.class, "type");

  public static final Property<String> image = new Property<>(Item.class, "image");

  public static final Property<String> link = new Property<>(Item.class, "link");

  public static final Property<Integer> bubble = new Property<>(Item.class, "bubble");

  /**
   * Stored as SQLite REAL: written with bindDouble and read back with getFloatOrDefault, so the
   * value is widened to double on write and narrowed to float on load.
   */
  public static final Property<Float> number = new Property<>(Item.class, "number");

  /**
   * SQLite has no boolean type, so this column is written as 1 or 0 and declared INTEGER in the
   * creation query.
   */
  public static final Property<Boolean> round_remind = new Property<>(Item.class, "round_remind");

  public static final Property<String> unit = new Property<>(Item.class, "unit");

  public static final Property<String> note_icon = new Property<>(Item.class, "note_icon");

  public static final Property<String> note = new Property<>(Item.class, "note");

  public static final Property<Integer> binding = new Property<>(Item.class, "binding");

  public static final Property<Integer> switch_type = new Property<>(Item.class, "switch_type");

  public static final Property<String> switch_link = new Property<>(Item.class, "switch_link");

  public static final Property<String> json = new Property<>(Item.class, "json");

  /**
   * Order matches the column lists of the INSERT and CREATE strings; getAllColumnProperties
   * returns this same array instance, so a change made by one caller is seen by every later
   * caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{title,subtitle,account_id,password,type,image,link,bubble,number,round_remind,unit,note_icon,note,binding,switch_type,switch_link,json};

  public Item_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Item> getModelClass() {
    return Item.class;
  }

  @Override
  public final Item newInstance() {
    return new Item();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so both "title" and "`title`" reach the same
    // case; any name outside these 17 columns, including one from another table, falls to the
    // default and throws.
    final String $name;$name = QueryBuilder.quoteIfNeeded(name);switch (
    $name) {
      case "`title`": {
        return title;
      }
      case "`subtitle`": {
        return subtitle;
      }
      case "`account_id`": {
        return account_id;
      }
      case "`password`": {
        return password;
      }
      case "`type`": {
        return type;
      }
      case "`image`": {
        return image;
      }
      case "`link`": {
        return link;
      }
      case "`bubble`": {
        return bubble;
      }
      case "`number`": {
        return number;
      }
      case "`round_remind`": {
        return round_remind;
      }
      case "`unit`": {
        return unit;
      }
      case "`note_icon`": {
        return note_icon;
      }
      case "`note`": {
        return note;
      }
      case "`binding`": {
        return binding;
      }
      case "`switch_type`": {
        return switch_type;
      }
      case "`switch_link`": {
        return switch_link;
      }
      case "`json`": {
        return json;
      }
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
   * Keys each value by its backticked column name; round_remind becomes 1 or 0 and the numeric
   * fields are put directly without a null check.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, Item model) {
    values.put("`title`", model.title != null ? model.title : null);
    values.put("`subtitle`", model.subtitle != null ? model.subtitle : null);
    values.put("`account_id`", model.account_id != null ? model.account_id : null);
    values.put("`password`", model.password);
    values.put("`type`", model.type != null ? model.type : null);
    values.put("`image`", model.image != null ? model.image : null);
    values.put("`link`", model.link != null ? model.link : null);
    values.put("`bubble`", model.bubble);
    values.put("`number`", model.number);
    values.put("`round_remind`", model.round_remind ? 1 : 0);
    values.put("`unit`", model.unit != null ? model.unit : null);
    values.put("`note_icon`", model.note_icon != null ? model.note_icon : null);
    values.put("`note`", model.note != null ? model.note : null);
    values.put("`binding`", model.binding);
    values.put("`switch_type`", model.switch_type);
    values.put("`switch_link`", model.switch_link != null ? model.switch_link : null);
    values.put("`json`", model.json != null ? model.json : null);
  }

  /**
   * Binds the 17 INSERT placeholders in the column order of getCompiledStatementQuery, shifted by
   * start so they can follow earlier parameters; with start 0, title goes to index 1 and json to
   * 17. Reordering a line here without changing the query string writes values into the wrong
   * columns.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Item model, int start) {
    statement.bindStringOrNull(start + 1, model.title != null ? model.title : null);
    statement.bindStringOrNull(start + 2, model.subtitle != null ? model.subtitle : null);
    statement.bindStringOrNull(start + 3, model.account_id != null ? model.account_id : null);
    statement.bindLong(start + 4, model.password);
    statement.bindStringOrNull(start + 5, model.type != null ? model.type : null);
    statement.bindStringOrNull(start + 6, model.image != null ? model.image : null);
    statement.bindStringOrNull(start + 7, model.link != null ? model.link : null);
    statement.bindLong(start + 8, model.bubble);
    statement.bindDouble(start + 9, model.number);
    statement.bindLong(start + 10, model.round_remind ? 1 : 0);
    statement.bindStringOrNull(start + 11, model.unit != null ? model.unit : null);
    statement.bindStringOrNull(start + 12, model.note_icon != null ? model.note_icon : null);
    statement.bindStringOrNull(start + 13, model.note != null ? model.note : null);
    statement.bindLong(start + 14, model.binding);
    statement.bindLong(start + 15, model.switch_type);
    statement.bindStringOrNull(start + 16, model.switch_link != null ? model.switch_link : null);
    statement.bindStringOrNull(start + 17, model.json != null ? model.json : null);
  }

  /**
   * Indices 1 to 17 fill the SET list of getUpdateStatementQuery and index 18 fills its WHERE
   * `title`=?. Both take the current model.title, so an update rewrites the other columns of the
   * row with that title; a title not in the table matches no row.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Item model) {
    statement.bindStringOrNull(1, model.title != null ? model.title : null);
    statement.bindStringOrNull(2, model.subtitle != null ? model.subtitle : null);
    statement.bindStringOrNull(3, model.account_id != null ? model.account_id : null);
    statement.bindLong(4, model.password);
    statement.bindStringOrNull(5, model.type != null ? model.type : null);
    statement.bindStringOrNull(6, model.image != null ? model.image : null);
    statement.bindStringOrNull(7, model.link != null ? model.link : null);
    statement.bindLong(8, model.bubble);
    statement.bindDouble(9, model.number);
    statement.bindLong(10, model.round_remind ? 1 : 0);
    statement.bindStringOrNull(11, model.unit != null ? model.unit : null);
    statement.bindStringOrNull(12, model.note_icon != null ? model.note_icon : null);
    statement.bindStringOrNull(13, model.note != null ? model.note : null);
    statement.bindLong(14, model.binding);
    statement.bindLong(15, model.switch_type);
    statement.bindStringOrNull(16, model.switch_link != null ? model.switch_link : null);
    statement.bindStringOrNull(17, model.json != null ? model.json : null);
    statement.bindStringOrNull(18, model.title != null ? model.title : null);
  }

  /**
   * Fills the single placeholder of the DELETE query; a null title binds SQL NULL, and since `=`
   * never matches NULL in SQLite, such an Item deletes no row.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Item model) {
    statement.bindStringOrNull(1, model.title != null ? model.title : null);
  }

  /**
   * Reads by column name rather than position, so a cursor over only some columns still loads; the
   * OrDefault getters fall back to a default when a column is absent or NULL.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, Item model) {
    model.title = cursor.getStringOrDefault("title");
    model.subtitle = cursor.getStringOrDefault("subtitle");
    model.account_id = cursor.getStringOrDefault("account_id");
    model.password = cursor.getIntOrDefault("password");
    model.type = cursor.getStringOrDefault("type");
    model.image = cursor.getStringOrDefault("image");
    model.link = cursor.getStringOrDefault("link");
    model.bubble = cursor.getIntOrDefault("bubble");
    model.number = cursor.getFloatOrDefault("number");
    // The flag is read without an OrDefault getter, so the index is checked by hand: -1 means the
    // cursor lacks the column, and both that case and a NULL value leave round_remind false.
    int index_round_remind = cursor.getColumnIndex("round_remind");
    if(index_round_remind != -1 && !cursor.isNull(index_round_remind)) {
      model.round_remind = cursor.getBoolean(index_round_remind);
    } else {
      model.round_remind = false;
    }
    model.unit = cursor.getStringOrDefault("unit");
    model.note_icon = cursor.getStringOrDefault("note_icon");
    model.note = cursor.getStringOrDefault("note");
    model.binding = cursor.getIntOrDefault("binding");
    model.switch_type = cursor.getIntOrDefault("switch_type");
    model.switch_link = cursor.getStringOrDefault("switch_link");
    model.json = cursor.getStringOrDefault("json");
  }

  /**
   * Runs a SELECT COUNT over `Menu` filtered by the title clause, so existence depends on title
   * alone and not on any other field.
   */
  @Override
  public final boolean exists(Item model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(Item.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Item model) {
    // The clause holds the one condition `title` = model.title, matching the single-column PRIMARY
    // KEY in getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(title.eq(model.title));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Menu`(`title`,`subtitle`,`account_id`,`password`,`type`,`image`,`link`,`bubble`,`number`,`round_remind`,`unit`,`note_icon`,`note`,`binding`,`switch_type`,`switch_link`,`json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated call a no-op, so column changes here do not alter a table
    // already created. PRIMARY KEY(`title`) makes title unique, so inserting a second Item with an
    // existing title fails under SQLite's default conflict handling.
    return "CREATE TABLE IF NOT EXISTS `Menu`(`title` TEXT, `subtitle` TEXT, `account_id` TEXT, `password` INTEGER, `type` TEXT, `image` TEXT, `link` TEXT, `bubble` INTEGER, `number` REAL, `round_remind` INTEGER, `unit` TEXT, `note_icon` TEXT, `note` TEXT, `binding` INTEGER, `switch_type` INTEGER, `switch_link` TEXT, `json` TEXT, PRIMARY KEY(`title`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Menu` WHERE `title`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks, the same quoted form used inside the query strings above.
    return "`Menu`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Menu` SET `title`=?,`subtitle`=?,`account_id`=?,`password`=?,`type`=?,`image`=?,`link`=?,`bubble`=?,`number`=?,`round_remind`=?,`unit`=?,`note_icon`=?,`note`=?,`binding`=?,`switch_type`=?,`switch_link`=?,`json`=? WHERE `title`=?";
  }
}
