/*
 * Handles the result of a request that returns a plain unpaged list: it shows loading, failure,
 * empty or content on the status view, ends the refresh animation, and replaces the adapter data.
 * Unlike the paged callbacks, it never changes load-more state.
 */
package com.valneno.module.common.mvvm

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

@Deprecated("use UiListStateCallback")
class PageListStateCallback<T, Data : List<T>> constructor(
    private val adapter: BaseQuickAdapter<T, *>,
    private val statusView: StatusView,
    private val refreshView: SmartRefreshLayout? = null,
) : UiStateCallback<Data> {

    override fun onStart() {
        statusView.showLoading()
    }

    override fun onFail(e: Throwable) {
        statusView.showFail()
        refreshView?.finishRefresh(false)
    }

    override fun onSuccess(data: Data?) {
        // Null and empty lists both show the no-data state, but are still passed to the adapter
        // below.
        if (data.isNullOrEmpty()) {
            statusView.showNoData()
        } else {
            statusView.hideLoading()
        }
        refreshView?.finishRefresh(true)
        adapter.setNewData(data)
    }

}
