/*
 * Binds a section heading row by copying the title of the block's HomeRecommendTitle into the
 * title view; any other object type makes the cast fail.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;

import com.valneno.smileback.R;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeRecommendTitle;

public class HomeRecommendTitleItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_recommend_title;

    public HomeRecommendTitleItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        HomeRecommendTitle data = (HomeRecommendTitle) item.getObject();
        setText(R.id.home_title_view, data.title);
    }
}
