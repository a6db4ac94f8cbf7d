/*
 * Shows the first page of an intake plan: a web view loads the evaluation plan page for a progress
 * id taken from the launch intent, while a view model fetches the plan detail alongside it.
 * Without an id the screen closes before any view setup. Results arrive through the detail
 * LiveData, which drives the status view and shows a toast on failure. The detail button then
 * passes the fetched detail, stamped with the same id, to the detail screen and closes this one,
 * and the remaining overrides supply fixed tracking values.
 */
package com.valneno.module.consult.intake.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.plan.viewmodel.JDIntakePlanOverviewViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper

class JDIntakePlanOverviewActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    override fun onCreateViewId(): Int? {
        return R.layout.intake_plan_activity_overview
    }

    private var progressId: String? = null
    private val viewModel: JDIntakePlanOverviewViewModel by viewModels()

    companion object {
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        // A null id is still put into the intent, so onCreate will then finish at once.
        fun start(context: Context, progressId: String?) {
            val intent = Intent(context, JDIntakePlanOverviewActivity::class.java)
            intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
            context.show(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID)
        // Returning here skips initView, registerLiveData and refresh, so no page load or request
        // runs without an id.
        if (progressId == null) {
            finish()
            return
        }

        initView()
        registerLiveData()
        refresh()
    }

    private var trackHelper = JDIntakeTrackHelper()

    private fun initView() {
        // Top padding equal to the status bar height keeps the title bar content below the status
        // bar.
        findViewById<FrameLayout>(R.id.layoutTitleBar).setPadding(
            0,
            QMUIDisplayHelper.getStatusBarHeight(this),
            0,
            0
        )

        // Tapping the status view calls refresh again, which reloads the web page and repeats the
        // detail request.
        findViewById<StatusView>(R.id.status_view).onClick {
            refresh()
        }

        findViewById<AppCompatImageView>(R.id.back_view).onClick {
            doOnBackPressed()
        }

        findViewById<QMUILinearLayout>(R.id.btnSeeDetail).onClick {
            // Does nothing until the detail LiveData holds a value; the progress id is copied onto
            // that detail before it goes to the detail screen, and this screen finishes after the
            // click is tracked.
            viewModel.detailLiveData.value?.also {
                it.progressId = progressId
                JDIntakePlanDetailActivity.start(this@JDIntakePlanOverviewActivity, it)
                trackHelper.trackButtonClick(this@JDIntakePlanOverviewActivity, "下一步")
                finish()
            }
        }
    }

    private fun registerLiveData() {
        // Each emission attaches a status callback bound to the status view and a failure handler
        // that toasts the error message; the success branch is empty.
        viewModel.detailLiveData.observe(this) {
            findViewById<StatusView>(R.id.status_view).also {
                addCallback(PageStatusStateCallback(it))
            }

            onSuccess {

            }

            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Page browsing is tracked on every resume, not only on creation, with the service type
        // added.
        trackHelper.trackPageBrowser(this) {
            put("service_type", "线上intake")
        }
    }

    private fun refresh() {
        // The URL joins the network base URL with the progress id and a fixed from=center
        // parameter; onCreate has already ensured the id is not null.
        findViewById<JDWebView>(R.id.web_view).loadUrl("${JDNetwork.baseURL()}intake_v2/evaluation_plan?progressId=$progressId&from=center")
        viewModel.detail(progressId.orEmpty())
    }

    /**
     * Title and page name share one constant, and the screen URL and page URL share another.
     */
    override fun getTrackAutoTitle(): CharSequence {
        return "心理健康方案第1页"
    }

    override fun getTrackAutoPageName(): String {
        return "心理健康方案第1页"
    }

    override fun getTrackAutoScreenUrl(): String {
        return "/intake_v2/evaluation_plan"
    }

    override fun getTrackPageId(): String {
        return "intake_plan_1"
    }

    override fun getTrackPageItemType(): String {
        return "intake"
    }

    override fun getTrackPageName(): String {
        return "心理健康方案第1页"
    }

    override fun getTrackPageUrl(): String {
        return "/intake_v2/evaluation_plan"
    }

}
