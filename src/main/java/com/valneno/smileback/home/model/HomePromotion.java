/*
 * Promotion block: a heading, a link with its label, and the item list.
 */
package com.valneno.smileback.home.model;

import java.util.List;

public class HomePromotion {

    public String title;
    public String link;
    public String link_text;
    public List<HomePromotionItem> lists;

}
