/*
 * Maps AuthInfo objects to rows of an SQLite table named AuthInfo and back, as a DBFlow
 * ModelAdapter. Five string fields are stored (access_token, refresh_token, uid, o_uid and
 * domain), with uid as the primary key; the other AuthInfo fields are not read or written here.
 * The bind methods fill positional parameters in the same column order as the SQL strings below.
 * The order in ALL_COLUMN_PROPERTIES, the bind methods and the queries must therefore change
 * together. Inserts, updates, deletes and existence checks all locate a row by uid.
 */
package com.valneno.smileback.module.auth.model;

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
public final class AuthInfo_Table extends ModelAdapter<AuthInfo> {

  public static final Property<String> access_token = new Property<>(AuthInfo.class, "access_token");

  public static final Property<String> refresh_token = new Property<>(AuthInfo.class, "refresh_token");

  public static final Property<String> uid = new Property<>(AuthInfo.class, "uid");

  public static final Property<String> o_uid = new Property<>(AuthInfo.class, "o_uid");

  public static final Property<String> domain = new Property<>(AuthInfo.class, "domain");

  /**
   * Column order here matches the insert and creation queries.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{access_token, refresh_token, uid, o_uid, domain};

  public AuthInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AuthInfo> getModelClass() {
    return AuthInfo.class;
  }

  @Override
  public final AuthInfo newInstance() {
    return new AuthInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quotes the name with backticks when needed, so both "uid" and "`uid`" reach the "`uid`" case
    // below.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`access_token`": {
        return access_token;
      }
      case "`refresh_token`": {
        return refresh_token;
      }
      case "`uid`": {
        return uid;
      }
      case "`o_uid`": {
        return o_uid;
      }
      case "`domain`": {
        return domain;
      }
      // Any name other than the five columns throws instead of returning null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, AuthInfo model) {
    contentValues.put("`access_token`", model.access_token);
    contentValues.put("`refresh_token`", model.refresh_token);
    contentValues.put("`uid`", model.uid);
    contentValues.put("`o_uid`", model.o_uid);
    contentValues.put("`domain`", model.domain);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, AuthInfo model, int start) {
    // Offsets start+1 to start+5 follow the five placeholders of the insert query; with start 0,
    // access_token binds to parameter 1 and domain to parameter 5.
    databaseStatement.bindStringOrNull(start + 1, model.access_token);
    databaseStatement.bindStringOrNull(start + 2, model.refresh_token);
    databaseStatement.bindStringOrNull(start + 3, model.uid);
    databaseStatement.bindStringOrNull(start + 4, model.o_uid);
    databaseStatement.bindStringOrNull(start + 5, model.domain);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AuthInfo model) {
    databaseStatement.bindStringOrNull(1, model.access_token);
    databaseStatement.bindStringOrNull(2, model.refresh_token);
    databaseStatement.bindStringOrNull(3, model.uid);
    databaseStatement.bindStringOrNull(4, model.o_uid);
    databaseStatement.bindStringOrNull(5, model.domain);
    // Parameter 6 fills WHERE `uid`=? in the update query, so the row is found by the model's
    // current uid; the same value is also written back to uid in the SET part.
    databaseStatement.bindStringOrNull(6, model.uid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AuthInfo model) {
    // Binds the single placeholder of the delete query.
    databaseStatement.bindStringOrNull(1, model.uid);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AuthInfo model) {
    // Columns are read by name, so their order in the cursor does not matter.
    model.access_token = cursor.getStringOrDefault("access_token");
    model.refresh_token = cursor.getStringOrDefault("refresh_token");
    model.uid = cursor.getStringOrDefault("uid");
    model.o_uid = cursor.getStringOrDefault("o_uid");
    model.domain = cursor.getStringOrDefault("domain");
  }

  @Override
  public final boolean exists(AuthInfo model, DatabaseWrapper wrapper) {
    // Reports whether at least one row has the model's uid.
    return SQLite.selectCountOf()
    .from(AuthInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final OperatorGroup getPrimaryConditionClause(AuthInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(uid.eq(model.uid));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `AuthInfo`(`access_token`,`refresh_token`,`uid`,`o_uid`,`domain`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists; inserting a second row with
    // the same uid breaks the primary key.
    return "CREATE TABLE IF NOT EXISTS `AuthInfo`(`access_token` TEXT, `refresh_token` TEXT, `uid` TEXT, `o_uid` TEXT, `domain` TEXT, PRIMARY KEY(`uid`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AuthInfo` WHERE `uid`=?";
  }

  @Override
  public final String getTableName() {
    return "`AuthInfo`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `AuthInfo` SET `access_token`=?,`refresh_token`=?,`uid`=?,`o_uid`=?,`domain`=? WHERE `uid`=?";
  }
}
