/*
 * One search suggestion, a title and a link, that SearchItem wraps as a SUGGEST row.
 */
package com.valneno.smileback.main.search.model;

public class SearchSuggest extends SearchItemData {
    public String title;
    public String link;
}
