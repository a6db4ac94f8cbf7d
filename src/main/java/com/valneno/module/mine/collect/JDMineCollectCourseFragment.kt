/*
 * Shows the user's collected courses as a paged list with pull-to-refresh and load-more, and lets
 * a long press cancel a collection. Refresh and load-more gestures go to the view model, and the
 * fragment observes its three live data results to update the adapter, status view and refresh
 * layout. Each successful load updates the page field, so the next load-more asks for the
 * following page.
 */
package com.valneno.module.mine.collect

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback2
import com.valneno.module.common.mvvm.PageListRefreshStateCallback2
import com.valneno.module.mine.collect.adapter.JDMineCollectCourseAdapter
import com.valneno.module.mine.collect.viewmodel.JDMineCollectCourseViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.databinding.JdMineCollectFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.LoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker

class JDMineCollectCourseFragment : JDBaseFragment() {
    private val binding by lazyCreateBinding<JdMineCollectFragmentBinding>(this)
    private val viewModel by viewModels<JDMineCollectCourseViewModel>()

    private var adapter = JDMineCollectCourseAdapter()
    /**
     * The last page loaded successfully. It starts at 1 and is overwritten by each refresh or
     * load-more result, so after page 3 succeeds, loadMore requests page 4.
     */
    private var page = 1

    override fun hasTopBar(): Boolean = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
        registerLiveData()
        refresh()
    }

    /**
     * When cancelling from a long press, a null courseId on the item is sent as an empty string.
     */
    private fun initView() {
        // A long press on an item cancels the course collection
        adapter.onItemLongClickListener = {
            (context as? ScreenAutoTracker)?.let { tracker ->
                JDTrackButtonClick.track(tracker, "课程取消收藏")
            }
            viewModel.courseCancel(it.courseId ?: "", it.favourableType)
        }
        binding.recyclerView.adapter = adapter

        binding.statusView.onClick {
            refresh()
        }
        // Sets up the empty state with its own message and a button that opens the course list
        // route.
        binding.statusView.setNoDataInitListener {
            it.findViewById<TextView>(R.id.jdStatusNoDataMessageTextView).text =
                "暂无收藏的课程"
            it.findViewById<View>(R.id.look_view).onClick {
                // Navigation is skipped once the fragment is no longer attached to a context.
                val context = context ?: return@onClick
                (context as? ScreenAutoTracker)?.let { tracker ->
                    JDTrackButtonClick.track(tracker, "课程去看看")
                }
                QSRouters.build(context)
                    .navigation("/uni/classlist")
            }
        }
        binding.refreshView.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    private fun registerLiveData() {
        viewModel.refreshPageLiveData.observe(this) {
            addCallback(
                PageListRefreshStateCallback2(
                    adapter,
                    binding.statusView,
                    binding.refreshView
                )
            )
            // On success, the view model's member status is given to the adapter before the page
            // and footer are updated.
            onSuccess {
                adapter.status = viewModel.memberStatus
                page = it.page()
                changeFooterView(it.hasMore())
            }
        }
        viewModel.loadMorePageLiveData.observe(this) {
            addCallback(PageListLoadMoreStateCallback2(adapter, binding.refreshView))
            onSuccess {
                adapter.status = viewModel.memberStatus
                page = it.page()
                changeFooterView(it.hasMore())
            }
        }
        viewModel.courseCancelLiveData.observe(this) {
            addCallback(LoadingStateCallback())
            onSuccess {
                // The adapter removes the cancelled course itself. If that leaves the list empty,
                // the no-data state is shown instead of a blank list.
                adapter.removeCollectCourse()
                if (adapter.data.isEmpty()) {
                    binding.statusView.showNoData()
                }
            }
            onFail { e ->
                QSToastUtil.show(e.message)
                Log.e("TAG", "a", e)
            }
        }
    }

    /**
     * Any earlier footer is removed first, so repeated loads never stack footers. The end-of-list
     * footer is added only when hasMore is false and a context is still available.
     */
    private fun changeFooterView(hasMore: Boolean) {
        adapter.removeAllFooterView()
        if (!hasMore) {
            val context = context ?: return
            adapter.addFooterView(JDListFooter(context))
        }
    }

    private fun refresh() {
        viewModel.refreshPage()
    }

    private fun loadMore() {
        // Requests the page after the last successful one; for example, page 2 after the first
        // refresh reports page 1.
        viewModel.loadMorePage(page + 1)
    }

    /**
     * Each resume records a page-browse event, but only when the host context can report screen
     * tracking data.
     */
    override fun onResume() {
        super.onResume()
        (context as? ScreenAutoTracker)?.let {
            JDTrackPageBrowser.track(it)
        }
    }
}
