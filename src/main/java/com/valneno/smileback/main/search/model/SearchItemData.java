/*
 * Base type for all search result items, each carrying a path.
 */
package com.valneno.smileback.main.search.model;

public class SearchItemData {
    public String path; // 具体项跳转路径
}
