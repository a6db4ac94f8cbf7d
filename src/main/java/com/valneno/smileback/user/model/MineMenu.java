/*
 * Plain mutable holder for one menu entry's type, title, drawable resource id and link, all set in
 * the constructor; two predefined type strings are provided.
 */
package com.valneno.smileback.user.model;

public class MineMenu {

    public final static String TYPE_HOTLINE = "hotline";
    public final static String TYPE_OFFLINE_CACHE = "offlineCache";

    public String type;
    public String title;
    public int drawableRes;
    public String link;

    public MineMenu(String type, String title, int drawableRes, String link) {
        this.type = type;
        this.title = title;
        this.drawableRes = drawableRes;
        this.link = link;
    }

}
