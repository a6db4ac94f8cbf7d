/*
 * Handles the same start, failure and success flow for a plain List result with no paging. The
 * status view follows each state, the refresh ends with the matching outcome, and the whole list
 * replaces the adapter contents.
 */
package com.valneno.module.common.mvvm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageListStateCallback2<T, Data : List<T>?>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val statusView: StatusView,
    private val refreshView: SmartRefreshLayout? = null
) : UiStateCallback<Data> {

    final override fun onStart() {
        statusView.showLoading()
    }

    final override fun onFail(e: Throwable) {
        statusView.showFail()
        refreshView?.finishRefresh(false)
    }

    final override fun onSuccess(data: Data?) {
        // Null and an empty list both count as no data.
        if (data.isNullOrEmpty()) {
            statusView.showNoData()
        } else {
            statusView.hideLoading()
        }
        refreshView?.finishRefresh(true)
        adapter.submitList(data)
    }
}
