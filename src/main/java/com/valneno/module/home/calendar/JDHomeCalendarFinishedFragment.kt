/*
 * Shows a paged list of finished calendar items. It asks its view model for page 1 when the view
 * is created, on pull-to-refresh and on a tap of the status view, and asks for the next page on
 * load-more. Results arrive on two live data streams; each result gets state callbacks that update
 * the adapter, status view and refresh layout, and on success the page number from the response is
 * stored in page, which the next load-more builds on. initView and registerLiveData run before the
 * first refresh, so the views and observers are ready when that first result arrives.
 */
package com.valneno.module.home.calendar

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.valneno.module.common.mvvm.PageListLoadMoreStateCallback
import com.valneno.module.common.mvvm.PageListRefreshStateCallback
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdHomeCalendarFragmentBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject

class JDHomeCalendarFinishedFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdHomeCalendarFragmentBinding::class.java, this)
    private val viewModel by viewModels<JDHomeCalendarFinishedViewModel>()
    private val adapter = JDHomeCalendarFinishedAdapter()
    /**
     * Last page number confirmed by a successful response. It starts at 1 to match the page a
     * refresh requests, so the first load-more asks for page 2.
     */
    private var page = 1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.initView()
        this.registerLiveData()

        this.refresh()
    }

    private fun initView() {

        binding.topTipView.isVisible = true

        binding.recyclerView.adapter = adapter

        binding.statusView.onClick {
            refresh()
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
            it.addCallback(
                PageListRefreshStateCallback(adapter, binding.statusView, binding.refreshView)
            )
            // Taking the page from the response keeps page in step with what was actually loaded.
            // A failed request leaves it unchanged, so the next load-more asks for the same page
            // again.
            it.onSuccess { page = it.page() }
        }
        viewModel.loadMorePageLiveData.observe(this) {
            it.addCallback(
                PageListLoadMoreStateCallback(adapter, binding.refreshView)
            )
            it.onSuccess { page = it.page() }
        }
    }

    private fun refresh() {
        viewModel.refreshPage()
    }

    private fun loadMore() {
        viewModel.loadMorePage(page + 1)
    }

    override fun getTrackPageId(): String {
        return "home_calendar_finished"
    }

    override fun getTrackPageItemType(): String {
        return "calendar"
    }

    override fun getTrackPageName(): String {
        return "活动日历列表页"
    }

    override fun getTrackPageUrl(): String {
        return "/home_calendar_finished"
    }


    override fun getSensorsTrackProperties(): JSONObject {
        return super.getSensorsTrackProperties()
            .apply {
                put("channel", "已结束tab")
            }
    }
}
