/*
 * Runs the assessment-center screen: on each resume it either checks status first or loads the
 * center data straight away, depending on vm.isSelectedTime(). The status path shows a welcome
 * view on the first successful check. The center path fills the assess view and may schedule a
 * timed reload before an interview. The onLoading flag gates every load entry, so pull-to-refresh,
 * retries, timers and resumes never overlap a request in flight. IM events keep the consultant's
 * latest message and unread count current, and scrolling of whichever content view is visible
 * drives the nav bar's alpha.
 */
package com.valneno.module.consult.forest.center

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewConfiguration

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.valneno.module.consult.forest.center.assess.JDForestCenterAssessView
import com.valneno.module.consult.forest.center.welcome.JDForestCenterWelcomeView
import com.valneno.module.consult.intake.JDIntakeSPConfigUtil
import com.valneno.module.consult.intake.center.dialog.JDIntakeCenterEnterRemindDialog
import com.valneno.module.consult.intake.center.view.JDIntakeCenterLoadingView
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.track.JDTrackPageBrowser
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.view.QSStatusBar
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnMultiListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Implements QSIMEventListener so incoming IM messages reach onRecvNewMessage; the track overrides
 * only return fixed page identifiers.
 */
class JDForestCenterActivity : JDBaseActivity(), QSIMEventListener, QSScreenAutoTrackerDefault {
    override fun getTrackAutoPageName(): String = "森林中心页"
    override fun getTrackAutoScreenUrl(): String = "/forest/evaluation_center"
    override fun getTrackAutoTitle(): CharSequence = "简单森林心理评估中心"
    override fun getTrackPageId(): String = "forest_center"
    override fun getTrackPageItemType(): String = "intake"
    override fun getTrackPageName(): String = "森林中心页"
    override fun getTrackPageUrl(): String = "/forest/evaluation_center"

    companion object {
        fun start(
            context: Context,
        ) {
            context.show(Intent(context, JDForestCenterActivity::class.java))
        }
    }

    override fun onCreateViewId(): Int? = R.layout.consult_activity_forest_center

    private val vm by lazy { JDForestCenterVM() }
    /**
     * Scales 200 units from a 375-wide design to the real screen, multiplying before dividing so
     * integer division loses less; a 1080 px wide screen gives 1080*200/375 = 576.
     */
    private val maxScrollOffset by lazy {
        (QMUIDisplayHelper.getScreenWidth(this) * 200) / 375
    }
    /**
     * Stays true until the first successful status check, so the welcome view is set up only once
     * per activity instance.
     */
    private var isFirstLoading = true
    private var timer: CountDownTimer? = null
    /**
     * Set synchronously when a request starts and cleared in its callback; refresh() and the
     * header listener read it to avoid starting a second load.
     */
    private var onLoading = false
    /**
     * Holds the IM user id of the consultant with a "Consultant_" prefix, or null when the center
     * data has none; it is compared directly with message senders.
     */
    private var cmMsgId: String? = null

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // Paired with removeListener in onDestroy so the activity stops receiving IM callbacks
        // once destroyed.
        QSIM.addListener(this)
        // Returns Unit explicitly so one lambda fits both content views' scroll listeners and
        // keeps the nav bar alpha in step with either.
        val onScrollChangedListener = {
            onPageScroll()
            Unit
        }
        findViewById<AppCompatTextView>(R.id.intakeCenterTitle).text = "心理评估中心"
        findViewById<AppCompatImageView>(R.id.ivBackPage).onClick {
            doOnBackPressed()
        }
        findViewById<JDForestCenterAssessView>(R.id.assessContent).onScrollChangedListener =
            onScrollChangedListener
        findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).onScrollChangedListener =
            onScrollChangedListener
        findViewById<SmartRefreshLayout>(R.id.srlIntake).apply {
            setHeaderMaxDragRate(2f)
            setOnMultiListener(object : OnMultiListener {
                // Captured once per listener; a drag shorter than this offset is treated as not
                // yet pulling.
                val scaledTouchSlop: Int =
                    ViewConfiguration.get(this@JDForestCenterActivity).scaledTouchSlop

                override fun onHeaderMoving(
                    header: RefreshHeader?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    headerHeight: Int,
                    maxDragHeight: Int,
                ) {
                    // While the finger drags, the nav spinner appears past the touch slop and
                    // hides below it unless a load runs. After release, reaching half of
                    // maxDragHeight starts refresh(), e.g. 200 of 400. The library's own onRefresh
                    // is left empty, so this is the only pull trigger. Later moving callbacks
                    // during the rebound skip refresh because onLoading is already true.
                    if (isDragging) {
                        if (offset >= scaledTouchSlop) {
                            this@JDForestCenterActivity.findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.VISIBLE
                        } else if (onLoading.not()) {
                            this@JDForestCenterActivity.findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                        }
                    } else if (onLoading.not()) {
                        if (offset >= maxDragHeight / 2) {
                            this@JDForestCenterActivity.findViewById<QMUILoadingView>(R.id.navLoading).visibility =
                                View.VISIBLE
                            refresh()
                        } else if (offset == 0) {
                            this@JDForestCenterActivity.findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                        }
                    }
                }

                override fun onHeaderReleased(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderStartAnimator(
                    header: RefreshHeader?,
                    headerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onHeaderFinish(header: RefreshHeader?, success: Boolean) {
                }

                override fun onFooterMoving(
                    footer: RefreshFooter?,
                    isDragging: Boolean,
                    percent: Float,
                    offset: Int,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterReleased(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterStartAnimator(
                    footer: RefreshFooter?,
                    footerHeight: Int,
                    maxDragHeight: Int
                ) {
                }

                override fun onFooterFinish(footer: RefreshFooter?, success: Boolean) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {}
                override fun onRefresh(refreshLayout: RefreshLayout) {}

                override fun onStateChanged(
                    refreshLayout: RefreshLayout,
                    oldState: RefreshState,
                    newState: RefreshState,
                ) {
                }
            })
        }
        // Only shows the full-page loader; the first request is actually issued by onResume
        // through refresh().
        findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
    }

    /**
     * Any pending countdown is cancelled before reloading, and loadCenter may start a new one from
     * fresh data.
     */
    private fun refresh() {
        if (onLoading) {
            return
        }
        cancelCountDown()
        if (vm.isSelectedTime()) {
            loadCenter()
        } else {
            checkStatus()
        }
    }

    private fun checkStatus() {
        onLoading = true
        vm.checkStatus { success, result, error ->
            if (success && result != null) {
                // isSelectedTime is read again after the status response, since the response may
                // change it. If it is now true, loading continues straight into loadCenter with
                // onLoading still set.
                if (vm.isSelectedTime().not()) {
                    findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
                    /*****************
                     * 首次进入页面展示欢迎界面 *
                     *****************/
                    if (isFirstLoading) {
                        findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).visibility =
                            View.VISIBLE
                        onPageScroll()
                        findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).setWelcomeInfo(
                            progressId = result.progressId,
                            storeId = result.storeId,
                            assistantVo = result.assistantVo,
                            desc = result.welcome,
                            stores = result.storeList,
                        )
                        // Continuing from the welcome view goes through loadCenter directly, not
                        // refresh(), so it is not blocked by the onLoading guard.
                        findViewById<JDForestCenterWelcomeView>(
                            R.id.intakeWelcomeView
                        ).onContinue = {
                            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
                            loadCenter()
                        }
                    }
                    findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                    // Cleared only on this branch; the loadCenter branch clears it in its own
                    // callback.
                    onLoading = false
                } else {
                    loadCenter()
                }
                isFirstLoading = false
            } else {
                findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                onLoadError(error)
                onLoading = false
            }
        }
    }

    /**
     * Hides the welcome view before the request, so onPageScroll afterwards measures the assess
     * view.
     */
    private fun loadCenter() {
        onLoading = true
        findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).visibility = View.GONE
        vm.center { success, result, error ->
            if (findViewById<QMUILoadingView>(R.id.navLoading).visibility == View.VISIBLE) {
                findViewById<QMUILoadingView>(R.id.navLoading).stop()
                findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
            }
            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
            if (success && result != null) {
                // The setters are chained, so each presumably returns the view; missing work lists
                // fall back to index 0.
                findViewById<JDForestCenterAssessView>(R.id.assessContent).setProgressId(result.progressId)
                    .setCMInfo(cmVO = result.centerData?.assistantVo)
                    .setWorkInfo(
                        workList = result.centerData?.workList,
                        currentIndex = result.centerData?.currentWorkIndex ?: 0,
                    )
                // Picks the first work item of type 3 whose status is not 2 and that has interview
                // data. Its start is multiplied by 1000, so start is in seconds. A timer is
                // scheduled only if the interview is more than five minutes away. Example: start
                // at 10:00 and now 9:50 gives a timer that reloads at 9:55.
                result.centerData?.workList?.firstOrNull Boolean@ {
                    if (it.workType == 3 && it.status != 2 && it.workData?.interviewData != null) {
                        return@Boolean true
                    }
                    return@Boolean false
                }?.workData?.interviewData?.start?.times(1000)?.let {
                    if (System.currentTimeMillis() + 5 * 60 * 1000 < it) {
                        startCountDownRefresh(it)
                    }
                }
                val cmMsgId = result.centerData?.assistantVo?.oldUserId
                // With no consultant id, the message area is cleared with null and zero, and
                // getCMLastMessage returns early.
                if (cmMsgId.isNullOrEmpty()) {
                    this@JDForestCenterActivity.cmMsgId = null
                    showCMMsg(null, 0)
                } else {
                    this@JDForestCenterActivity.cmMsgId =
                        "Consultant_$cmMsgId"
                }
                onPageScroll()
                getCMLastMessage()
            } else {
                onLoadError(error)
            }
            // Reset for both success and failure, after the UI has been updated.
            onLoading = false
        }
    }

    private fun onLoadError(error: Throwable?) {
        // This specific response code sends the user to the /forest route and closes this screen
        // instead of showing the retry layout.
        if (error is JDResponseException && error.code == 600044) {
            QSRouters.build(this).navigation("/forest")
            finish()
        } else {
            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
            findViewById<QMUILinearLayout>(R.id.layoutFail).visibility = View.VISIBLE
            // The click handler is set again on every error. Tapping hides the failure layout,
            // shows the loader and retries through refresh().
            findViewById<QMUILinearLayout>(R.id.layoutFail).onClick {
                findViewById<QMUILinearLayout>(R.id.layoutFail).visibility = View.GONE
                this@JDForestCenterActivity.findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
                refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen returns to the foreground, which also performs the first
        // load after onViewCreated.
        refresh()
        JDTrackPageBrowser.track(this) {
            put("service_type", "森林intake")
        }
    }

    override fun onStop() {
        super.onStop()
        // The countdown never fires in the background; the reload in onResume can schedule it
        // again.
        cancelCountDown()
    }

    override fun onDestroy() {
        QSIM.removeListener(this)
        findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // The first back press on this screen shows a reminder dialog instead of leaving. The flag
        // is stored right away, so the next back press takes the default path. Dismissing the
        // dialog calls dismiss() on the activity.
        val intakeConfig = JDIntakeSPConfigUtil()
        if (intakeConfig.isFirstEnterIntakeCenter()) {
            val dialog = JDIntakeCenterEnterRemindDialog(this)
            dialog.setOnDismissListener {
                dismiss()
            }
            dialog.show()
            intakeConfig.setHasEnterIntakeCenter()
        } else {
            super.doOnBackPressed()
        }
    }

    /*********
     * IM相关 *
     *********/
    private fun getCMLastMessage() {
        // Needs the consultant id set by loadCenter.
        if (cmMsgId.isNullOrEmpty()) {
            return
        }
        // Nothing is fetched when IM is not logged in, and the shown message stays as it was.
        if (QSIM.isLoginSuccess()) {
            // Builds a one-to-one conversation id from the prefixed consultant id.
            val conversationId =
                "c2c_${cmMsgId}"
            V2TIMManager.getConversationManager()
                .getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation?> {
                    override fun onSuccess(conversation: V2TIMConversation?) {
                        val messageInfo =
                            QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(conversation?.lastMessage)
                        showCMMsg(messageInfo, conversation?.unreadCount ?: 0)
                    }

                    // Errors are ignored, leaving the previous message displayed.
                    override fun onError(p0: Int, p1: String?) {}
                })
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        super.onRecvNewMessage(msg)
        if (!cmMsgId.isNullOrEmpty()) {
            val sender = msg.sender
            // The sender is compared with the prefixed id, so only messages from that exact IM
            // user trigger a re-fetch of the last message.
            if (sender == cmMsgId) {
                getCMLastMessage()
            }
        }
    }


    /*********
     * 本地逻辑 *
     *********/
    private fun showCMMsg(msg: QSIMMessageInfo?, unReadCount: Int) {
        findViewById<JDForestCenterAssessView>(R.id.assessContent).showCMMsg(msg, unReadCount)
    }

    /**
     * The delay is the interview start minus five minutes minus now. If it is already negative,
     * refresh() runs immediately. Otherwise a timer whose one-second ticks do nothing calls
     * refresh() when it finishes.
     */
    private fun startCountDownRefresh(mill: Long) {
        cancelCountDown()
        if (mill - 5 * 60 * 1000 - System.currentTimeMillis() < 0) {
            refresh()
        } else {
            timer = object : CountDownTimer(mill - 5 * 60 * 1000 - System.currentTimeMillis(), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    // Clears the field before refresh(), which also cancels and may start a new
                    // timer through loadCenter.
                    cancelCountDown()
                    refresh()
                }
            }.apply {
                start()
            }
        }
    }

    private fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Measures whichever content view is visible and fades the nav bar from 0 to 1 over
     * maxScrollOffset minus the bar height. Example: 576 − 96 = 480, so a scroll of 240 gives
     * alpha 0.5, and 480 or more gives 1.
     */
    private fun onPageScroll() {
        val scrollOffset =
            if (findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).visibility == View.VISIBLE) {
                findViewById<JDForestCenterWelcomeView>(R.id.intakeWelcomeView).getScrollDistance()
            } else {
                findViewById<JDForestCenterAssessView>(R.id.assessContent).getScrollDistance()
            }
        val fullAlphaOffset = maxScrollOffset - findViewById<QSStatusBar>(
            R.id.ivNavBarBag
        ).height
        if (scrollOffset >= fullAlphaOffset) {
            findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha = 1f
        } else {
            findViewById<QSStatusBar>(R.id.ivNavBarBag).alpha =
                scrollOffset.toFloat() / fullAlphaOffset.toFloat()
        }
    }
}
