/*
 * Callbacks for swiping a RecyclerView item: swipe start, completion and clearView each give a
 * holder and position, while onItemSwipeMoving gets a canvas, the dX and dY floats and an active
 * flag.
 */
package com.chad.old_library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int position);

    void clearView(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int position);

    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
