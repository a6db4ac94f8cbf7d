/*
 * Drives a StatusView from a request's lifecycle: loading on start, loading hidden on success,
 * failure view on error, with the success data ignored.
 */
package com.valneno.module.common.mvvm

import com.valneno.smileback.common.view.StatusView
import com.open.qskit.mvvm.core.UiStateCallback

class PageStatusStateCallback<T>(private val statusView: StatusView) : UiStateCallback<T> {

    override fun onStart() {
        statusView.showLoading()
    }

    override fun onSuccess(data: T) {
        statusView.hideLoading()
    }

    override fun onFail(e: Throwable) {
        statusView.showFail()
    }
}
