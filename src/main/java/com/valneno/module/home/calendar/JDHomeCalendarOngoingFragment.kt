/*
 * Shows a paged list of calendar entries that are still open for sign-up. The first page loads
 * when the view is created, when the status view is tapped or on pull-to-refresh, and later pages
 * are appended on load-more. Results arrive through three LiveData streams on the view model. The
 * refresh and load-more callbacks update the list views and store the loaded page in page, which
 * the next load-more increments. Subscribing to a live requires login first; on success the item
 * is marked in the adapter and an appointment event is posted on the bus.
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
import com.valneno.smileback.live.live.event.JDLiveAppointmentEvent
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.json.JSONObject

// 活动日历：报名中
class JDHomeCalendarOngoingFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding: JdHomeCalendarFragmentBinding by lazyCreateBinding()

    private val viewModel: JDHomeCalendarOngoingViewModel by viewModels()
    private val adapter = JDHomeCalendarOngoingAdapter()

    /**
     * Holds the last page number reported by a successful refresh or load-more. It starts at 1, so
     * a load-more before any success asks for page 2.
     */
    private var page: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        binding.topTipView.isVisible = false
        // Mark the live as subscribed when an appointment is made elsewhere
        QSRxBus(this).toObservable<JDLiveAppointmentEvent> {
            adapter.subscribeLive(it.liveId)
        }

        adapter.subscribeLiveListener = {
            JDUserHelper.startByLogin(context = context) {
                // A null id from the adapter ends the login callback without sending a request.
                viewModel.subscribeLive(liveId = it ?: return@startByLogin)
            }
        }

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
        // The block configures each emitted state: the callback drives the adapter, status view
        // and refresh layout, and onSuccess records the page the result reports.
        viewModel.refreshPageLiveData.observe(this) {
            addCallback(PageListRefreshStateCallback(adapter, binding.statusView, binding.refreshView))
            onSuccess {
                page = it.page()
            }
        }
        // Load-more gets its own callback, which is given no status view, so its state shows only
        // through the adapter and refresh layout.
        viewModel.loadMorePageLiveData.observe(this) {
            addCallback(PageListLoadMoreStateCallback(adapter, binding.refreshView))
            onSuccess {
                page = it.page()
            }
        }
        viewModel.subscribeLiveLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                QSToastUtil.show("预约成功，请关注开播提醒")
                adapter.subscribeLive(it)
                // The event reaches every JDLiveAppointmentEvent subscriber, including the
                // listener set up in initView.
                QSRxBus.post(JDLiveAppointmentEvent(it))
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    private fun refresh() {
        viewModel.refreshPage()
    }

    private fun loadMore() {
        // Asks for the page after the last one loaded, for example page 3 after page 2 succeeded.
        // Because page changes only on success, a failed load-more asks for the same number again.
        viewModel.loadMorePage(page + 1)
    }

    /**
     * Adds the tab channel to the properties the base class supplies and returns that same object.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val jsonObject =  super.getSensorsTrackProperties()
        jsonObject.put("channel","报名中tab")
        return jsonObject
    }

    override fun getTrackPageId(): String {
        return "home_activity_list"
    }

    override fun getTrackPageItemType(): String {
        return "activity"
    }

    override fun getTrackPageName(): String {
        return "活动日历列表页"
    }

    override fun getTrackPageUrl(): String {
        return "/home/activity/list"
    }
}
