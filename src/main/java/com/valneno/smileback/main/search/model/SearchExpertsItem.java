/*
 * Result item for one expert, adding name, location, price, summary, avatar and title.
 */
package com.valneno.smileback.main.search.model;

public class SearchExpertsItem extends SearchItemData {
    public String name;
    public String location; // 市/城市
    public float price;
    public String summary;
    public String avatar_url;   // 头像
    public String expert_title; // 标题
}
