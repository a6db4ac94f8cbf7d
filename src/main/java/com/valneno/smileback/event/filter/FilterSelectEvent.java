/*
 * Keeps its own copies of a key list and a NameValuesBean list, filled from the constructor
 * arguments.
 */
package com.valneno.smileback.event.filter;

import com.valneno.smileback.bean.NameValuesBean;

import java.util.ArrayList;
import java.util.List;

public class FilterSelectEvent {

    private List<String> mKeys = new ArrayList<>();
    private List<NameValuesBean> mValues = new ArrayList<>();

    public FilterSelectEvent(List<String> keys, List<NameValuesBean> values) {
        // Copies only when both lists are non-null: keys with a null values list leave both lists
        // empty, and the two sizes are not compared.
        if (keys != null && values != null) {
            mKeys.clear();
            mValues.clear();
            mKeys.addAll(keys);
            mValues.addAll(values);
        }
    }

    public List<String> getKeys() {
        return mKeys;
    }

    public List<NameValuesBean> getValues() {
        return mValues;
    }

}
