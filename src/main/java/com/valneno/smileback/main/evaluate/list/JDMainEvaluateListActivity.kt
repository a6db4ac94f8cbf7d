/*
 * Shows a paged list of evaluations for one business object, chosen by the type and object id in
 * the launching intent. onCreate wires pull-to-refresh, a tap on the status view and the adapter's
 * load-more to refresh and loadMore, and both ask the view model's list for a page number. Results
 * that reach loadSuccess either replace or append records and update the shared currentPage field.
 * The page count then decides whether more can load or the list ends with a footer logo.
 */
package com.valneno.smileback.main.evaluate.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.valneno.module.common.view.JDCommonFooterLogoView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.model.JDPageData
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.main.evaluate.JDMainEvaluateVM
import com.valneno.smileback.net.JDObserver
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.qmuiteam.qmui.kotlin.onClick
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class JDMainEvaluateListActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    private val vm = JDMainEvaluateVM()
    private val adapter = JDMainEvaluateAdapter(vm.memberHelper)
    private lateinit var businessType: String
    private lateinit var objectId: String

    override fun onCreateSubViewId(): Int? = R.layout.jd_main_evaluate_list_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.jd_main_evaluate_list_title)
        // Missing extras fall back to empty strings, so both lateinit fields are set before the
        // first refresh reads them.
        val type = intent.getStringExtra(KEY_TYPE)
        this.businessType = type ?: ""
        val id = intent.getStringExtra(KEY_ID)
        this.objectId = id ?: ""
        adapter.bindToRecyclerView(findViewById(R.id.main_evaluate_list_recycler_view))
        adapter.setOnLoadMoreListener({ loadMore() }, findViewById(R.id.main_evaluate_list_recycler_view))
        val refreshView = findViewById<SmartRefreshLayout>(R.id.main_evaluate_list_refresh_view)
        refreshView.setOnRefreshListener {
            refresh()
        }
        val statusView = findViewById<StatusView>(R.id.main_evaluate_list_status_view)
        statusView.onClick {
            refresh()
        }
        refresh()
    }

    private fun refresh() {
        // This local always asks for page 1; the currentPage field is only reset in loadSuccess,
        // which runs here only when records are present.
        val currentPage = 1
        vm.list(businessType, objectId, currentPage, object : JDObserver<JDPageData<JDMainEvaluate>>() {
            override fun onStart() {
                super.onStart()
                // 1: loading
                findViewById<StatusView>(R.id.main_evaluate_list_status_view).setStatus(1)
            }

            override fun onSuccess(data: JDPageData<JDMainEvaluate>?) {
                // A null or empty result shows the empty status without touching the adapter, so
                // earlier rows and currentPage stay as they were.
                if (data?.records.isNullOrEmpty()) {
                    // 3: empty
                    findViewById<StatusView>(R.id.main_evaluate_list_status_view).setStatus(3)
                } else {
                    // 4: content
                    findViewById<StatusView>(R.id.main_evaluate_list_status_view).setStatus(4)
                    loadSuccess(true, data)
                }
                findViewById<SmartRefreshLayout>(R.id.main_evaluate_list_refresh_view).finishRefresh(true)
            }

            override fun onFail(error: Throwable) {
                // 2: error
                findViewById<StatusView>(R.id.main_evaluate_list_status_view).setStatus(2)
                findViewById<SmartRefreshLayout>(R.id.main_evaluate_list_refresh_view).finishRefresh(false)
            }
        })
    }

    private var currentPage = 1

    private fun loadMore() {
        // Requests the page after the last one loaded; currentPage only advances in loadSuccess
        // once that page arrives, so a failed call is retried with the same number.
        vm.list(businessType, objectId, currentPage + 1, object : JDObserver<JDPageData<JDMainEvaluate>>() {
            override fun onSuccess(data: JDPageData<JDMainEvaluate>?) {
                loadSuccess(false, data)
            }

            override fun onFail(error: Throwable) {
                adapter.loadMoreFail()
            }
        })
    }

    private fun loadSuccess(isRefresh: Boolean, t: JDPageData<JDMainEvaluate>?) {
        if (isRefresh) {
            currentPage = 1
            adapter.setNewData(t?.records)
            // Removes the footer logo left by an earlier end of list, so a refresh that ends again
            // does not stack a second one.
            adapter.removeAllFooterView()
        } else {
            currentPage++
            t?.records?.let {
                adapter.addData(it)
            }
        }
        // With pages = 3, refresh leaves currentPage at 1 and completes; two loads move it to 2
        // and then 3, and at 3 the list ends and the footer is added. A null page count gives 0,
        // so the list ends at once.
        val maxPage = t?.pages ?: 0
        if (currentPage < maxPage) {
            adapter.loadMoreComplete()
        } else {
            adapter.loadMoreEnd(true)
            adapter.addFooterView(JDCommonFooterLogoView(this))
        }
    }

    companion object {

        private const val KEY_TYPE = "type" // 类型
        private const val KEY_ID = "object_id" //业务id

        /**
         * Opens the list for a course; a null courseId ends up as an empty object id.
         */
        fun startCourse(context: Context, courseId: String?) {
            val intent = Intent(context, JDMainEvaluateListActivity::class.java)
            intent.putExtra(KEY_TYPE, "course")
            intent.putExtra(KEY_ID, courseId)
            context.show(intent)
        }
    }

    override fun getTrackPageId(): String = "course_evaluate_list"

    override fun getTrackPageItemType(): String = "course"

    override fun getTrackPageName(): String = "评价列表页"

    override fun getTrackPageUrl(): String = "/evaluate/list"
}
