package com.open.qskit.mvvm.common

import com.open.qskit.mvvm.core.UiStateCallback
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Shows a request's state on a status view (loading, content, failure) and ends a pull to
 * refresh.
 */
class UiStatusStateCallback<T>(
    private val statusView: StatusViewCallback,
    private val refreshView: SmartRefreshLayout? = null
) : UiStateCallback<T> {

    /**
     * A view that can show the states of a page.
     */
    interface StatusViewCallback {
        fun showLoading()
        fun hideLoading()
        fun showNoData()
        fun showFail()
    }

    override fun onStart() {
        statusView.showLoading()
    }

    override fun onSuccess(data: T) {
        statusView.hideLoading()
        refreshView?.finishRefresh(true)
    }

    override fun onFail(e: Throwable) {
        statusView.showFail()
        refreshView?.finishRefresh(false)
    }
}
