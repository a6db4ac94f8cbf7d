/*
 * Shows topic entries as rounded-corner images in the home_topic_item layout. The constructor
 * seeds three empty entries as placeholders until setNewData receives real topics.
 */
package com.valneno.smileback.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valneno.smileback.R;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.model.HomeTopicItem;

import java.util.ArrayList;
import java.util.List;

public class HomeTopicAdapter extends BaseQuickAdapter<HomeTopicItem, BaseViewHolder> {

    HomeTopicAdapter() {
        super(R.layout.home_topic_item);
        List<HomeTopicItem> list = new ArrayList<>();
        for (int i = 0; i < 3; ++i) {
            list.add(new HomeTopicItem());
        }
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTopicItem item) {
        ImageView imageView = helper.getView(R.id.home_topic_item);
        String imageURL = JDXLClient.getImageURL(item.image);
        // The background is cleared only after a URL resolves, so empty placeholders keep the
        // layout's background.
        if (imageURL != null) {
            Glide.with(imageView.getContext()).load(imageURL).apply(UIUtils.imageOptionsCorners).into(imageView);
            imageView.setBackgroundColor(0);
        }
    }

}
