/*
 * Key and display value for the search box's default entry.
 */
package com.valneno.smileback.main.search.model;

public class SearchDefault {

    public String key;    // 默认搜索值
    public String value;    // 多彩搜索框内显示值

}
