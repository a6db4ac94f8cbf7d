/*
 * Maps DebugModel to the SQLite table `Debug`, with url as its primary key and selected stored as
 * an INTEGER 0 or 1. DBFlow calls these methods to create the table, bind model fields to insert,
 * update and delete statements, and fill models from query cursors. Every update, delete and
 * existence check locates the row by url alone.
 */
package com.valneno.smileback.launch.debug;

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

public final class DebugModel_Table extends ModelAdapter<DebugModel> {

  /**
   * Type-safe {@link Property} for {@link DebugModel#url}
   */
  public static final Property<String> url = new Property<>(DebugModel.class, "url");

  /**
   * Type-safe {@link Property} for {@link DebugModel#selected}
   */
  public static final Property<Boolean> selected =
      new Property<Boolean>(DebugModel.class, "selected");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{url, selected};

  public DebugModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Class<DebugModel> getModelClass() {
    return DebugModel.class;
  }

  @Override
  public final Property getProperty(String name) {
    // Quoting first lets both "url" and "`url`" resolve to the same property; any other name
    // throws.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`url`": {
        return url;
      }
      case "`selected`": {
        return selected;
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
  public final String getTableName() {
    return "`Debug`";
  }

  @Override
  public final DebugModel newInstance() {
    return new DebugModel();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, DebugModel model) {

    contentValues.put("`url`", model.url);
    // The boolean becomes 1 or 0 to fit the INTEGER column.
    contentValues.put("`selected`", model.selected ? 1 : 0);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DebugModel model,
      int start) {


    sqLiteStatement.bindStringOrNull(1 + start, model.url);
    // start offsets the placeholders: with start 0, url binds to 1 and selected to 2, matching the
    // column order of the insert query.
    sqLiteStatement.bindLong(2 + start, model.selected ? 1L : 0L);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, DebugModel model) {


    sqLiteStatement.bindStringOrNull(1, model.url);
    sqLiteStatement.bindLong(2, model.selected ? 1L : 0L);
    // The third placeholder is the WHERE key and gets the same url as the SET value, so an update
    // can change selected but never moves a row to another url.
    sqLiteStatement.bindStringOrNull(3, model.url);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, DebugModel model) {


    sqLiteStatement.bindStringOrNull(1, model.url);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DebugModel model) {
    model.url = cursor.getStringOrDefault("url");
    int columnIndexselected = cursor.getColumnIndex("selected");
    // A missing column or an SQL NULL reads as false instead of failing.
    if (columnIndexselected != -1 && !cursor.isNull(columnIndexselected)) {
      model.selected = cursor.getBoolean(columnIndexselected);
    } else {
      model.selected = false;
    }
  }

  @Override
  public final boolean exists(DebugModel model, DatabaseWrapper wrapper) {
    // Counts rows whose url equals the model's; DebugActivity uses this to choose between update
    // and save.
    return SQLite.selectCountOf().from(DebugModel.class).where(getPrimaryConditionClause(model))
        .hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(DebugModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(url.eq(model.url));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // With url as the primary key, two rows cannot share an address.
    return "CREATE TABLE IF NOT EXISTS `Debug`(`url` TEXT, `selected` INTEGER, PRIMARY KEY(`url`))";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Debug`(`url`,`selected`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Debug` SET `url`=?,`selected`=? WHERE `url`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Debug` WHERE `url`=?";
  }
}
