/*
 * Handles the result of a load-more request, where each successful page is added to the end of the
 * adapter. Failure only ends the load-more animation as failed, and onStart shows nothing.
 */
package com.valneno.module.common.mvvm

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("use PageHelper")
class PageListLoadMoreStateCallback<T, Page : ApiPage<T>> constructor(
    private val adapter: BaseQuickAdapter<T, *>,
    private val refreshView: SmartRefreshLayout? = null,
) : UiStateCallback<Page> {

    override fun onStart() {

    }

    override fun onFail(e: Throwable) {
        refreshView?.finishLoadMore(false)
    }

    override fun onSuccess(data: Page?) {
        refreshView?.finishLoadMore(true)
        // A null page or a page reporting no more data turns load-more off.
        refreshView?.setEnableLoadMore(data != null && data.hasMore())
        val list = data?.list()
        // Null or empty pages leave the adapter unchanged.
        if (!list.isNullOrEmpty()) {
            adapter.addData(list)
        }
    }

}
