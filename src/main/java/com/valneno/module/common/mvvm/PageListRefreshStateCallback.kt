/*
 * Handles the result of a refresh request: it switches the status view between loading, failure,
 * empty and content, ends the refresh animation, and replaces the adapter data with the new page's
 * list.
 */
package com.valneno.module.common.mvvm

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("use PageHelper")
class PageListRefreshStateCallback<T, Page : ApiPage<T>> constructor(
    private val adapter: BaseQuickAdapter<T, *>,
    private val statusView: StatusView,
    private val refreshView: SmartRefreshLayout? = null,
) : UiStateCallback<Page> {

    override fun onStart() {
        statusView.showLoading()
    }

    override fun onFail(e: Throwable) {
        statusView.showFail()
        refreshView?.finishRefresh(false)
    }

    override fun onSuccess(data: Page?) {
        val list = data?.list()
        // A null page and a page with an empty list both count as no data.
        if (list.isNullOrEmpty()) {
            statusView.showNoData()
        } else {
            statusView.hideLoading()
        }
        refreshView?.finishRefresh(true)
        // Load-more is turned on only when a page arrived and it reports more data.
        refreshView?.setEnableLoadMore(data != null && data.hasMore())
        // Runs on every success, after the status view update, including when the list is null or
        // empty.
        adapter.setNewData(list)
    }

}
