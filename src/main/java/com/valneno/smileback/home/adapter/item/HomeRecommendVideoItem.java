/*
 * Binds a recommended-video block. The HomeRecommend's title and optional author row are filled,
 * and the embedded HomeVideoView receives the fragment and the data. A tap on the row opens the
 * link in WebActivity with a position tag and reports the click to the Sensors SDK. Whenever the
 * row is detached from the window, the same video view is stopped.
 */
package com.valneno.smileback.home.adapter.item;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeRecommend;
import com.valneno.smileback.home.view.HomeVideoView;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeRecommendVideoItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_recommend_video;

    public HomeRecommendVideoItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        final HomeRecommend data = (HomeRecommend) item.getObject();
        setText(R.id.home_title_view, data.title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the article row, no advertising click is logged here. The tag still uses
                // the home-article prefix with a one-based position, so position 2 gives
                // "home-article-3".
                WebActivity.showWeb(AppTrackHelper.utmUrl(data.link, "home-article-" + (data.position + 1)), (Activity) context);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // isShow decides whether the author row is filled; when it is false only setGone is called
        // with false for the bottom layout.
        if (data.isShow) {
            setGone(R.id.home_bottom_layout, true);
            ImageView avatarView = getView(R.id.home_avatar_view);
            Glide.with(avatarView).load(JDXLClient.getImageURL(data.userImage)).placeholder(R.drawable.default_avatar).into(avatarView);
            setText(R.id.home_name_view, getNameSpannableString(data.userName));
        } else {
            setGone(R.id.home_bottom_layout, false);
        }
        // setData runs on every bind, so a recycled row is given the new item's data.
        HomeVideoView videoView = getView(R.id.home_video_view);
        videoView.setData(mHomeFragment, data);
    }

    /**
     * Uses the same last-word coloring as the article row: text after the final space gets
     * R.color.main, text with no space is left unstyled, and null becomes an empty string.
     */
    private SpannableString getNameSpannableString(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        SpannableString ss = new SpannableString(content);
        for (int i = ss.length() - 1; i >= 0; i--) {
            char c = ss.charAt(i);
            if (c == ' ') {
                int color = context.getResources().getColor(R.color.main);
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                ss.setSpan(span, i + 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return ss;
    }

    /**
     * Looks up the video view used in convert and stops it when the row leaves the window.
     */
    @Override
    public void onViewDetachedFromWindow() {
        HomeVideoView videoView = getView(R.id.home_video_view);
        videoView.stop();
    }
}
