/*
 * Drives the first load or refresh of a paged list. onStart shows loading. onFail shows failure
 * and ends the refresh as failed. onSuccess picks the no-data or hidden status, ends the refresh
 * and enables load-more only when hasMore() is true.
 */
package com.valneno.module.common.mvvm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageListRefreshStateCallback2<T, Page : ApiPage<T>?>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val statusView: StatusView,
    private val refreshView: SmartRefreshLayout? = null
) : UiStateCallback<Page> {

    final override fun onStart() {
        statusView.showLoading()
    }

    final override fun onFail(e: Throwable) {
        statusView.showFail()
        refreshView?.finishRefresh(false)
    }

    final override fun onSuccess(data: Page?) {
        val list = data?.list()
        if (list.isNullOrEmpty()) {
            statusView.showNoData()
        } else {
            statusView.hideLoading()
        }
        refreshView?.finishRefresh(true)
        refreshView?.setEnableLoadMore(data?.hasMore() == true)
        // Replaces rather than appends the adapter contents, and a null list is passed through as
        // is.
        adapter.submitList(list)
    }
}
