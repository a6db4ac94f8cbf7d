/*
 * Binds a recommended-article block on the home feed. The HomeRecommend carried by the block fills
 * a cover image, a title, an optional subtitle and an optional author row. A tap anywhere on the
 * row records an advertising click, opens the link in WebActivity with a position-based tag added
 * by AppTrackHelper.utmUrl, and reports the click to the Sensors SDK. The author name is styled by
 * getNameSpannableString.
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
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeRecommend;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class HomeRecommendArticleItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_recommend_article;

    public HomeRecommendArticleItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        // The block's object must be a HomeRecommend, or this cast throws a ClassCastException.
        final HomeRecommend data = (HomeRecommend) item.getObject();
        ImageView imageView = getView(R.id.home_image_view);
        Glide.with(imageView).load(JDXLClient.getImageURL(data.image)).placeholder(UIUtils.PLACEHOLDER).into(imageView);
        setText(R.id.home_title_view, data.title);
        // A null or empty subtitle passes false to setGone for the subtitle view; otherwise true
        // is passed and the text is set, so a recycled row does not keep an old subtitle.
        if (TextUtils.isEmpty(data.subtitle)) {
            setGone(R.id.home_text_view, false);
        } else {
            setGone(R.id.home_text_view, true);
            setText(R.id.home_text_view, data.subtitle);
        }
        // When isShow is false the avatar and name are not touched, because the whole bottom
        // layout gets false from setGone.
        if (data.isShow) {
            setGone(R.id.home_bottom_layout, true);
            ImageView avatarView = getView(R.id.home_avatar_view);
            Glide.with(avatarView).load(JDXLClient.getImageURL(data.userImage)).placeholder(R.drawable.default_avatar).into(avatarView);
            setText(R.id.home_name_view, getNameSpannableString(data.userName));
        } else {
            setGone(R.id.home_bottom_layout, false);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the tap with the fixed slot name "article_recommend", the constant 10 and
                // the zero-based position before navigating.
                AppTrackHelper.track(mHomeFragment).trackAdvertisingClick(data.contentId, data.title, data.contentType, data.link, "article_recommend", 10, data.position);
                // The tag is one-based, so position 0 yields "home-article-1". The context is cast
                // to Activity, so this holder must be created under an Activity.
                WebActivity.showWeb(AppTrackHelper.utmUrl(data.link, "home-article-" + (data.position + 1)), (Activity) context);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Colors the text after the last space with R.color.main. For "ab cd" the last space is at
     * index 2, so the span covers indices 3 to 5 and colors "cd". Text with no space gets no span,
     * and null or empty input yields an empty string.
     */
    private SpannableString getNameSpannableString(CharSequence content) {
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        SpannableString ss = new SpannableString(content);
        // Scans from the end and stops at the first space it meets, so only the last word is
        // colored.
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
}
