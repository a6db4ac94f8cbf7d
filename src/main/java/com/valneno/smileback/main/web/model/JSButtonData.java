/*
 * Holds a navigation-bar button's key, code and src, plus a position that stays -1 unless set; the
 * constants name two key values.
 */
package com.valneno.smileback.main.web.model;

public class JSButtonData {
    public static final String KEY_SHARE = "share";
    public static final String KEY_MESSAGE = "messages";

    public String key;
    public String code;
    public String src;

    public int postion = - 1;
}
