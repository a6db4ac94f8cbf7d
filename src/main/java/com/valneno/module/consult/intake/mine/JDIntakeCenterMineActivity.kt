/*
 * Shows the intake profile screen for the progress id passed in the launching intent, and closes
 * if that id is absent. Setup runs in order: views and the list header are built, the view model's
 * detail stream is observed, then the first request is sent. This way the observer already has a
 * header and adapter to fill. Each response drives the status view. A successful one tints the top
 * bar, fills the header and replaces the report rows.
 */
package com.valneno.module.consult.intake.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.mine.adapter.JDIntakeCenterMineTestingAdapter
import com.valneno.module.consult.intake.mine.view.JDIntakeCenterMineHeaderView
import com.valneno.module.consult.intake.mine.viewmodel.JDIntakeCenterMineViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault

/**
 * 我的档案
 */
class JDIntakeCenterMineActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

  private val viewModel: JDIntakeCenterMineViewModel by viewModels()
  /**
   * Set once in onCreate and reused by every request and by the header.
   */
  private var progressId: String? = null
  private val adapter = JDIntakeCenterMineTestingAdapter()
  private var headerView: JDIntakeCenterMineHeaderView? = null

  override fun isNeedElevation(): Boolean = false

  override fun onCreateSubViewId(): Int? = R.layout.consult_activity_intake_center_mine

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // 校验参数
    progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID)
    // With no id there is nothing to request, so the screen closes before any view or observer is
    // set up.
    if (progressId == null) {
      finish()
      return
    }

    initView()
    registerLiveData()

    refresh()
  }

  private fun initView() {
    setTitle("我的")
    headerView = JDIntakeCenterMineHeaderView(this)
    // The header is kept in a field so that later responses can fill it.
    adapter.addHeaderView(headerView!!)

    val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
    recyclerView.adapter = adapter

    val statusView = findViewById<StatusView>(R.id.status_view)
    // Tapping the status view sends the same request again.
    statusView.onClick {
      refresh()
    }
  }

  private fun registerLiveData() {
    viewModel.detailLiveData.observe(this) { response ->
      val statusView = findViewById<StatusView>(R.id.status_view)
      // The status view follows the state of each response through this callback, while onSuccess
      // below fills the content.
      response.addCallback(PageStatusStateCallback(statusView))
      response.onSuccess { data ->
        topBar?.setBackgroundColor(Color.parseColor("#E8EAEE"))
        // data.first feeds the header and data.second supplies the report rows, which replace the
        // previous list.
        headerView?.setData(progressId, data.first)
        adapter.setNewData(data.second.testingRepots)
      }
    }
  }

  /**
   * 埋点
   */
  override fun onResume() {
    super.onResume()

    // This runs on every resume, so each return to the screen records another page view.
    trackHelper.trackPageBrowser(this) {
      put("service_type", "线上intake")
    }
  }

  /**
   * 发起请求
   */
  private fun refresh() {
    viewModel.detail(progressId)
  }

  companion object {
    private const val INTENT_EXTRA_PROGRESS_ID: String = "progressId"

    /**
     * progressId may be null, in which case the started activity finishes in onCreate.
     */
    fun start(context: Context, progressId: String?) {
      val intent = Intent(context, JDIntakeCenterMineActivity::class.java)
      intent.putExtra(INTENT_EXTRA_PROGRESS_ID, progressId)
      context.show(intent)
    }
  }

  /**
   * 埋点相关
   */
  private val trackHelper: JDIntakeTrackHelper = JDIntakeTrackHelper()
  override fun getTrackAutoTitle(): CharSequence = "我的档案"
  override fun getTrackAutoPageName(): String = "我的档案"
  override fun getTrackAutoScreenUrl(): String = "/intake_v2/my_information"
  override fun getTrackPageName(): String = "我的档案"
  override fun getTrackPageUrl(): String = "/intake_v2/my_information"
  override fun getTrackPageId(): String = "intake_mine"
  override fun getTrackPageItemType(): String = "intake"
}
