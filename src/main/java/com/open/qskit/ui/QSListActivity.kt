/*
 * Hosts a paged pull-to-refresh list for subclasses that supply the adapter and implement the
 * refresh and load-more callbacks. On view creation, the refresh layout and adapter are wired to
 * this activity, a loading placeholder is shown and a refresh starts at once. The subclass reports
 * each result through endRefresh or errorRefresh and endLoadMore or errorLoadMore. These finish
 * the layout's animation, update the adapter data and page counter, and switch the QMUIEmptyView
 * between loading, empty and error states.
 */
package com.open.qskit.ui

import android.view.View
import android.view.ViewGroup

import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.chad.old_library.adapter.base.BaseViewHolder
import com.open.qskit.R
import com.open.qskit.databinding.QsContainerListBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.showTipFail
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class QSListActivity<T> : QSBaseActivity(),
    OnRefreshLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
    private val binding by lazyCreateBinding<QsContainerListBinding>()

    /**
     * When a subclass overrides this to false, pull-to-refresh and load-more both stay off,
     * including after every endRefresh.
     */
    open val pullRefresh = true
    /**
     * Counts pages loaded since the last refresh: endRefresh resets it to 1, and only an
     * endLoadMore that brings items raises it.
     */
    var page = 1

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        binding.qsListRefresh.apply {
            setEnableRefresh(pullRefresh)
            setEnableLoadMore(pullRefresh)
            setOnRefreshLoadMoreListener(this@QSListActivity)
        }
        adapter.apply {
            bindToRecyclerView(binding.qsList)
            emptyView = QMUIEmptyView(this@QSListActivity)
            onItemClickListener = this@QSListActivity
            onItemChildClickListener = this@QSListActivity
        }
        // Starts with the spinner and loading title, because the data is still empty until the
        // first refresh finishes.
        autoEmpty(true)

        // 首次开始就自动刷新
        onRefresh(binding.qsListRefresh)
    }

    private fun autoEmpty(init: Boolean = false) {
        // The adapter returns the empty view inside a container, so the QMUIEmptyView set in
        // onViewCreated is its first child; the cast needs that view to still be the one set
        // there.
        val emptyView = adapter.emptyView as ViewGroup
        val qmuiEmptyView = emptyView.getChildAt(0) as QMUIEmptyView
        if (adapter.data.isEmpty()) {
            if (init) {
                qmuiEmptyView.setLoadingShowing(true)
                qmuiEmptyView.setTitleText(getString(R.string.qs_loading))
                qmuiEmptyView.setDetailText(null)
            } else {
                qmuiEmptyView.setLoadingShowing(false)
                qmuiEmptyView.setTitleText(getString(R.string.qs_null))
                qmuiEmptyView.setDetailText(null)
            }
            qmuiEmptyView.show()
        } else {
            qmuiEmptyView.hide()
        }
    }

    private fun errorEmpty(msg: String?) {
        val emptyView = adapter.emptyView as ViewGroup
        val qmuiEmptyView = emptyView.getChildAt(0) as QMUIEmptyView
        qmuiEmptyView.setLoadingShowing(false)
        qmuiEmptyView.setTitleText(null)
        qmuiEmptyView.setDetailText(msg)
        qmuiEmptyView.show()
    }

    /**
     * 刷新结束，提供一个网络数据源自动重设适配器数据
     */
    fun endRefresh(list: List<T>? = null) {
        page = 1
        adapter.setNewData(list)
        binding.qsListRefresh.apply {
            finishRefresh()
            resetNoMoreData()
            // Load-more is offered only after a non-empty refresh; for example, a refresh with
            // null or no items leaves it off, and autoEmpty then shows the empty title.
            setEnableLoadMore(pullRefresh && list?.isNotEmpty() == true)
        }
        autoEmpty()
    }

    /**
     * 刷新失败
     */
    fun errorRefresh(error: Throwable) {
        binding.qsListRefresh.finishRefresh()
        errorEmpty(error.message)
    }

    /**
     * 加载更多结束，需要提供一个网络数据源
     */
    fun endLoadMore(list: List<T>? = null) {
        if (list.isNullOrEmpty()) {
            // An empty page leaves page unchanged and marks the end, so the layout stops asking
            // for more.
            binding.qsListRefresh.finishLoadMoreWithNoMoreData()
        } else {
            page++
            adapter.addData(list)
            binding.qsListRefresh.finishLoadMore()
        }
        autoEmpty()
    }

    /**
     * 加载更多错误
     */
    fun errorLoadMore(error: Throwable) {
        binding.qsListRefresh.finishLoadMore()
        showTipFail(error.message)
        autoEmpty()
    }

    abstract val adapter: BaseQuickAdapter<T, BaseViewHolder>
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
