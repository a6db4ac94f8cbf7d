// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.Bridge1x;

/** A 2.x refresh listener implemented with the 1.x layout type. */
public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        onRefresh(Bridge1x.layout(refreshLayout));
    }
}
