/*
 * Binds a row of service links: the block's HomeLink list feeds a nested RecyclerView through a
 * HomeServiceAdapter.
 */
package com.valneno.smileback.home.adapter.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valneno.smileback.R;
import com.valneno.smileback.home.adapter.HomeServiceAdapter;
import com.valneno.smileback.home.model.HomeBlock;
import com.valneno.smileback.home.model.HomeLink;

import java.util.List;

public class HomeServiceItem extends BaseHomeItem {

    public static final int LAYOUT_ID = R.layout.home_view_service;

    public HomeServiceItem(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(HomeBlock item) {
        List<HomeLink> list = item.getList(HomeLink.class);
        final HomeServiceAdapter adapter;
        RecyclerView recyclerView = getView(R.id.home_service_list_view);
        // The nested adapter is created and bound only on this holder's first bind. Later binds
        // reuse it by casting, and setNewData replaces its contents with the current block's list.
        RecyclerView.Adapter itemAdapter = recyclerView.getAdapter();
        if (itemAdapter == null) {
            adapter = new HomeServiceAdapter(context, mHomeFragment);
            adapter.bindToRecyclerView(recyclerView);
        } else {
            adapter = (HomeServiceAdapter) itemAdapter;
        }
        adapter.setNewData(list);
    }
}
