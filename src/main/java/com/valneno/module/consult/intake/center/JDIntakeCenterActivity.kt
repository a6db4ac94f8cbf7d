/*
 * Hosts an intake flow that places one of four page views (welcome, sayHi, assess, program) into
 * the frameContent container according to server state held by vm. refresh is the entry point: the
 * onLoading flag blocks overlapping requests. Without a case manager it calls vm.check, which
 * leads to the welcome page, the sayHi page or on to vm.center. The center response picks the
 * assess page or the program page. A countdown timer refreshes five minutes before a scheduled
 * start, and IM callbacks keep the case manager's last message and unread count on the page, while
 * pageType drives the tracking names.
 */
package com.valneno.module.consult.intake.center

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeCenterResponse
import com.valneno.module.consult.intake.center.dialog.JDIntakeCenterEnterRemindDialog
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.center.page.assess.JDIntakeCenterAssessView
import com.valneno.module.consult.intake.center.page.sayhi.JDIntakeCenterSayHiView
import com.valneno.module.consult.intake.center.page.select_time.JDIntakeCenterWelcomeView
import com.valneno.module.consult.intake.center.page.ventricle.JDIntakeJourneyCompleteDialog
import com.valneno.module.consult.intake.center.page.ventricle.JDIntakeVentricleView
import com.valneno.module.consult.intake.center.view.JDIntakeCenterLoadingView
import com.valneno.module.consult.journey.content.event.JDJourneyOneMapFinishEvent
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.net.JDResponseException
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * Serves as page delegate for its pages and for the loading view, as IM event listener and as auto
 * screen tracker.
 */
class JDIntakeCenterActivity : JDBaseActivity(), IJDIntakePageDelegate, QSIMEventListener, QSScreenAutoTrackerDefault {

    companion object {
        fun start(context: Context) {
            context.show(Intent(context, JDIntakeCenterActivity::class.java))
        }
    }

    // 是否首次进入，首次进入时返回需弹出提醒
    private var isFirstEnter = false

    // 是否正在加载
    internal var onLoading = false
    /**
     * Lets pages and the loading view ask whether a check or center request is still running.
     */
    override fun onLoading(): Boolean {
        return onLoading
    }

    /**
     * Keeps caseManagerVo, progressId, storeId and assistantVo across refreshes, so later
     * refreshes choose their path from what earlier ones stored.
     */
    private val vm: JDIntakeCenterVM by lazy { JDIntakeCenterVM() }

    private var intakeWelcomePage // 欢迎页
            : JDIntakeCenterWelcomeView? = null
    private var intakeSaiHiPage // sayHi 页
            : JDIntakeCenterSayHiView? = null

    private var assessContent // 评估页
            : JDIntakeCenterAssessView? = null

    private var ventriclePage // 进入心室页
            : JDIntakeVentricleView? = null

    /**
     * At most one countdown exists, because startCountDownRefresh cancels the previous one before
     * creating another.
     */
    private var timer: CountDownTimer? = null

    /**
     * The full-screen loading view is shown by check only while this is true; it is cleared once
     * the welcome page or center data has been shown.
     */
    private var isFirstLoad = true
    /**
     * IM user id of the case manager, built in center. It stays null when the center data has no
     * cmId, which turns off getCMLastMessage and the sender match in onRecvNewMessage.
     */
    private var cmMsgId: String? = null

    /**
     * 1 for sayHi or assess, 2 for the program page, 3 for the welcome page; the tracking getters
     * read it when they are called.
     */
    private var pageType = 1

    override fun onCreateViewId(): Int {
        return R.layout.consult_activity_intake_center
    }

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        // The failure layout's back button calls dismiss directly, so it does not go through
        // doOnBackPressed and its first-enter reminder.
        findViewById<View>(R.id.ivNavBackFail).onClick { dismiss() }
        // Paired with removeListener in onDestroy.
        QSIM.addListener(this)
        findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).pageDelegate = this

        // A journey-map finish event only marks the current program page. The completion dialog
        // itself is shown in the next onResume, and nothing happens if no program page exists.
        QSRxBus(this).apply {
            QSRxBus.mBus.ofType(JDJourneyOneMapFinishEvent::class.java).io().main()
                .subscribe {
                    ventriclePage?.needPopJourneyCompleteDialog = true
                }
                .let { disposables.add(it) }
        }

    }

    /**
     * The loading view's retry goes through refresh, so the onLoading guard also applies to it.
     */
    override fun onRefresh() {
        refresh()
    }

    override fun onClickNavBack() {
        doOnBackPressed()
    }

    /**
     * A call made while loading returns at once and never runs finishCallback, so onResume
     * tracking is skipped in that case. The flag is set before any request so that a second call
     * in between is rejected.
     */
    private fun refresh(finishCallback: (() -> Unit)? = null) {
        if (onLoading) {
            return
        } else {
            onLoading = true
        }
        // Any pending countdown is dropped, since the new response may schedule a different start
        // time or none.
        cancelCountDown()
        // Without a case manager, check decides between the welcome and sayHi pages. If sayHi is
        // not showing, center reloads the main data. While sayHi is visible nothing is fetched,
        // and the page waits for its start click.
        if (vm.caseManagerVo == null) {
            check(finishCallback)
        } else if (intakeSaiHiPage == null || intakeSaiHiPage!!.visibility != View.VISIBLE) {
            center(finishCallback)
        } else {
            onLoading = false
            finishCallback?.invoke()
        }
    }

    private fun check(finishCallback: (() -> Unit)?) {
        // 首次加载时展示 loading
        if (isFirstLoad) {
            // Later checks keep the current page on screen instead of covering it.
            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
        }
        vm.check { isSuccess, data, error ->
            if (isSuccess) {
                // Sticky: once a check reports a first entry, later checks cannot clear it, so the
                // back reminder stays active for the activity's lifetime.
                if (!isFirstEnter) {
                    isFirstEnter = data?.first ?: false
                }

                // No case manager yet means the user must first pick a time on the welcome page.
                if (vm.caseManagerVo == null) {
                    onLoading = false
                    findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
                    showWelcomePage()
                    isFirstLoad = false
                    finishCallback?.invoke()
                } else if (intakeWelcomePage != null && intakeWelcomePage?.parent != null && intakeWelcomePage?.visibility == View.VISIBLE) {
                    onLoading = false
                    showSayHiPage(vm.caseManagerVo, data?.welcome)
                    finishCallback?.invoke()
                } else {
                    // onLoading stays true here, because center owns it until its own callback.
                    center(finishCallback)
                }
            } else {
                onError(error)
            }
        }
    }

    /**
     * Sets the flag itself because the sayHi start click calls this directly, without refresh.
     */
    private fun center(finishCallback: (() -> Unit)? = null) {
        onLoading = true
        vm.center { isSuccess, data, error ->
            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
            if (isSuccess && data != null) {
                try {
                    val enterType = data.enterType
                    // Only enterType 1 opens the assess page; any other value, null included,
                    // opens the program page.
                    if (enterType == 1) {
                        showAssessPage(data)
                    } else {
                        showProgramPage(data)
                    }
                    val cmId = data.centerData?.cmVo?.cmId
                    // For example, cmId "42" gives cmMsgId "Consultant_42", which getCMLastMessage
                    // looks up as conversation "c2c_Consultant_42".
                    if (!cmId.isNullOrEmpty()) {
                        cmMsgId = "Consultant_$cmId"
                    } else {
                        cmMsgId = null
                        // Clears any message preview left on the pages when the response names no
                        // case manager.
                        showCMMsg(null, 0)
                    }
                    getCMLastMessage()
                    finishCallback?.invoke()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                onLoading = false
                isFirstLoad = false
            } else {
                onError(error)
                onLoading = false
            }
        }
    }

    // 加载失败
    private fun onError(error: Throwable?) {
        onLoading = false
        // 600044 时跳转到 /intake_v2 页面
        if (error is JDResponseException && error.code == 600044) {
            QSRouters.build(this).navigation("/intake_v2")
            finish()
        } else {
            // 关闭 loading 视图
            findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
            // 展示错误视图
            findViewById<QMUIConstraintLayout>(R.id.layoutFail).visibility = View.VISIBLE
            // The listener is set again on every error. A tap hides the layout, shows loading and
            // retries through refresh.
            findViewById<QMUIConstraintLayout>(R.id.layoutFail).onClick {
                // 点击后隐藏错误视图并重新加载
                findViewById<QMUIConstraintLayout>(R.id.layoutFail).visibility = View.GONE
                // 展示 loading
                this@JDIntakeCenterActivity.findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
                refresh()
            }
        }
    }

    private fun showWelcomePage() {
        pageType = 3
        // Built once and reused. onContinue saves the chosen case manager in vm, so the next
        // refresh takes the center or sayHi path instead of check.
        if (intakeWelcomePage == null) {
            intakeWelcomePage = JDIntakeCenterWelcomeView(this)

            // 监听欢迎页选时间下一步事件，并保存 CM 内容
            intakeWelcomePage?.onContinue = { cm, welComeMessage ->
                vm.caseManagerVo = cm
                showSayHiPage(cm, welComeMessage)

                trackPageBrowser()
            }
            intakeWelcomePage?.pageDelegate = this
        }

        if (intakeWelcomePage != null) {
            // Attached only when not already in the container. Dropping the other page references
            // makes them be rebuilt the next time they are needed.
            if (intakeWelcomePage?.parent == null) {
                findViewById<FrameLayout>(R.id.frameContent).removeAllViews()

                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                findViewById<FrameLayout>(R.id.frameContent).addView(intakeWelcomePage, lp)

                assessContent = null
                ventriclePage = null
                intakeSaiHiPage = null
            }
            // Data is pushed on every call, even when the page was already attached.
            intakeWelcomePage?.setData(vm.progressId, vm.storeId, vm.assistantVo)
        }
    }

    private fun showSayHiPage(cm: CaseManagerVo?, welcome: String?) {
        pageType = 1
        if (intakeSaiHiPage == null) {
            intakeSaiHiPage = JDIntakeCenterSayHiView(this)

            // 点击开始后移除 sayHi 页并加载中心页
            intakeSaiHiPage?.onStartClick = {
                findViewById<FrameLayout>(R.id.frameContent).removeAllViews()
                intakeSaiHiPage = null
                findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).showLoading()
                center()
            }
            intakeSaiHiPage?.pageDelegate = this
        }

        intakeSaiHiPage?.let {
            if (it.parent == null) {
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                findViewById<FrameLayout>(R.id.frameContent).addView(it, lp)

                assessContent = null
                ventriclePage = null
                intakeWelcomePage = null

            }
            // Welcome info is set on every call, whether or not the page was just attached.
            it.setWelcomeInfo(cm, welcome)
        }
    }

    private fun showAssessPage(data: JDIntakeCenterResponse) {
        pageType = 1
        if (assessContent == null) {
            assessContent = JDIntakeCenterAssessView(this)
            assessContent?.pageDelegate = this

        }
        assessContent?.let {
            if (it.parent == null) {
                findViewById<FrameLayout>(R.id.frameContent).removeAllViews()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                findViewById<FrameLayout>(R.id.frameContent).addView(assessContent, lp)

                ventriclePage = null
                intakeSaiHiPage = null
                intakeWelcomePage = null
            }
            // Each setter returns the page, so the calls chain.
            it.onRequestFinish()
                .setProgressId(data.progressId)
                .setCMInfo(data.centerData?.cmVo)
                .setWorkInfo(
                    data.centerData?.workList,
                    data.centerData?.currentWorkIndex
                )
            // 获取开始时间
            val startAt =
                data.centerData?.workList?.find { it.workType == 3 && it.status != 2 && it.workData?.interviewData != null }?.workData?.interviewData?.start
            // start is in seconds; for example 1000 becomes 1,000,000 ms. The first interview item
            // of workType 3 that is not in status 2 is used. A countdown is only started when the
            // start is more than five minutes away; otherwise no timer is set here.
            startAt?.let {
                val startMs = it.times(1000)
                //  剩余 5 分钟后自动刷新
                if (System.currentTimeMillis() + 5 * 60L * 1000L < startMs) {
                    startCountDownRefresh(startMs)
                }
            }
        }
    }

    private fun showProgramPage(data: JDIntakeCenterResponse) {
        pageType = 2
        if (ventriclePage == null) {
            ventriclePage = JDIntakeVentricleView(this)
            ventriclePage?.pageDelegate = this
        }

        ventriclePage?.let {
            if (it.parent == null) {
                findViewById<FrameLayout>(R.id.frameContent).removeAllViews()
                val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                findViewById<FrameLayout>(R.id.frameContent).addView(it, lp)
                assessContent = null
                intakeSaiHiPage = null
                intakeWelcomePage = null
            }
            it.onRequestFinish()
                .setProgressId(vm.progressId)
                .setCMInfo(data.centerData?.cmVo)
                .setConsultInfo(
                    data.centerData?.recordCard,
                    data.centerData?.renewalLink,
                    data.centerData?.consultants,
                    data.centerData?.consultantsModuleStatus
                )
                .setJourney(
                    data.centerData?.journeyStatus,
                    data.centerData?.journeyMaps,
                    data.centerData?.journeyOneMapMaxStepNum ?: 4,
                    data.centerData?.journeyName,
                    data.centerData?.journeyIcon,
                    data.centerData?.journeySubtitle
                )
                .setPsychiatry(data.centerData?.psychiatry)
                .setBooks(data.centerData?.books)
                .onDataSetFinished()
            // 解析倒计时
            val startAt = data.centerData?.recordCard?.recordsCardVo?.let {
                // Only an online video consult supplies a start time; any other record, or a
                // missing started_at, yields 0 and no countdown.
                if (it.isVideoConsult() && it.isOnline()) {
                    it.started_at ?: 0L
                } else {
                    0L
                }
            } ?: 0L
            // A countdown is scheduled only while the video cannot be entered yet. Unlike the
            // assess page, a start less than five minutes away still leads to an immediate refresh
            // through startCountDownRefresh.
            if (startAt > 0 && data.centerData?.recordCard?.recordsCardVo?.videoCanEnter() == false) {
                val startMs = startAt.times(1000)
                startCountDownRefresh(startMs)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs only if this refresh is not rejected by the onLoading guard.
        refresh {
            trackPageBrowser()
        }

        // 展示旅程完成弹窗
        ventriclePage?.let {
            // The flag is reset after showing, so each finish event produces one dialog.
            if (it.needPopJourneyCompleteDialog) {
                JDIntakeJourneyCompleteDialog(this).show()
                it.needPopJourneyCompleteDialog = false
            }
        }

        // Also reloads the message preview here, because center does so only when it runs.
        getCMLastMessage()
    }

    private val trackHelper = JDIntakeTrackHelper()
    private fun trackPageBrowser() {
        trackHelper.trackPageBrowser(this) {
            put("service_type", "线上intake")
        }

    }

    override fun onStop() {
        super.onStop()
        // A new timer comes only from a later center response that schedules one.
        cancelCountDown()
    }

    override fun onDestroy() {
        QSIM.removeListener(this)
        findViewById<JDIntakeCenterLoadingView>(R.id.intakeLoadingView).stopLoading()
        super.onDestroy()
    }

    override fun doOnBackPressed() {
        // On a first entry, back shows a reminder dialog, and the activity is dismissed once that
        // dialog is dismissed in any way.
        if (isFirstEnter) {
            JDIntakeCenterEnterRemindDialog(this).apply {
                setOnDismissListener { this@JDIntakeCenterActivity.dismiss() }
            }.show()
        } else {
            super.doOnBackPressed()
        }
    }

    private fun getCMLastMessage() {
        // Skipped when there is no case manager id or no IM login; conversation errors are
        // ignored, leaving the old preview in place.
        if (cmMsgId.isNullOrEmpty()) {
            return
        }
        if (QSIM.isLoginSuccess()) {
            V2TIMManager.getConversationManager().getConversation("c2c_$cmMsgId",
                object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onError(code: Int, desc: String?) {
                    }

                    override fun onSuccess(conversation: V2TIMConversation?) {
                        val last =
                            QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(conversation?.lastMessage)
                        showCMMsg(last, conversation?.unreadCount?.toInt() ?: 0)
                    }

                })
        }
    }

    override fun onRecvNewMessage(msg: V2TIMMessage) {
        super.onRecvNewMessage(msg)
        // Only messages from the current case manager matter. The 500 ms delay comes before the
        // conversation is read again.
        if (msg.sender == cmMsgId) {
            ThreadUtils.runOnUiThreadDelayed({
                getCMLastMessage()
            }, 500)
        }
    }

    private fun showCMMsg(msg: QSIMMessageInfo?, unReadCount: Int) {
        // Sent to whichever of the two pages is currently referenced; the welcome and sayHi pages
        // get nothing.
        assessContent?.showCMMsg(msg, unReadCount)
        ventriclePage?.showCMMsg(msg, unReadCount)
    }

    private fun startCountDownRefresh(startAt: Long) {
        //  剩余 5 分钟后自动刷新
        cancelCountDown()
        // startAt is in milliseconds. For example, a start 20 minutes from now gives a 15-minute
        // timer, while a start 3 minutes from now gives a negative value and refreshes at once.
        val untilStartAt = startAt - 5 * 60L * 1000L - System.currentTimeMillis()
        if (untilStartAt < 0) {
            refresh()
            return
        }
        // Only onFinish does work; the one-second tick is unused.
        timer = object : CountDownTimer(untilStartAt, 1000L) {
            override fun onFinish() {
                cancelCountDown()
                refresh()
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        }
        timer?.start()
    }

    /**
     * Internal so that code outside this class can stop the auto refresh as well.
     */
    internal fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    /**
     * Values other than 1 and 2, for example the welcome page's 3, fall through to the
     * time-selection name.
     */
    override fun getTrackAutoPageName() = when (pageType) {
        1 -> "线上intake中心页"
        2 -> "我的心室"
        else -> "线上intake选时间界面"
    }

    override fun getTrackAutoScreenUrl() = "/intake_v2/evaluation_center"
    override fun getTrackAutoTitle(): CharSequence? = when (pageType) {
        1 -> "线上intake中心页"
        2 -> "我的心室"
        else -> "线上intake选时间界面"
    }

    override fun getTrackPageId(): String? = "intake_center"
    override fun getTrackPageItemType(): String? = "intake"
    override fun getTrackPageName(): String? = when (pageType) {
        1 -> "线上intake中心页"
        2 -> "我的心室"
        else -> "线上intake选时间界面"
    }

    override fun getTrackPageUrl(): String? = "/intake_v2/evaluation_center"
}
