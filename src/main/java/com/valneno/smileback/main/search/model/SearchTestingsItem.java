/*
 * Result item for one test, with its own int id, titles, summary, question count and thumbnail.
 */
package com.valneno.smileback.main.search.model;

public class SearchTestingsItem extends SearchItemData {
    public int id;
    public String title;
    public String subtitle;
    public String summary;
    public int questions_count; // 测试题数
    public String thumb_image; // 缩略图
}
