/*
 * Binds test entries as cards showing an image, title, subtitle, an optional free label and a
 * tested-people count. Tapping a card logs the click and opens the test's linkUrl in WebActivity.
 * formatPeople shortens large counts before they are inserted into the testing_people_tested
 * string resource.
 */
package com.valneno.smileback.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.AppTrackHelper;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeTesting;
import com.valneno.smileback.main.web.WebActivity;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import java.text.DecimalFormat;

public class HomeTestingAdapter extends BaseQuickAdapter<HomeTesting, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;

    private  ScreenAutoTracker mScreenAutoTracker;

    public HomeTestingAdapter(Context context, ScreenAutoTracker screenAutoTracker) {
        super(R.layout.home_item_testing);

        this.context = context;
        mScreenAutoTracker=screenAutoTracker;
        this.setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTesting item) {
        ImageView imageView = helper.getView(R.id.home_image_view);
        String url = JDXLClient.getImageURL(item.img);
        Glide.with(imageView)
                .load(url)
                .placeholder(UIUtils.PLACEHOLDER)
                .into(imageView);

        helper.setText(R.id.home_title_view, item.title);
        helper.setText(R.id.home_text_view, item.subtitle);
        // setGone's second argument means visible. An empty or null freeText passes false, which
        // sets the label to GONE so it takes no space. Otherwise the label is shown with the text.
        if (TextUtils.isEmpty(item.freeText)) {
            helper.setGone(R.id.home_free_view, false);
        } else {
            helper.setGone(R.id.home_free_view, true);
            helper.setText(R.id.home_free_view, item.freeText);
        }
        helper.setText(R.id.home_count_view, StringUtils.getString(R.string.testing_people_tested, formatPeople(item.num)));
    }

    /**
     * Counts below 10000 are printed as they are, which includes negatives. Larger counts are
     * divided by 10000 and printed with at most one decimal and a literal w suffix. For example,
     * 9999 gives "9999", and 12345 becomes 1.2345 and then "1.2w". 10000 gives "1w" because #
     * drops a zero decimal. The decimal separator follows the default locale.
     */
    private String formatPeople(long number) {
        if (number < 10000) {
            return String.valueOf(number);
        }

        float k = number / 10000.0f;
        DecimalFormat decimalFormat = new DecimalFormat("#.#w");
        return decimalFormat.format(k);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeTesting item = getItem(position);
        if (item == null) {
            return;
        }
        AppTrackHelper.track(mScreenAutoTracker).trackAdvertisingClick(item.contentId, item.title, item.contentType, item.linkUrl, "test_recommend", 9, position);
        // Example: position 0 is tracked as 0 and opens linkUrl tagged "home-test-1".
        WebActivity.showWeb(AppTrackHelper.utmUrl(item.linkUrl, "home-test-" + (position + 1)), (Activity) context);
    }
}
