/*
 * Shows a welcome page for matching with a counselor, or skips it and opens the question screen
 * when an answer is requested. The companion's start makes that choice; otherwise it pushes this
 * page, carrying needStartAll and the raw URL. The next button passes both flags on to
 * JDConsultantRecommendAQActivity. Any JDConsultantAQEvent on the bus closes this page. A tips
 * banner stays hidden for good once the user closes it.
 */
package com.valneno.module.consult.recommend.answer

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.view.isVisible
import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.recommend.main.event.JDConsultantAQEvent
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ActivityConsultRmdQaStartBinding
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.router.QSRouterRequest
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2

class JDConsultantRecommendAQStartActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    /**
     * Both flags are read lazily from the extras that start writes, and default to false when an
     * extra is absent.
     */
    private val needStartAllRmd by lazy {
        intent.getBooleanExtra("needStartAll", false)
    }

    private val needAnswer by lazy {
        intent.getBooleanExtra("needAnswer", false)
    }
    private val binding by lazyCreateBinding<ActivityConsultRmdQaStartBinding>()

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        setTitle("匹配咨询师")
        binding.btnNext.onClick {
            JDConsultantRecommendAQActivity.start(this@JDConsultantRecommendAQStartActivity, needStartAllRmd, needAnswer)
        }

        // Scoped to this activity, so any JDConsultantAQEvent finishes the welcome page.
        QSRxBus(this).toObservable<JDConsultantAQEvent> {
            finish()
        }

        // The banner shows until it is closed once; closing it stores false, so later visits keep
        // it hidden.
        binding.layoutTopTips.isVisible = showRecommendNewTips
        binding.ivCloseTips.onClick {
            binding.layoutTopTips.isVisible = false
            showRecommendNewTips = false
        }
    }

    companion object {
        fun startRouter(request: QSRouterRequest) {
            val needAnswer = request.bundle.getBoolean("needAnswer")
            // A router launch always sets needStartAll to true; needAnswer is false when the
            // bundle lacks the key.
            start(request.context, true, needAnswer, request.bundle.getString(QSRouters.KEY_RAW_URL))
        }

        fun start(context: Context?, needStartAll: Boolean = false, needAnswer: Boolean = false, rawUrl: String? = null) {
            // For example, start(ctx, needAnswer = true) never opens this page, and rawUrl goes
            // straight to the question screen.
            if (needAnswer) {
                JDConsultantRecommendAQActivity.start(context, needStartAll, true, rawUrl)
            } else {
                // When context is null, nothing is launched.
                context?.also {
                    val intent = Intent(it, JDConsultantRecommendAQStartActivity::class.java)
                    intent.putExtra("needStartAll", needStartAll)
                    intent.putExtra("needAnswer", false)
                    intent.putExtra(QSRouters.KEY_RAW_URL, rawUrl)
                    it.show(intent, QSAnimType.Push)
                }
            }
        }
    }

    override fun getTrackPageUrl(): String
        = "/consultation/recommend"
    override fun getTrackPageName(): String
        = "匹配咨询师欢迎页"
    override fun getTrackPageId(): String
        = "match_rec_counselor_home"
    override fun getTrackPageItemType(): String
        = "consult"

    private val sp = JDConsultConfigSp()

    /**
     * This is backed by JDConsultConfigSp under a fixed key and reads true until first written.
     */
    private var showRecommendNewTips: Boolean
        get() = sp.getBoolean("show_recommend_qa_new_tips", true)
        set(value) = sp.putBoolean("show_recommend_qa_new_tips", value)

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun hasTopBar(): Boolean = true

    override fun isNeedElevation(): Boolean {
        return false
    }
}
