/*
 * Recommended entry for a multi-layout list. getItemType returns the raw type field, which selects
 * the row layout in HomeRecommendAdapter; hidden marks placeholders.
 */
package com.valneno.smileback.home.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeRecommendItem implements MultiItemEntity {

    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * Defaults to TYPE_ARTICLE. Values other than the two constants have no layout registered in
     * HomeRecommendAdapter.
     */
    public int type = TYPE_ARTICLE;
    public String image;
    public String title;
    public String subtitle;
    public String bottom_text;
    public String user_image;
    public String user_name;
    public String link;

    public boolean hidden;

    public HomeRecommendItem(boolean hidden) {
        this.hidden = hidden;
    }

    public HomeRecommendItem() {}

    @Override
    public int getItemType() {
        return type;
    }

}
