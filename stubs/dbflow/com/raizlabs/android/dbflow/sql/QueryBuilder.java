// Stand-in for DBFlow 4 (not served): quoting of column and table names.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** "id" becomes "`id`"; a name already in backticks is left as it is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || (name.length() > 1 && name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
