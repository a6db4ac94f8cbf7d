/*
 * Shows the user's listen-call records as a paged list that can be pulled to refresh and extended
 * by loading more. It wires a SmartRefreshLayout, a StatusView and JDListenRecordRvAdapter to
 * JDListenRecordVM, whose callbacks switch the status view's state, fill the adapter and enable or
 * disable load-more. Feedback events from the bus patch single rows in place. Tapping a finished
 * record's feedback button records two tracking events and opens the feedback screen for that
 * record id.
 */
package com.valneno.smileback.user.listen.main.record

import androidx.core.content.ContextCompat
import com.chad.old_library.adapter.base.BaseQuickAdapter
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.module.listen.main.JDListenCallRecordActivity
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.user.MineTrackHelper
import com.valneno.smileback.user.listen.feedback.JDListenFeedbackActivity
import com.valneno.smileback.user.listen.feedback.event.JDFeedbackEvent
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.view.View

/**
 * Acts as the adapter's child-click listener, so only views the adapter registers with
 * addOnClickListener reach onItemChildClick.
 */
class JDListenRecordFragment : JDBaseFragment(), BaseQuickAdapter.OnItemChildClickListener {

    /**
     * The VM keeps the current page number, so one instance must serve both refresh and loadMore
     * for paging to continue correctly.
     */
    private val vm by lazy { JDListenRecordVM() }
    private val adapter by lazy { JDListenRecordRvAdapter() }

    override fun onCreateViewId(): Int? = R.layout.jd_listen_fragment_listen_record

    override fun onViewCreated(root: View) {
        super.onViewCreated(root)
        requireView().findViewById<SmartRefreshLayout>(R.id.listenRecordRefresh).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadMore()
            }

        })

        requireView().findViewById<StatusView>(R.id.listenRecordStatusView).apply {
            // A fixed light color is set first, and then the skin block maps the background to a
            // theme attribute.
            ContextCompat.getColor(context, R.color.jd_listen_page_background_light).let(this::setBackgroundColor)
            skin {
                background(R.attr.jd_listen_page_background)
            }
            // Tapping the status view starts a new refresh from page 1.
            onClick {
                refresh()
            }
        }

        adapter.apply {
            setOnItemChildClickListener(this@JDListenRecordFragment)
            bindToRecyclerView(requireView().findViewById(R.id.listenRecordList))
        }

        // Each JDFeedbackEvent updates the row with the matching record id on the main thread, and
        // its subscription is kept in disposables.
        QSRxBus(this).apply {
            QSRxBus.mBus.ofType(JDFeedbackEvent::class.java).io().main().subscribe {
                adapter.update(it.mRecordId, it.mFeedbacks)
            }.let(disposables::add)
        }

        // The first load starts as soon as the view exists.
        refresh()
    }

    private fun refresh() {
        // The status is set to 1 before the request, then to 3, 4 or 2 when the callback runs.
        requireView().findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(1)
        // The callback can arrive after the view is destroyed, so it returns when view is null,
        // because requireView would throw.
        vm.refresh { success, hasMore, list, msg ->
            if (view == null) return@refresh
            requireView().findViewById<SmartRefreshLayout>(R.id.listenRecordRefresh).finishRefresh()
            if (success) {
                // An empty successful first page sets status 3 and leaves the adapter's data as it
                // was.
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(3)
                } else {
                    requireView().findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(4)
                    adapter.setNewData(list)
                }
                // hasMore is true only when the page came back full, so a short page turns
                // load-more off.
                requireView().findViewById<SmartRefreshLayout>(R.id.listenRecordRefresh).setEnableLoadMore(hasMore)

                // The logo footer is added on the first successful refresh and skipped later, so
                // it is never added twice.
                if (adapter.footerLayout == null || adapter.footerLayoutCount == 0) {
                    context?.let { adapter.addFooterView(JDCommonFooterLogoView(it)) }
                }
            } else {
                // On failure the status becomes 2, and tapping it retries.
                requireView().findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(2)
            }
        }
    }

    private fun loadMore() {
        vm.loadMore { success, hasMore, list, msg ->
            if (view == null) return@loadMore
            requireView().findViewById<SmartRefreshLayout>(R.id.listenRecordRefresh).finishLoadMore()
            if (success) {
                if (!list.isNullOrEmpty()) {
                    // New rows are appended after the existing ones, and an empty page adds
                    // nothing.
                    adapter.addData(list)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.listenRecordRefresh).setEnableLoadMore(hasMore)
            } else {
                // On failure, load-more stays in its previous state and the error message is shown
                // as a toast.
                QSToastUtil.show(msg)
            }
        }
    }

    override fun onItemChildClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Returns when there is no host activity, because the feedback screen needs that activity
        // to start from.
        val callActivity = activity as JDListenCallRecordActivity? ?: return
        val item = adapter.getItem(position) ?: return
        // Two separate tracking calls fire here, one on the clicked view and one through
        // MineTrackHelper, with different event names.
        QSTrackerClick(view).putItemId(item.recordId).track("fill_in_feedback")
        MineTrackHelper.track(callActivity).track("fill-in-feedback")
        JDListenFeedbackActivity.startFeedback(callActivity, item.recordId)
    }
}
