/*
 * Describes one filter category with its options, optional nested categories, and whether it
 * allows single or multiple choice. The two selection lists, selectedValues and tempValues, start
 * empty, so the first-element helpers return null rather than throwing when nothing is in them.
 * Equality is by content, so separately built instances of the same category can be matched.
 */
package com.valneno.smileback.consult.model.filter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsultFilterItem extends ConsultFilter {
    public static final String KEY_CITY = "city_name";
    public static final String KEY_PRICE = "price_range";
    public static final String KEY_SCREENING = "screening";
    private static final String TYPE_RADIO = "radio";
    private static final String TYPE_CHECKBOX = "checkbox";

    public String value;
    public String type = TYPE_RADIO;
    public List<ConsultFilterValue> values;
    public List<ConsultFilterValue> selectedValues = new ArrayList<>(); // 数据不会为 null
    public List<ConsultFilterValue> tempValues = new ArrayList<>(); // 数据不会为 null
    public List<ConsultFilterItem> categories;

    /**
     * Any type other than "checkbox" counts as single choice, whatever its letter case, and so
     * does null; the default type is radio.
     */
    public boolean isMultipleSelect() {
        return TYPE_CHECKBOX.equalsIgnoreCase(type);
    }

    public ConsultFilterValue getSelectedFirst() {
        return selectedValues.size() > 0 ? selectedValues.get(0) : null;
    }

    public ConsultFilterValue getTempFirst() {
        return tempValues.size() > 0 ? tempValues.get(0) : null;
    }

    @Override
    public boolean equals(Object o) {
        // ConsultFilter does not override equals, so this is Object identity, and distinct
        // instances fall through to the content check below.
        boolean result = super.equals(o);
        if (!result && o instanceof ConsultFilterItem) {
            ConsultFilterItem other = (ConsultFilterItem) o;
            // Content matching needs other's key, this name and other's type all non-empty, or
            // else the identity result stands. For example, two separate items that both have key
            // price_range, the same name and type radio are equal.
            if (!TextUtils.isEmpty(other.key)
                    && !TextUtils.isEmpty(this.name)
                    && !TextUtils.isEmpty(other.type)) {
                return other.key.equals(this.key)
                        && this.name.equals(other.name)
                        && other.type.equals(this.type);
            }
        }
        return result;
    }
}
