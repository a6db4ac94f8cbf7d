/*
 * Base fragment for a paged list backed by a SmartRefreshLayout and a BaseQuickAdapter. Subclasses
 * supply the adapter, the empty-view layout and the page loader `onRefresh(page)`, and must report
 * each result back through `onRefreshSuccess` or `onRefreshFail` with the same page number. The
 * first load, a tap on the status view and pull-to-refresh all request page 1. Load-more requests
 * `currentPage + 1`. The shared `currentPage` decides which page load-more asks for next.
 */
package com.valneno.smileback.user.follow.fragment

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.model.JDPageList
import com.valneno.smileback.common.view.JDListLogoFooter
import com.valneno.smileback.common.view.StatusView
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

abstract class JDUserFollowBaseFragment<T> : JDBaseFragment() {

    protected lateinit var adapter: BaseQuickAdapter<T, BaseViewHolder>

    /**
     * This is the last page loaded successfully; a failed load-more leaves it unchanged, so the
     * next load-more retries the same page.
     */
    private var currentPage = 1

    override fun onCreateViewId(): Int {
        return R.layout.jd_user_follow_fragment_list
    }

    protected lateinit var refreshView: SmartRefreshLayout

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        refreshView = requireView().findViewById(R.id.user_follow_refresh_view)
        adapter = adapter()
        // The empty view is attached to the same RecyclerView that the adapter is bound to on the
        // next step.
        adapter.setEmptyView(emptyViewId(), requireView().findViewById<RecyclerView>(R.id.user_follow_recycler_view))

        adapter.bindToRecyclerView(requireView().findViewById(R.id.user_follow_recycler_view))

        refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // After page 2 has loaded, for example, this requests page 3.
                onRefresh(currentPage + 1)
            }

        })

        requireView().findViewById<StatusView>(R.id.user_follow_status_view).onClick {
            refresh()
        }

        refresh()
    }


    /**
     * The loading state is shown only for full refreshes, not for load-more.
     */
    private fun refresh() {
        requireView().findViewById<StatusView>(R.id.user_follow_status_view).showLoading()
        onRefresh(1)
    }

    /**
     * 刷新成功
     */
    fun onRefreshSuccess(page: Int, pageData: JDPageList<T>?) {
        //刷新
        if (page == 1) {
            requireView().findViewById<StatusView>(R.id.user_follow_status_view).hideLoading()
            refreshView.finishRefresh()
            // A full refresh replaces the list and drops any earlier end-of-list footer, so the
            // footers do not stack up across refreshes.
            adapter.setNewData(pageData?.list)
            adapter.removeAllFooterView()
            currentPage = 1
        } else {
            refreshView.finishLoadMore()
            pageData?.list?.let { adapter.addData(it) }
            // Incrementing assumes the page just loaded was `currentPage + 1`, which holds when it
            // was requested through `onLoadMore`.
            currentPage++
        }

        // A null page counts as the last page: load-more is disabled and the logo footer is shown.
        val hasNextPage = pageData?.hasNextPage() ?: false
        refreshView.setEnableLoadMore(hasNextPage)

        if (!hasNextPage) {
            // The footer is added only while the fragment has a context.
            context?.let { adapter.addFooterView(JDListLogoFooter(it)) }
        }
    }

    /**
     * 刷新失败
     */
    fun onRefreshFail(page: Int) {
        // A failed page 1 switches the status view to its fail state, and a tap on it retries
        // through `refresh`.
        if (page == 1) {
            requireView().findViewById<StatusView>(R.id.user_follow_status_view).showFail()
            refreshView.finishRefresh(false)
        } else {
            refreshView.finishLoadMore(false)
        }
    }

    /**
     * 创建适配器
     */
    abstract fun adapter(): BaseQuickAdapter<T, BaseViewHolder>

    /**
     * 空布局布局ID
     */
    abstract fun emptyViewId(): Int

    /**
     * 加载指定页数据
     */
    abstract fun onRefresh(page: Int)

}
