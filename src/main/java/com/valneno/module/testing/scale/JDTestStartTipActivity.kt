/*
 * Shows a run of HTML tips before a test, one tip per activity instance. onCreate reads the ids
 * and remaining tips from the intent and renders the first tip. The next button drops that tip. It
 * then relaunches this activity with the rest, or opens JDTestQAStepActivity once none remain. The
 * current instance finishes in both cases.
 */
package com.valneno.module.testing.scale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.valneno.module.common.web.web.JDSimpleWebView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDNetwork
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.navigation
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDTestStartTipActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Kept as a field so getTrackPageUrl can build its path; the local of the same name in
     * onCreate shadows it.
     */
    private var testId: String? = null
    var progressId: String? = null

    override fun onCreateSubViewId(): Int? = R.layout.jd_test_scale_activity_start_tip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val testId = intent.getStringExtra("testId")
        val orderId = intent.getStringExtra("orderId")
        val productId = intent.getStringExtra("productId")
        val title = intent.getStringExtra("title")
        // A missing extra, as when start gets null tips, becomes an empty list, so the first click
        // goes straight to the question step.
        val tips = intent.getStringArrayListExtra("tips") ?: arrayListOf()
        progressId = intent.getStringExtra("progressId")

        // Without a test id the screen closes before any view is bound.
        if (testId.isNullOrBlank()) {
            finish()
            return
        }

        this.testId = testId

        setTitle(title)

        tips.getOrNull(0)?.let {
            findViewById<JDSimpleWebView>(R.id.web_view).loadDataWithBaseURL(
                JDNetwork.baseURL(),
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
        findViewById<TextView>(R.id.next_view).onClick {
            // Drops the tip on screen: with tips a, b, c the next instances get b, c and then c,
            // and the third click leaves the list empty.
            tips.removeFirstOrNull()
            if (tips.isEmpty()) {
                val intent = Intent(this@JDTestStartTipActivity, JDTestQAStepActivity::class.java)
                intent.putExtra("testId", testId)
                intent.putExtra("orderId", orderId)
                intent.putExtra("productId", productId)
                intent.putExtra("progressId", progressId)
                show(intent)
            } else {
                start(this@JDTestStartTipActivity, testId, orderId, productId, title, tips, progressId)
            }
            // Finishing in both branches means the new screen replaces this one instead of
            // stacking on top of it.
            finish()
        }

    }

    override fun onBack() {
        // Only when a progress id was passed does back first route to the consultation tab, before
        // the normal back handling.
        if(!progressId.isNullOrEmpty()){
            navigation("/consultation?tabIndex=1")
        }
        super.onBack()
    }

    override fun getTrackPageUrl(): String? = "/quantify_table/" + testId + "/tip"
    override fun getTrackPageId(): String? = "quantify_table_general_tip"
    override fun getTrackPageName(): String? = "情绪测评试卷"
    override fun getTrackPageItemType(): String? = "quantify"

    companion object {
        fun start(
            context: Context,
            testId: String?,
            orderId: String?,
            productId: String?,
            title: String?,
            tips: List<String>?,
            progressId: String? = null
        ) {
            val intent = Intent(context, JDTestStartTipActivity::class.java)
            intent.putExtra("testId", testId)
            intent.putExtra("orderId", orderId)
            intent.putExtra("productId", productId)
            intent.putExtra("title", title)
            intent.putExtra("progressId", progressId)
            tips?.let {
                intent.putStringArrayListExtra("tips", ArrayList(it))
            }
            context.show(intent)
        }
    }

}
