/*
 * Finishes a load-more request for a paged list: appends non-empty pages to the adapter and ends
 * the pull-up load as succeeded or failed. Load-more stays enabled only while hasMore() is true.
 * When it is false, the footer adapter gets Unit; otherwise it gets null.
 */
package com.valneno.module.common.mvvm

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.adapter.JDCommonFooterLogoAdapter
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageListLoadMoreStateCallback2<T, Page : ApiPage<T>?>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val refreshView: SmartRefreshLayout? = null,
    private val footerLogoAdapter: JDCommonFooterLogoAdapter? = null
) :
    UiStateCallback<Page> {
    final override fun onStart() {}

    final override fun onFail(e: Throwable) {
        refreshView?.finishLoadMore(false)
    }

    final override fun onSuccess(data: Page?) {
        refreshView?.finishLoadMore(true)
        refreshView?.setEnableLoadMore(data?.hasMore() == true)
        // A null or empty list adds nothing, so existing rows stay untouched.
        data?.list()?.takeIf { it.isNotEmpty() }?.let { adapter.addAll(it) }
        footerLogoAdapter?.setData(if (data?.hasMore() == true) null else Unit)
    }
}
