/*
 * Binds an expert block: an icon, a title and a horizontal list of experts that ends in a footer.
 * The nested adapter and its footer are built once per list view and reused on rebind, while the
 * footer's text and click target are reset each time from the block. The footer text is stacked
 * one character per line, and tapping it records a click and opens the block's link in the web
 * screen with a tracking tag added.
 */
package com.valneno.smileback.home.adapter.item;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.adapter.HomeExpertAdapter;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeExpert;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class HomeExpertItem extends BaseHomeItem {
    public final static int LAYOUT_ID = R.layout.home_view_expert;

    public HomeExpertItem(View view) {
        super(view);
    }

    public void convert(final HomeBlock item) {
        final List<HomeExpert> list = item.getList(HomeExpert.class);

        //left image
        ImageView imageView = this.getView(R.id.home_image_view);
        Glide.with(imageView).load(JDXLClient.getImageURL(item.icon)).into(imageView);

        this.setText(R.id.home_title_view, item.title);

        RecyclerView listView = this.getView(R.id.home_list_view);
        HomeExpertAdapter adapter = (HomeExpertAdapter) listView.getAdapter();
        if (adapter == null) {
            View footerLayout = LayoutInflater.from(context).inflate(R.layout.home_item_expert_footer, listView, false);
            adapter = new HomeExpertAdapter(context, this.mHomeFragment);
            // The footer is added before binding, at index 0 with horizontal orientation, so it
            // follows the experts in the row.
            adapter.addFooterView(footerLayout, 0, RecyclerView.HORIZONTAL);
            adapter.bindToRecyclerView(listView);
        }

        //更多
        TextView textView = (TextView) adapter.getFooterLayout().findViewById(R.id.home_text_view);
        textView.setText(convertExpertMoreText(item.linkText));
        // Rebound on each bind because it captures this block's link; context must be an Activity.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppTrackHelper.track(mHomeFragment)
                        .trackButtonClick("counselors_more");
                String utmUrl = AppTrackHelper.utmUrl(item.linkUrl, "home-counselor-more");
                WebActivity.showWeb(utmUrl, (Activity) context);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        adapter.setNewData(list);
    }

    /**
     * Puts a newline between each pair of characters so the text reads vertically, e.g. "ABC"
     * becomes "A\nB\nC"; null or empty input gives an empty string.
     */
    private String convertExpertMoreText(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(text)) {
            for (int index = 0, count = text.length(); index < count; index++) {
                if (sb.length() != 0) {
                    sb.append("\n");
                }
                sb.append(text.charAt(index));
            }
        }
        return sb.toString();
    }
}
