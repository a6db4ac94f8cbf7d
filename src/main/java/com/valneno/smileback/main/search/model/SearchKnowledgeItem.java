/*
 * Result item for one knowledge entry, carrying name, summary, type, large and thumbnail images,
 * and view counts.
 */
package com.valneno.smileback.main.search.model;

public class SearchKnowledgeItem extends SearchItemData {
    public String name;
    public String summary;  // 描述
    public String type;
    public String type_humanize;    // 类型
    public String image;    // 大图
    public String thumb_image;  // 缩略图
    public String views_count;
    public String views_count_text; // 浏览数显示
}
