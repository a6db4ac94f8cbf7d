/*
 * One promotion entry. The hidden flag marks placeholder rows, whose layout backgrounds
 * HomePromotionAdapter leaves in place.
 */
package com.valneno.smileback.home.model;

public class HomePromotionItem {

    public String image;
    public String title;
    public String subtitle;
    public String duration;
    public String bottom_text;
    public String link;

    public boolean hidden;

    public HomePromotionItem(boolean hidden) {
        this.hidden = hidden;
    }

    public HomePromotionItem() {}

}
