/*
 * Shows topic links as image-and-title cards and opens the tapped link in WebActivity. Each click
 * is logged through AppTrackHelper first. A link flagged needLogin is then blocked with a login
 * prompt while no user is signed in. The stored context is cast to JDBaseActivity on the login
 * path and to Activity on the web path.
 */
package com.valneno.smileback.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeLink;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

public class HomeTopicAdapter extends BaseQuickAdapter<HomeLink, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    private ScreenAutoTracker mScreenAutoTracker;

    public HomeTopicAdapter(Context context, ScreenAutoTracker mScreenAutoTracker) {
        super(R.layout.home_item_topic);

        this.context = context;
        this.mScreenAutoTracker = mScreenAutoTracker;
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLink item) {
        ImageView imageView = helper.getView(R.id.home_image_view);
        // The image URL is resolved through JDXLClient.getImageURL, and the placeholder shows
        // until Glide finishes loading.
        String url = JDXLClient.getImageURL(item.img);
        Glide.with(imageView)
                .load(url)
                .placeholder(UIUtils.PLACEHOLDER)
                .into(imageView);

        TextView titleTextView = helper.getView(R.id.home_title_view);
        titleTextView.setText(item.title);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeLink item = getItem(position);
        if (item == null) {
            return;
        }

        // Logged before the login check, so blocked taps are still tracked.
        AppTrackHelper.track(mScreenAutoTracker).trackAdvertisingClick(item.contentId, item.title, item.contentType, item.linkUrl, "daily_recommend", 5, position);


        // When there is no current user, a needLogin link shows the login screen and returns
        // without opening the page.
        if (item.needLogin && AppContext.getInstance().getCurrentUser() == null) {
            ((JDBaseActivity)context).showLogin(false);
            return;
        }

        // Example: position 4 opens linkUrl tagged "home-daily-5".
        WebActivity.showWeb(AppTrackHelper.utmUrl(item.linkUrl, "home-daily-" + (position + 1)), (Activity) context);
    }
}
