/*
 * A RecyclerView that asks for more data when the user scrolls back to the top. Once scrolling
 * stops with the first item visible, it shows the TopLoadingMoreView's loading state, sets
 * isLoadingData and calls the LoadMoreListener. The caller must then call loadMoreComplete to
 * clear that flag before another request can fire. loadMoreEnd shows the end state, and
 * setCanLoadMore stops requests. setAdapter wraps any adapter in HeaderAdapterWrapper with the top
 * view and relays its change notices to the wrapper.
 */
package com.valneno.smileback.views.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.valneno.smileback.event.HideKeyboardEvent;
import com.valneno.smileback.views.TopLoadingMoreView;

import org.greenrobot.eventbus.EventBus;

public class RecyclerViewDownRefresh extends RecyclerView {

    private Context mContext;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.Adapter mHeaderAdapter;
    private TopLoadingMoreView topLoadingMoreView;
    /**
     * Both flags gate onScrollStateChanged: a request fires only while canLoadMore is true and
     * isLoadingData is false.
     */
    private boolean canLoadMore = true;
    private boolean isLoadingData = false;
    private LoadMoreListener loadMoreListener;

    public RecyclerViewDownRefresh(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here, so init runs once per instance.
        init(context);
    }

    public RecyclerViewDownRefresh(Context context) {
        this(context, null);
    }

    public RecyclerViewDownRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context) {
        mContext = context;
        TopLoadingMoreView footView = new TopLoadingMoreView(mContext);
        addHeaderView(footView);
        // The top view starts with its loading view hidden until the first request.
        footView.setLoadingViewGone();
    }

    public void addHeaderView(TopLoadingMoreView loadingMoreFooter) {
        topLoadingMoreView = loadingMoreFooter;
    }

    public void setHeaderLoadingView(View headView) {
        if (topLoadingMoreView != null) {
            topLoadingMoreView.addHeaderLoadingView(headView);
        }
    }

    public void setHeaderEndView(View headView) {
        if (topLoadingMoreView != null) {
            topLoadingMoreView.addHeaderEndView(headView);
        }
    }

    public void loadMoreComplete() {
        if (topLoadingMoreView != null) {
            topLoadingMoreView.setLoadingViewGone();
        }
        isLoadingData = false;
    }

    /**
     * Only changes the top view; isLoadingData and canLoadMore keep their values.
     */
    public void loadMoreEnd() {
        if (topLoadingMoreView != null) {
            topLoadingMoreView.dataLoadingOver();
        }
    }

    public void restLoad() {
        if (topLoadingMoreView != null) {
            topLoadingMoreView.setLoadingViewVisible();
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaching the observer from the previous adapter keeps that adapter's later changes from
        // reaching the new wrapper.
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        // Every call builds a new wrapper, including for a null adapter, and reuses the same top
        // view.
        mHeaderAdapter = new HeaderAdapterWrapper(topLoadingMoreView, adapter);
        super.setAdapter(mHeaderAdapter);
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    /**
     * Relays each change on the inner adapter to the wrapper with positions unchanged, since the
     * wrapper adds no offset.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mHeaderAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mHeaderAdapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mHeaderAdapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mHeaderAdapter.notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mHeaderAdapter.notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mHeaderAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            // Starting a drag posts HideKeyboardEvent so subscribers can close the soft keyboard.
            EventBus.getDefault().post(new HideKeyboardEvent());
        }

        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (loadMoreListener != null && !isLoadingData && canLoadMore) {
                LayoutManager layoutManager = getLayoutManager();
                // Assumes a LinearLayoutManager or a subclass is set. The check below also needs
                // at least one attached child, so an empty list never triggers a request.
                int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                if (layoutManager.getChildCount() > 0 && firstVisibleItemPosition == 0) {
                    if (topLoadingMoreView != null) {
                        topLoadingMoreView.setLoadingViewVisible();
                    }
                    isLoadingData = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

}
