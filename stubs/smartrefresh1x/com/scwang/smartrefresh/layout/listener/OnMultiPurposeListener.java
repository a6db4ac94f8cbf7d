// Stand-in for SmartRefreshLayout 1.x (not served): the 1.x names as thin adapters over the served 2.x kernel (com.scwang.smart.refresh).
package com.scwang.smartrefresh.layout.listener;

/** The 1.x name of the 2.x OnMultiListener. */
public interface OnMultiPurposeListener extends com.scwang.smart.refresh.layout.listener.OnMultiListener {
}
