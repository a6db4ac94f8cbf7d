/*
 * Shows a plan overview screen for one progress id. It loads a web page for that id, then asks the
 * view model for the plan detail. Detail results drive the status view through a page-status
 * callback, and failures show a toast. The detail button passes the loaded detail, stamped with
 * the id, to the detail screen and closes this one. Tapping the status view repeats both loads,
 * and the tracking overrides return fixed page identifiers.
 */
package com.valneno.module.consult.forest.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.consult.forest.plan.viewmodel.JDForestPlanOverviewViewModel
import com.valneno.module.consult.intake.plan.bean.JDIntakePlanData
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.show
import com.open.qskit.extension.onClick
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDForestPlanOverviewActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    override fun onCreateViewId(): Int? = R.layout.forest_activity_plan_overview

    companion object {

        private const val KEY_INTENT_EXTRAS_PROGRESS_ID = "progressId"

        /**
         * The id may be null here; it is stored as an extra anyway, and onCreate then finishes the
         * activity without showing anything.
         */
        fun start(context: Context, progressId: String?) {
            val intent = Intent(context, JDForestPlanOverviewActivity::class.java)
            intent.putExtra(KEY_INTENT_EXTRAS_PROGRESS_ID, progressId)
            context.show(intent)
        }

    }

    private val viewModel: JDForestPlanOverviewViewModel by viewModels()

    private var progressId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        progressId = intent.getStringExtra(KEY_INTENT_EXTRAS_PROGRESS_ID)
        // Without an id neither the page nor the detail can load, so the activity finishes and
        // returns before any views or observers are set up.
        progressId ?: let {
            finish()
            return
        }

        initView()
        registerLiveData()
        refresh()
    }

    /**
     * 初始化当前界面视图组件
     */
    private fun initView() {
        // Top padding equal to the status bar height keeps the title bar content below the system
        // status bar.
        findViewById<FrameLayout>(R.id.layoutTitleBar).setPadding(
            0,
            QMUIDisplayHelper.getStatusBarHeight(this),
            0,
            0
        )
        findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }
        findViewById<AppCompatImageView>(R.id.back_view).onClick {
            doOnBackPressed()
        }
        findViewById<QMUILinearLayout>(R.id.btnSeeDetail).onClick {
            // Tapping does nothing until a detail value has arrived, because a null value skips
            // the block.
            viewModel.detailLiveData.value?.let {
                // The id is written onto the same detail object held by the live data before it is
                // handed to the detail screen.
                it.progressId = progressId
                JDForestPlanDetailActivity.start(this@JDForestPlanOverviewActivity, it)
                finish()
            }
        }
    }

    /**
     * 注册当前界面的数据
     */
    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            val status_view = findViewById<StatusView>(R.id.status_view)
            addCallback(PageStatusStateCallback(status_view))

            onSuccess {

            }

            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * 刷新当前界面内容
     */
    private fun refresh() {
        // For id "42" the URL is the base URL followed by
        // "forest/evaluation_plan?progressId=42&from=center"; the id is appended without encoding.
        findViewById<JDWebView>(R.id.web_view).loadUrl(
            JDNetwork.baseURL() + "forest/evaluation_plan?progressId=" + progressId + "&from=center"
        )
        // orEmpty only satisfies the non-null parameter, since onCreate has already returned early
        // when the id is null.
        viewModel.detail(progressId.orEmpty())
    }

    /**
     * These tracking values are constants, and the page URL matches the path of the web page
     * loaded in refresh.
     */
    override fun getTrackPageId(): String {
        return "forest_plan"
    }

    override fun getTrackPageItemType(): String {
        return "forest"
    }

    override fun getTrackPageName(): String {
        return "心理健康方案"
    }

    override fun getTrackPageUrl(): String {
        return "/forest/evaluation_plan"
    }

    override fun getTrackAutoTitle(): CharSequence {
        return "心理健康方案"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/forest/evaluation_plan"
    }

    override fun getTrackAutoPageName(): String {
        return "心理健康方案"
    }

}
