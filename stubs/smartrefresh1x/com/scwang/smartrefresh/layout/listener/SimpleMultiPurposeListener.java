// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.internal.Bridge1x;

/** Empty OnMultiPurposeListener; header moves are also offered with the 1.x header type. */
public class SimpleMultiPurposeListener extends com.scwang.smart.refresh.layout.simple.SimpleMultiListener
        implements OnMultiPurposeListener {

    @Override
    public void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader header, boolean isDragging, float percent,
            int offset, int headerHeight, int maxDragHeight) {
        onHeaderMoving(Bridge1x.header(header), isDragging, percent, offset, headerHeight, maxDragHeight);
    }

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
            int maxDragHeight) {
    }
}
