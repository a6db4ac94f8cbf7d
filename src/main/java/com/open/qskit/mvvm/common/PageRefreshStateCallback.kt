/*
 * Ends a SmartRefreshLayout pull-to-refresh when a UI operation ends, passing true on success and
 * false on failure; onStart does nothing.
 */
package com.open.qskit.mvvm.common

import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 页面 Refresh
 *
 */
class PageRefreshStateCallback<T>(private val refreshView: SmartRefreshLayout) :
    UiStateCallback<T> {

    override fun onFail(e: Throwable) {
        refreshView.finishRefresh(false)
    }

    override fun onSuccess(data: T) {
        refreshView.finishRefresh(true)
    }

    override fun onStart() {}
}
