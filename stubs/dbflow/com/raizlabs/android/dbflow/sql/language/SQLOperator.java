// Stand-in for DBFlow 4 (not served): a condition or assignment that writes itself into SQL, its values as ?
// parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
