// Stand-in for BaseRecyclerViewAdapterHelper (2.x API + the 4.0-beta parts the code uses; not served in that form).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The load-more row: a layout with three children (loading, failed, no more) of which the
 * current status shows one.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int mLoadMoreStatus = STATUS_DEFAULT;
    private boolean mLoadMoreEndGone = false;

    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    public final void setLoadMoreEndGone(boolean loadMoreEndGone) {
        this.mLoadMoreEndGone = loadMoreEndGone;
    }

    public final boolean isLoadEndMoreGone() {
        return mLoadMoreEndGone;
    }

    /** Shows the child of the current status; none while idle. */
    public void convert(BaseViewHolder holder) {
        int status = mLoadMoreStatus;
        show(holder, getLoadingViewId(), status == STATUS_LOADING);
        show(holder, getLoadFailViewId(), status == STATUS_FAIL);
        show(holder, getLoadEndViewId(), status == STATUS_END && !mLoadMoreEndGone);
    }

    private static void show(BaseViewHolder holder, @IdRes int viewId, boolean visible) {
        View view = holder.getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Builds the row; by default inflates {@link #getLayoutId()}. */
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getLayoutId(), parent, false);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();

    /** The row used when none is set: built in code, so it needs no layout resource. */
    public static final class SimpleLoadMoreView extends LoadMoreView {

        private final int loadingId = View.generateViewId();
        private final int failId = View.generateViewId();
        private final int endId = View.generateViewId();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
            float density = parent.getResources().getDisplayMetrics().density;
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));

            LinearLayout loading = new LinearLayout(parent.getContext());
            loading.setId(loadingId);
            loading.setGravity(Gravity.CENTER);
            ProgressBar progressBar = new ProgressBar(parent.getContext());
            int size = (int) (16 * density);
            loading.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            TextView loadingText = newText(parent, "加载中…");
            loading.addView(loadingText);
            root.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView fail = newText(parent, "加载失败，点击重试");
            fail.setId(failId);
            root.addView(fail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            TextView end = newText(parent, "没有更多了");
            end.setId(endId);
            root.addView(end, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return root;
        }

        private static TextView newText(ViewGroup parent, String text) {
            TextView view = new TextView(parent.getContext());
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            view.setPadding((int) (8 * parent.getResources().getDisplayMetrics().density), 0, 0, 0);
            return view;
        }

        @Override
        public int getLayoutId() {
            // Returns 0, which names no layout, so this row exists only through the overridden
            // onCreateView. The library's SimpleLoadMoreView instead inflates a bundled layout
            // whose child ids are fixed resources, not ids generated at run time.
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return loadingId;
        }

        @Override
        protected int getLoadFailViewId() {
            return failId;
        }

        @Override
        protected int getLoadEndViewId() {
            return endId;
        }
    }
}
