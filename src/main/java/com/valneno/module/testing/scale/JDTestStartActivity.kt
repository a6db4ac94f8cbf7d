/*
 * Shows the start page of a scale test. It reads the test, product, order and progress ids from
 * the launching intent and asks the view model for the test status. It then either jumps to the
 * result screen or loads the question data to show the title and estimated time. The status view
 * shows loading while this runs, and tapping it reruns the whole check. The question observer is
 * registered once, so later retries only issue a new request.
 */
package com.valneno.module.testing.scale

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.testing.scale.bean.JDTestQuestionsData
import com.valneno.module.testing.scale.viewmodel.JDTestQuestionsViewModel
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDTestStartActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    private val viewModel: JDTestQuestionsViewModel by viewModels()
    private var testId: String = ""
    private var productId: String = ""
    private var orderId: String = ""
    /**
     * Stays null when no progressId extra was passed; a non-empty value changes where onBack
     * navigates.
     */
    private var progressId: String? = null
    /**
     * Keeps a second LiveData observer from being added on retry, which would otherwise run every
     * success and fail callback twice.
     */
    private var questionsObserved = false

    override fun onCreateSubViewId(): Int? =
        R.layout.jd_test_start_activity

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Missing extras become empty strings so the status callback can tell which ids it still
        // has to fill from the server.
        testId = intent.getStringExtra("testId") ?: ""
        productId = intent.getStringExtra("product_id") ?: ""
        orderId = intent.getStringExtra("order_id") ?: ""
        progressId = intent.getStringExtra("progressId")
        findViewById<StatusView>(R.id.statusView).onClick {
            requestData()
        }
        requestData()
    }

    private fun requestData() {
        findViewById<StatusView>(R.id.statusView).showLoading()
        // The first lambda handles a failed status request; the second receives the status data,
        // which may be null.
        viewModel.checkStatus(
            this,
            testId,
            JDUserHelper.get.userId(),
            productId,
            orderId,
            {
                QSToastUtil.show(it.message)
            },
            {
                if (it == null) {
                    return@checkStatus
                }
                // Ids passed by the caller win; only empty ones are replaced from the response.
                if (orderId.isEmpty()) {
                    orderId = it.order_id.toString()
                }
                if (productId.isEmpty()) {
                    productId = it.product_id.toString()
                }
                // A status of 1 opens the result screen only when all three ids are known;
                // otherwise the screen stays open without loading questions.
                if (it.test_status == 1) {
                    if (testId.isNotEmpty() && productId.isNotEmpty() && orderId.isNotEmpty()
                    ) {
                        JDTestScaleResultActivity.start(this, testId, productId, orderId)
                        finish()
                    }
                    return@checkStatus
                }
                observePageData()
            }
        )
    }

    private fun observePageData() {
        // When this runs again on a retry, the existing observer already handles the new response,
        // so only the request is repeated.
        if (questionsObserved) {
            viewModel.getQuestions(testId, JDUserHelper.get.userId())
            return
        }
        questionsObserved = true
        viewModel.questionsData.observe(this) { callback ->
            val statusView = findViewById<StatusView>(R.id.statusView)
            callback.addCallback(
                PageStatusStateCallback(
                    statusView
                )
            )
            callback.onSuccess {
                if (it == null) return@onSuccess
                setStartPageData(it)
            }
            callback.onFail {
                QSToastUtil.show(it.message)
                // Only the two API codes below leave this screen for a web page; any other failure
                // just shows the toast.
                if (it is ApiResponseException){
                    if (it.code == "40027"){
                        QSRouters.build(this@JDTestStartActivity)
                            .navigation(JDNetwork.getWebURL("/new_testing/${testId}"))
                        finish()
                    }else if (it.code == "40028"){
                        QSRouters.build(this@JDTestStartActivity)
                            .navigation(JDNetwork.getWebURL("/users/testing?status=true"))
                        finish()
                    }
                }
            }
        }
        viewModel.getQuestions(testId, JDUserHelper.get.userId())
    }

    fun setStartPageData(data: JDTestQuestionsData) {
        title = data.title
        findViewById<AppCompatTextView>(R.id.textTestTitle).text = data.title
        // The duration value is shown as minutes in the estimated-time label.
        findViewById<AppCompatTextView>(R.id.textTestTime).text = "预估用时：${data.duration}分钟"
        findViewById<QMUIRoundButton>(R.id.btTestStart).onClick {
            // The science explanation is added before the guide word, so the tip screen receives
            // them in that order. Null or blank texts are skipped.
            val tips = mutableListOf<String>()
            data.scienceExplanation?.let {
                if (it.isNotBlank()) {
                    tips.add(it)
                }
            }
            data.guideWord?.let {
                if (it.isNotBlank()) {
                    tips.add(it)
                }
            }
            // With no tip text, the QA step screen opens directly and gets the ids as bundle
            // extras.
            if (tips.isEmpty()) {
                startActivity(Intent(this@JDTestStartActivity, JDTestQAStepActivity::class.java).apply {
                    putExtras(bundleOf("testId" to testId, "orderId" to orderId, "productId" to productId,"progressId" to progressId))
                })
            } else {
                JDTestStartTipActivity.start(
                    this@JDTestStartActivity,
                    testId,
                    orderId,
                    productId,
                    data.title,
                    tips,
                    progressId
                )
            }
            // This screen closes after either branch, so pressing back from the next screen does
            // not return here.
            finish()
        }
    }

    override fun onBack() {
        // A non-empty progressId first navigates to the consultation route before the normal back
        // handling runs.
        progressId?.let {
            if (it.isNotEmpty()) {
                navigation("/consultation?tabIndex=1")
            }
        }
        super.onBack()
    }

    /**
     * The tracked page URL uses the same path that start() navigates to.
     */
    override fun getTrackPageUrl(): String = "/quantify_table/${testId}/paper"

    override fun getTrackPageId(): String = "quantify_table_general_paper"

    override fun getTrackPageItemType(): String = "quantify"

    override fun getTrackPageName(): String = "情绪测评试卷"

    companion object {
        /**
         * Only testId goes into the route path; the product id, order id and progress id are
         * passed as router parameters under the same keys onViewCreated reads.
         */
        fun start(
            activity: Context,
            testId: String,
            productId: String,
            orderId: String,
            progressId: String? = null
        ) {
            QSRouters.build(activity)
                .parameter("product_id", productId)
                .parameter("order_id", orderId)
                .parameter("progressId", progressId)
                .navigation("/quantify_table/${testId}/paper")
        }
    }
}
