/*
 * Shows a paged list of homework for the chapter id passed in the launch intent, with
 * pull-to-refresh and load-more on scroll. Both refreshData and loadMore request pages through
 * JDHomeworkVM. Both send successful results into loadSuccess, which fills the adapter and
 * advances the shared currentPage counter. onViewCreated calls refreshData first, so the counter
 * starts from page 1 before any load-more call.
 */
package com.valneno.smileback.module.course

import android.app.Activity
import android.content.Intent
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.UIUtils
import com.valneno.smileback.common.utils.IntentUtil
import com.valneno.smileback.common.view.JDListFooter
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.module.course.adapter.JDHomeworkListAdapter
import com.valneno.smileback.module.course.model.JDHomeworkData
import com.valneno.smileback.net.JDObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class JDHomeworkListActivity : JDBaseActivity() {
    private val adapter = JDHomeworkListAdapter(this)
    val vm = JDHomeworkVM()
    private var chapterId: String? = null
    /**
     * Next page number for loadMore. refreshData resets it to 1, and each non-null successful
     * response adds 1, so after a refresh it is 2.
     */
    private var currentPage = 1

    companion object {
        private const val INTENT_EXTRA_ID = "id"

        fun start(activity: Activity, id: String?) {
            // start opens nothing for a null or blank id.
            if (id.isNullOrBlank()) return
            val intent = Intent(activity, JDHomeworkListActivity::class.java)
            intent.putExtra(INTENT_EXTRA_ID, id)
            IntentUtil.start(activity, intent)
        }
    }

    override fun onCreateSubViewId(): Int? = R.layout.jd_course_activity_homework_list

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle(R.string.jd_course_homework_list)
        // If the extra is absent, chapterId stays null and is sent unchanged to homeworkList.
        chapterId = intent?.getStringExtra(INTENT_EXTRA_ID)

        adapter.bindToRecyclerView(findViewById(R.id.recycler_view))
        adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() = loadMore()
        }, findViewById(R.id.recycler_view))

        findViewById<SmartRefreshLayout>(R.id.refresh_view).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) = refreshData()
        })
        // Tapping the status view reloads the first page by the same path as pull-to-refresh.
        findViewById<StatusView>(R.id.status_view).setOnClickListener {
            refreshData()
        }
        refreshData()
    }

    private fun refreshData() {
        // Reset before the request, so the load-more call that follows a successful refresh asks
        // for page 2.
        currentPage = 1
        vm.homeworkList(chapterId, 1, object : JDObserver<JDHomeworkData>() {
            override fun onStart() {
                findViewById<StatusView>(R.id.status_view).status = 1
            }

            override fun onSuccess(data: JDHomeworkData?) {
                // A null response and an empty records list both set status 3; loadSuccess then
                // ignores null data.
                if (data?.records.isNullOrEmpty()) {
                    findViewById<StatusView>(R.id.status_view).status = 3
                } else {
                    findViewById<StatusView>(R.id.status_view).status = 4
                }
                findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh()
                loadSuccess(data)
            }

            override fun onFail(error: Throwable) {
                findViewById<StatusView>(R.id.status_view).status = 2
                // Passing false ends the refresh as unsuccessful.
                findViewById<SmartRefreshLayout>(R.id.refresh_view).finishRefresh(false)
                UIUtils.makeToast(this@JDHomeworkListActivity, error.message)
            }
        })
    }

    private fun loadMore() {
        // There is no onStart override, so the status view is left unchanged during load-more.
        vm.homeworkList(chapterId, currentPage, object : JDObserver<JDHomeworkData>() {
            override fun onSuccess(data: JDHomeworkData?) {
                loadSuccess(data)
            }

            override fun onFail(error: Throwable) {
                // currentPage is not advanced on failure, so the next load-more request asks for
                // the same page again.
                adapter.loadMoreFail()
                UIUtils.makeToast(this@JDHomeworkListActivity, error.message)
            }
        })
    }

    private fun loadSuccess(data: JDHomeworkData?) {
        if (data == null) return
        // Incremented for any non-null response, first page or later. For example, after a refresh
        // it is 2; a load-more returns page 2 and it becomes 3.
        currentPage += 1
        // current is the page number in the response. Page 1 replaces all rows and removes the
        // footer left by an earlier end of list; later pages append their records.
        if (data.current == 1) {
            adapter.setNewData(data.records)
            adapter.removeAllFooterView()
        } else {
            data.records?.let { adapter.addData(it) }
        }
        // For example, with pages = 3, the third page ends load-more and adds a JDListFooter. Any
        // other page marks load-more complete, so the adapter can request more.
        if (data.current == data.pages) {
            adapter.loadMoreEnd(true)
            adapter.addFooterView(JDListFooter(this))
        } else {
            adapter.loadMoreComplete()
        }
    }
}
