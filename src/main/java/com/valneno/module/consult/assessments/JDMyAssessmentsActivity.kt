/*
 * Shows the user's assessments in a paged, pull-to-refresh list backed by JDMyAssessmentsVM. The
 * static start entry first loads data into a view model held by the companion and then picks a
 * destination. With no items it routes to "/intake_v2", and with exactly one it routes to that
 * item's routing. Otherwise it opens this activity, which takes over the preloaded view model
 * instead of loading again. Refresh and load-more callbacks update the StatusView, the refresh
 * layout and the adapter, which is built on the view model's intakeVos list and is only notified
 * after each load.
 */
package com.valneno.module.consult.assessments

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.DoubleUtils
import com.open.qskit.utils.QSToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class JDMyAssessmentsActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {

        /**
         * Carries the view model from start to the activity's construction. While it is non-null,
         * repeated start calls return early. It is cleared after routing elsewhere, on a failed
         * load, or in onViewCreated.
         */
        private var holderVM: JDMyAssessmentsVM? = null

        @JvmStatic
        fun start(request: QSRouterRequest) {
            holderVM?.let {
                // 如果已有请求，则返回
                return
            } ?: run {
                holderVM = JDMyAssessmentsVM()
                holderVM?.refresh { success, error ->
                    when (success) {
                        true -> {
                            // This is also true when holderVM is null.
                            when (holderVM?.intakeVos.isNullOrEmpty()) {
                                true -> {
                                    QSRouters.build(request.context).navigation("/intake_v2")
                                    holderVM = null
                                }
                                else -> {
                                    // With exactly one item the list is skipped: size 1 routes to
                                    // intakeVos[0].routing, while size 3 falls through to the
                                    // Intent branch.
                                    holderVM?.intakeVos?.takeIf { it.size == 1 }?.run {
                                        holderVM?.intakeVos?.firstOrNull()?.let {
                                            QSRouters.build(request.context).navigation(it.routing)
                                            holderVM = null
                                        }
                                    } ?: run {
                                        // holderVM stays set here so the new activity can pick it
                                        // up when it is constructed.
                                        Intent(
                                            request.context,
                                            JDMyAssessmentsActivity::class.java
                                        ).let {
                                            request.context.show(it)
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            holderVM = null
                            QSToastUtil.show(error?.message)
                        }
                    }
                }
            }

        }
    }

    /**
     * This initializer runs at construction, before onViewCreated clears holderVM, so a model
     * preloaded by start is reused; without one a fresh model is created.
     */
    private val vm: JDMyAssessmentsVM = holderVM ?: JDMyAssessmentsVM()
    /**
     * The adapter is bound to this list, so later results reach the screen through
     * notifyDataSetChanged rather than by handing over new data.
     */
    private val myAssessmentsAdapter = JDMyAssessmentsAdapter(vm.intakeVos)

    override fun getTrackAutoPageName(): String {
        return "我的全部评估"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/intake_v2/list"
    }

    override fun getTrackPageId(): String {
        return "intake_list"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getTrackPageName(): String {
        return "我的全部评估"
    }

    override fun getTrackPageUrl(): String {
        return "/intake_v2/list"
    }

    override fun onCreateSubViewId(): Int {
        return R.layout.consult_activity_my_assessments
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Once the model is adopted the companion reference is dropped, so a later start call
        // loads again.
        holderVM = null
        // setup ui
        setTitle("我的全部评估")
        findViewById<RecyclerView>(R.id.rvMyAssessments).apply {
            adapter = myAssessmentsAdapter
        }

        findViewById<SmartRefreshLayout>(R.id.srlMyAssessments).apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadMore()
                }
            })
        }

        myAssessmentsAdapter.setOnItemClickListener { adapter, view, position ->
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnItemClickListener
            }
            // The fast-double-click check above stops one rapid double tap from navigating twice.
            myAssessmentsAdapter.getItem(position)?.run {
                QSRouters.build(this@JDMyAssessmentsActivity).navigation(routing)
            }
        }

        // Tapping the status view, for example in its fail state, shows loading and retries the
        // first page.
        findViewById<StatusView>(R.id.statusMyAssessments).onClick {
            // show loading
            findViewById<StatusView>(R.id.statusMyAssessments).showLoading()
            refresh()
        }

        // If start already loaded items they are shown immediately; otherwise the screen shows
        // loading and fetches the first page.
        when (vm.intakeVos.isNullOrEmpty()) {
            false -> onDataReady()
            true -> {
                // show loading
                findViewById<StatusView>(R.id.statusMyAssessments).showLoading()
                refresh()
            }
        }
    }

    private fun refresh() {
        vm.refresh { success, error ->
            findViewById<SmartRefreshLayout>(R.id.srlMyAssessments).finishRefresh()
            // Loading is hidden on both outcomes, before success or failure chooses the final
            // state.
            findViewById<StatusView>(R.id.statusMyAssessments).hideLoading()
            when (success) {
                true -> {
                    onDataReady()
                }
                else -> {
                    // A full-screen fail state is shown only when nothing is on screen yet; with
                    // existing items they are kept and the error is shown as a toast.
                    when (vm.intakeVos.isNullOrEmpty()) {
                        true -> {
                            findViewById<StatusView>(R.id.statusMyAssessments).showFail()
                        }
                        else -> {
                            QSToastUtil.show(error?.message)
                        }
                    }
                }
            }
        }
    }

    private fun onDataReady() {
        when (vm.intakeVos.isNullOrEmpty()) {
            true -> {
                findViewById<StatusView>(R.id.statusMyAssessments).showNoData()
            }
            else -> {
                findViewById<StatusView>(R.id.statusMyAssessments).hideLoading()
            }
        }
        myAssessmentsAdapter.notifyDataSetChanged()
        // Load-more stays enabled only while the view model reports another page.
        findViewById<SmartRefreshLayout>(R.id.srlMyAssessments).setEnableLoadMore(vm.hasNextPage)
    }

    private fun loadMore() {
        // A failed load-more keeps the current items and shows a toast. A successful one redraws
        // the whole list rather than inserting only the new range.
        vm.loadMore { success, error ->
            findViewById<SmartRefreshLayout>(R.id.srlMyAssessments).finishLoadMore()
            when (success) {
                false -> {
                    QSToastUtil.show(error?.message)
                }
                else -> {
                    myAssessmentsAdapter.notifyDataSetChanged()
                    findViewById<SmartRefreshLayout>(R.id.srlMyAssessments).setEnableLoadMore(vm.hasNextPage)
                }
            }
        }
    }
}
