/*
 * Binds testing products to list rows: a cover image loaded with Glide, the title, the price and a
 * struck-through original price, a tested-people count, and a purchased marker. The constructor
 * adds one footer view and registers the adapter as its own click listener. Tapping a row opens
 * that product's testing link in WebActivity, which needs the clicked view's context to be an
 * Activity because of the cast.
 */
package com.valneno.smileback.main.testing.adapter;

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
import com.valneno.smileback.common.view.JDListFooter;
import com.valneno.smileback.main.testing.model.TestingProduct;
import com.valneno.smileback.main.web.WebActivity;

import java.text.DecimalFormat;

public class TestingProductAdapter extends BaseQuickAdapter<TestingProduct, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public TestingProductAdapter(Context context) {
        super(R.layout.testing_item_product);
        addFooterView(new JDListFooter(context, null));
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingProduct item) {
        String image = JDXLClient.getImageURL(item.cover_img_s);
        ImageView imageView = helper.getView(R.id.testing_image_view);
        Glide.with(imageView).load(image).placeholder(UIUtils.PLACEHOLDER).into(imageView);
        helper.setText(R.id.testing_title_view, item.title);
        helper.setText(R.id.testing_price_view, formatPrice(item.price));
        TextView originPriceView = helper.getView(R.id.testing_origin_price_view);
        originPriceView.setText(formatPrice(item.origin_price));
        // OR keeps the existing paint flags while adding strikethrough, and it is reapplied on
        // every bind because rows are reused.
        originPriceView.setPaintFlags(originPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.testing_person_count_view, StringUtils.getString(R.string.testing_people_tested, formatPeople(item.people)));
        helper.setVisible(R.id.testing_purchased_view, item.purchased);
    }

    /**
     * Prices are in cents: 0 shows the free text, and otherwise 1990 becomes ¥19.9 and 1500
     * becomes ¥15, since the pattern drops trailing zeros.
     */
    private String formatPrice(int price) {
        if (price == 0) {
            return StringUtils.getString(R.string.testing_cost_free);
        } else {
            return new DecimalFormat("¥#.##").format(price / 100f);
        }
    }

    /**
     * Counts below 10000 print as they are; larger ones print in ten-thousands with one decimal,
     * so 12345 gives 1.2w.
     */
    private String formatPeople(long people) {
        if (people < 10000) {
            return String.valueOf(people);
        } else {
            return new DecimalFormat("#.#w").format(people / (10000f));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TestingProduct product = getItem(position);
        // Taps whose position maps to no data item do nothing.
        if (product != null) {
            WebActivity.showWeb(product.testing_link, (Activity) view.getContext());
        }
    }
}
