/*
 * Wraps either a typed result or a section label as one row of a multi-type list, and getItemType
 * returns a numeric type that an adapter can use to pick a layout. Header and footer rows are
 * built from a title or a numeric title id plus a path. Data rows take their type from the runtime
 * class of the wrapped item.
 */
package com.valneno.smileback.main.search.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索结果列表项
 */
public class SearchItem<T extends SearchItemData> implements MultiItemEntity {

    public T data;    //  列表项数据
    public String title;    // 列表项标题
    public int titleId; // 列表项标题内容 id
    public String path;   // 标题的更多入口

    /**
     * Stays SPACE when the data constructor gets null or a SearchItemData subclass that none of
     * its checks match.
     */
    private int type = SPACE;

    // 初始化类型
    public static final int SPACE = 0;
    public static final int HEADER = 1; // 结果头
    public static final int FOOTER = 2; // 查看结果入口


    // 各种 item
    public static final int ITEM_SERVICES = 3;
    public static final int ITEM_EXPERTS = 4;
    public static final int ITEM_TESTINGS = 5;
    public static final int ITEM_QUESTIONS = 6;
    public static final int ITEM_KNOWLEDGE = 7;
    public static final int ITEM_EVENTS = 8;
    // suggest
    public static final int SUGGEST = -1;
    public static final int SUGGEST_HEADER = -2;

    public SearchItem() {
        this.type = SPACE;
    }

    public SearchItem(String title, String path, int type) {
        this.title = title;
        this.path = path;
        this.type = type;
    }

    /**
     * Same as the title constructor, but stores a numeric title id, so title stays null.
     */
    public SearchItem(int titleId, String path, int type) {
        this.titleId = titleId;
        this.path = path;
        this.type = type;
    }

    /**
     * The checks run in order and stop at the first match; a SearchSuggest, for example, gives the
     * negative type SUGGEST (-1), while result classes give 3 to 8.
     */
    public SearchItem(T data) {
        this.data = data;
        if (data instanceof SearchServicesItem) {
            type = ITEM_SERVICES;
        } else if (data instanceof SearchExpertsItem) {
            type = ITEM_EXPERTS;
        } else if (data instanceof SearchTestingsItem) {
            type = ITEM_TESTINGS;
        } else if (data instanceof SearchQuestionsItem) {
            type = ITEM_QUESTIONS;
        } else if (data instanceof SearchKnowledgeItem) {
            type = ITEM_KNOWLEDGE;
        } else if (data instanceof SearchEventsItem) {
            type = ITEM_EVENTS;
        } else if (data instanceof SearchSuggest) {
            type = SUGGEST;
        }
    }

    @Override
    public int getItemType() {
        return type;
    }
}
