/*
 * Describes one feedback question, either a choice among options or a free-text input, and serves
 * as an item for a multi-type list adapter.
 */
package com.valneno.smileback.user.listen.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class Feedback implements MultiItemEntity, Serializable {

    public String title;
    public String hint;
    public String[] options;
    public String key;
    public String value;
    public String type;
    public int maxLength = 1000;
    public boolean mandatory;

    public static final int ITEM_TYPE_RADIO = 1;
    public static final int ITEM_TYPE_INPUT = 2;
    private static final String TYPE_RADIO = "radio";
    private static final String TYPE_INPUT = "input";

    /**
     * Optional items always pass; mandatory ones need a non-empty value.
     */
    public boolean isFilledOut() {
        if (mandatory) {
            return !TextUtils.isEmpty(value);
        }
        return true;
    }

    @Override
    public int getItemType() {
        // Only "radio" maps to the radio item; any other type, including null, becomes an input
        // item.
        return TYPE_RADIO.equals(type) ? ITEM_TYPE_RADIO : ITEM_TYPE_INPUT;
    }
}
