/*
 * Binds recommended items to one of two row layouts, chosen by each item's type. An article row
 * shows a cover image, author avatar, name and bottom text; an image row shows a title and a wide
 * picture. The constructor registers both layouts and seeds one hidden placeholder, which is later
 * replaced through setNewData. In both branches images load only when JDXLClient resolves a URL,
 * and backgrounds are cleared only for items not flagged hidden.
 */
package com.valneno.smileback.home;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeRecommendItem;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeRecommendItem, BaseViewHolder> {

    HomeRecommendAdapter() {
        // Starts with no data. The layouts must be registered before the list is set, because the
        // multi-item adapter picks a layout from each item's getItemType.
        super(null);
        addItemType(HomeRecommendItem.TYPE_ARTICLE, R.layout.home_recommend_item);
        addItemType(HomeRecommendItem.TYPE_IMAGE, R.layout.home_recommend_image);
        List<HomeRecommendItem> list = new ArrayList<>();
        // The placeholder keeps the default type TYPE_ARTICLE, so it draws with the article
        // layout.
        list.add(new HomeRecommendItem(true));
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendItem item) {
        if (item.getItemType() == HomeRecommendItem.TYPE_ARTICLE) {
            TextView titleView = helper.getView(R.id.home_recommend_item_title);
            titleView.setText(item.title);

            TextView desView = helper.getView(R.id.home_recommend_item_des);
            desView.setText(item.subtitle);

            ImageView imageView = helper.getView(R.id.home_recommend_item_image);
            String url = JDXLClient.getImageURL(item.image);
            if (url != null) {
                Glide.with(imageView.getContext()).load(url).apply(UIUtils.imageOptionsCorners).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            ImageView avatarView = helper.getView(R.id.home_recommend_item_avatar);
            String avatarURL = JDXLClient.getImageURL(item.user_image);
            if (avatarURL != null) {
                // The avatar uses circle-crop options rather than rounded corners. The Glide
                // context is taken from the cover image view in the same row.
                Glide.with(imageView.getContext()).load(avatarURL).apply(UIUtils.imageOptionsCircle).into(avatarView);
                avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            TextView userView = helper.getView(R.id.home_recommend_item_user);
            userView.setText(item.user_name);

            TextView countView = helper.getView(R.id.home_recommend_item_count);
            countView.setText(item.bottom_text);

            if (!item.hidden) {
                titleView.setBackgroundColor(0);
                desView.setBackgroundColor(0);
                imageView.setBackgroundColor(0);
                avatarView.setBackgroundColor(0);
                userView.setBackgroundColor(0);
                countView.setBackgroundColor(0);
            }
        } else {
            TextView titleView = helper.getView(R.id.home_recommend_image_title);
            titleView.setText(item.title);

            ImageView imageView = helper.getView(R.id.home_recommend_image);
            String url = JDXLClient.getImageURL(item.image);
            if (url != null) {
                Glide.with(imageView.getContext()).load(url).apply(UIUtils.imageOptionsCorners).into(imageView);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Keeps a 343:192 aspect ratio against the screen width minus 30dp of margin. For
            // example, a 1080px screen at 3x density gives (1080 - 90) / 343 * 192 ≈ 554.17, which
            // is stored as 554.
            float imageHeight = (UIUtils.getScreenSize(imageView.getContext()).width - DensityUtil.dp2px(30)) / 343f * 192f;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // Layout params are reassigned only when the current height differs from the computed
            // value, so unchanged rows skip the layout update.
            if (params.height != imageHeight) {
                params.height = (int) imageHeight;
                imageView.setLayoutParams(params);
            }

            // The image row clears only its two views; the placeholder never reaches this branch
            // because it is an article.
            if (!item.hidden) {
                titleView.setBackgroundColor(0);
                imageView.setBackgroundColor(0);
            }
        }
    }

}
