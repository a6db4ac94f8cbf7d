/*
 * Binds promotion entries to the home_promotion_item row layout. The constructor seeds one
 * placeholder entry so a row shows before real data arrives through setNewData. convert then fills
 * the title, description, duration and bottom text, and loads the image with rounded corners.
 */
package com.valneno.smileback.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomePromotionItem;

import java.util.ArrayList;
import java.util.List;

public class HomePromotionAdapter extends BaseQuickAdapter<HomePromotionItem, BaseViewHolder> {

    HomePromotionAdapter() {
        super(R.layout.home_promotion_item);
        List<HomePromotionItem> list = new ArrayList<>();
        // The placeholder has hidden set and all text and image fields null, so it renders with
        // only the layout's own backgrounds.
        list.add(new HomePromotionItem(true));
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePromotionItem item) {
        TextView titleView = helper.getView(R.id.home_promotion_item_title);
        titleView.setText(item.title);

        TextView desView = helper.getView(R.id.home_promotion_item_des);
        desView.setText(item.subtitle);

        ImageView imageView = helper.getView(R.id.home_promotion_item_image);
        String url = JDXLClient.getImageURL(item.image);
        // Loading and the scale-type change happen only when a URL resolves, so a placeholder's
        // image view keeps its layout defaults.
        if (url != null) {
            Glide.with(imageView.getContext()).load(url).apply(UIUtils.imageOptionsCorners).into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        TextView timeView = helper.getView(R.id.home_promotion_item_time);
        timeView.setText(item.duration);

        TextView countView = helper.getView(R.id.home_promotion_item_count);
        countView.setText(item.bottom_text);

        // Setting color 0 (fully transparent) removes the layout backgrounds once real content is
        // bound. Hidden placeholders keep them.
        if (!item.hidden) {
            titleView.setBackgroundColor(0);
            desView.setBackgroundColor(0);
            imageView.setBackgroundColor(0);
            timeView.setBackgroundColor(0);
            countView.setBackgroundColor(0);
        }
    }

}
