/*
 * Shows experts as image-only cards and, on tap, logs the click through AppTrackHelper and then
 * opens the expert's linkUrl in WebActivity. The adapter listens to its own item clicks and casts
 * the stored context to Activity when opening the page.
 */
package com.valneno.smileback.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeExpert;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

public class HomeExpertAdapter extends BaseQuickAdapter<HomeExpert, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
private  ScreenAutoTracker mScreenAutoTracker;

    public HomeExpertAdapter(Context context, ScreenAutoTracker screenAutoTracker) {
        super(R.layout.home_item_expert);

        this.context = context;
        mScreenAutoTracker=screenAutoTracker;
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeExpert item) {
        // Only the image is bound here; expertName is used only in the click tracking.
        ImageView imageView = helper.getView(R.id.home_image_view);
        String url = JDXLClient.getImageURL(item.img);
        Glide.with(imageView)
                .load(url)
                .placeholder(UIUtils.PLACEHOLDER)
                .into(imageView);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeExpert item = getItem(position);
        if (item == null) {
            return;
        }
        AppTrackHelper.track(mScreenAutoTracker).trackAdvertisingClick(item.contentId, item.expertName, item.contentType, item.linkUrl, "counselor_recommend", 6, position);
        // The utm tag is one-based while tracking gets the raw index: position 2 is tracked as 2
        // and tagged "home-counselor-3".
        WebActivity.showWeb(AppTrackHelper.utmUrl(item.linkUrl, "home-counselor-" + (position + 1)), (Activity) context);
    }
}
