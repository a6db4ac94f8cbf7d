// Stand-in for DBFlow 4 (not served): SQLite column types used by migrations.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER
}
