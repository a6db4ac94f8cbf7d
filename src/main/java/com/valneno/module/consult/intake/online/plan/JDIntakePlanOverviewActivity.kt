/*
 * Shows the plan overview as an H5 page in a web view while the view model fetches the same plan's
 * detail data. Both are keyed by a progressId passed in the launch intent. refresh() starts both
 * loads, and tapping the status view runs it again as a retry. The see-detail button only proceeds
 * once detail has loaded. It then hands that detail to JDIntakePlanDetailActivity and closes this
 * screen.
 */
package com.valneno.module.consult.intake.online.plan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView

import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.common.web.web.JDWebView
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.online.plan.viewmodel.JDIntakePlanOverviewViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault

/**
 * 方案综述 h5
 */
class JDIntakePlanOverviewActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

  private var progressId: String? = null

  private val viewModel: JDIntakePlanOverviewViewModel by viewModels()

  override fun onCreateViewId(): Int? {
    return R.layout.intake_plan_activity_overview
  }

  companion object {

    private const val INTENT_EXTRA_PROGRESS_ID: String = "progressId"

    fun start(context: Context, progressId: String?) {
      val intent = Intent(context, JDIntakePlanOverviewActivity::class.java)
      intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
      context.show(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without a progressId neither the page URL nor the detail request can be built, so the screen
    // closes before any view setup.
    progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID)
    if (progressId == null) {
      finish()
      return
    }

    initView()
    registerLiveData()

    refresh()
  }

  private fun initView() {
    // Top padding equal to the status bar height keeps the title bar from drawing under the status
    // bar.
    findViewById<FrameLayout>(R.id.layoutTitleBar).setPadding(
        0,
        QMUIDisplayHelper.getStatusBarHeight(this),
        0,
        0
    )
    val statusView = findViewById<StatusView>(R.id.status_view)
    statusView.onClick {
      refresh()
    }
    findViewById<AppCompatImageView>(R.id.back_view).onClick {
      doOnBackPressed()
    }
    findViewById<QMUILinearLayout>(R.id.btnSeeDetail).onClick {
      // Detail is null until the request succeeds, so taps before loading, or after a failed load,
      // do nothing.
      val detail = viewModel.getDetailLiveData().value
      if (detail != null) {
        // The progressId is copied onto the detail object so the next screen receives it together
        // with the plan data.
        detail.progressId = progressId
        JDIntakePlanDetailActivity.start(this@JDIntakePlanOverviewActivity, detail)
        trackHelper.trackButtonClick("下一页")
        trackHelper.trackSelfActionClick(it, "下一页", null, "click_intake_next_page")
        // Finishing removes the overview from the back stack, so going back from the detail screen
        // skips this page.
        finish()
      }
    }
  }

  private fun registerLiveData() {
    // Each emission attaches a status-view callback and toasts the error message on failure;
    // success needs no extra handling here.
    viewModel.getDetailLiveData().observe(this) {
      val statusView = findViewById<StatusView>(R.id.status_view)
      addCallback(PageStatusStateCallback(statusView))
      onSuccess { }
      onFail {
        QSToastUtil.show(it.message)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    trackHelper.trackPageBrowser {
      put("service_type", "线上intake")
    }
  }

  private fun refresh() {
    findViewById<JDWebView>(R.id.web_view).loadUrl(url)
    viewModel.detail(progressId)
  }

  /**
   * Built lazily once, so retries reuse the same URL. With source "a" and no medium it ends
   * "?progressId=P&from=center&jdxl_utm_source=a".
   */
  private val url: String by lazy {
    val url = StringBuilder("${JDNetwork.baseURL()}intake_v2/evaluation_plan?progressId=$progressId&from=center")
    intent.getStringExtra("jdxl_utm_source").let {
      if (!it.isNullOrEmpty()) {
        url.append("&jdxl_utm_source=$it")
      }
    }
    intent.getStringExtra("jdxl_utm_medium").let {
      if (!it.isNullOrEmpty()) {
        url.append("&jdxl_utm_medium=$it")
      }
    }
    url.toString()
  }

  private var trackHelper = JDConsultTrackHelper(this)

  override fun getTrackPageName(): String
    = "心理健康方案第1页"

  override fun getTrackPageItemType(): String
    = "intake"

  override fun getTrackPageId(): String
    = "intake_plan_1"

  override fun getTrackPageUrl(): String
    = "/intake_v2/evaluation_plan"
}
