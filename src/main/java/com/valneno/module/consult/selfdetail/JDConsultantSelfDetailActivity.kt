/*
 * Shows one consultant's detail page. It reads the consultant id from the launch intent and asks
 * JDConsultDetailViewModel for page, column, name card and follow data, painting the header,
 * content sections and bottom booking bar as each LiveData delivers. The statusData flags in the
 * page data (first_time, intakeInterview, receive_new_visitor, open_time, coordination,
 * reserved_time, allow_message) decide which booking action the header time hint, the time section
 * and the bottom button start. Each of those actions checks login and otherwise opens the login
 * screen. A sticky tab bar fades in as the scroll view moves, highlights the section being read,
 * and scrolls to a section when tapped. A user change reloads the page, and the header view's
 * media is paused, resumed and released with the activity's lifecycle.
 */
package com.valneno.module.consult.selfdetail

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.consult.JDConsultSkinConfig
import com.valneno.module.consult.detail.JDConsultantDetailTrackUtil
import com.valneno.module.consult.detail.JDConsultantIdentityUtil
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeHour
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.bean.JDConsultantH5CreateOrderShowData
import com.valneno.module.consult.detail.dialog.JDConsultantGoodAtSheetDialog
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardDialog
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.detail.viewmodel.JDConsultDetailViewModel
import com.valneno.module.mine.footprint.repository.JDMineFootprintRepository
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.main.share.JDShareComment
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.skin.QSBaseSkinConfig
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.android.synthetic.main.consult_self_detail_activity_consultant.*

import java.net.URLEncoder

/**
 * Registers itself as a user-change listener in onViewCreated and unregisters in onDestroy. The
 * QSScreenAutoTrackerDefault overrides at the end supply page names, URLs and the item id for
 * tracking.
 */
class JDConsultantSelfDetailActivity : JDBaseActivity(), JDUserChangedListener,
    QSScreenAutoTrackerDefault {

    override fun onCreateSubViewId(): Int = R.layout.consult_self_detail_activity_consultant

    companion object {

        fun start(context: Context?, consultantId: String?, settledType: String) {
        }

        /**
         * KEY_ID carries the consultant id, and an empty or missing value closes the page.
         * KEY_RECOMMEND carries "1" when the recommended-consultant strip should be loaded.
         */
        private const val KEY_ID = "id"
        private const val KEY_RECOMMEND = "recommend"
    }

    /**
     * Assigned once in onViewCreated before any request is made. Every router path, the share link
     * and the tracking URLs are built from it.
     */
    lateinit var consultantId: String
        private set
    /**
     * Filled from realName when page data arrives and returned as the tracking title, so it stays
     * null until the first successful load.
     */
    var consultantName: String? = null
        private set
    /**
     * Created by showShareBtn on the first page load and kept, so later reloads do not add a
     * second button.
     */
    private var shareBtn: QMUIAlphaImageButton? = null
    /**
     * Any value other than "1" skips the recommendation request, including a missing extra, which
     * falls back to "0".
     */
    private val recommend: String by lazy { intent.getStringExtra(KEY_RECOMMEND) ?: "0" }
    internal val viewModel: JDConsultDetailViewModel by viewModels()
    /**
     * Height of the sticky tab bar in pixels. Subtracting it from a section's top makes the
     * section count as reached when it slides under the bar, not when it reaches the screen top.
     * At density 3, 37dp is 111px.
     */
    private val tabHeight = dp2px(37)

    /**
     * Index-aligned with tabs and tabDividers. Index 0 is the introduction, 1 the column, 2
     * typeView and 3 the time section; the scroll listener and selectedTab use the same numbering.
     */
    private val tabTextViews: Array<AppCompatTextView> by lazy {
        arrayOf(
            tvTab1,
            tvTab2,
            tvTab3,
            tvTab4
        )
    }
    private val tabDividers: Array<QMUIRadiusImageView2> by lazy {
        arrayOf(
            tabDivider1,
            tabDivider2,
            tabDivider3,
            tabDivider4
        )
    }
    /**
     * Scroll distance over which the tab bar fades from transparent to opaque: 105/375 of the
     * screen width plus the recommendation strip's height. With a 1080px screen and a strip of
     * height 0, this is 1080*105/375 = 302 in integer math. Being lazy, it is measured once on
     * first use, so a later change in the strip's height is not picked up.
     */
    private val tabMaxOffset: Int by lazy {
        QMUIDisplayHelper.getScreenWidth(this@JDConsultantSelfDetailActivity) * 105 / 375 + rvRmdConsultants.height
    }
    /**
     * Lets onResume skip the page-browse tracking event on the first resume after creation and
     * send it on every later one.
     */
    private var isFirstLoad = true

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // A missing extra becomes "", which closes the activity before the user listener is
        // registered or any request starts.
        consultantId = intent.getStringExtra(KEY_ID) ?: ""
        if (consultantId.isEmpty()) {
            finish()
            return
        }

        JDUserHelper.get.addUserChangedListener(this)

        // The strip is requested only here, once per activity; refreshConsultantInfo does not
        // reload it.
        if (recommend == "1") {
            requestRecommendList()
        }
        // Observers are attached first. Then the page, column and name card requests and the
        // follow status query are started.
        observePageData()
        refreshConsultantInfo()
        queryFollowStatus()

        // Each tab's click scrolls to its section by index. tabs is a lazy property declared
        // further down and is first built here.
        tabs.forEachIndexed { index, _ ->
            tabs[index].onClick {
                selectedTab(index)
            }
        }
        // Fades the tab bar in across the first tabMaxOffset pixels of scroll and hides it at the
        // very top. Example: with tabMaxOffset 302, scrollY 151 gives alpha 0.5, and any scrollY
        // from 302 on gives 1.
        svConsultantDetail.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY > 0) {
                layoutTabs.visibility = View.VISIBLE
                if (scrollY >= tabMaxOffset) {
                    layoutTabs.alpha = 1f
                } else {
                    layoutTabs.alpha = 1f * scrollY / tabMaxOffset
                }
            } else {
                layoutTabs.visibility = View.GONE
                layoutTabs.alpha = 0f
            }
            // Sections are checked from the bottom one up, so the lowest visible section whose top
            // has passed under the tab bar wins. Example: timeView.top 1500 and tabHeight 111
            // select tab 3 from scrollY 1389. Tab 3 is also chosen once the view cannot scroll
            // further down, because on a short page the time section may never reach the bar.
            if (timeView.visibility == View.VISIBLE && (scrollY >= timeView.top - tabHeight || !svConsultantDetail.canScrollVertically(10))) {
                setTabShowSelected(3)
                return@setOnScrollChangeListener
            }
            if (typeView.visibility == View.VISIBLE && scrollY >= typeView.top - tabHeight) {
                setTabShowSelected(2)
                return@setOnScrollChangeListener
            }
            if (columnView.visibility == View.VISIBLE && scrollY >= columnView.top - tabHeight) {
                setTabShowSelected(1)
                return@setOnScrollChangeListener
            }
            // The introduction tab is the fallback for any positive scroll above the later
            // sections. At scrollY 0 the listener reaches -1, which records that no tab is
            // highlighted.
            if (introductionView.visibility == View.VISIBLE && scrollY > 0) {
                setTabShowSelected(0)
                return@setOnScrollChangeListener
            }
            setTabShowSelected(-1)
        }

        // Tapping the status view starts a full reload through refreshConsultantInfo.
        statusConsultDetail.onClick {
            refreshConsultantInfo()
        }
        btnService.onClick {
            JDRouterHelper.startCustomer(this@JDConsultantSelfDetailActivity)
            JDConsultantDetailTrackUtil.trackButtonClick(this@JDConsultantSelfDetailActivity, "customerservice")
        }
        // Following needs login. Without it, the login screen opens and no follow request is sent.
        btnFollow.onClick {
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus()
            } else {
                showLogin(false)
            }
        }
    }

    /**
     * A login or logout can change statusData and the follow state, so the page data and the
     * follow status are both requested again.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        refreshConsultantInfo()
        queryFollowStatus()
    }

    //region
    private fun observePageData() {
        // On success the whole page is painted and the name card is set from the page's
        // userCardUrl. nameCardLiveData below also calls setNameCardInfo, so whichever delivers
        // later decides the card button.
        viewModel.pageLiveData.observe(this) {
            addCallback(PageStatusStateCallback(statusConsultDetail))
            onSuccess {
                setViewData(it.data)
                setNameCardInfo(it.data?.userCardUrl)
            }
            onFail {
            }
        }

        // The column list is cleared when a request starts and when it fails, so a list from an
        // earlier load never stays on screen.
        viewModel.columnLiveData.observe(this) {
            onStart {
                columnView.setData(null)
            }
            onSuccess {
                columnView.setData(it.data?.data)
            }
            onFail {
                columnView.setData(null)
            }
        }

        // The name card button is hidden while the request runs and on failure. On success it is
        // shown only when imgData is not empty.
        viewModel.nameCardLiveData.observe(this) {
            onStart {
                headInfoView.setNameCardShow(false)
            }
            onSuccess {
                setNameCardInfo(it.data?.imgData)
            }
            onFail {
                headInfoView.setNameCardShow(false)
            }
        }
        viewModel.followStatus.observe(this@JDConsultantSelfDetailActivity) {
            // A null follow status is painted as not followed.
            setFollowBtnStatus(it ?: false)
        }
    }

    /**
     * Called on the first load, on user change, on status view tap and after a failed time check.
     * It reports a footprint with type 1 for this consultant, then starts the page, column and
     * name card requests.
     */
    fun refreshConsultantInfo() {
        JDMineFootprintRepository
            .footprintReportRequest(1, consultantId)
        // When the recommendation strip is visible, the status view is pushed down by the strip's
        // height, so loading and error states appear below the strip.
        if (rvRmdConsultants.visibility == View.VISIBLE) {
            (statusConsultDetail.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                rvRmdConsultants.height
        }
        headInfoView.onPageHide() // 刷新时停止播放器
        viewModel.refreshPage(true, consultantId)
        viewModel.requestColumnData(consultantId)
        viewModel.requestNameCard(consultantId)
    }//endregion

    private fun requestRecommendList() {
        // On success the list is handed to the strip together with consultantId and a click hook
        // that tracks the popup. On failure the strip is emptied.
        viewModel.requestRecommendList(this@JDConsultantSelfDetailActivity, {
            rvRmdConsultants.setData(it?.recommendListVos, consultantId) {
                JDConsultantDetailTrackUtil.trackPopupClick(this@JDConsultantSelfDetailActivity)
            }
        }, {
            rvRmdConsultants.setData(null)
        })
    }

    /**
     * Paints every section from one page load and can run many times. Each branch below therefore
     * sets visibility, text and click handler together, overwriting what an earlier load left.
     * Null data returns early and leaves the previous state in place.
     */
    fun setViewData(infoData: JDConsultantDetailData?) {
        if (infoData == null) {
            return
        } else {
            // The activity title and the tracking title both come from realName.
            title = infoData.realName
            consultantName = infoData.realName
        }
        showShareBtn()
        //header
        headInfoView.setMediaShow(
            author = consultantId,
            name = infoData.realName,
            videoUrl = infoData.videoUrl,
            videoImageUrl = infoData.videoImageUrl,
            audioUrl = infoData.audioUrl,
            audioSeconds = infoData.audioSeconds,
            userPic = infoData.thumbUrl
        ).setName(infoData.realName)
            .setPrice(infoData.parsePrice())
            .setConsultNumInfo(
                infoData.annualAudit,
                infoData.consultationTime,
                infoData.workingYearsStr,
                (infoData.training?.size ?: 0) + (infoData.trainingHistory?.size ?: 0),
                infoData.shortTermJob?.size ?: 0,
                infoData.identity
            ).setLocation(infoData.location)
            .setTimeStatusAndClick(
                infoData.statusData?.open_time == true && (infoData.intakeInterview == true || infoData.statusData?.first_time != true)
            ) {
                // The header time hint is enabled only when open_time is true and either
                // intakeInterview is true or first_time is not true. For example, a first-time
                // visitor with intakeInterview false gets a disabled hint even when slots are
                // open. A tap runs the same decision tree as the bottom button, through
                // onClickTimeHint.
                onClickTimeHint()
                JDConsultantDetailTrackUtil.trackButtonClickByContext(
                    this@JDConsultantSelfDetailActivity,
                    "time"
                )
            }
        // When showing is true, the header media view is resumed with false, the same argument
        // onResume passes when the status view is not loading.
        if (showing) {
            headInfoView.onActivityResume(false)
        }
        //hint
        when (infoData.consultationType) {
            "video" -> {
                // "video", "offlineOrVideo" and "offline" each get a label for the hint under the
                // bottom button. Any other value, including null, hides the hint and empties it.
                // The bottom bar branches further down set the hint's visibility again, so only
                // the text chosen here reliably survives.
                btnAppointmentHint.visibility = View.VISIBLE
                btnAppointmentHint.text = "视频咨询"
            }
            "offlineOrVideo" -> {
                btnAppointmentHint.visibility = View.VISIBLE
                btnAppointmentHint.text = "面/视咨询"
            }
            "offline" -> {
                btnAppointmentHint.visibility = View.VISIBLE
                btnAppointmentHint.text = "面对面咨询"
            }
            else -> {
                btnAppointmentHint.visibility = View.GONE
                btnAppointmentHint.text = ""
            }
        }
        //introduction
        introductionView.setIntroduction(infoData.introduction)
        //type
        goodAtView.consultationGroup = infoData.consultationGroup
        // The direction click opens a sheet listing the full expertField data and tracks it.
        goodAtView.setExpertField(infoData.expertField)
            .setExpertDirectionDesc(infoData.expertDirection)
            .setDirectionClick {
                JDConsultantGoodAtSheetDialog.show(this, infoData.expertField)
                JDConsultantDetailTrackUtil.trackButtonClick(this, "more-goodat")
            }
        //professional
        professionalView.setNianShenYear(infoData.annualAudit)
            .setCertificate(infoData.certificate)
            .setEducationHistory(infoData.educationHistory)
            .setTrainingHistory(
                infoData.training,
                infoData.trainingHistory,
                infoData.shortTermJob
            )
        //books
        worksView.setBooks(infoData.books)
        //column
        columnView.setQAData(infoData.qaSplitList)
        // The view-all click opens the column info page for this consultant's categoryId.
        columnView.setOnAllClick {
            JDColumnInfoActivity.start(this, infoData.categoryId)
            JDConsultantDetailTrackUtil.trackButtonClick(this, "view-all")
        }
        //type
        typeView.setWorkProcess(infoData.workProcess)
        //special price
        specialPriceView.setPriceDesc(infoData.specialPrice)
        //room
        roomView.setRoomData(infoData.consultingRoomPhotos)
        //time
        if (infoData.intakeInterview == true || infoData.statusData?.first_time != true) {
            // The time section follows the header hint's rule without the open_time check: it
            // shows when intakeInterview is true or first_time is not true. A null statusData
            // counts as not first time, so the section shows.
            timeView.visibility = View.VISIBLE
            timeView.setData(infoData.timeData, infoData.statusData)
            timeView.onCoordinateTimeClick = {
                when {
                    JDUserHelper.get.isLogin() -> {
                        QSRouters.build(this)
                            .navigation("counselings/proprietary/$consultantId?orderable_id=0${selfParameter()}")
                    }
                    else -> showLogin(false)
                }
            }
        } else {
            timeView.visibility = View.GONE
        }
        timeView.onCoordinateTimeClick = {
            coordinateTimeForFirstTime("coordination-hint")
        }
        // Tapping an enabled day opens the time selector with that day preselected.
        timeView.onEnableTimeClick = {
            showTimeSelectedDialog(it)
            JDConsultantDetailTrackUtil.trackButtonClickByContext(this, "time-amount")
        }
        //notice
        if (JDConsultantIdentityUtil.isTrainee(infoData.identity) ||
            JDConsultantIdentityUtil.isStudent(infoData.identity)
        ) {
            // Only trainee or student consultants get an extra notice. A null identity is passed
            // on as "".
            requestConsultNotice(infoData.identity ?: "")
        } else {
            // Other identities clear any notice left from an earlier load.
            noticeView.setOtherNotice(null)
        }
        //visitor word
        sendWordView.setWord(infoData.toVisitorSentence, infoData.avatarUrl)
        //bottom
        val statusData = infoData.statusData
        // Bottom bar decision tree. Example: first_time true, intakeInterview true,
        // receive_new_visitor true, open_time false and coordination 1 give a disabled button with
        // the fully booked text. The same flags with coordination 0 or null give an enabled
        // coordinate button.
        btnAppointment.visibility = View.VISIBLE
        // first_time true takes the first-visit branch, where the message button is hidden.
        // first_time false or a null statusData takes the returning-visitor branch in the else.
        if (statusData?.first_time == true) {
            btnConnectTa.visibility = View.GONE
            if (infoData.intakeInterview == true) {
                if (statusData.receive_new_visitor == true) {
                    if (statusData.open_time == true) {
                        //可预约
                        tvConsultantStatusHint.visibility = View.GONE
                        setBottomBtnStatus(true)
                        btnAppointmentText.text = "预约咨询"
                        btnAppointment.onClick {
                            showTimeSelectedDialog()
                            JDConsultantDetailTrackUtil.trackButtonClick(this@JDConsultantSelfDetailActivity, "new-button")
                            JDConsultantDetailTrackUtil.trackButtonClick(this@JDConsultantSelfDetailActivity, "预约咨询")
                        }
                    } else {
                        //预约满 可协调
                        setStatusHintStyle(1)
                        tvConsultantStatusHint.visibility = View.VISIBLE
                        tvConsultantStatusHint.text = "本周预约已满"
                        // Per the branch comments, coordination equal to 1 means time cannot be
                        // coordinated. Any other value, including null, offers coordination.
                        if (statusData.coordination == 1) {
                            //不能协调时间
                            setBottomBtnStatus(false)
                            btnAppointmentText.text = "本周预约已满"
                            // The empty handler replaces whatever handler a previous load
                            // attached, so the greyed-out button does nothing.
                            btnAppointment.onClick {
                            }
                        } else {
                            //能协调时间
                            setBottomBtnStatus(true)
                            btnAppointmentText.text = "协调时间"
                            btnAppointment.onClick {
                                coordinateTimeForFirstTime("coordination-button")
                                JDConsultantDetailTrackUtil.trackButtonClick(
                                    this@JDConsultantSelfDetailActivity,
                                    "coordinationtime-button"
                                )
                            }
                        }
                    }
                } else {
                    //暂不接新来访
                    setStatusHintStyle(1)
                    tvConsultantStatusHint.visibility = View.VISIBLE
                    tvConsultantStatusHint.text = "暂不接新来访"
                    btnConnectTa.visibility = View.GONE
                    btnAppointment.visibility = View.VISIBLE
                    setBottomBtnStatus(false)
                    btnAppointmentText.text = "预约咨询"
                    // The empty handler replaces any earlier booking action, since new visitors
                    // are not accepted.
                    btnAppointment.onClick {
                    }
                }
                // Set visible here even when consultationType hid it above, in which case its text
                // is empty.
                btnAppointmentHint.visibility = View.VISIBLE
            } else {
                // Without intakeInterview, a first-time visitor is sent to the assessment path.
                // The type hint is hidden, and the button routes to the consultation page with
                // tabIndex 3.
                setStatusHintStyle(2)
                tvConsultantStatusHint.visibility = View.VISIBLE
                tvConsultantStatusHint.text = "先预约心理评估，清晰问题、匹配适合的咨询师"
                btnConnectTa.visibility = View.GONE
                btnAppointment.visibility = View.VISIBLE
                setBottomBtnStatus(true)
                btnAppointmentHint.visibility = View.GONE
                btnAppointmentText.text = "了解心理评估"
                btnAppointment.onClick {
                    QSRouters.build(this@JDConsultantSelfDetailActivity).navigation("/consultation?tabIndex=3")
                    JDConsultantDetailTrackUtil.trackButtonClick(this@JDConsultantSelfDetailActivity, "了解心理评估")
                }
            }
        } else {
            // 成交来访
            if (statusData?.allow_message == true) {
                // The message button opens a C2C conversation keyed by consultantId for logged-in
                // users and the login screen otherwise. The click is tracked in both cases.
                btnConnectTa.visibility = View.VISIBLE
                btnConnectTa.onClick {
                    when {
                        JDUserHelper.get.isLogin() -> QSRouters.build(this@JDConsultantSelfDetailActivity)
                            .navigation("/conversation_users/C2CConsultant_$consultantId")
                        else -> showLogin(false)
                    }
                    JDConsultantDetailTrackUtil.trackButtonClick(this@JDConsultantSelfDetailActivity, "message")
                }
            } else {
                btnConnectTa.visibility = View.GONE
            }
            // Returning visitors always see the renewal text. reserved_time or open_time enables
            // renewalConsult; with neither, the button is disabled under the fully booked hint.
            btnAppointmentText.text = "续约咨询"
            when {
                statusData?.reserved_time == true -> {
                    tvConsultantStatusHint.visibility = View.GONE
                    setBottomBtnStatus(true)
                    btnAppointment.onClick {
                        renewalConsult()
                    }
                }
                statusData?.open_time == true -> {
                    tvConsultantStatusHint.visibility = View.GONE
                    setBottomBtnStatus(true)
                    btnAppointment.onClick {
                        renewalConsult()
                    }
                }
                else -> {
                    setStatusHintStyle(1)
                    tvConsultantStatusHint.visibility = View.VISIBLE
                    tvConsultantStatusHint.text = "预约已满"
                    setBottomBtnStatus(false)
                    // The empty handler clears any renewal action left from an earlier load.
                    btnAppointment.onClick {
                    }
                }
            }
            // The tab row is synced right after this, because timeView visibility has just been
            // decided above.
            btnAppointmentHint.visibility = View.VISIBLE
        }
        //tabShow
        setTabShowStatus()
    }

    /**
     * Repeats the bottom button decision tree for a tap on the header time hint, using the last
     * page value and returning if there is none. Cases where the bottom button is disabled (no
     * coordination, or not accepting new visitors) do nothing here. A returning visitor renews
     * only when reserved_time or open_time is true.
     */
    fun onClickTimeHint() {
        val infoData = viewModel.pageLiveData.value ?: return
        val statusData = infoData.statusData
        if (statusData?.first_time == true) {
            if (infoData.intakeInterview == true) {
                if (statusData.receive_new_visitor == true) {
                    if (statusData.open_time == true) {
                        //可预约
                        showTimeSelectedDialog()
                        JDConsultantDetailTrackUtil.trackButtonClick(this, "new-button")
                    } else {
                        //预约满 可协调
                        if (statusData.coordination == 1) {
                            //不能协调时间
                        } else {
                            //能协调时间
                            coordinateTimeForFirstTime("coordination-button")
                            JDConsultantDetailTrackUtil.trackButtonClick(
                                this,
                                "coordinationtime-button"
                            )
                        }
                    }
                } else {
                    //暂不接新来访
                }
            } else {
                QSRouters.build(this).navigation("/consultation?tabIndex=3")
            }
        } else if (statusData?.reserved_time == true || statusData?.open_time == true) {
            renewalConsult()
        }
    }

    /**
     * Type 1 is the bold style on the status background. Any other type, 2 in this file, is
     * regular text on the intake hint drawable. Colors are set directly for the current look and
     * are also registered as skin attributes, so a skin switch repaints them.
     */
    private fun setStatusHintStyle(type: Int) {
        when (type) {
            1 -> {
                tvConsultantStatusHint.typeface = Typeface.DEFAULT_BOLD
                tvConsultantStatusHint.setBackgroundResource(R.color.jd_skin_consultant_detail_bg_status_light)
                tvConsultantStatusHint.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.jd_skin_consultant_detail_text_status_light
                    )
                )
                tvConsultantStatusHint.skin {
                    background(R.attr.jd_skin_consultant_detail_bg_status)
                    textColor(R.attr.jd_skin_consultant_detail_text_status)
                }
            }
            else -> {
                tvConsultantStatusHint.typeface = Typeface.DEFAULT
                tvConsultantStatusHint.setBackgroundResource(R.drawable.bg_consultant_detail_intake_hint)
                tvConsultantStatusHint.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.jd_skin_consultant_detail_text_status2_light
                    )
                )
                // Only the text color is skinned here, so the drawable set above stays in place
                // across skin switches.
                tvConsultantStatusHint.skin {
                    textColor(R.attr.jd_skin_consultant_detail_text_status2)
                }
            }
        }
    }

    //region
    fun queryFollowStatus() {
        // The result arrives on viewModel.followStatus, which the observer turns into the follow
        // button's look.
        viewModel.queryFollowStatus(this@JDConsultantSelfDetailActivity, consultantId)
    }

    /**
     * The button stops taking clicks until the view model's callback makes it clickable again,
     * which blocks repeat taps. The tracked status is the target state, so a null or false old
     * status reports true.
     */
    private fun changeFollowStatus() {
        val oldStatus = viewModel.followStatus.value
        btnFollow.isClickable = false
        viewModel.changeFollowStatus(this, consultantId) {
            btnFollow.isClickable = true
        }
        JDConsultantDetailTrackUtil.trackButtonClick(this, "collection") {
            it.put("status", oldStatus != true)
        }
    }

    /**
     * Sets both the direct drawable and color and the skin attributes, so the followed or
     * unfollowed look survives a skin switch.
     */
    private fun setFollowBtnStatus(isFollowed: Boolean) {
        if (isFollowed) {
            ivFollowBtn.setImageDrawable(
                QMUIResHelper.getAttrDrawable(this, R.attr.jd_skin_consultant_detail_followed)
            )
            ivFollowBtn.skin {
                src(R.attr.jd_skin_consultant_detail_followed)
            }
            tvFollowBtn.text = getString(R.string.home_followed)
            tvFollowBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_text_light
                )
            )
            tvFollowBtn.skin {
                textColor(R.attr.jd_skin_consultant_detail_text)
            }
        } else {
            ivFollowBtn.setImageDrawable(
                QMUIResHelper.getAttrDrawable(this, R.attr.jd_skin_consultant_detail_follow)
            )
            ivFollowBtn.skin {
                src(R.attr.jd_skin_consultant_detail_follow)
            }
            tvFollowBtn.text = getString(R.string.home_follow)
            tvFollowBtn.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_selector_btn_bg_enable_light
                )
            )
            tvFollowBtn.skin {
                textColor(R.attr.jd_skin_consultant_detail_selector_btn_bg_enable)
            }
        }
    }

    /**
     * Clears the notice before requesting, and a failure also clears it, so text from an earlier
     * load is not left showing.
     */
    private fun requestConsultNotice(identity: String) {
        noticeView.setOtherNotice(null)
        viewModel.requestNotice(this, {
            noticeView.setOtherNotice(null)
        }) {
            // Null data clears the notice. A consultant id listed in special_expert wins over
            // identity; otherwise the learner or student text is picked by identity. Inside find,
            // it is each listed id, not the response.
            if (it == null) {
                noticeView.setOtherNotice(null)
            } else if (it.special_expert?.ids?.find { it == consultantId } != null) {
                //特殊
                noticeView.setOtherNotice(it.special_expert?.content)
            } else if (JDConsultantIdentityUtil.isTrainee(identity)) {
                //见习
                noticeView.setOtherNotice(it.learner_expert?.content)
            } else if (JDConsultantIdentityUtil.isStudent(identity)) {
                //学生
                noticeView.setOtherNotice(it.student_expert?.content)
            }
        }
    }//endregion

    private fun showShareBtn() {
        // Added only once. If topBar is null nothing is added, and the next page load tries again.
        if (shareBtn == null) {
            shareBtn = topBar?.addRightImageButton(
                com.valneno.module.R.drawable.jd_common_share,
                R.id.jd_common_bar_button_1
            )
            shareBtn?.onClick {
                showShareDialog()
            }
        }
    }

    /**
     * An empty or null URL hides the card button. Otherwise the card opens in a dialog whose share
     * action leads to the same share board as the top bar button.
     */
    fun setNameCardInfo(nameCardUrl: String?) {
        if (nameCardUrl.isNullOrEmpty()) {
            headInfoView.setNameCardShow(false)
        } else {
            headInfoView.setNameCardShow(true) {
                JDConsultantNameCardDialog.show(
                    this,
                    nameCardUrl
                ) {
                    showShareDialog()
                }
                JDConsultantDetailTrackUtil.trackButtonClick(this, "card")
            }
        }
    }

    /**
     * Does nothing until page data with shareInfo exists. The poster uses the current name card
     * image, which may be null, and a web link built from consultantId.
     */
    fun showShareDialog() {
        viewModel.pageLiveData.value?.shareInfo?.let {
            val nameCardUrl = viewModel.nameCardLiveData.value?.imgData
            val data = PosterShareInfo(
                title = it.title,
                image = it.image,
                content = it.content,
                weiboShareText = it.weibo_share_text,
                shareLink = JDNetwork.getWebURL("/proprietary/$consultantId"),
                posterType = "名片",
                posterIcon = nameCardUrl
            )
            JDShareUtils.showShareBoard(
                this, data, this, callback = object : QSShareCallback {
                    override fun onResult(platform: QSSharePlatform) {
                        // After any platform result, the share comment prompt appears one second
                        // later on the UI thread, using the share title.
                        ThreadUtils.runOnUiThreadDelayed({
                            JDShareComment.showShareComment(this@JDConsultantSelfDetailActivity, it.title)
                        }, 1000)
                    }
                }
            )
        }
    }

    /**
     * Only recolors the button, its text and the type hint, directly and through skin attributes.
     * Whether a tap does anything depends on the handler setViewData attached.
     */
    private fun setBottomBtnStatus(canClick: Boolean) {
        if (canClick) {
            btnAppointment.setBackgroundResource(R.color.jd_skin_consultant_detail_selector_btn_bg_enable_light)
            btnAppointmentText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_selector_btn_text_enable_light
                )
            )
            btnAppointmentHint.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_selector_btn_text_enable_light
                )
            )
            btnAppointmentHint.skin {
                textColor(R.attr.jd_skin_consultant_detail_selector_btn_text_enable)
            }
            btnAppointmentText.skin {
                textColor(R.attr.jd_skin_consultant_detail_selector_btn_text_enable)
            }
            btnAppointment.skin {
                background(R.attr.jd_skin_consultant_detail_selector_btn_bg_enable)
            }
        } else {
            btnAppointment.setBackgroundResource(R.color.jd_skin_consultant_detail_selector_btn_bg_disable_light)
            btnAppointmentText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_selector_btn_text_disable_light
                )
            )
            btnAppointmentHint.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.jd_skin_consultant_detail_selector_btn_text_disable_light
                )
            )
            btnAppointmentHint.skin {
                textColor(R.attr.jd_skin_consultant_detail_selector_btn_text_disable)
            }
            btnAppointmentText.skin {
                textColor(R.attr.jd_skin_consultant_detail_selector_btn_text_disable)
            }
            btnAppointment.skin {
                background(R.attr.jd_skin_consultant_detail_selector_btn_bg_disable)
            }
        }
    }

    //region Tab
    private val tabs: Array<FrameLayout> by lazy {
        arrayOf(tab1, tab2, tab3, tab4)
    }

    /**
     * Indices outside 0..3 are ignored. stopNestedScroll ends any nested scroll in progress, and
     * the jump is posted so it runs afterwards. Scrolling to top - tabHeight + 1 lands one pixel
     * past the listener's threshold, so the tapped tab becomes highlighted. A hidden section is
     * not scrolled to, but the click is still tracked.
     */
    fun selectedTab(index: Int) {
        if (index in 0..3) {
            svConsultantDetail.stopNestedScroll()
            svConsultantDetail.post {
                when (index) {
                    0 -> {
                        if (introductionView.visibility == View.VISIBLE) {
                            svConsultantDetail.scrollTo(0, introductionView.top - tabHeight + 1)
                        }
                        JDConsultantDetailTrackUtil.trackButtonClick(this, "introduction")
                    }
                    1 -> {
                        if (columnView.visibility == View.VISIBLE) {
                            svConsultantDetail.scrollTo(0, columnView.top - tabHeight + 1)
                        }
                        JDConsultantDetailTrackUtil.trackButtonClick(this, "columns-tab ")
                    }
                    2 -> {
                        if (typeView.visibility == View.VISIBLE) {
                            svConsultantDetail.scrollTo(0, typeView.top - tabHeight + 1)
                        }
                        JDConsultantDetailTrackUtil.trackButtonClick(this, "workmode-tab")
                    }
                    3 -> {
                        if (timeView.visibility == View.VISIBLE) {
                            svConsultantDetail.scrollTo(0, timeView.top - tabHeight + 1)
                        }
                        JDConsultantDetailTrackUtil.trackButtonClick(this, "times")
                    }
                }
            }
        }
    }

    /**
     * Each tab mirrors its section's visibility, so this must run after setViewData has decided
     * timeView's visibility.
     */
    fun setTabShowStatus() {
        tab1.visibility = if (introductionView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        tab2.visibility = if (columnView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        tab3.visibility = if (typeView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        tab4.visibility = if (timeView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Index of the last highlighted tab, where -1 means none. Repeated scroll events with the same
     * index return at once without repainting.
     */
    private var currentShowIndex = -1
    private fun setTabShowSelected(index: Int) {
        if (index == currentShowIndex) return
        currentShowIndex = index
        // An index of -1 only updates currentShowIndex and leaves colors and dividers as they
        // were. An index from 0 to 3 highlights that text, shows its divider and resets the other
        // three.
        if (index >= 0 && index < tabTextViews.size) {
            layoutTabs.visibility = View.VISIBLE
            tabTextViews.forEachIndexed { tabIndex, textView ->
                val tabDivider = tabDividers[tabIndex]
                if (index == tabIndex) {
                    tabDivider.visibility = View.VISIBLE
                    textView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.jd_skin_consultant_detail_hour_text_selected_light
                        )
                    )
                    textView.skin {
                        textColor(R.attr.jd_skin_consultant_detail_hour_text_selected)
                    }
                } else {
                    tabDivider.visibility = View.GONE
                    textView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.jd_skin_consultant_detail_text_light
                        )
                    )
                    textView.skin {
                        textColor(R.attr.jd_skin_consultant_detail_text)
                    }
                }
            }
        }
    }
    //endregion

    //region Time Selected

    private fun showTimeSelectedDialog(defaultSelectDay: ConsultShowTimeDay? = null) {
        // Returns without page data, and opens login when not logged in. A coordination value
        // other than 1 turns on coordinate mode in the selector. A chosen slot goes to
        // checkSelectTimeAndStatus with the order type picked there.
        val infoData = viewModel.pageLiveData.value ?: return
        if (JDUserHelper.get.isLogin()) {
            JDConsultantTimeSelector(
                activity = this,
                orderType = infoData.consultationType,
                dateList = infoData.timeData,
                defaultSelectDay = defaultSelectDay,
                onSelectCallback = { day, interval, orderType ->
                    checkSelectTimeAndStatus(day, interval, orderType)
                },
                isCoordinateMode = infoData.statusData?.coordination != 1,
                onCoordinateClick = {
                    coordinateTimeForFirstTime("coordination-button")
                }
            ).show()
        } else {
            showLogin(false)
        }
    }

    /**
     * 选择预约时间，并检测时间已被预约
     */
    private fun checkSelectTimeAndStatus(
        day: ConsultShowTimeDay,
        interval: ConsultTimeHour,
        orderType: Int
    ) {
        // Needs page data for the price. The loading dialog stays up until the view model reports
        // canOrder, a toast message and an optional redirect URL for the slot's interval id.
        val infoData = viewModel.pageLiveData.value ?: return
        showLoadingDialog()
        viewModel.checkTimeAndStatus(
            this, interval.id, consultantId
        ) { canOrder, toastMsg, redirectUrl ->
            hideLoadingDialog()
            if (canOrder) {
                // The price goes into the order data twice: multiplied by 100 as price and
                // unchanged as display_price, so 300 becomes 30000 and 300. orderType 2 gives
                // "video" and "Video"; any other value gives "direct" and "FACE".
                val price = infoData.parsePriceYuan()
                val data = JDConsultantH5CreateOrderShowData(
                    orderable_id = interval.id,
                    date = "${day.month}月${day.day}日",
                    weekday = day.week,
                    interval_time = interval.showStart,
                    duration = interval.showEnd,
                    started_at = interval.started_at,
                    ended_at = interval.ended_at,
                    consult_type = if (orderType == 2)
                        "video"
                    else
                        "direct",
                    price = price * 100,
                    display_price = price,
                    order_type = if (orderType == 2)
                        "Video"
                    else
                        "FACE"
                )
                // The order data is serialized to JSON and URL-encoded as UTF-8, so it can travel
                // as the show_info query parameter.
                val showInfo = URLEncoder.encode(GsonUtils.toJson(data), "UTF-8")
                QSRouters.build(this)
                    .navigation("/counselings/proprietary/${consultantId}?orderable_id=${interval.id ?: ""}&type_id=${interval.type_id ?: ""}&show_info=${showInfo}&jdxl_utm_source=position&jdxl_utm_medium=couseling-button${selfParameter()}")
            } else {
                // On failure the message shows for three seconds and the page reloads to reflect
                // current availability. A non-empty redirect opens after the same three seconds,
                // so the toast is seen first.
                QSToastUtil.show(toastMsg, 3000)
                refreshConsultantInfo()
                if (!redirectUrl.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThreadDelayed({
                        QSRouters.build(this)
                            .navigation(redirectUrl)
                    }, 3000)
                }
            }
        }
        // Tracked when the check starts, before its result is known.
        JDConsultantDetailTrackUtil.trackButtonClick(this, "confirm_button")
    }

    /**
     * Empty when no page data has arrived. Otherwise settledType 2 and storeInfo abc give
     * &settled_type=2&store_info=abc, appended after the route's own query.
     */
    private fun selfParameter(): String {
        return StringBuilder().apply {
            viewModel.pageLiveData.value?.let {
                append("&")
                append("settled_type=")
                append(it.settledType)
                append("&")
                append("store_info=")
                append(it.storeInfo)
            }
        }.toString()
    }

    //endregion

    private fun coordinateTimeForFirstTime(hintRouter: String? = null) {
        // orderable_id=0 opens the booking route without a chosen slot. hintRouter becomes the
        // jdxl_utm_medium value: coordination-hint or coordination-button in this file, and empty
        // for null.
        when {
            JDUserHelper.get.isLogin() -> QSRouters.build(this)
                .navigation("counselings/proprietary/$consultantId?orderable_id=0&jdxl_utm_source=position&jdxl_utm_medium=${hintRouter ?: ""}${selfParameter()}")
            else -> showLogin(false)
        }
    }

    /**
     * Opens the booking route without an orderable_id, for a returning visitor. The renew click is
     * tracked whether or not the user is logged in.
     */
    private fun renewalConsult() {
        if (JDUserHelper.get.isLogin()) {
            QSRouters.build(this@JDConsultantSelfDetailActivity).navigation(
                "/counselings/proprietary/$consultantId?jdxl_utm_source=position&jdxl_utm_medium=couseling-button${selfParameter()}"
            )
        } else {
            showLogin(false)
        }
        JDConsultantDetailTrackUtil.trackButtonClick(this, "renew-button")
    }

    //region 生命周期
    override fun onResume() {
        super.onResume()
        // The header media is told whether the status view is still loading when the page resumes.
        headInfoView.onActivityResume(statusConsultDetail.isLoading())
        // The first resume follows creation, before data exists, so only later resumes send the
        // page-browse event.
        if (!isFirstLoad) {
            trackPageBrowser()
        }
        isFirstLoad = false
    }

    fun trackPageBrowser() {
        JDConsultantDetailTrackUtil.trackPageBrowser(
            this
        ) {
            // status is 1 only when the loaded page has intakeInterview true. No data, or any
            // other value, reports 0.
            it.put(
                "status",
                viewModel.pageLiveData.value?.let { if (it.intakeInterview == true) 1 else 0 }
                    ?: 0
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses header media whenever the page leaves the screen.
        headInfoView.onPageHide()
    }

    override fun onDestroy() {
        // Releases the header media and unregisters the user listener before the base class tears
        // down.
        headInfoView.destroy()
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDestroy()
    }
    //endregion

    override fun doOnBackPressed() {
        // If the header view handles back itself, the page stays open and no back click is
        // tracked.
        if (headInfoView.doOnActivityBack()) {
            return
        }
        JDConsultantDetailTrackUtil.trackButtonClick(this, "back_button")
        super.doOnBackPressed()
    }

    //region 埋点
    override fun getTrackAutoPageName(): String? {
        return "自营咨询师详情页"
    }

    override fun getTrackAutoTitle(): CharSequence? {
        // Null until page data sets consultantName.
        return consultantName
    }

    override fun getTrackAutoScreenUrl(): String {
        // Same path as getTrackPageUrl, built from consultantId.
        return "/proprietary/$consultantId"
    }

    override fun getTrackPageId(): String? {
        return "self_consult_detail"
    }

    override fun getTrackPageItemId(): String? {
        return consultantId
    }

    override fun getTrackPageItemType(): String? {
        return "consult"
    }

    override fun getTrackPageName(): String? {
        return "自营咨询师详情页"
    }

    override fun getTrackPageUrl(): String? {
        return "/proprietary/$consultantId"
    }

    //endregion

    override fun getSkinConfigCls(): Class<out QSBaseSkinConfig> {
        // Supplies the consult module's skin configuration, which resolves the skin attributes
        // used throughout this page.
        return JDConsultSkinConfig::class.java
    }
}
