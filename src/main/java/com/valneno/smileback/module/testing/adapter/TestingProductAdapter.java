/*
 * Binds TestingProduct items to list rows: cover image through Glide, title, current and
 * struck-through original price formatted from cents, tested-people count, and a purchased badge.
 * A CourseFooter is added as the footer when the adapter is built. A tap on a row opens the
 * product's testing_link in WebActivity.
 */
package com.valneno.smileback.module.testing.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.course.view.CourseFooter;
import com.valneno.smileback.main.web.WebActivity;
import com.valneno.smileback.module.testing.model.TestingProduct;

import java.text.DecimalFormat;

/**
 * 心理测试
 */

public class TestingProductAdapter extends BaseQuickAdapter<TestingProduct,
        BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public TestingProductAdapter(Context context) {
        super(R.layout.testing_item_product);
        addFooterView(new CourseFooter(context));
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TestingProduct item) {

        // 图片
        String url = JDXLClient.getImageURL(item.cover_img_s);
        ImageView testing_image_view = helper.getView(R.id.testing_image_view);
        Glide.with(testing_image_view)
                .load(url)
                .placeholder(UIUtils.PLACEHOLDER)
                .into(testing_image_view);

        // title
        helper.setText(R.id.testing_title_view, item.title);

        // price
        helper.setText(R.id.testing_price_view, formatPrice(item.price));

        // origin price
        TextView testing_origin_price_view = helper.getView(R.id.testing_origin_price_view);
        testing_origin_price_view.setText(formatPrice(item.origin_price));
        // The strike-through flag is ORed into the existing paint flags so other flags survive,
        // and it is applied again on every bind of a recycled row.
        testing_origin_price_view.setPaintFlags(testing_origin_price_view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //  测试人次
        helper.setText(R.id.testing_person_count_view, StringUtils.getString(R.string.testing_people_tested, formatPeople(item.people)));

        // 购买
        helper.setVisible(R.id.testing_purchased_view, item.purchased);
    }

    /**
     * Zero cents shows the free label. Otherwise the value is divided by 100 and the pattern drops
     * trailing zeros, e.g. 1990 gives 19.9 and "¥19.9", while 500 gives "¥5".
     */
    private String formatPrice(int cents) {
        if (cents == 0)
            return StringUtils.getString(R.string.testing_cost_free);
        else {
            float yuan = cents / 100f;
            DecimalFormat df = new DecimalFormat("¥#.##");
            return df.format(yuan);
        }
    }

    /**
     * Counts below 10000 are shown as is. Larger ones are divided by 10000 with one decimal and a
     * "w" suffix, e.g. 15000 gives "1.5w".
     */
    private String formatPeople(long people) {
        if (people < 10000) {
            return String.valueOf(people);
        } else {
            float wan = people / 10000f;
            DecimalFormat df = new DecimalFormat("#.#w");
            return df.format(wan);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TestingProduct item = getItem(position);
        // The view's context is cast to Activity, so the list must be hosted in an Activity; a
        // null item opens nothing.
        if (item != null)
            WebActivity.showWeb(item.testing_link, (Activity) view.getContext());
    }
}
