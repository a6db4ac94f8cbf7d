/*
 * Result item for one question, with title, content and answer count.
 */
package com.valneno.smileback.main.search.model;

public class SearchQuestionsItem extends SearchItemData {
    public String title;
    public String content;
    public int answers_count;   // 回答数
}
