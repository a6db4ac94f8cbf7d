/*
 * Ends a SmartRefreshLayout load-more when a UI operation ends, passing true on success and false
 * on failure; onStart does nothing.
 */
package com.open.qskit.mvvm.common

import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageLoadMoreStateCallback<T>(private val refreshView: SmartRefreshLayout) :
    UiStateCallback<T> {

    override fun onFail(e: Throwable) {
        refreshView.finishLoadMore(false)
    }

    override fun onSuccess(data: T) {
        refreshView.finishLoadMore(true)
    }

    override fun onStart() {}
}
