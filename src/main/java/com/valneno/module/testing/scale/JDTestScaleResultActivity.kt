/*
 * Shows the result report of a scale test. On creation it reads its ids from intent extras, shows
 * loading in the status view, fetches the report through JDTestResultViewModel and asks
 * JDIntakeWorkProgressVM for a pending task. The report's type picks which result view is shown,
 * and the pending task's link and text drive the next button. Tapping the status view reruns both
 * requests, and back navigation is redirected when a progressId was supplied.
 */
package com.valneno.module.testing.scale

import android.content.Context
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import com.valneno.module.consult.intake.JDIntakeWorkProgressVM
import com.valneno.module.testing.scale.bean.JDTestResultData
import com.valneno.module.testing.scale.view.JDTestScaleHorizontalView
import com.valneno.module.testing.scale.view.JDTestScaleSuggestView
import com.valneno.module.testing.scale.view.JDTestScaleTopCardView
import com.valneno.module.testing.scale.viewmodel.JDTestResultViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDTestScaleResultActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        private const val INTENT_EXTRA_TEST_ID = "testId"
        private const val INTENT_EXTRA_PRODUCT_ID = "product_id"
        private const val INTENT_EXTRA_ORDER_ID = "order_id"
        private const val INTENT_EXTRA_PROGRESS_ID = "progressId"

        /**
         * Builds a route whose path embeds testId and passes the other ids as parameters; a null
         * progressId is forwarded as given.
         */
        fun start(
            activity: Context,
            testId: String,
            productId: String,
            orderId: String,
            progressId: String? = null
        ) {
            QSRouters.build(activity)
                .parameter(INTENT_EXTRA_PRODUCT_ID, productId)
                .parameter(INTENT_EXTRA_ORDER_ID, orderId)
                .parameter(INTENT_EXTRA_PROGRESS_ID, progressId)
                .navigation("/quantify_table/$testId/result")
        }
    }

    override fun onCreateSubViewId(): Int {
        return R.layout.jd_test_scale_result_activity
    }

    private var testId = ""
    private var productId = ""
    private var orderId = ""
    private val viewModel: JDTestResultViewModel by viewModels()
    private var progressId: String? = null
    private val undoWorkVM: JDIntakeWorkProgressVM by viewModels()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Missing extras fall back to empty strings, so later checks only need to test for blank
        // or empty.
        testId = intent.getStringExtra(INTENT_EXTRA_TEST_ID) ?: ""
        productId = intent.getStringExtra(INTENT_EXTRA_PRODUCT_ID) ?: ""
        orderId = intent.getStringExtra(INTENT_EXTRA_ORDER_ID) ?: ""
        // A null progressId becomes an empty string here, which onBack treats the same as null.
        progressId = intent.getStringExtra(INTENT_EXTRA_PROGRESS_ID) ?: ""

        findViewById<AppCompatTextView>(R.id.btn_result_next).onClick {
            // Reads the latest pending-task value at click time, so the button follows whatever
            // the last undoTask response held.
            val workLink = undoWorkVM.liveData.value?.link
            // With a link it navigates there and closes this screen; with no link it calls dismiss
            // instead.
            if (workLink.isNullOrEmpty().not()) {
                navigation(workLink)
                finish()
            } else {
                dismiss()
            }
        }
        findViewById<StatusView>(R.id.statusView).setOnClickListener {
            requestData()
        }
        requestData()
    }

    private fun requestData() {
        findViewById<StatusView>(R.id.statusView).showLoading()
        // With a blank orderId no report is requested, so the loading state set above is never
        // replaced by the report callback.
        if (orderId.isNotBlank()) {
            getResult(orderId)
        }
        // Runs on every request, even when orderId is blank, with progressId possibly empty.
        undoWorkVM.undoTask(progressId)
    }

    private fun getResult(orderId: String) {
        viewModel.getReport(
            owner = this@JDTestScaleResultActivity,
            orderId = orderId,
            userId = JDUserHelper.get.userId(),
            testId = testId,
            onException = { findViewById<StatusView>(R.id.statusView).showFail() },
        ) {
            // The report callback hides loading first; a null result then switches the status view
            // to its fail state.
            findViewById<StatusView>(R.id.statusView).hideLoading()
            if (it != null) {
                setViewData(it)
            } else {
                findViewById<StatusView>(R.id.statusView).showFail()
            }
        }
        // 有待办链接时显示下一步按钮
        undoWorkVM.liveData.observe(this) { callback ->
            callback.onSuccess { data ->
                if (data?.link.isNullOrEmpty()) {
                    findViewById<AppCompatTextView>(R.id.btn_result_next).visibility = View.GONE
                } else {
                    findViewById<AppCompatTextView>(R.id.btn_result_next).visibility = View.VISIBLE
                    findViewById<AppCompatTextView>(R.id.btn_result_next).text = data?.text
                }
            }
        }
    }

    private fun setViewData(data: JDTestResultData) {
        // The page title is the report title with a fixed suffix appended.
        title = "${data.title}评估结果"
        // Type 1 shows the horizontal view and hides the suggest view, type 2 does the reverse,
        // and any other value shows the fail state.
        when (data.type) {
            1 -> { //横向的
                findViewById<JDTestScaleTopCardView>(R.id.jdTestResultCard).setData(data)
                findViewById<JDTestScaleSuggestView>(R.id.jdTestResultSuggest).visibility = View.GONE
                findViewById<JDTestScaleHorizontalView>(R.id.jdTestResultHorizontal).visibility = View.VISIBLE
                findViewById<JDTestScaleHorizontalView>(R.id.jdTestResultHorizontal).setData(data)
            }

            2 -> {
                findViewById<JDTestScaleTopCardView>(R.id.jdTestResultCard).setData(data)
                findViewById<JDTestScaleSuggestView>(R.id.jdTestResultSuggest).visibility = View.VISIBLE
                findViewById<JDTestScaleHorizontalView>(R.id.jdTestResultHorizontal).visibility = View.GONE
                findViewById<JDTestScaleSuggestView>(R.id.jdTestResultSuggest).setData(data)
            }

            else -> {
                findViewById<StatusView>(R.id.statusView).showFail()
            }
        }
    }

    override fun onBack() {
        // When this screen was opened with a progressId, it first navigates to the consultation
        // page at tab index 1, then runs the normal back handling.
        if (progressId.isNullOrEmpty().not()) {
            navigation("/consultation?tabIndex=1")
        }
        super.onBack()
    }

    /**
     * Tracking URL matches the route path used by start.
     */
    override fun getTrackPageUrl(): String = "/quantify_table/${testId}/result"

    override fun getTrackPageId(): String = "quantify_table_general_result"

    override fun getTrackPageItemType(): String = "quantify"

    override fun getTrackPageName(): String = "情绪测评报告"
}
