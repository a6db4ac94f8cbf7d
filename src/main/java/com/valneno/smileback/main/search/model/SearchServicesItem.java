/*
 * Result item for one service, with title, subtitle, location, content and image.
 */
package com.valneno.smileback.main.search.model;

public class SearchServicesItem extends SearchItemData {
    public String title;
    public String subtitle;
    public String location; // 市/城市
    public String content;
    public String image;
}
