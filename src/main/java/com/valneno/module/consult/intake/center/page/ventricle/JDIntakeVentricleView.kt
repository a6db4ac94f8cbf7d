/*
 * Builds a scrollable intake page out of five cards: message, consult, adviser, journey and media.
 * The owner passes each card its data through chainable setters and receives back, nav and refresh
 * events through `pageDelegate`. Pull-to-refresh gestures swap the service and mine nav icons for
 * a loading spinner and ask the delegate to refresh; `onRequestFinish` swaps them back. While the
 * page scrolls, the nav bar background fades in and every card that has come into view is recorded
 * in `trackHelper`, which is sent once when the view detaches. Tapping a recommended consultant
 * fetches their free times through `consultVM`, shows a time picker, checks the chosen slot, then
 * routes to an order page.
 */
package com.valneno.module.consult.intake.center.page.ventricle

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.JDIntakeTrackHelper
import com.valneno.module.consult.detail.bean.JDConsultantH5CreateOrderShowData
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.intake.center.bean.CaseManagerVo
import com.valneno.module.consult.intake.center.bean.JDIntakeVentricleData
import com.valneno.module.consult.intake.center.page.IJDIntakePageDelegate
import com.valneno.module.consult.intake.center.page.ventricle.view.JDIntakeVentricleAdviserCard
import com.valneno.module.consult.intake.center.page.ventricle.view.JDIntakeVentricleMessageCard
import com.valneno.module.consult.intake.center.page.ventricle.view.consult.JDIntakeVentricleConsultCard
import com.valneno.module.consult.intake.center.page.ventricle.view.journey.JDIntakeVentricleJourneyCard
import com.valneno.module.consult.intake.center.page.ventricle.view.media.JDIntakeVentricleMediaCard
import com.valneno.module.consult.intake.center.view.JDIntakeCenterSmartRefreshLayout
import com.valneno.module.consult.intake.mine.JDIntakeCenterMineActivity
import com.valneno.module.msg.videoConsult.JDVideoConsultActivity
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.onClick
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.router.QSRouters
import com.open.qskit.utils.QSToastUtil
import com.open.qskit.view.QSStatusBar
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUILoadingView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import java.net.URLEncoder

class JDIntakeVentricleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    var needPopJourneyCompleteDialog: Boolean = false

    /**
     * Set by the owner; every call goes through `?.`, so with no delegate the back button and
     * refresh do nothing. `onDrag` and `onRelease` compare `onLoading()` with `false`, so a null
     * delegate also keeps the nav icons from coming back after a drag.
     */
    var pageDelegate: IJDIntakePageDelegate? = null

    /**
     * Stored by `setProgressId`; while it is null the mine button opens nothing, and null is still
     * passed on to `foldOrOpen` and `startJourney`.
     */
    private var progressId: String? = null
    /**
     * Created on the first time-tip callback and left null if no tip is ever shown;
     * `onDetachedFromWindow` treats null and empty the same way. Repeated tips are appended again,
     * not merged.
     */
    private var showedTimePops: MutableList<String>? = null

    internal val consultVM by lazy { JDIntakeVentricleVM() }
    /**
     * Collects action labels while the page is shown; they are sent as one event in
     * `onDetachedFromWindow`.
     */
    private val trackHelper = JDIntakeTrackHelper()
    /**
     * Scroll distance over which the nav background fades in, scaled from screen width with
     * integer math, e.g. 1080 px wide gives 1080 * 200 / 375 = 576.
     */
    private val maxScrollOffset: Int by lazy {
        QMUIDisplayHelper.getScreenWidth(context) * 200 / 375
    }

    init {
        // Inflates the layout into this view, so every `findViewById` below searches the page's
        // own children.
        LayoutInflater.from(context).inflate(R.layout.intake_view_ventricle_page, this)
        findViewById<AppCompatImageView>(R.id.ivBackPage).onClick {
            pageDelegate?.onClickNavBack()
        }
        findViewById<AppCompatImageView>(R.id.ivIntakeNavService).onClick {
            JDRouterHelper.startCustomer(context)
        }
        findViewById<AppCompatImageView>(R.id.ivIntakeNavMine).onClick {
            progressId?.let {
                JDIntakeCenterMineActivity.start(context, it)
            }
            trackHelper.trackButtonClick(context, "我的档案")
        }
        // Pull-to-refresh feedback: past half of the maximum drag the nav icons give way to the
        // spinner, e.g. with `maxDragHeight` 300 this happens from offset 150.
        findViewById<JDIntakeCenterSmartRefreshLayout>(R.id.srlIntake).setMoveListener(object :JDIntakeCenterSmartRefreshLayout.OnHeaderMoveListener{
            override fun onDrag(offset: Int, maxDragHeight: Int) {
                if (offset >= maxDragHeight / 2){
                    findViewById<AppCompatImageView>(R.id.ivIntakeNavService).visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.ivIntakeNavMine).visibility = View.GONE
                    findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.VISIBLE
                } else if (pageDelegate?.onLoading() == false){
                    findViewById<AppCompatImageView>(R.id.ivIntakeNavService).visibility = View.VISIBLE
                    findViewById<AppCompatImageView>(R.id.ivIntakeNavMine).visibility = View.VISIBLE
                    findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                }
                judgeBgShow()
            }

            override fun onRelease(offset: Int, maxDragHeight: Int) {
                if (pageDelegate?.onLoading() == false){
                    // Releasing past the threshold starts a refresh and leaves the spinner showing
                    // until `onRequestFinish` is called.
                    if (offset >= maxDragHeight / 2){
                        findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.VISIBLE
                        pageDelegate?.onRefresh()
                    }else if (offset == 0){
                        findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
                        findViewById<AppCompatImageView>(R.id.ivIntakeNavService).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.ivIntakeNavMine).visibility = View.VISIBLE
                    }
                }
                judgeBgShow()
            }
        })
        // On each scroll the nav alpha, the top background and the card-exposure tracking are all
        // recomputed from the current `scrollY`.
        findViewById<NestedScrollView>(R.id.ventricleScrollView)
            .setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    onPageScroll()
                    judgeBgShow()
                    judgeTrackServerAction()
                }
            })
        // Consultant with free slots (`times` > 0) opens the time picker flow; otherwise, if
        // coordinating a time is allowed, it goes straight to the order page with
        // `orderable_id=0`; otherwise a toast says the week is full.
        findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
            .setOnClickRmdConsultantAppointment { consult ->
                if ((consult?.times ?: 0) > 0) {
                    onClickAddConsultant(consult)
                } else if (consult?.isAllowCoordinationTime() == true) {
                    if (consult.isSelfConsult()){
                        QSRouters.build(context)
                            .navigation("counselings/proprietary/${consult.id}?orderable_id=0${selfParameter(consult)}")
                    } else {
                        QSRouters.build(context)
                            .navigation("counselings/new/${consult.id}?orderable_id=0${selfParameter(consult)}")
                    }
                } else {
                    QSToastUtil.show("本周预约已满")
                }
            }
        // With no room id the room is fetched first and opened only if the reply contains one; an
        // error shows its message as a toast.
        findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
            .setOnClickEnterVideoRoom { consultId, roomId ->
                if (roomId.isNullOrEmpty()) {
                    consultVM.queryVideoRoomInfo(consultId) { b, videoInfo, err ->
                        if (b) {
                            videoInfo?.roomId?.let {
                                JDVideoConsultActivity.start(context, it)
                            }
                        } else {
                            QSToastUtil.show(err?.message)
                        }
                    }
                } else {
                    JDVideoConsultActivity.start(context, roomId)
                }
            }
        // Passes the fold state to the view model, then records the card's current expand state as
        // the exposure label.
        findViewById<JDIntakeVentricleAdviserCard>(R.id.ventricleAdviserCard)
            .onClickHideShow = {
                consultVM.foldOrOpen(it, progressId)
                if (findViewById<JDIntakeVentricleAdviserCard>(R.id.ventricleAdviserCard).isExpand()) {
                    trackHelper.addTrackServerAction("精神科顾问展开样式")
                } else {
                    trackHelper.addTrackServerAction("精神科顾问折叠样式")
                }
            }
        // The journey card opens only after `startJourney` reports success; the returned journey
        // object is not used here.
        findViewById<JDIntakeVentricleJourneyCard>(R.id.ventricleJourneyCard)
            .onClickOpenJourney = {
                consultVM.startJourney(progressId) { b, journey, err ->
                    if (b) {
                        findViewById<JDIntakeVentricleJourneyCard>(R.id.ventricleJourneyCard)
                            .openJourney()
                    } else {
                        QSToastUtil.show(err?.message)
                    }
                }
            }
        // Every time tip the consult card shows is kept so the detach event can report it.
        findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
            .setOnTimeTipsPopShow { tips ->
                if (showedTimePops == null) {
                    showedTimePops = mutableListOf<String>()
                }
                showedTimePops?.add(tips)
            }
    }

    /**
     * Resets the nav to its idle state after a load ends; returns this so it can chain with the
     * setters.
     */
    fun onRequestFinish() :JDIntakeVentricleView{
        findViewById<QMUILoadingView>(R.id.navLoading).visibility = View.GONE
        findViewById<AppCompatImageView>(R.id.ivIntakeNavService).visibility = View.VISIBLE
        findViewById<AppCompatImageView>(R.id.ivIntakeNavMine).visibility = View.VISIBLE
        return this
    }

    /**
     * Besides storing the id, this asks the view model for the room count of that progress.
     */
    fun setProgressId(id: String?) : JDIntakeVentricleView{
        this.progressId = id
        consultVM.heartRoomCount(progressId)
        return this
    }

    fun setCMInfo(cm: CaseManagerVo?) : JDIntakeVentricleView{
        findViewById<JDIntakeVentricleMessageCard>(R.id.ventricleMessageCard).setCMInfo(cm)
        return this
    }

    /**
     * Like the other setters, this only forwards to its card and returns this, so the owner can
     * chain every setter in one expression.
     */
    fun setConsultInfo(
        consultCard: JDIntakeVentricleData.RecordCard?,
        aloneRenewLink: String?,
        showRmdConsultants: List<JDIntakeVentricleData.Consultant>?,
        consultModule: Int?
    ) : JDIntakeVentricleView{
        findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
            .setConsultInfo(consultCard, aloneRenewLink, showRmdConsultants, consultModule)
        return this
    }

    fun setJourney(
        status: Int?,
        journeys: List<JDIntakeVentricleData.JourneyMap>?,
        stepNum: Int,
        journeyName: String?,
        journeyIcon: String?,
        journeySub: String?
    ) : JDIntakeVentricleView{
        findViewById<JDIntakeVentricleJourneyCard>(R.id.ventricleJourneyCard)
            .setJourney(status, journeys, stepNum, journeyName, journeyIcon, journeySub)
        return this
    }

    fun setPsychiatry(psychiatry: JDIntakeVentricleData.Psychiatry?) : JDIntakeVentricleView{
        findViewById<JDIntakeVentricleAdviserCard>(R.id.ventricleAdviserCard)
            .psychiatry = psychiatry
        return this
    }

    fun setBooks(books: List<JDIntakeVentricleData.Book>?) : JDIntakeVentricleView{
        findViewById<JDIntakeVentricleMediaCard>(R.id.ventricleMediaCard)
            .setBooks(books)
        return this
    }

    /**
     * Posted to the message queue so the exposure check runs after the setters' changes have been
     * laid out and the card tops are up to date.
     */
    fun onDataSetFinished() {
        post { judgeTrackServerAction() }
    }

    fun showCMMsg(msg: QSIMMessageInfo?, unreadCount: Int) {
        findViewById<JDIntakeVentricleMessageCard>(R.id.ventricleMessageCard)
            .showCMMsg(msg, unreadCount)
    }

    /**
     * Booking flow: stops quietly on a null consultant or empty id, then shows the loading dialog
     * around each network call and hides it in every callback.
     */
    private fun onClickAddConsultant(consult: JDIntakeVentricleData.Consultant?) {
        if (consult == null) {
            return
        }
        val consultId = consult.id
        if (consultId.isNullOrEmpty()) {
            return
        }
        showLoadingDialog()
        consultVM.getConsultantTimeInfo(consultId) { b, data, err ->
            hideLoadingDialog()
            if (b) {
                // Only consultants that accept new visitors and have open times get the picker;
                // the two other cases each show their own toast.
                if (data?.receive_new_visitor == true) {
                    if (data.open_time == true) {
                        val hasOnline = data.counseling_type?.isSupportVideo() == true
                        val hasOffline = data.counseling_type?.isSupportOffline() == true
                        // Mode picks "offlineOrVideo" when both kinds are supported, "video" when
                        // only video is, and "offline" in any other case, including neither.
                        // `coordination` is true unless `data.coordination` equals 1. The context
                        // must implement `ScreenAutoTracker`, because the cast is unchecked and
                        // throws otherwise.
                        JDConsultantTimeSelector(
                            context,
                            if (hasOnline && hasOffline) "offlineOrVideo" else if (hasOnline) "video" else "offline",
                            data.timeData,
                            null,
                            onConfirmClick = { d, h, t ->
                                showLoadingDialog()
                                consultVM.checkTimeAndStatus(consultId, h.id, { checkData ->
                                    hideLoadingDialog()
                                    // A null `errors` means the chosen slot passed the check and
                                    // the order page can open.
                                    val errors = checkData.data?.errors
                                    if (errors == null) {
                                        // `t == 2` picks the video values, anything else the
                                        // face-to-face ones; the price is passed twice, once as
                                        // parsed and once times 100, e.g. 300 and 30000.
                                        val showData = JDConsultantH5CreateOrderShowData(
                                            h.id,
                                            "${d.month}月${d.day}日",
                                            d.week,
                                            h.showStart,
                                            h.showEnd,
                                            h.started_at,
                                            h.ended_at,
                                            if (t == 2) "video" else "direct",
                                            data.parsePriceYuan() * 100,
                                            data.parsePriceYuan(),
                                            if (t == 2) "Video" else "FACE"
                                        )
                                        // The JSON is URL-encoded as UTF-8 so its quotes and
                                        // braces survive as one `show_info` query value.
                                        val showInfo =
                                            URLEncoder.encode(GsonUtils.toJson(showData), "UTF-8")
                                        // Self consultants go to the proprietary order path,
                                        // others to the new one; both add the settled-type and
                                        // store parameters.
                                        if (consult.isSelfConsult()){
                                            QSRouters.build(context)
                                                .navigation("/counselings/proprietary/${consultId}?" +
                                                                "orderable_id=${h.id ?: ""}" +
                                                                "&type_id=${h.type_id ?: ""}" +
                                                                "&show_info=$showInfo" +
                                                                "&utm_source=position&utm_medium=couseling-button" +
                                                                selfParameter(consult))
                                        } else {
                                            QSRouters.build(context)
                                                .navigation("/counselings/new/${consultId}?" +
                                                        "orderable_id=${h.id ?: ""}" +
                                                        "&type_id=${h.type_id ?: ""}" +
                                                        "&show_info=$showInfo" +
                                                        "&utm_source=position&utm_medium=couseling-button" +
                                                                selfParameter(consult))
                                        }
                                    } else {
                                        // When the check fails, the message is shown first; if the
                                        // reply carries a path, the app navigates there 3000 ms
                                        // later on the UI thread.
                                        QSToastUtil.show(errors.message)
                                        if (!errors.path.isNullOrEmpty()) {
                                            ThreadUtils.runOnUiThreadDelayed(
                                                {
                                                    QSRouters.build(context)
                                                        .navigation(errors.path)
                                                },
                                                3000
                                            )
                                        }
                                    }
                                }, { error ->
                                    hideLoadingDialog()
                                    // Network failure from the slot check: hides the dialog and
                                    // shows the exception's localized message.
                                    QSToastUtil.show(error?.localizedMessage)
                                })
                            },
                            coordination = data.coordination != 1,
                            trackHelper = JDConsultTrackHelper(context as ScreenAutoTracker),
                            onCoordinationClick = {
                                if (JDUserHelper.get.isLogin()){
                                    // Logged-in users go to the coordination order page with
                                    // `orderable_id=0`; others are sent to sign-up first.
                                    if (consult.isSelfConsult()){
                                        QSRouters.build(context)
                                            .navigation("counselings/proprietary/${consultId}?orderable_id=0${selfParameter(consult)}")
                                    } else {
                                        QSRouters.build(context)
                                            .navigation("counselings/new/${consultId}?orderable_id=0${selfParameter(consult)}")
                                    }
                                } else {
                                    QSRouters.build(context)
                                        .navigation("/sign_up?mark=false")
                                }
                            }
                        ).show()
                    } else {
                        QSToastUtil.show("该咨询师本周预约已满")
                    }
                } else {
                    QSToastUtil.show("该咨询师暂不接新来访")
                }
            } else {
                // Shown when the time-info request itself fails.
                QSToastUtil.show(err?.localizedMessage)
            }
        }
    }

    /**
     * Values are joined by string concatenation without URL encoding, so a null `settledType` or
     * `storeInfo` becomes the text "null".
     */
    private fun selfParameter(consult: JDIntakeVentricleData.Consultant) = "&settled_type=" + consult.settledType + "&store_info=" + consult.storeInfo

    /**
     * Alpha grows linearly with scroll up to `maxScrollOffset` minus the nav height, e.g. 576 - 96
     * = 480, so a scroll of 240 gives 0.5 and 480 or more gives 1.
     */
    private fun onPageScroll() {
        val scroll = findViewById<NestedScrollView>(R.id.ventricleScrollView)
            .scrollY
        val nav = findViewById<QSStatusBar>(R.id.ivNavBarBag)
        val alphaMax = maxScrollOffset - nav.height
        nav.alpha = when {
            scroll >= alphaMax -> {
                1F
            }
            else -> {
                scroll.toFloat() / alphaMax
            }
        }
    }

    /**
     * Has no effect when the context is not a `JDBaseActivity`; `hideLoadingDialog` follows the
     * same rule.
     */
    internal fun showLoadingDialog() {
        (context as? JDBaseActivity)?.showLoadingDialog()
    }

    internal fun hideLoadingDialog() {
        (context as? JDBaseActivity)?.hideLoadingDialog()
    }

    /**
     * Sends the page's single tracking event before detaching. When time tips were shown, their
     * label is added first and the list goes along as an extra field.
     */
    override fun onDetachedFromWindow() {
        if (showedTimePops == null || showedTimePops?.isEmpty() == true) {
            trackHelper.trackServerAction(
                context,
                mapOf(
                    "service_type" to "线上intake"
                )
            )
        } else {
            trackHelper.addTrackServerAction("时段提示")
            trackHelper.trackServerAction(
                context,
                mapOf(
                    "service_type" to "线上intake",
                    "time_period_tips" to showedTimePops
                )
            )
        }
        super.onDetachedFromWindow()
    }

    /**
     * Runs on every scroll and once after data is set, so the same label can be added many times;
     * the helper only sends its collected labels on detach.
     */
    private fun judgeTrackServerAction() {

        if (isActionOnWindow(findViewById(R.id.ventricleMessageCard))) {
            trackHelper.addTrackServerAction("消息卡片")
        }
        // The consult card counts only in its full or abbreviated style; in any other style no
        // label is added.
        if (isActionOnWindow(findViewById(R.id.ventricleConsultCard))) {
            if (findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
                    .styleRmdCard()
            ) {
                trackHelper.addTrackServerAction("咨询师完整样式")
            } else if (findViewById<JDIntakeVentricleConsultCard>(R.id.ventricleConsultCard)
                    .styleRmdAdd()
            ) {
                trackHelper.addTrackServerAction("咨询师缩略样式")
            }
        }
        if (isActionOnWindow(findViewById(R.id.ventricleAdviserCard))) {
            if (findViewById<JDIntakeVentricleAdviserCard>(R.id.ventricleAdviserCard)
                    .isExpand()
            ) {
                trackHelper.addTrackServerAction("精神科顾问展开样式")
            }else{
                trackHelper.addTrackServerAction("精神科顾问折叠样式")
            }
        }

        if (isActionOnWindow(findViewById(R.id.ventricleJourneyCard))) {
            trackHelper.addTrackServerAction("自助心理练习")
        }

        if (isActionOnWindow(findViewById(R.id.ventricleMediaCard))) {
            trackHelper.addTrackServerAction("心理书影音")
        }
    }

    /**
     * A card counts as seen when it is visible and its top lies above the bottom of the visible
     * area. For example, with a refresh layout height of 1800 and `scrollY` 400, any card whose
     * top is below 2200 counts.
     */
    private fun isActionOnWindow(view: View): Boolean {
        if (view.visibility != View.VISIBLE) {
            return false
        }
        val refresh = findViewById<JDIntakeCenterSmartRefreshLayout>(R.id.srlIntake).height
        val scrollView = findViewById<NestedScrollView>(R.id.ventricleScrollView).scrollY
        return view.top < refresh + scrollView
    }

    /**
     * `topBg1` shows only while the header is pulled down and the content sits at the very top; in
     * every other case `topBg2` shows instead.
     */
    private fun judgeBgShow() {
        if (findViewById<JDIntakeCenterSmartRefreshLayout>(R.id.srlIntake)
                .headerOffset > 0){
            if (findViewById<NestedScrollView>(R.id.ventricleScrollView).scrollY == 0){
                findViewById<AppCompatImageView>(R.id.topBg1).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.topBg2).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.topBg1).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.topBg2).visibility = View.VISIBLE
            }
        } else {
            findViewById<AppCompatImageView>(R.id.topBg1).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.topBg2).visibility = View.VISIBLE
        }
    }
}
