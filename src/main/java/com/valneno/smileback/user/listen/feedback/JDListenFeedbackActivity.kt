/*
 * Shows a list of feedback items for one call record in one of two modes chosen by an intent flag:
 * flag mode or feedback mode. The mode sets the title, where the list loads from, which submit
 * call runs, which RxBus event is posted and the tracking values. Each item reports edits through
 * the adapter's contentChangeListener, which restyles the footer commit button. Commit checks
 * every item, submits through the VM and closes the screen. In feedback mode a successful submit
 * may first open an intake page, depending on server checks.
 */
package com.valneno.smileback.user.listen.feedback

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.listen.JDListenSkinConfig
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.common.view.StatusView
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.listen.feedback.event.JDFeedbackEvent
import com.valneno.smileback.user.listen.feedback.event.JDFlagEvent
import com.valneno.smileback.user.listen.feedback.model.JDFeedback
import com.valneno.smileback.user.listen.feedback.model.JDFeedbackResultData
import com.valneno.smileback.user.listen.main.JDListenIntakeVM
import com.valneno.smileback.user.listen.utils.StringUtil
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.extension.task
import com.open.qskit.net.QSObserver
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.kotlin.skin
import io.reactivex.Observable
import java.util.ArrayList

//倾诉反馈页，也是倾听标记通话页
class JDListenFeedbackActivity : JDBaseActivity(), QSScreenAutoTrackerDefault {

    /**
     * Empty string when the extra is absent. It is sent with both submit calls and carried in both
     * events.
     */
    private val mRecordId: String by lazy { intent.getStringExtra(EXTRA_RECORD_ID).orEmpty() }//倾诉通话记录的id
    /**
     * Defaults to false, so a missing extra, or a start through startFeedback, opens feedback
     * mode.
     */
    private val mFlag: Boolean by lazy { intent.getBooleanExtra(EXTRA_FLAG, false) }//是否是交给来电标记的页面
    private val mAdapter: JDListenFeedbackAdapter by lazy { JDListenFeedbackAdapter() }

    private val vm: JDListenFeedbackVM = JDListenFeedbackVM()

    override fun onCreateSubViewId() = R.layout.jd_listen_activity_listen_feedback

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Read for both modes but used only in flag mode, to skip the network load.
        val feedbackList = intent.getSerializableExtra(EXTRA_FEEDBACK_LIST)

        if (mFlag) {
            title = getString(R.string.listen_title_flag)
        } else {
            title = getString(R.string.listen_title_feedback)
        }
        val mStatusView = findViewById<StatusView>(R.id.listenRecordStatusView)
        // Tapping the status view reloads the list, which serves as a retry after an error.
        mStatusView.onClick {
            refresh()
        }
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(this)
        // Inflated with no parent and added as the adapter footer, so the commit button scrolls as
        // the last row of the list.
        val bottomView = LayoutInflater.from(this).inflate(R.layout.listen_item_feedback_bottom, null)
        val commit = bottomView.findViewById<AppCompatTextView>(R.id.commit)
        commit.onClick {
            onClickCommit()
        }

        // The button looks enabled only when every item reports isFilledOut. An empty list also
        // counts as filled, because the loop never runs. The style is set twice: once with plain
        // resources and once through skin attributes, so skin switches keep the right state.
        mAdapter.contentChangeListener = {
            var flag = true
            for (data in mAdapter.data) {
                if (!data.isFilledOut()) {
                    flag = false
                    break
                }
            }
            commit.setBackgroundResource(if (flag) R.color.jd_listen_feedback_btn_bg_enable_light else R.color.jd_listen_feedback_btn_bg_normal_light)
            commit.setTextColor(ContextCompat.getColor(this, if (flag) R.color.jd_listen_feedback_btn_text_enable_light else R.color.jd_listen_feedback_btn_text_normal_light))
            commit.skin {
                background(if (flag) R.attr.jd_listen_feedback_btn_bg_enable else R.attr.jd_listen_feedback_btn_bg_normal)
                textColor(if (flag) R.attr.jd_listen_feedback_btn_text_enable else R.attr.jd_listen_feedback_btn_text_normal)
            }
        }
        // The footer is added before binding, so it is part of the adapter when the RecyclerView
        // first lays out.
        mAdapter.addFooterView(bottomView)
        mAdapter.bindToRecyclerView(findViewById(R.id.mRecyclerView))

        // 4: show content
        if (mFlag && feedbackList != null && (feedbackList as List<JDFeedback>).size > 0) {
            // Status 4 means content. A preloaded list skips the loading and error states
            // entirely.
            findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(4)
            mAdapter.setNewData(feedbackList as List<JDFeedback>)
            // Called once by hand so the button style matches the values already present in the
            // preloaded items.
            mAdapter.contentChangeListener?.invoke()
        } else {
            refresh()
        }
    }

    private fun refresh() {
        // 1: loading, 2: error, 4: content
        findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(1)

        // One callback serves both loaders. Its error argument is ignored, and any failure just
        // shows the error state, which can be tapped to retry.
        val callback: (success: Boolean, result: List<JDFeedback>?, error: Throwable?) -> Unit = { success, result, error ->
            if (success) {
                findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(4)
                mAdapter.setNewData(result)
            } else {
                findViewById<StatusView>(R.id.listenRecordStatusView).setStatus(2)
            }
        }
        if (mFlag) {
            vm.getFlagList(callback)
        } else {
            vm.getFeedbackList(callback)
        }
    }

    /**
     * Nothing happens on a null or empty list. Items are checked in order in one pass. The first
     * unfilled item stops with check(true) and a toast. An emoji in an earlier item is reported
     * before a later unfilled one.
     */
    private fun onClickCommit() {
        val mData = mAdapter.data

        mData?.let {
            if (it.isNotEmpty()) {
                for (data in mData) {
                    if (!data.isFilledOut()) {
                        mAdapter.check(true)
                        QSToastUtil.show("请填完再提交")
                        return
                    }

                    if (StringUtil.containsEmoji(data.value)) {
                        QSToastUtil.show("暂不支持表情输入")
                        return
                    }
                }
                commit(mData)
            }
        }
    }

    private fun commit(data: List<JDFeedback>?) {
        if (null != data) {
            // Both branches below hide this dialog on success and on failure.
            showLoadingDialog("提交中")
            if (mFlag) {
                vm.commitFlagList(mRecordId, data) { success, error ->
                    if (success) {
                        hideLoadingDialog()
                        QSToastUtil.show("提交成功")
                        // Flag mode posts JDFlagEvent and closes through dismiss(). Feedback mode
                        // posts JDFeedbackEvent from feedbackSuccess instead.
                        QSRxBus.post(JDFlagEvent(mRecordId, data))

                        dismiss()
                    } else {
                        hideLoadingDialog()
                        // Flag errors go through ResponseError.errorCloud. Feedback errors show
                        // the raw exception message.
                        QSToastUtil.show(ResponseError.errorCloud(error).detail)
                    }
                }
            } else {
                vm.commitFeedbackList(mRecordId, data, object : JDObserver<JDFeedbackResultData>() {
                    override fun onSuccess(result: JDFeedbackResultData?) {
                        checkJumpIntake(result, data)
                    }

                    override fun onFail(error: Throwable) {
                        hideLoadingDialog()
                        QSToastUtil.show(error.message)
                    }
                })
            }
        }
    }

    private fun checkJumpIntake(result: JDFeedbackResultData?, data: List<JDFeedback>) {
        // These users skip the intake checks and finish straight away.
        if (JDUserHelper.get.isToBCommonEquityUser()) {
            hideLoadingDialog()
            feedbackSuccess(data)
        } else {
            // The chain maps to 0, 1 or 2. Only when isApplyIntake returns data == false and
            // result is non-null: negativeFeedback triggers the coupon check, giving 1 if the
            // coupon data is true and 0 otherwise. If negativeFeedback is false,
            // firstNormalFeedbackToday gives 2. Every other case falls through to 0. For example,
            // not applied, negativeFeedback true and coupon true gives 1.
            val observable = JDListenIntakeVM.isApplyIntake().flatMap {
                if (it.data == false && null != result) {
                    // negativeFeedback is checked first, so it wins when both flags are set.
                    if (result.negativeFeedback) {
                        return@flatMap JDListenIntakeVM.isCouponSatisfy().map { couponResult ->
                            if (couponResult.data == true)
                                1
                            else
                                0
                        }
                    } else if (result.firstNormalFeedbackToday) {
                        return@flatMap Observable.just(2)
                    }
                }
                Observable.just(0)
            }
            // Whatever the outcome, feedbackSuccess runs. A failure anywhere in the chain still
            // completes the submit, just without the intake page.
            observable.task(object : QSObserver<Int>() {
                override fun onResponse(result: Int) {
                    hideLoadingDialog()
                    when (result) {
                        1 -> {//倾诉不满意，并且满足领券条件
                            QSRouters.build(this@JDListenFeedbackActivity)
                                .navigation("/hotline/drainage_intake?type=dissatisfied")
                        }
                        2 -> {//今日首次倾诉满意
                            QSRouters.build(this@JDListenFeedbackActivity)
                                .navigation("/hotline/drainage_intake?type=satisfied")
                        }
                        else -> {
                            //其他正常流程
                        }
                    }
                    // Runs after a possible navigation, so the intake page opens and this screen
                    // finishes behind it.
                    feedbackSuccess(data)
                }

                override fun onFail(error: Throwable) {
                    hideLoadingDialog()
                    feedbackSuccess(data)
                }
            })
        }
    }

    /**
     * Shared end of the feedback path: toast, event carrying the submitted items, then finish.
     */
    private fun feedbackSuccess(data: List<JDFeedback>) {
        QSToastUtil.show("提交成功")
        QSRxBus.post(JDFeedbackEvent(mRecordId, data))

        finish()
    }

    //<editor-fold desc="Track">

    override fun getTrackPageId(): String = if (mFlag) "listen_flag" else "listen_feedback"

    /**
     * Like the page id and URL, the name switches with mFlag, so the two modes are tracked as
     * separate pages.
     */
    override fun getTrackPageName(): String = if (mFlag) "倾诉标记通话" else "填写反馈页"

    override fun getTrackPageUrl(): String = if (mFlag) "/listen/flag" else "/listen/feedback"

    override fun getTrackPageItemType(): String = "listen"

    //</editor-fold>

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig?> = JDListenSkinConfig::class.java

    /**
     * These keys are shared between the start helpers and the lazy reads above.
     */
    companion object {
        private const val EXTRA_RECORD_ID = "recordId"
        private const val EXTRA_FLAG = "flag"
        private const val EXTRA_FEEDBACK_LIST = "feedbackList"

        /**
         * The list is copied into a java.util.ArrayList because putExtra needs a Serializable, so
         * each JDFeedback must itself be serializable. A null list adds no extra, which makes the
         * screen load from the network.
         */
        fun startFlag(activity: JDBaseActivity, recordId: String?, data: List<JDFeedback>?) {
            val intent = Intent(activity, JDListenFeedbackActivity::class.java)
            intent.putExtra(EXTRA_FLAG, true)
            intent.putExtra(EXTRA_RECORD_ID, recordId)
            if (null != data) {
                val feedbackList = ArrayList<JDFeedback>()
                for (feedback in data) {
                    feedbackList.add(feedback)
                }
                intent.putExtra(EXTRA_FEEDBACK_LIST, feedbackList)
            }
            activity.show(intent)
        }

        /**
         * Exposed as a static method for Java callers. It passes no list, so flag data is always
         * fetched.
         */
        @JvmStatic
        fun startFlagCommit(activity: JDBaseActivity, recordId: String?) {
            startFlag(activity, recordId, null)
        }

        /**
         * Never passes a list. Feedback mode ignores one anyway and always calls refresh.
         */
        fun startFeedback(activity: JDBaseActivity, recordId: String?) {
            val intent = Intent(activity, JDListenFeedbackActivity::class.java)
            intent.putExtra(EXTRA_FLAG, false)
            intent.putExtra(EXTRA_RECORD_ID, recordId)
            activity.show(intent)
        }
    }
}
