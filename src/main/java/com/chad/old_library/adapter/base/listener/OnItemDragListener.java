/*
 * Callbacks for dragging a RecyclerView item: start and end each give a holder and its position,
 * and each move gives both holders with the from and to positions.
 */
package com.chad.old_library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position);
}
