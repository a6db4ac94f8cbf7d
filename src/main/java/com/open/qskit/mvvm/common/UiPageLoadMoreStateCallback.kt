/*
 * Applies each loaded page of a paged list to the adapter, the page helper, an optional refresh
 * layout and an optional footer adapter.
 */
package com.open.qskit.mvvm.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.mvvm.PageHelper
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class UiPageLoadMoreStateCallback<T, Page : ApiPage<T>>(
    private val helper: PageHelper<T>,
    private val adapter: BaseQuickAdapter<T, *>,
    private val footerLogoAdapter: BaseSingleItemAdapter<Unit, *>? = null,
    private val refreshView: SmartRefreshLayout? = null
) : UiStateCallback<Page> {

    override fun onStart() {}

    override fun onFail(e: Throwable) {
        refreshView?.finishLoadMore(false)
    }

    override fun onSuccess(data: Page) {
        // Records the page just received in the shared helper.
        helper.currentPage = data.page()

        // Load-more stays enabled only while the response reports further pages.
        refreshView?.setEnableLoadMore(data.hasMore())
        refreshView?.finishLoadMore(true)

        // 列表添加数据
        val list = data.list()
        if (!list.isNullOrEmpty()) {
            adapter.addAll(list)
        }

        // 底部标识逻辑处理
        footerLogoAdapter?.setData(if (data.hasMore()) null else Unit)
    }
}
