package com.open.qskit.mvvm.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.mvvm.PageHelper
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * The first page of a paged list: replaces the adapter data, shows no-data or content on the
 * status view and sets load more from the page.
 */
class UiPageRefreshStateCallback<T, Page : ApiPage<T>>(
    private val helper: PageHelper<T>,
    private val adapter: BaseQuickAdapter<T, *>,
    private val footerLogoAdapter: BaseSingleItemAdapter<Unit, *>? = null,
    private val statusView: UiStatusStateCallback.StatusViewCallback? = null,
    private val refreshView: SmartRefreshLayout? = null
) : UiStateCallback<Page> {

    override fun onStart() {
        statusView?.showLoading()
    }

    override fun onFail(e: Throwable) {
        statusView?.showFail()
        refreshView?.finishRefresh(false)
    }

    override fun onSuccess(data: Page) {
        helper.currentPage = data.page()
        val list = data.list()
        if (list.isNullOrEmpty()) {
            statusView?.showNoData()
        } else {
            statusView?.hideLoading()
        }
        refreshView?.finishRefresh(true)
        refreshView?.setEnableLoadMore(data.hasMore())
        adapter.submitList(list)
        // The end-of-list footer shows only under a non-empty last page.
        footerLogoAdapter?.setData(if (data.hasMore() || list.isNullOrEmpty()) null else Unit)
    }
}
