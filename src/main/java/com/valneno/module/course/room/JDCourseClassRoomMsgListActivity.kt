/*
 * Shows a pull-to-refresh, pageable list of classroom messages, with a status view that switches
 * between loading, no-data and failure states. The activity owns a JDCourseClassRoomVM, which
 * fetches the pages and keeps msgList, and an adapter that shows that list. refresh() swaps in the
 * whole first page; loadMore() depends on the adapter already holding vm.msgList. Both use hasMore
 * to decide whether load-more stays on and whether the end-of-list logo footer is shown.
 */
package com.valneno.module.course.room

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.course.JDCourseSkinConfig
import com.valneno.module.course.room.adapter.JDCourseClassRoomMsgAdapter
import com.valneno.module.course.room.model.JDClassMsgEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.view.QSStatusBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDCourseClassRoomMsgListActivity : JDBaseActivity(),
    QSScreenAutoTrackerDefault2 {

    /**
     * Only the view model fetches pages; the adapter just renders whatever list it was last given.
     */
    private val vm = JDCourseClassRoomVM()
    private val adapter = JDCourseClassRoomMsgAdapter()

    companion object {
        fun start(context: Context) {
            context.show(Intent(context, JDCourseClassRoomMsgListActivity::class.java))
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> = JDCourseSkinConfig::class.java

    override fun onCreateViewId(): Int? = R.layout.jd_course_class_room_msg_activity

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The adapter must be bound before the first refresh(), because refresh() feeds data to
        // it.
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvMsgList))
        // Tapping the status view, for example after a failure, runs the first-page request again.
        findViewById<StatusView>(R.id.statusMsg).onClick { refresh() }
        refresh()
        findViewById<QSStatusBar>(R.id.ivNavBarBag).onClick {
            doOnBackPressed()
        }
        findViewById<SmartRefreshLayout>(R.id.srlMsg).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }
        })
    }

    private fun refresh() {
        findViewById<StatusView>(R.id.statusMsg).showLoading()
        // The callback reports success, whether another page exists, and an error message that is
        // shown only on failure.
        vm.refreshMsgList { isSuccess, hasMore, error ->
            findViewById<SmartRefreshLayout>(R.id.srlMsg).finishRefresh()
            if (isSuccess) {
                // A successful but empty result shows the no-data state and leaves the adapter,
                // load-more setting and footer as they were.
                if (vm.msgList.isNullOrEmpty()) {
                    findViewById<StatusView>(R.id.statusMsg).showNoData()
                } else {
                    findViewById<StatusView>(R.id.statusMsg).hideLoading()
                    // The adapter is handed vm.msgList itself, so a later loadMore() only has to
                    // notify the adapter.
                    adapter.setNewData(vm.msgList)
                    findViewById<SmartRefreshLayout>(R.id.srlMsg).setEnableLoadMore(hasMore)
                    setShowNoMoreView(hasMore)
                }
                // The event is posted after every successful refresh, even one with no data.
                QSRxBus.post(JDClassMsgEvent())
            } else {
                QSToastUtil.show(error)
                findViewById<StatusView>(R.id.statusMsg).showFail()
            }
        }
    }

    /**
     * Removes all footers first so repeated calls never stack logos. The footer is added only when
     * hasMore is false and the adapter has items. For example, hasMore=false with 0 items leaves
     * no footer, and hasMore=true never shows one.
     */
    private fun setShowNoMoreView(hasMore: Boolean) {
        adapter.removeAllFooterView()
        if (hasMore) {
            return
        }
        if (adapter.itemCount <= 0) {
            return
        }
        adapter.addFooterView(JDCommonFooterLogoView(this))
    }

    private fun loadMore() {
        vm.loadMoreMsgList { isSuccess, hasMore, error ->
            if (isSuccess) {
                // Redraws the whole list rather than only the appended range.
                adapter.notifyDataSetChanged()
                setShowNoMoreView(hasMore)

                findViewById<SmartRefreshLayout>(R.id.srlMsg).setEnableLoadMore(hasMore)
            } else {
                QSToastUtil.show(error)
            }
            // Stops the load-more spinner on both success and failure.
            findViewById<SmartRefreshLayout>(R.id.srlMsg).finishLoadMore()
        }
    }

    override fun getTrackPageId(): String {
        return "course_classroom_message"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageName(): String {
        return "提醒列表"
    }

    override fun getTrackPageUrl(): String {
        return "/uni/classroom/message"
    }
}
