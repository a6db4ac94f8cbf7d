/*
 * Shows the overview page of a forest evaluation plan for one progress id. It loads a web page for
 * that id and, at the same time, asks the view model for the plan detail. When the user taps the
 * detail button, the loaded detail is handed to JDForestPlanDetailActivity and this screen closes.
 * A progress id must arrive in the intent before any view or network work starts.
 */
package com.valneno.module.consult.intake.forest.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.forest.plan.viewmodel.JDForestPlanOverviewViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackButtonClick
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDForestPlanOverviewActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    companion object {
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        /**
         * Puts the id under the extra key that onCreate reads back; a null id is still put, and
         * onCreate then finishes at once.
         */
        fun start(context: Context, progressId: String?) {
            Intent(context, JDForestPlanOverviewActivity::class.java).apply {
                putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
                context.show(this)
            }
        }
    }

    private val viewModel: JDForestPlanOverviewViewModel by viewModels()
    private var progressId: String? = null
    private val trackHelper = JDConsultTrackHelper(this)

    /**
     * Lazy, so it must first be read only after onCreate has set progressId. refresh is the first
     * reader, and later refreshes reuse the same string.
     */
    private val url: String by lazy {
        StringBuilder().apply {
            append("${JDNetwork.baseURL()}forest/evaluation_plan?progressId=${progressId}&from=center")
            // Each tracking parameter is appended only when the launching intent carries a
            // non-empty value for it.
            intent.getStringExtra("jdxl_utm_source").also {
                if (!it.isNullOrEmpty()) {
                    append("&jdxl_utm_source=${it}")
                }
            }
            intent.getStringExtra("jdxl_utm_medium").also {
                if (!it.isNullOrEmpty()) {
                    append("&jdxl_utm_medium=${it}")
                }
            }
        }.toString()
    }

    override fun onCreateViewId(): Int? {
        return R.layout.forest_activity_plan_overview
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID)
        // Without an id there is nothing to load, so the screen closes before any views are bound
        // or requests are sent.
        if (progressId == null) {
            finish()
            return
        }
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        findViewById<FrameLayout>(R.id.layoutTitleBar)
            .setPadding(0, QMUIDisplayHelper.getStatusBarHeight(this), 0, 0)
        // Tapping the status view retries the web load and the detail request together.
        findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }
        findViewById<AppCompatImageView>(R.id.back_view).onClick {
            doOnBackPressed()
        }
        findViewById<QMUILinearLayout>(R.id.btnSeeDetail).onClick { view ->
            viewModel.detailLiveData.value?.let {
                // Copies this screen's id onto the loaded detail object before it is passed to the
                // next screen.
                it.progressId = progressId
                JDForestPlanDetailActivity.start(this@JDForestPlanOverviewActivity, it)
                JDTrackButtonClick.track(this@JDForestPlanOverviewActivity, "下一步")
                trackHelper.trackButtonClick("下一页")
                trackHelper.trackSelfActionClick(
                    view,
                    "下一页",
                    null,
                    "click_forest_next_page",
                )
                // Closes the overview, so going back from the detail screen skips this page.
                finish()
            }

        }
    }

    private fun registerLiveData() {
        // Runs for each detail value emitted; failures are shown as a toast with their message.
        viewModel.detailLiveData.observe(this) {
            val statusView = findViewById<StatusView>(R.id.status_view)
            addCallback(PageStatusStateCallback(statusView))
            onSuccess { }
            onFail { QSToastUtil.show(it.message) }
        }
    }

    private fun refresh() {
        findViewById<JDWebView>(R.id.web_view).loadUrl(url)
        viewModel.detail(progressId)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs another page view.
        trackHelper.trackPageBrowser {
            put("service_type", "森林intake")
        }
    }

    override fun getTrackPageId(): String {
        return "forest_plan_1"
    }

    override fun getTrackPageName(): String {
        return "心理健康方案第1页"
    }

    override fun getTrackPageUrl(): String {
        return "/forest/evaluation_plan"
    }

    override fun getTrackPageItemType(): String {
        return "forest"
    }
}
