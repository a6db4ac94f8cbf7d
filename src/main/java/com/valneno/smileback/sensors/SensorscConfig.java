/*
 * Holds the string keys, type labels and fixed texts used when recording analytics events, plus
 * builders for element path tokens. Each track method joins one type label with an optional
 * bracketed index, and callers such as the share panel pass that token as one value of an event.
 * Most fields are public and non-final, so any caller can reassign them for the whole process.
 */
package com.valneno.smileback.sensors;

/**
 * SensorsConfig
 * 埋点统计
 */

public class SensorscConfig {
    /**
     * The final keys here cannot be changed. The non-final ones below can be reassigned at
     * runtime, and the change is seen by every later reader.
     */
    public static final String $SCREEN_NAME = "$screen_name";
    public static final String CHANNEL = "channel";
    public static final String PACKAGE = "package_name";
    public static final String PARENT_CLICK = "app_click";
    public static String PARENT_NAME = "parent_name";
    public static String PARENT_TEXT = "parent_text";
    public static String PARENT_HREF = "parent_href";
    public static String PARENT_XPATH = "parent_xpath";
    public static String NAME = "name";
    public static String TEXT = "text";
    public static String HREF = "href";
    public static String SRC = "src";
    public static String XPATH = "xpath";
    /**
     * Never assigned in this class, so it stays null until some caller sets it.
     */
    public static String ACTIVITY_NAME_CN;

    /**
     * Each array takes the values the key fields hold when the class is first initialized.
     * Reassigning NAME, XPATH or the others afterwards does not change arrays already built.
     */
    public static final String[] TRACK_3 = new String[]{NAME, XPATH, TEXT};
    public static final String[] TRACK_5 = new String[]{PARENT_TEXT, PARENT_XPATH, NAME, XPATH, TEXT};
    public static final String[] TRACK_HREF = new String[]{NAME, XPATH, TEXT, HREF};
    public static final String[] TRACK_SRC = new String[]{NAME, XPATH, TEXT, SRC};

    /**
     * These labels become the leading part of the tokens built by the track methods below. The
     * list label is used by trackItem and the dialog label by trackDialog.
     */
    public static String TYPE_TAB = "Tab";
    public static String TITLE_DIALOG = "Dialog";
    public static String TYPE_TOOLBAR = "Toolbar";
    public static String TYPE_BUTTON = "Button";
    public static String TYPE_RADIO = "Radio";
    public static String TYPE_CHECK_BOX = "CheckBox";
    public static String TYPE_LIST = "List";
    public static String TYPE_BANNER = "Banner";

    public static String LOAD_MORE = "上拉加载更多";
    public static String PULL_REFRESH = "下拉刷新";

    public static String KEY_EVENT_BACK = "实体返回键";
    public static String TITLE_BACK = "返回";
    public static String TITLE_CLOSE = "关闭";
    public static String TITLE_DEL = "删除";
    public static String TITLE_SEARCH = "全局搜索";
    public static String TITLE_SETTING = "设置";
    public static String TITLE_MESSAGE = "消息";
    public static String TYPE_EDITVIEW = "EditView";
    public static String TYPE_PULL_DOWN = "PullDown";
    public static String TYPE_PULL_UP = "PullUp";

    /**
     * 生成 tab xpath
     */
    public static String trackTab(int i) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_TAB);
        // An index of 0 leaves the bracket off. trackTab(0) gives "Tab", trackTab(2) gives
        // "Tab[2]", and trackTab(-1) gives "Tab[-1]", because the index is never range-checked.
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 button xpath
     */
    public static String trackButton(int i) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_BUTTON);
        // Same pattern as trackTab. The share panel passes 1 to 3 here, giving "Button[1]" to
        // "Button[3]".
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 radio xpath
     */
    public static String trackRadio(int i) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_RADIO);
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 Check xpath
     */
    public static String trackCheckBox(int i) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_CHECK_BOX);
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 list item xpath
     */
    public static String trackItem(int i) {
        // The prefix is the list label, so trackItem(3) gives "List[3]", not an item label.
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_LIST);
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 dialog xpath
     */
    public static String trackDialog(int i) {
        // The prefix is TITLE_DIALOG, so trackDialog(1) gives "Dialog[1]".
        StringBuffer buffer = new StringBuffer();
        buffer.append(TITLE_DIALOG);
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

    /**
     * 生成 banner xpath
     */
    public static String trackBanner(int i) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(TYPE_BANNER);
        if (i != 0) {
            buffer.append("[");
            buffer.append(i);
            buffer.append("]");
        }
        return buffer.toString();
    }

}
