/*
 * Shows a paged homework list for one course id taken from the launching intent. refreshData
 * reloads page 1 and drives the status view and pull-to-refresh, while loadMore fetches
 * currentPage when the adapter reaches its end. Both feed loadSuccess, which replaces or appends
 * records, advances the page and adds a logo footer on the last page.
 */
package com.valneno.smileback.course.detail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.course.detail.adapter.JDHomeworkListAdapter
import com.valneno.smileback.course.detail.model.JDHomeworkData
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class JDHomeworkListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    internal val vm = JDHomeworkVM()

    private var courseId: String? = null
    /**
     * The adapter shares the view model's memberHelper, so vm must be declared above it; property
     * initializers run in order.
     */
    private val adapter = JDHomeworkListAdapter(this, vm.memberHelper)
    private var currentPage = 1

    override fun onCreateSubViewId(): Int? {
        return R.layout.jd_course_activity_homework_list
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_course_homework_list)
        // May be null when the extra is absent; it is then sent with requests and shows as null in
        // the tracking URL.
        courseId = intent?.getStringExtra(INTENT_EXTRA_ID)

        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.recycler_view))
        adapter.setOnLoadMoreListener({ loadMore() }, findViewById<RecyclerView>(R.id.recycler_view))
        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener { refreshData() }
        findViewById<StatusView>(R.id.status_view).setOnClickListener {
            refreshData()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        refreshData()
    }

    private fun refreshData() {
        currentPage = 1
        vm.homeworkList(courseId, 1, object : JDObserver<JDHomeworkData>() {

            override fun onStart() {
                findViewById<StatusView>(R.id.status_view).setStatus(1)
            }

            override fun onSuccess(data: JDHomeworkData?) {
                // A null response, or null or empty records, shows status 3; loadSuccess still
                // runs and returns early for null data.
                if (data?.records.isNullOrEmpty()) {
                    findViewById<StatusView>(R.id.status_view).setStatus(3)
                } else {
                    findViewById<StatusView>(R.id.status_view).setStatus(4)
                }
                findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
                loadSuccess(data)
                // Copies the propagation map of the observer's response into the common track
                // parameters before the page browse event is sent.
                trackCommonParams = response?.propagationMap
                JDTrackPageBrowser.track(this@JDHomeworkListActivity, courseId, title.toString(), "job_list")
            }

            override fun onFail(throwable: Throwable) {
                findViewById<StatusView>(R.id.status_view).setStatus(2)
                // finishRefresh(false) ends the pull-to-refresh as unsuccessful; the error message
                // is shown as a toast.
                findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh(false)
                QSToastUtil.show(throwable.message)
            }
        })
    }

    private fun loadMore() {
        vm.homeworkList(courseId, currentPage, object : JDObserver<JDHomeworkData>() {
            override fun onSuccess(data: JDHomeworkData?) {
                loadSuccess(data)
            }

            override fun onFail(throwable: Throwable) {
                // The adapter shows its load-more failure state; currentPage is unchanged, so a
                // retry asks for the same page.
                adapter.loadMoreFail()
                QSToastUtil.show(throwable.message)
            }
        })
    }

    private fun loadSuccess(data: JDHomeworkData?) {
        data ?: return
        // Incremented before the page is inspected, so after page 2 arrives the next load-more
        // asks for page 3.
        currentPage += 1
        // Page 1 replaces the data and drops the logo footer a previous last page added; later
        // pages are appended, skipping null records.
        if (data.current == 1) {
            adapter.setNewData(data.records)
            adapter.removeAllFooterView()
        } else {
            data.records?.let { adapter.addData(it) }
        }

        // For example, current 3 with pages 3 ends load-more and adds the logo footer; otherwise
        // the adapter stays ready for more.
        if (data.current == data.pages) {
            adapter.loadMoreEnd(true)
            adapter.addFooterView(JDCommonFooterLogoView(this))
        } else {
            adapter.loadMoreComplete()
        }
    }

    override fun getTrackPageUrl(): String {
        return "/learn/contents/$courseId?tab=homework"
    }

    override fun getTrackPageId(): String {
        return "course_homework_list"
    }

    override fun getTrackPageItemType(): String {
        return "course"
    }

    override fun getTrackPageName(): String {
        return "课程作业列表"
    }

    companion object {
        private const val INTENT_EXTRA_ID = "id"

        fun start(activity: Activity, string: String?) {
            // Null, empty or whitespace-only ids launch nothing.
            if (string.isNullOrBlank()) return
            val intent = Intent(activity, JDHomeworkListActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, string)
            show(activity, intent)
        }
    }
}
