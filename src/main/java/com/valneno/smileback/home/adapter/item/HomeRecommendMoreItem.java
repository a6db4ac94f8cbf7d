/*
 * Binds the "more" footer of the recommendation section. The HomeRecommendMore from the block
 * supplies the link text, and a tap on that text logs a button click named "knowledge_more", opens
 * linkUrl in WebActivity and reports the click to the Sensors SDK.
 */
package com.valneno.smileback.home.adapter.item;

import android.app.Activity;
import android.view.View;

import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeRecommendMore;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeRecommendMoreItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_recommend_more;

    public HomeRecommendMoreItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        final HomeRecommendMore data = (HomeRecommendMore) item.getObject();
        setText(R.id.home_more_view, data.linkText);
        // Only the text view is clickable, not the whole row, and the context cast requires an
        // Activity host.
        getView(R.id.home_more_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppTrackHelper.track(mHomeFragment).trackButtonClick("knowledge_more");
                WebActivity.showWeb(data.linkUrl, (Activity) context);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
