/*
 * Result item for one event, adding title, location, image and price.
 */
package com.valneno.smileback.main.search.model;

public class SearchEventsItem extends SearchItemData {
    public String title;
    public String location; // 市/城市
    public String image_url;
    public float price;
}
