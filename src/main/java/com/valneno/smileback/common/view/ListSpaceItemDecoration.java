/*
 * Adds fixed spacing between RecyclerView items along one axis, with the outline flag deciding
 * whether the list's two ends also get space. getItemOffsets reads the adapter's item count and
 * the child's adapter position on each call. It sets only the leading and trailing offsets and
 * zeroes the cross axis.
 */
package com.valneno.smileback.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ListSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    /**
     * RecyclerView.VERTICAL selects vertical spacing; any other value is handled as horizontal.
     */
    private int orientation;
    private boolean outline;

    public ListSpaceItemDecoration(int space, int orientation, boolean outline) {
        this.space = space;
        this.orientation = orientation;
        this.outline = outline;
    }

    public ListSpaceItemDecoration(int space, int orientation) {
        this(space, orientation, true);
    }

    public ListSpaceItemDecoration(int space, boolean outline) {
        this(space, RecyclerView.VERTICAL, outline);
    }

    public ListSpaceItemDecoration(int space) {
        this(space, RecyclerView.VERTICAL, true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() == null) return;
        int total = parent.getAdapter().getItemCount();
        int position = parent.getChildAdapterPosition(view);
        if (orientation == RecyclerView.VERTICAL) {
            outRect.left = 0;
            outRect.right = 0;

            // With outline on, the first item gets leading space and every item trailing space, so
            // three vertical items get top offsets space, 0, 0 and a bottom offset of space each.
            // With outline off, only the gaps between items are spaced and the last item's
            // trailing offset is 0.
            if (position == 0 && outline) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }

            if (position == total - 1 && !outline) {
                outRect.bottom = 0;
            } else {
                outRect.bottom = space;
            }
        } else {
            outRect.top = 0;
            outRect.bottom = 0;

            if (position == 0 && outline) {
                outRect.left = space;
            } else {
                outRect.left = 0;
            }

            if (position == total - 1 && !outline) {
                outRect.right = 0;
            } else {
                outRect.right = space;
            }
        }
    }
}
