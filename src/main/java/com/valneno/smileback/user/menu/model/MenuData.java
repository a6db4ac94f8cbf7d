/*
 * Holds a menu payload: version strings, a title, and items grouped into sections.
 */
package com.valneno.smileback.user.menu.model;

import java.util.List;

public class MenuData {

    public String ios_version;

    public String android_version;

    public String title;

    public List<List<Item>> menu;

}
