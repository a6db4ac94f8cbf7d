/*
 * One meta row of a task, tagged by a type string, so a multi-type list can tell divider rows from
 * content rows. Time rows carry their start and end in info as epoch seconds, which the remind
 * dialog multiplies by 1000.
 */
package com.valneno.smileback.user.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class UserTaskItem implements MultiItemEntity {

    public static final String TYPE_ADDRESS = "address";
    public static final String TYPE_TIME = "time";

    // 自定义类型
    public static final int LINE = -1;
    public static final int CONTENT = 0;

    public String text;
    public String type;
    public String icon;
    public Info info;

    public boolean isTime() {
        return TYPE_TIME.equals(type);
    }

    public boolean isAddress() {
        return TYPE_ADDRESS.equals(type);
    }

    @Override
    public int getItemType() {
        // Any type other than exactly line_horizontal, including null or empty, maps to CONTENT.
        return TextUtils.isEmpty(type) || !type.equals("line_horizontal") ? CONTENT : LINE;
    }

    public static class Info {
        public String text;
        public long started_at;
        public long ended_at;
    }

}
