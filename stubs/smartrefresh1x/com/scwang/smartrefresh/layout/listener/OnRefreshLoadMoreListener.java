// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.listener;

/** Both 1.x listeners in one; also a 2.x OnRefreshLoadMoreListener. */
public interface OnRefreshLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener,
        OnRefreshListener, OnLoadMoreListener {
}
