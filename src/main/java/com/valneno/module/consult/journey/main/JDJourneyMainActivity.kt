/*
 * Shows a journey's progress screen that either collects a rating and feedback or forwards at once
 * to the next screen. On creation it sets up click and keyboard listeners, observes the view
 * model's page data and calls refresh, which asks the view model for progress by journey id. When
 * the loaded bean needs feedback, the record view is filled and its confirm handler submits
 * feedback, then opens the map list or the journey list. Otherwise it opens the step list or map
 * list and finishes. Page-browse tracking is sent by hand after loading and on later resumes,
 * because automatic page tracking is turned off.
 */
package com.valneno.module.consult.journey.main

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.journey.JDJourneyTrackUtil
import com.valneno.module.consult.journey.list.JDJourneyListActivity
import com.valneno.module.consult.journey.map.JDJourneyMapListActivity
import com.valneno.module.consult.journey.step.JDJourneyStepListActivity
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.ConsultActivityJourneyMainBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/**
 * 旅程评价
 *
 */
class JDJourneyMainActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {
    /**
     * 旅程id
     */
    private val journeyId: String by lazy {
        // A missing extra becomes an empty string, which is still passed to the progress and
        // feedback calls and to the tracked page URL.
        intent.getStringExtra(KEY_JOURNEY) ?: ""
    }

    /**
     * Lets onResume skip the first resume, so the first page-browse event comes from the success
     * branch after data loads.
     */
    private var firstShow: Boolean = true

    //是否是结束旅程弹窗
    internal var onFinish: Boolean = false

    var journeyName: String? = null

    internal val vm by viewModels<JDJourneyMainVM>()
    internal val binding by lazyCreateBinding(ConsultActivityJourneyMainBinding::class.java)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Only a starting value: each successful load overwrites onFinish from the returned bean.
        onFinish = intent.getBooleanExtra(KEY_FINISH, false)
        // Tapping the status view retries the load, for example after showFail.
        binding.statusJourneyProgress.onClick {
            refresh()
        }
        // Passes keyboard visibility to the record view on every change.
        QMUIKeyboardHelper.setVisibilityEventListener(this) { keyboardVisible, _ ->
            binding.journeyRecordView.onKeyboardChange(keyboardVisible)
            false
        }
        vm.pageLiveData.observe(this) {
            onStart {
                binding.statusJourneyProgress.showLoading()
            }
            onSuccess { bean ->
                if (bean == null) {
                    binding.statusJourneyProgress.showFail()
                    return@onSuccess
                }
                journeyName = bean.journeyName
                title = bean.journeyName
                // Example: status 1, isFirst false and feedBackStatus 0 give true. If any of these
                // fields is null, the comparison fails and the result is false.
                onFinish = (bean.status == 1 && bean.isFirst == false && bean.feedBackStatus == 0)

                if (bean.isFirst == true || onFinish) {
                    // The confirm button text depends on isFirst.
                    binding.journeyRecordView.setInfo(bean.feedBackInfo, bean.feedBack, if (bean.isFirst == true) "开启锦囊" else "确定")
                    binding.journeyRecordView.onConfirmClick = { rating, feedbackData ->
                        showLoadingDialog()
                        vm.feedback(!onFinish, rating, feedbackData.title, journeyId, {
                            hideLoadingDialog()
                            if (!onFinish) {
                                //跳转旅程页
                                JDJourneyMapListActivity.start(
                                    context = this@JDJourneyMainActivity,
                                    journeyId = journeyId,
                                    closeAnim = true
                                )
                                finish()
                            } else {
                                //跳转旅程列表
                                JDJourneyListActivity.start(
                                    context = this@JDJourneyMainActivity
                                )
                                finish()
                            }
                        }, {
                            hideLoadingDialog()
                            QSToastUtil.show(it?.message)
                        })
                        JDJourneyTrackUtil.trackButtonClick(this@JDJourneyMainActivity, "提交")
                    }
                    binding.statusJourneyProgress.hideLoading()
                    trackPageBrowser()
                } else {
                    // Clears any handler set by an earlier load, so confirm cannot submit feedback
                    // on this path.
                    binding.journeyRecordView.onConfirmClick = null
                    // This local shadows the property and comes from the bean, not from the
                    // intent.
                    val journeyId = bean.journeyId
                    val mapId = bean.mapId
                    // Empty or "0" ids count as absent, and then the screen only finishes.
                    // Example: journeyId "12" with mapId "0" opens the map list.
                    if (!journeyId.isNullOrEmpty() && journeyId != "0") {
                        if (!mapId.isNullOrEmpty() && mapId != "0") {
                            JDJourneyStepListActivity.start(
                                context = this@JDJourneyMainActivity,
                                mapId = mapId,
                                journeyId = journeyId,
                                closeAnim = true
                            )
                        } else {
                            JDJourneyMapListActivity.start(
                                context = this@JDJourneyMainActivity,
                                journeyId = journeyId,
                                closeAnim = true
                            )
                        }
                    }
                    finish()
                }
            }
            onFail {
                binding.statusJourneyProgress.showFail()
            }
        }
        refresh()
    }

    private fun refresh() {
        vm.progress(journeyId)
    }

    override fun onResume() {
        super.onResume()
        if (!firstShow) {
            trackPageBrowser()
        } else {
            firstShow = false
        }
    }

    internal fun trackPageBrowser() {
        // content_title is null until a load succeeds.
        JDJourneyTrackUtil.trackPageBrowser(this) {
            put("content_id", journeyId)
            put("content_title", journeyName)
        }
    }

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        return JDConsultSkinConfig::class.java
    }

    override fun doOnBackPressed() {
        // A back press with the keyboard open only hides the keyboard, and a second press leaves
        // the screen.
        if (QMUIKeyboardHelper.isKeyboardVisible(this)) {
            QMUIKeyboardHelper.hideKeyboard(window?.decorView)
        } else {
            super.doOnBackPressed()
        }
    }

    override fun getTrackPageId(): String {
        return "journey_main"
    }

    override fun getTrackPageUrl(): String {
        return "/journeys/${journeyId}"
    }

    override fun getTrackPageName(): String {
        return "journey评价"
    }

    override fun getTrackPageItemType(): String {
        return "journey"
    }

    /**
     * With automatic tracking off, page-browse events come from trackPageBrowser calls in this
     * class.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    companion object {
        private const val KEY_JOURNEY = "journeyId"
        private const val KEY_FINISH = "finish"

        /**
         * A null journeyId is stored as is, and the property reads it as an empty string.
         */
        fun start(context: Context, journeyId: String?, onFinish: Boolean = false) {
            val intent = Intent(context, JDJourneyMainActivity::class.java)
            intent.putExtra(KEY_JOURNEY, journeyId)
            intent.putExtra(KEY_FINISH, onFinish)
            context.show(intent)
        }
    }
}
