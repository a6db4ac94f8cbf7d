package com.valneno.smileback.views.recycler;

/**
 * 「加载更多」监听器
 * @extend RecyclerViewDownRefresh
 */

public interface LoadMoreListener {
    /**
     * Called by RecyclerViewDownRefresh when scrolling stops with the first item visible. No
     * further call comes until loadMoreComplete is called.
     */
    void onLoadMore();
}
