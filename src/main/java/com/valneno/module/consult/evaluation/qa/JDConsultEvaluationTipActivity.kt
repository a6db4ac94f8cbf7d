/*
 * Shows a test's instruction pages as HTML, one page per screen, before handing off to the
 * question screen. start packs the test ids, title, router URL, the next-button flag and the
 * optional questions bean into the intent, and lazy properties read them back. Each screen removes
 * the first instruction from data and renders it in the web view. On tap it either relaunches
 * itself with the shortened list or, once nothing is left, opens JDConsultEvaluationQAActivity and
 * finishes.
 */
package com.valneno.module.consult.evaluation.qa

import android.content.Context
import android.content.Intent
import android.view.View
import com.valneno.module.consult.evaluation.qa.bean.JDConsultEvaluationQuestions
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultEvaluationTipBinding
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouters
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Description 心理测试入口
 */
class JDConsultEvaluationTipActivity : JDBaseActivity() {

    companion object {

        fun start(
            context: Context?,
            testId: ArrayList<String>?,
            testTitle: String?,
            routerUrl: String?,
            data: JDConsultEvaluationQuestions?,
            nextBtn: Boolean = true
        ) {
            if (context == null) return
            val intent = Intent(context, JDConsultEvaluationTipActivity::class.java).apply {
                putExtra("testId", testId)
                putExtra("testTitle", testTitle)
                putExtra("nextBtn", nextBtn)
                putExtra(QSRouters.KEY_RAW_URL, routerUrl)
                // Left out when null, so the lazy data property then reads null and the screen
                // goes straight to the questions.
                if (data != null) putExtra("data", data)
            }
            context.show(intent, QSAnimType.Modal)
        }

    }

    private val binding by lazyCreateBinding<ActivityConsultEvaluationTipBinding>()
    private val testId by lazy { intent.getStringArrayListExtra("testId") }
    /**
     * Lazy, so all reads share one object and the removal in onViewCreated still shows in the
     * click handler.
     */
    private val data by lazy { intent.getParcelableExtra<JDConsultEvaluationQuestions>("data") }
    private val showNextBtn by lazy { intent.getBooleanExtra("nextBtn", true) }
    private val showTitle by lazy { intent.getStringExtra("testTitle") }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        setNavShadow(null)

        // Without test ids there is nothing to show or start, so the screen closes at once.
        if (testId.isNullOrEmpty()) {
            finish()
            return
        }

        // Pops the page this screen will show; with three instructions, this screen shows the
        // first and passes the remaining two on.
        val instructions = data?.instructions?.removeFirstOrNull()
        if (data == null || instructions.isNullOrEmpty()) {
            startQuestion()
            return
        }

        setTitle(showTitle)

        binding.webView.apply {
            val baseUrl = JDNetwork.baseURL()
            loadDataWithBaseURL(baseUrl, instructions, "text/html", "UTF-8", null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(this, baseUrl, instructions, "text/html", "UTF-8", null)
        }

        binding.nextView.apply {
            visibility = View.VISIBLE
            onClick {
                // Reads the list after the removal above; an empty list means this was the last
                // page.
                val nextData = data?.instructions
                if (nextData.isNullOrEmpty()) {
                    startQuestion()
                } else {
                    start(
                            this@JDConsultEvaluationTipActivity,
                            testId,
                            showTitle,
                            intent.getStringExtra(QSRouters.KEY_RAW_URL),
                            data,
                            showNextBtn
                    )
                    finish()
                }
            }
        }
    }

    override fun isNeedElevation(): Boolean = false

    private fun startQuestion() {
        // Passes null for the questions argument and forwards the raw router URL; finishing keeps
        // back from returning here.
        JDConsultEvaluationQAActivity.start(
                this,
                testId,
                showTitle,
                null,
                intent.getStringExtra(QSRouters.KEY_RAW_URL)
        )

        finish()
    }

}
