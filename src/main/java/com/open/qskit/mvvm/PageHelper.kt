/*
 * Holds the paging state for a list screen: page numbers plus two UI state streams, one for
 * refresh results and one for load-more results. observe or observeForever subscribes to both
 * streams. Each emission is passed to addCallback along with a new callback object built from this
 * helper and the supplied adapter and views. Results posted to either stream reach those views
 * only after one of these two methods has been called.
 */
package com.open.qskit.mvvm

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.open.qskit.adapter.BaseSingleItemAdapter
import com.open.qskit.mvvm.common.UiPageLoadMoreStateCallback
import com.open.qskit.mvvm.common.UiPageRefreshStateCallback
import com.open.qskit.mvvm.common.UiStatusStateCallback
import com.open.qskit.mvvm.core.ApiPage
import com.open.qskit.mvvm.core.UiStateLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class PageHelper<T>(val firstPage: Int = 1) {
    val refreshLiveData = UiStateLiveData<ApiPage<T>>()
    val loadMoreLiveData = UiStateLiveData<ApiPage<T>>()
    /**
     * Starts at firstPage, and nextPage is always one more than it. With the default firstPage of
     * 1, nextPage reads 2 until currentPage is changed.
     */
    var currentPage = firstPage

    val nextPage: Int
        get() = currentPage + 1

    fun observe(
        owner: LifecycleOwner,
        adapter: BaseQuickAdapter<T, *>,
        footerLogoAdapter: BaseSingleItemAdapter<Unit, *>? = null,
        statusView: UiStatusStateCallback.StatusViewCallback? = null,
        refreshView: SmartRefreshLayout? = null
    ) {
        // A new UiPageRefreshStateCallback is built on every emission, so each one uses the
        // adapter and views given here. statusView is handed only to this refresh path.
        refreshLiveData.observe(owner) {
            addCallback(
                UiPageRefreshStateCallback(
                    this@PageHelper,
                    adapter,
                    footerLogoAdapter,
                    statusView,
                    refreshView
                )
            )
        }
        // Load-more results get no statusView, only the adapter, the footer adapter and the
        // refresh view.
        loadMoreLiveData.observe(owner) {
            addCallback(
                UiPageLoadMoreStateCallback(
                    this@PageHelper,
                    adapter,
                    footerLogoAdapter,
                    refreshView
                )
            )
        }
    }

    /**
     * Does the same wiring as observe but takes no LifecycleOwner, so these observers are not tied
     * to any lifecycle and nothing in this class removes them. Each call adds another pair of
     * observers.
     */
    fun observeForever(
        adapter: BaseQuickAdapter<T, *>,
        footerLogoAdapter: BaseSingleItemAdapter<Unit, *>? = null,
        statusView: UiStatusStateCallback.StatusViewCallback? = null,
        refreshView: SmartRefreshLayout? = null
    ) {
        refreshLiveData.observeForever {
            addCallback(
                UiPageRefreshStateCallback(
                    this@PageHelper,
                    adapter,
                    footerLogoAdapter,
                    statusView,
                    refreshView
                )
            )
        }
        loadMoreLiveData.observeForever {
            addCallback(
                UiPageLoadMoreStateCallback(
                    this@PageHelper,
                    adapter,
                    footerLogoAdapter,
                    refreshView
                )
            )
        }
    }
}
