// Stand-in for DBFlow 4 (not served): a column that can be selected or ordered by.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The quoted column name, e.g. `aid`. */
    String getQuery();
}
