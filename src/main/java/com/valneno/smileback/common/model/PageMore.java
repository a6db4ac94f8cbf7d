package com.valneno.smileback.common.model;

/**
 * Paging of a Ruby API list: the page links, the current page (current on some lists,
 * current_page on others) and the page size. next is empty on the last page.
 */
public class PageMore {

    public int current;
    public int current_page;
    public int page_count;
    public String first;
    public String last;
    public String next;

}
