/*
 * Represents one selectable option within a filter category. An option may nest child options and
 * has its own selectedValues and tempValues lists, both starting empty. It also serves as a
 * multi-type list entry, with flag choosing between a custom row and a data row. Equality compares
 * key, flag and value but not name.
 */
package com.valneno.smileback.consult.model.filter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class ConsultFilterValue extends ConsultFilter implements MultiItemEntity {
    public String value;
    public boolean flag; // 自定义选项
    public List<ConsultFilterValue> children;
    public boolean location;
    public List<ConsultFilterValue> selectedValues = new ArrayList<>(); // 数据不会为 null
    public List<ConsultFilterValue> tempValues = new ArrayList<>(); // 数据不会为 null

    public static final int ITEM_TYPE_CUSTOM = 0;
    public static final int ITEM_TYPE_DATA = 1;

    public ConsultFilterValue getSelectedFirst() {
        return selectedValues.size() > 0 ? selectedValues.get(0) : null;
    }

    public ConsultFilterValue getTempFirst() {
        return tempValues.size() > 0 ? tempValues.get(0) : null;
    }

    @Override
    public int getItemType() {
        // A true flag gives ITEM_TYPE_CUSTOM (0), and a false flag gives ITEM_TYPE_DATA (1).
        return !flag ? ITEM_TYPE_DATA : ITEM_TYPE_CUSTOM;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = super.equals(o);
        if (!result && o instanceof ConsultFilterValue) {
            ConsultFilterValue other = (ConsultFilterValue) o;
            // Content matching applies only when other has a key. A null or empty value on both
            // sides counts as equal, so null and "" match, while "a" and null do not.
            if (!TextUtils.isEmpty(other.key)) {
                return other.key.equals(this.key)
                        && other.flag == this.flag
                        && (!TextUtils.isEmpty(other.value) && other.value.equals(this.value)
                        || TextUtils.isEmpty(other.value) && TextUtils.isEmpty(this.value));
            }
        }
        return result;
    }
}
