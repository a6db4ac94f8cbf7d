/*
 * One titled result group with a more-link path and its items.
 */
package com.valneno.smileback.main.search.model;

import java.util.List;

public class SearchSection<T extends SearchItemData> {
    public String title;
    public String path; // 更多跳转路径
    public List<T> data;
}
