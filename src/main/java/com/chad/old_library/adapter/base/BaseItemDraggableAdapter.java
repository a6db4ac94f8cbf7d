/*
 * Lets the user reorder rows by dragging and remove them by swiping. An ItemTouchHelper calls
 * onItemDragStart, onItemDragMoving, onItemDragEnd and the swipe methods. They turn each holder's
 * adapter position into a data position by subtracting the header row, update mData and notify the
 * RecyclerView, then pass the event to the optional listeners. Call enableDragItem with the helper
 * before drag handles can work. Listeners are called only while the matching enabled flag is set,
 * but onItemDragMoving and onItemSwiped change the data whatever the flags say.
 */
package com.chad.old_library.adapter.base;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old_library.adapter.base.listener.OnItemDragListener;
import com.chad.old_library.adapter.base.listener.OnItemSwipeListener;

import java.util.Collections;
import java.util.List;

/**
 * A list whose rows can be reordered by dragging (and removed by swiping), driven by an
 * ItemTouchHelper with an ItemDragAndSwipeCallback. With a toggle view the drag starts on touching
 * that view, else on a long press of the row.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * Marks "no drag handle"; hasToggleView compares mToggleViewId with it, and a valid view
     * resource id is never 0.
     */
    private static final int NO_TOGGLE_VIEW = 0;

    protected int mToggleViewId = NO_TOGGLE_VIEW;
    /**
     * Set by enableDragItem and cleared by disableDragItem; onBindViewHolder and the handle's
     * touch listener both check it for null before starting a drag.
     */
    protected ItemTouchHelper mItemTouchHelper;
    protected boolean itemDragEnabled = false;
    protected boolean itemSwipeEnabled = false;
    protected OnItemDragListener mOnItemDragListener;
    protected OnItemSwipeListener mOnItemSwipeListener;

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseItemDraggableAdapter(@Nullable List<T> data) {
        super(data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        super.onBindViewHolder(holder, position);
        // Header, footer, empty and load-more rows never get a drag handle.
        if (isFixedViewType(holder.getItemViewType())) return;
        // The handle listener is attached only while a row binds, so a row gets it once drag is
        // enabled and it is bound again.
        if (mItemTouchHelper != null && itemDragEnabled && hasToggleView()) {
            View toggleView = holder.getView(mToggleViewId);
            if (toggleView != null) {
                toggleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // The flags are checked again on each touch because the listener outlives
                        // the bind, and drag may have been disabled since.
                        if (event.getAction() == MotionEvent.ACTION_DOWN && itemDragEnabled && mItemTouchHelper != null) {
                            mItemTouchHelper.startDrag(holder);
                            // Consuming ACTION_DOWN keeps the rest of this gesture on the handle
                            // while the helper takes over the drag.
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    public boolean hasToggleView() {
        return mToggleViewId != NO_TOGGLE_VIEW;
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW);
    }

    /**
     * @param toggleViewId the row's drag handle; 0 drags the row on a long press
     */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, @IdRes int toggleViewId) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        // Rebinds every row so rows already on screen get the handle's touch listener.
        notifyDataSetChanged();
    }

    public void disableDragItem() {
        itemDragEnabled = false;
        mItemTouchHelper = null;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }

    public void disableSwipeItem() {
        itemSwipeEnabled = false;
    }

    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public void setOnItemSwipeListener(OnItemSwipeListener onItemSwipeListener) {
        mOnItemSwipeListener = onItemSwipeListener;
    }

    /**
     * The data position of a row (its adapter position less the header).
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        // Example: with a header, the first data row has adapter position 1 and maps to 0; with no
        // header the two are equal. A holder no longer in the adapter gives NO_POSITION (-1) minus
        // the header, which is negative and fails inRange.
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    /**
     * Keeps header, footer, load-more and stale positions out of the data list.
     */
    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * Moves the dragged item over the target in the data and the list, then tells the listener.
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (inRange(from) && inRange(to)) {
            // Swapping neighbours one step at a time carries the dragged item to "to" and moves
            // every item in between back by one. Example: in [A,B,C,D], dragging A from 0 to 2
            // swaps (0,1) then (1,2), giving [B,C,A,D].
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            // RecyclerView expects adapter positions, so the holders' own positions are used here,
            // header row included.
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (mOnItemDragListener != null && itemDragEnabled) {
            // The listener is told even when a position was out of range and nothing moved.
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwipeStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.clearView(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /**
     * Removes the swiped-away item.
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        // The position is read before removal, so the listener gets it while the item is still in
        // mData.
        int position = getViewHolderPosition(viewHolder);
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwiped(viewHolder, position);
        }
        if (inRange(position)) {
            mData.remove(position);
            // Notified with the adapter position, which counts the header row, not with the data
            // position used for remove.
            notifyItemRemoved(viewHolder.getAdapterPosition());
        }
    }

    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }
    }
}
