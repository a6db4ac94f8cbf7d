/*
 * Pairs the default search bar entry with a list of suggestion items.
 */
package com.valneno.smileback.main.search.model;

import java.util.List;

public class SearchContent {

    public SearchDefault            search_bar;   // 默认搜索栏和关键字
    public List<SearchSuggest>      search_suggest;   // 搜索建议相关内容

}
