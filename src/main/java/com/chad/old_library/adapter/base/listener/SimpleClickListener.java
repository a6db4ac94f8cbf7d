/*
 * Turns raw touches on a RecyclerView into item and child-view taps and long presses without
 * consuming the events. onInterceptTouchEvent feeds each event to a GestureDetector built for the
 * current RecyclerView. The detector's tap and long-press callbacks go to dispatch, which finds
 * the row under the finger and skips the rows the adapter adds around the data. It then checks the
 * row's registered child ids before falling back to the whole row. Subclasses implement the four
 * callbacks.
 */
package com.chad.old_library.adapter.base.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old_library.adapter.base.BaseQuickAdapter;
import com.chad.old_library.adapter.base.BaseViewHolder;

/**
 * Item and child-view taps and long presses of a RecyclerView of a BaseQuickAdapter, found from
 * the touch (add with RecyclerView.addOnItemTouchListener). Child views are those a row
 * registered with addOnClickListener. Positions leave the header out.
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * gestureDetector and recyclerView are replaced together, so dispatch reads the same list the
     * detector was built for.
     */
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The detector is created on the first event from a list, and again whenever events come
        // from a different list.
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    return dispatch(event, false);
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the touch stream to the RecyclerView and its children, so
        // scrolling and the rows' own click listeners keep working while this listener only
        // watches.
        return false;
    }

    private boolean dispatch(MotionEvent event, boolean longPress) {
        // findChildViewUnder takes coordinates relative to the RecyclerView, so this uses the
        // event's local x and y, unlike inView.
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (child == null) return false;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
        if (!(holder instanceof BaseViewHolder) || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.EMPTY_VIEW) {
            return false;
        }
        // This uses the same header offset as BaseViewHolder's child clicks: with one header, the
        // row at layout position 4 reports position 3.
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        // Ids are tried in registration order. The first one that is shown and contains the touch
        // wins, and the row-level callback is then skipped.
        for (Integer id : baseHolder.getChildClickViewIds()) {
            View view = baseHolder.getView(id);
            if (view != null && view.isShown() && inView(view, event)) {
                if (longPress) {
                    onItemChildLongClick(adapter, view, position);
                } else {
                    onItemChildClick(adapter, view, position);
                }
                return true;
            }
        }
        if (longPress) {
            onItemLongClick(adapter, child, position);
        } else {
            onItemClick(adapter, child, position);
        }
        return true;
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, so the test works for a child
     * nested at any depth in the row. Edges count as inside: a view at x 100 with width 50 matches
     * raw x from 100 to 150.
     */
    private static boolean inView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
