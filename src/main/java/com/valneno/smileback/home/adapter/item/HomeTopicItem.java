/*
 * Binds a topic block. The block's icon and title fill the header, and its HomeLink list is shown
 * in a nested RecyclerView. That list uses a HomeTopicAdapter, which is created once per holder
 * and refreshed with setNewData on each bind.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.home.adapter.HomeTopicAdapter;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeLink;

import java.util.List;

public class HomeTopicItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_topic;

    public HomeTopicItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        List<HomeLink> list = item.getList(HomeLink.class);
        ImageView imageView = getView(R.id.home_image_view);
        // The icon URL is resolved through JDXLClient.getImageURL and loaded with no placeholder
        // image.
        Glide.with(imageView).load(JDXLClient.getImageURL(item.icon)).into(imageView);
        setText(R.id.home_title_view, item.title);

        final HomeTopicAdapter adapter;
        RecyclerView recyclerView = getView(R.id.home_list_view);
        // On a rebind the existing adapter is reused by a cast, which assumes no other adapter
        // type was set on this list view.
        RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
        if (itemAdapter == null) {
            adapter = new HomeTopicAdapter(context, mHomeFragment);
            adapter.bindToRecyclerView(recyclerView);
        } else {
            adapter = (HomeTopicAdapter) itemAdapter;
        }
        adapter.setNewData(list);
    }
}
