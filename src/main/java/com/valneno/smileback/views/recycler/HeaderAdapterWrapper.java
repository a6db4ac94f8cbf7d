/*
 * Wraps another RecyclerView adapter and forwards creation, binding, view types and ids to it.
 * When the wrapped adapter reports no items, it puts the given TopLoadingMoreView in as a
 * HEADER-typed row at position 0. Positions pass through unshifted, and getItemViewType caches the
 * wrapped adapter's size in count for binding and ids.
 */
package com.valneno.smileback.views.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.valneno.smileback.views.TopLoadingMoreView;

/**
 * 包装Header
 */
public class HeaderAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RecyclerView.Adapter adapter;
    private TopLoadingMoreView loadingMoreHeader;

    private static final int HEADER = -1;
    private static final int DEFAULT = 0;

    /**
     * Refreshed in getItemViewType, which RecyclerView calls for a position before binding it.
     */
    private int count;

    public HeaderAdapterWrapper(TopLoadingMoreView loadingMoreHeader, RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        this.loadingMoreHeader = loadingMoreHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == HEADER ? new SimpleViewHolder(loadingMoreHeader) : adapter.onCreateViewHolder(parent, viewType);
    }

    private class SimpleViewHolder extends RecyclerView.ViewHolder {

        public SimpleViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions inside the wrapped adapter's range are bound; the header holder has
        // nothing to bind.
        if (holder != null && adapter != null && count > 0 && position < count) {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return adapter != null ? adapter.getItemCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        count = adapter.getItemCount();
        if (position == 0 && count == 0) {
            return HEADER;
        }
        return adapter != null ? adapter.getItemViewType(position) : DEFAULT;
    }

    @Override
    public long getItemId(int position) {
        // The header row reports -1, which is RecyclerView.NO_ID.
        return position == 0 && count == 0 ? -1 : adapter.getItemId(position);
    }

}
