/*
 * Shows a consultant's detail page from an activity-scoped view model. It observes page, column,
 * name-card and follow-status LiveData; when page data arrives it fills every section view and
 * sets up the bottom booking button, based on first or returning visit, acceptance of new
 * visitors, open time, coordination and absence. A tab bar fades in as the page scrolls,
 * highlights the section nearest the top, and scrolls to a section when tapped. Scrolling also
 * records which sections came into view; that list is sent as a tracking event on pause, and
 * page-browse tracking is sent by hand because automatic page browse is switched off.
 */
package com.valneno.module.consult.detail

import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.blankj.utilcode.util.ThreadUtils
import com.valneno.module.common.share.JDShareUtils
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantDetailData
import com.valneno.module.consult.detail.dialog.JDConsultantEapPriceSheet
import com.valneno.module.consult.detail.dialog.JDConsultantLevelInfoDialog
import com.valneno.module.consult.detail.dialog.JDConsultantNameCardDialog
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.detail.viewmodel.JDConsultDetailViewModel
import com.valneno.smileback.R
import com.valneno.smileback.app.JDRouterHelper
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.ConsultActivityConsultantDetailPlatformBinding
import com.valneno.smileback.home.column.JDColumnInfoActivity
import com.valneno.smileback.net.JDNetwork
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.router.QSRouters
import com.open.qskit.share.QSShareCallback
import com.open.qskit.share.QSSharePlatform
import com.open.qskit.share.posterShare.PosterShareInfo
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIResHelper

/**
 * 咨询师详情
 *  - 介绍
 *  - 专栏
 *  - 咨询方式
 *  - 预约
 */
class JDConsultantDetailPlatformFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    internal var consultantName: String? = null

    /**
     * View binding for the page layout; every section view, tab and bottom button below is reached
     * through it, so nothing here may touch it before the view exists.
     */
    internal val binding by lazyCreateBinding<ConsultActivityConsultantDetailPlatformBinding>()

    /**
     * Scoped to the host activity, so this fragment and the activity share one instance;
     * consultantId from here builds every route, share link and tracking id in this class.
     */
    internal val viewModel: JDConsultDetailViewModel by activityViewModels()

    /**
     * Held so that showShareBtn adds the top-bar button only once, even though setViewData runs
     * again on each page refresh.
     */
    private var shareBtn: QMUIAlphaImageButton? = null

    /**
     * Height of the tab bar in px. A section counts as reached when scrollY is at least its top
     * minus this value, and selectedTab scrolls to top - tabHeight + 1, so that after the jump the
     * scroll listener's test passes for that section.
     */
    private val tabHeight = 37.dp2px()
    /**
     * Index-aligned with tabDividers and tabs: 0 introduction, 1 column, 2 type, 3 time.
     * setTabShowSelected reads the text view and the divider by the same index, so all three
     * arrays must keep the same order and length.
     */
    private val tabTextViews by lazy {
        arrayOf(
            binding.tvTab1,
            binding.tvTab2,
            binding.tvTab3,
            binding.tvTab4,
        )
    }
    private val tabDividers by lazy {
        arrayOf(
            binding.tabDivider1,
            binding.tabDivider2,
            binding.tabDivider3,
            binding.tabDivider4,
        )
    }
    /**
     * The clickable tab containers; the position of each in this array is the index passed to
     * selectedTab.
     */
    private val tabs by lazy {
        arrayOf(
            binding.tab1,
            binding.tab2,
            binding.tab3,
            binding.tab4
        )
    }

    /**
     * Scroll distance over which the tab bar fades from transparent to opaque, scaled by screen
     * width: on a 1080 px wide screen, 1080 * 105 / 375 with integer division gives 302. It is
     * lazy because it needs a context, and it is first read inside the scroll listener.
     */
    private val tabMaxOffset by lazy { QMUIDisplayHelper.getScreenWidth(context) * 105 / 375 }

    /**
     * True until the first onResume ends. Page-browse tracking for the first load comes from the
     * page data success callback, so only later resumes send it again.
     */
    private var isFirstLoad = true

    internal val exposureHelper = QSTrackerExposure(this)

    internal val trackHelper = JDConsultTrackHelper(this)

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Observers are registered before the click and scroll handlers, so the views are filled
        // as soon as data is present.
        observePageData()

        binding.headInfoView.apply {
            setLifecycle(this@JDConsultantDetailPlatformFragment.lifecycle)
        }

        // Each tab passes its own array index, which selectedTab maps to a section view.
        tabs.forEachIndexed { index, tab ->
            tab.onClick { selectedTab(index) }
        }

        // On every scroll the listener does three things in order: record the sections now in
        // view, fade or hide the tab bar, and choose which tab to highlight.
        binding.svConsultantDetail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            judgeServerSection()
            if (scrollY > 0) {
                exposureHelper.checkDisplay()
            }
            // Alpha grows linearly with scroll: with tabMaxOffset 302, scrollY 151 gives 0.5, and
            // 302 or more gives 1. At scrollY 0 the bar is hidden and alpha is reset to 0, so the
            // next fade starts from transparent.
            if (scrollY > 0) {
                binding.layoutTabs.visibility = View.VISIBLE
                if (scrollY >= tabMaxOffset) {
                    binding.layoutTabs.alpha = 1f
                } else {
                    binding.layoutTabs.alpha = scrollY.toFloat() / tabMaxOffset
                }
            } else {
                binding.layoutTabs.visibility = View.GONE
                binding.layoutTabs.alpha = 0f
            }
            when {
                // 【时间】
                binding.timeView.visibility == View.VISIBLE && (scrollY >= binding.timeView.top - tabHeight || !binding.svConsultantDetail.canScrollVertically(
                    10
                )) -> {
                    // Sections are tested from the lowest on the page upward, so the deepest
                    // section whose top has passed the threshold wins. Time is also chosen when
                    // the view cannot scroll further down, so a short last section still gets
                    // highlighted at the bottom.
                    setTabShowSelected(3)
                }
                // 【咨询方式】
                binding.typeView.visibility == View.VISIBLE && scrollY >= binding.typeView.top - tabHeight -> {
                    setTabShowSelected(2)
                }
                // 【专栏文章】
                binding.columnView.visibility == View.VISIBLE && scrollY >= binding.columnView.top - tabHeight -> {
                    setTabShowSelected(1)
                }
                // 【个人简介】
                binding.introductionView.visibility == View.VISIBLE && scrollY > 0 -> {
                    // Introduction wins for any positive scroll once no lower section qualifies.
                    setTabShowSelected(0)
                }

                else -> {
                    // At the top, -1 is stored; setTabShowSelected then returns without restyling,
                    // and the bar stays hidden from the branch above.
                    setTabShowSelected(-1)
                }
            }

        })

        binding.btnService.onClick {
            JDRouterHelper.startCustomer(it.context)
            trackHelper.trackButtonClick(
                "customerservice"
            )
        }

        // Following needs a signed-in user; otherwise the login flow is shown and the status is
        // not changed.
        binding.btnFollow.onClick {
            if (JDUserHelper.get.isLogin()) {
                changeFollowStatus()
            } else {
                showLogin()
            }
        }
    }

    private fun observePageData() {
        // 基础数据详情
        viewModel.pageLiveData.observe(this) {
            // Reset when a page load starts, so the next scroll restyles the tabs even if it picks
            // the same index as before the reload.
            onStart { currentShowIndex = -1 }
            // The views are filled first, then follow status is queried and page browse is
            // tracked; trackPageBrowser reads pageLiveData.value and returns early if it is null.
            onSuccess { data ->
                setViewData(data)
                queryFollowStatus()
                trackPageBrowser()
            }
        }

        // 专栏数据
        viewModel.columnLiveData.observe(this) {
            // Tabs mirror section visibility, so they are recomputed when a column load starts,
            // succeeds or fails.
            onStart { setTabShowStatus() }
            onSuccess { setTabShowStatus() }
            onFail { setTabShowStatus() }
        }

        // 名片数据
        viewModel.nameCardLiveData.observe(this) {
            // The name card entry is hidden while loading and on failure, and shown only once
            // non-empty image data arrives.
            onStart { setNameCardInfo(null) }
            onSuccess { data -> setNameCardInfo(data?.imgData) }
            onFail { setNameCardInfo(null) }
        }

        viewModel.followStatus.observe(this) {
            // A null follow status is shown as not followed.
            setFollowBtnStatus(it ?: false)
        }

    }

    internal fun setViewData(data: JDConsultantDetailData?) {
        // Null page data leaves every view as it was. Otherwise sections are filled top to bottom,
        // then the bottom bar, and the tab visibility is synced last.
        data ?: return

        // 顶部标题
        title = data.realName
        // Safe to call on every refresh, because the button is created only once.
        showShareBtn()

        // 头部信息
        binding.headInfoView.setData(data, trackHelper)
            .setTimeStatusAndClick(
                data.statusData?.open_time == true,
                {
                    // Tapping the time status does nothing while the consultant is absent;
                    // otherwise it runs the same booking choice as the bottom button.
                    if (!data.isAbsent) {
                        onClickTime()
                    }
                }
            )
            .setOnLevelClick {
                showConsultLevelInfoDialog()
                trackHelper.trackButtonClick(
                    "status"
                )
            }
            .setEapClick{
                // The price sheet reads the description from the current pageLiveData value, not
                // from the captured data, and opens only when both the context and the description
                // are non-null.
                it.context?.let { ctx ->
                    viewModel.pageLiveData.value?.eapPriceSvcDes?.let { desc ->
                        JDConsultantEapPriceSheet(ctx, desc).show()
                    }
                }
            }

        // 约聊方式
        if (data.isAbsent) {
            // Absence overrides the consultation type: the hint is hidden and its text cleared
            // whatever the type is.
            binding.btnAppointmentHint.visibility = View.GONE
            binding.btnAppointmentHint.text = null
        } else {
            // Known type strings map to a visible hint label; any other value, including null,
            // hides and clears it.
            when (data.consultationType) {
                "video" -> {
                    binding.btnAppointmentHint.visibility = View.VISIBLE
                    binding.btnAppointmentHint.text = "视频咨询"
                }

                "offlineOrVideo" -> {
                    binding.btnAppointmentHint.visibility = View.VISIBLE
                    binding.btnAppointmentHint.text = "面/视咨询"
                }

                "offline" -> {
                    binding.btnAppointmentHint.visibility = View.VISIBLE
                    binding.btnAppointmentHint.text = "面对面咨询"
                }

                else -> {
                    binding.btnAppointmentHint.visibility = View.GONE
                    binding.btnAppointmentHint.text = null
                }
            }
        }

        // 个人简介
        binding.introductionView.setIntroduction(
            data.introduction,
        )

        // 擅长
        binding.goodAtView.setData(
            data,
            trackHelper
        )

        // 专业受训
        val nianShenValue = data.annualAudit
        // The annual year and the large badge are passed only when annualAudit is non-empty and
        // annualReview ends with it. For example, annualAudit "A" with annualReview "reviewA"
        // passes both, while a null or differently ending annualReview passes null for both.
        // annualBadgeSmall is always passed.
        binding.professionalView
            .setNianShenYear(
                if (!nianShenValue.isNullOrEmpty() && data.annualReview?.endsWith(
                        nianShenValue
                    ) == true
                ) nianShenValue else null,
                if (!nianShenValue.isNullOrEmpty() && data.annualReview?.endsWith(nianShenValue) == true) data.annualBadge else null,
                data.annualBadgeSmall,
                trackHelper
            )
            .setCertificate(
                data.certificate,
            )
            .setEducationHistory(
                data.educationHistory
            )
            .setTrainingHistory(
                data.training,
                data.trainingHistory,
                data.shortTermJob,
                trackHelper
            )

        // 参与著作
        binding.worksView.setBooks(data.books)

        // 咨询干货
        binding.columnView.setQAData(
            data.qaSplitList,
            trackHelper
        )
        // "View all" opens the column list only when column data with a categoryId is loaded; the
        // click is tracked either way.
        binding.columnView.setOnAllClick {
            viewModel.columnLiveData.value?.categoryId?.let { id ->
                JDColumnInfoActivity.start(it.context, id)
            }
            trackHelper.trackButtonClick("view-all")
        }

        // 咨询过程
        binding.typeView.setWorkProcess(
            data.identity,
            data.workProcess,
            trackHelper
        )

        // 特殊价格
        binding.specialPriceView.setPriceDesc(
            data.specialPrice
        )

        // 咨询室
        binding.roomView.setRoomData(
            data.identity,
            data.consultingRoomPhotos,
            trackHelper
        )


        // 时间
        binding.timeView.setData(
            data.timeData,
            data.statusData,
            trackHelper
        )
        binding.timeView.onCoordinateTimeClick = {
            if (JDUserHelper.get.isLogin()) {
                QSRouters.build(context).navigation("counselings/new/${viewModel.consultantId}?orderable_id=0")
            } else {
                showLogin()
            }
        }
        binding.timeView.onCoordinateTimeClick = { coordinateTimeForFirstTime("coordination-hint") }
        // A tap on an available day opens the time selector with that day preselected.
        binding.timeView.onEnableTimeClick = { day -> showTimeSelectedDialog(day); trackHelper.trackButtonClick("time-amount") }

        // 咨询须知
        if (JDConsultantIdentityUtil.isTrainee(data.identity) || JDConsultantIdentityUtil.isStudent(
                data.identity
            )
        ) {
            // Trainee and student notices are fetched from the server; a null identity is passed
            // as an empty string. Other identities get the default notice straight away.
            requestConsultNotice(data.identity ?: "")
        } else {
            binding.noticeView.setOtherNotice(data.identity, null)
        }

        // 咨询师寄语
        binding.sendWordView.setWord(
            data.toVisitorSentence,
            data.avatarUrl
        )


        // 配额不足的时候提示
        binding.quotaNotEnoughTip.setData(data.payInfo)

        // 预约状态
        val timeData = data.statusData

        // The appointment button is always shown here; the branches below change only its enabled
        // colours, label and click listener.
        binding.btnAppointment.visibility = View.VISIBLE

        // The bottom error tip appears only when the consultant is absent and absentText is
        // non-empty.
        if (data.isAbsent) {
            val  aT =  data.payInfo?.absentText
            if (!aT.isNullOrEmpty()) {
                binding.layoutBottomErrorTip.visibility = View.VISIBLE
                binding.tvBottomErrorDesc.text = data.payInfo?.absentText
            } else {
                binding.layoutBottomErrorTip.visibility = View.GONE
            }
        } else {
            binding.layoutBottomErrorTip.visibility = View.GONE
        }

        // A first visit goes through the new-visitor tree. Anything else, including null
        // statusData, is treated as a return visit. Example: first visit, accepting new visitors,
        // open_time false, coordination 2 gives an enabled button that opens the coordination
        // route.
        if (timeData?.first_time == true) {
            // 初访
            binding.btnConnectTa.visibility = View.GONE

            if (timeData.receive_new_visitor == true) {
                // 接新来访的状态
                if (timeData.open_time == true) {
                    // 新来访-有时间
                    binding.tvConsultantStatusHint.visibility = View.GONE
                    if(data.isAbsent) {
                        setBottomBtnStatus(false)
                        binding.btnAppointmentText.text = "暂不可预约"
                        // Each disabled state clears the click listener, because setViewData runs
                        // again on refresh and a listener set by an earlier enabled state would
                        // otherwise stay attached.
                        binding.btnAppointment.setOnClickListener(null)
                    } else {
                        setBottomBtnStatus(true)
                        binding.btnAppointmentText.text = if(JDConsultantIdentityUtil.isStudent(data.identity)) "预约服务" else "预约咨询"
                        binding.btnAppointment.onClick { showTimeSelectedDialog(); trackHelper.trackButtonClick("new-button") }
                    }

                } else {
                    // 新来访-无时间
                    binding.tvConsultantStatusHint.visibility = View.VISIBLE
                    binding.tvConsultantStatusHint.text = "本周预约已满"

                    if(data.isAbsent) {
                        setBottomBtnStatus(false)
                        binding.btnAppointmentText.text = "暂不可预约"
                        binding.btnAppointment.setOnClickListener(null)
                    } else {
                        val dura = timeData.coordination

                        // Only a coordination value of 1 disables the button here; any other
                        // value, null included, enables the coordination button.
                        if (dura == 1) {
                            // 接新来访-无时间-协调时间不可申请
                            setBottomBtnStatus(false)
                            binding.btnAppointmentText.text = "本周预约已满"
                            binding.btnAppointment.setOnClickListener(null)
                        } else {
                            // 接新来访-无时间-协调时间可申请
                            setBottomBtnStatus(true)
                            binding.btnAppointmentText.text = "协调时间"
                            binding.btnAppointment.onClick {
                                coordinateTimeForFirstTime("coordination-button")
                                trackHelper.trackButtonClick("coordinationtime-button")
                            }
                        }
                    }
                }
            } else {
                // 不接新来访的状态
                binding.tvConsultantStatusHint.visibility = View.VISIBLE
                binding.tvConsultantStatusHint.text = "暂不接新来访"

                binding.btnConnectTa.visibility = View.GONE
                binding.btnAppointment.visibility = View.VISIBLE
                // When new visitors are not accepted, the button is disabled either way; only its
                // label depends on absence and identity.
                if(data.isAbsent) {
                    setBottomBtnStatus(false)
                    binding.btnAppointmentText.text = "暂不可预约"
                    binding.btnAppointment.setOnClickListener(null)
                } else {
                    setBottomBtnStatus(false)
                    binding.btnAppointmentText.text = if(JDConsultantIdentityUtil.isStudent(data.identity)) "预约服务" else "预约咨询"
                    binding.btnAppointment.setOnClickListener(null)
                }
            }

        } else {
            // 续访
            if (timeData?.allow_message == true) {

                // The message button is shown only when allow_message is true. Its click checks
                // login before routing to the conversation built from consultantId, and the click
                // is tracked either way.
                binding.btnConnectTa.visibility = View.VISIBLE
                binding.btnConnectTa.onClick {
                    if (JDUserHelper.get.isLogin()) {
                        QSRouters.build(it.context)
                            .navigation("/conversation_users/C2CConsultant_${viewModel.consultantId}")
                    } else {
                        showLogin()
                    }
                    trackHelper.trackButtonClick("message")
                }
            } else {
                binding.btnConnectTa.visibility = View.GONE
            }
            // 预约按钮
            if(data.isAbsent) {
                setBottomBtnStatus(false)
                binding.btnAppointmentText.text = "暂不可预约"
                binding.btnAppointment.setOnClickListener(null)
            } else {
                // The renewal label is set before the availability checks, so the disabled
                // fully-booked state below shows the same label, with the status hint explaining
                // why.
                binding.btnAppointmentText.text = "续约咨询"
                // Reserved time and open time lead to the same enabled renewal button; either flag
                // is enough.
                if (timeData?.reserved_time == true) {
                    // 有续访时间
                    binding.tvConsultantStatusHint.visibility = View.GONE
                    setBottomBtnStatus(true)
                    binding.btnAppointment.onClick { renewalConsult() }
                } else if (timeData?.open_time == true) {
                    binding.tvConsultantStatusHint.visibility = View.GONE
                    setBottomBtnStatus(true)
                    binding.btnAppointment.onClick { renewalConsult() }
                } else {
                    binding.tvConsultantStatusHint.visibility = View.VISIBLE
                    binding.tvConsultantStatusHint.text = "预约已满"
                    setBottomBtnStatus(false)
                    binding.btnAppointment.setOnClickListener(null)
                }
            }
        }
        // Synced last so the tabs reflect the section visibility set above.
        setTabShowStatus()
    }

    /**
     * Follows the same decision tree as the bottom button, minus the absence check, which the
     * caller makes. It does nothing in disabled states such as a return visit with no time, not
     * accepting new visitors, or coordination equal to 1.
     */
    internal fun onClickTime() {
        // 时间
        viewModel.pageLiveData.value?.statusData?.let {
            if (it.first_time == true) {
                // 初访
                if (it.receive_new_visitor == true) {
                    // 接新来访的状态
                    if (it.open_time == true) {
                        // 有时间
                        showTimeSelectedDialog()
                        trackHelper.trackButtonClick("new-button")
                    } else {
                        // 无时间
                        val dura = it.coordination
                        if (dura == 1) {
                            // 协调时间不可申请
                        } else {
                            // 协调时间可申请
                            coordinateTimeForFirstTime("coordination-button")
                            trackHelper.trackButtonClick("coordinationtime-button")
                        }
                    }
                }
            } else {
                // 续访
                if (it.reserved_time == true || it.open_time == true) {
                    // 有续访时间
                    renewalConsult()
                }
            }
        }
    }

    internal fun queryFollowStatus() {
        // The result is not returned here; it arrives through the followStatus observer, which
        // updates the button.
        viewModel.queryFollowStatus(this, viewModel.consultantId)
    }

    private fun changeFollowStatus() {
        // The status before the toggle is captured so the tracking event names the action taken:
        // true reports "unfollow", while false or null reports "follow".
        val lastStatus = viewModel.followStatus.value
        // The button stays unclickable until the view model's callback runs, so repeated taps
        // cannot send overlapping toggle requests.
        binding.btnFollow.isClickable = false
        viewModel.changeFollowStatus(this, viewModel.consultantId) {
            binding.btnFollow.isClickable = true
        }
        trackHelper.trackButtonClick("collection") {
            put("type", if (lastStatus == true) "unfollow" else "follow")
        }
    }

    private fun setFollowBtnStatus(isFollowed: Boolean) {
        if (isFollowed) {
            // Each state sets the drawable and colour now from resources, and also registers the
            // matching skin attribute through QMUI so it is reapplied when the skin changes.
            binding.ivFollowBtn.setImageDrawable(
                QMUIResHelper.getAttrDrawable(
                    context,
                    R.attr.jd_skin_consultant_detail_followed
                )
            )
            binding.ivFollowBtn.skin { src(R.attr.jd_skin_consultant_detail_followed) }

            binding.tvFollowBtn.text = getString(R.string.home_followed)
            binding.tvFollowBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.jd_skin_consultant_detail_text_light
                )
            )
            binding.tvFollowBtn.skin { textColor(R.attr.jd_skin_consultant_detail_text) }
        } else {
            binding.ivFollowBtn.setImageDrawable(
                QMUIResHelper.getAttrDrawable(
                    context,
                    R.attr.jd_skin_consultant_detail_follow
                )
            )
            binding.ivFollowBtn.skin { src(R.attr.jd_skin_consultant_detail_follow) }

            binding.tvFollowBtn.text = getString(R.string.home_follow)
            binding.tvFollowBtn.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.jd_skin_consultant_detail_selector_btn_bg_enable_light
                )
            )
            binding.tvFollowBtn.skin { textColor(R.attr.jd_skin_consultant_detail_selector_btn_bg_enable) }
        }

    }

    private fun requestConsultNotice(identity: String) {
        // The default notice is shown first and replaced when the response arrives; an exception
        // or null data falls back to the default.
        binding.noticeView.setOtherNotice(identity, null)
        viewModel.requestNotice(this, onException = {
            binding.noticeView.setOtherNotice(identity, null)
        }) { data ->
            if (data == null) {
                binding.noticeView.setOtherNotice(identity, null)
                return@requestNotice
            }
            when {
                JDConsultantIdentityUtil.isTrainee(identity) -> {
                    // For trainees, the special notice is used only when this consultantId appears
                    // in special_expert ids; otherwise the learner notice is used.
                    if (data.special_expert?.ids?.firstOrNull { it == viewModel.consultantId } != null) {
                        binding.noticeView.setOtherNotice(identity, data.special_expert?.content)
                    } else {
                        binding.noticeView.setOtherNotice(identity, data.learner_expert?.content)
                    }
                }

                JDConsultantIdentityUtil.isStudent(identity) -> {
                    binding.noticeView.setOtherNotice(identity, data.student_expert?.content)
                }
            }
        }
    }

    private fun showShareBtn() {
        // The null check keeps one button in the top bar; topBar may be null, in which case
        // shareBtn stays null and the next call tries again.
        if (shareBtn == null) {
            shareBtn = topBar?.addRightImageButton(
                R.drawable.jd_common_share,
                R.id.jd_common_bar_button_1
            )
            shareBtn?.onClick { showShareDialog() }
        }
    }

    /**
     * 名片加载成功后
     */
    internal fun setNameCardInfo(card: String?) {
        // Null or empty image data hides the name card entry. Otherwise tapping it opens the card
        // dialog, whose own action opens the share board, and the tap is tracked.
        if (card.isNullOrEmpty()) {
            binding.headInfoView.setNameCardShow(false)
        } else {
            binding.headInfoView.setNameCardShow(true) {
                activity?.let {
                    JDConsultantNameCardDialog.show(it, card) {
                        showShareDialog()
                    }
                }
                trackHelper.trackButtonClick("card")
            }
        }
    }

    private fun showConsultLevelInfoDialog() {
        // 等级弹窗
        JDConsultantLevelInfoDialog.show(context, viewModel.pageLiveData.value ?: return)
    }

    /**
     * 分享
     */
    internal fun showShareDialog() {
        // Sharing needs a context, loaded page data and its shareInfo; if any is missing nothing
        // is shown.
        val ctx = context ?: return
        val pageData = viewModel.pageLiveData.value ?: return
        val shareInfo = pageData.shareInfo ?: return

        // The poster uses the name card image when it has loaded; otherwise the poster field is
        // null.
        val qrCode = viewModel.nameCardLiveData.value?.imgData
        // The share link uses the same path as getTrackPageUrl, built into a web URL by JDNetwork.
        val posterShareInfo = PosterShareInfo(
            title = shareInfo.title,
            image = shareInfo.image,
            content = shareInfo.content,
            weibo_share_text = shareInfo.weibo_share_text,
            link = JDNetwork.getWebURL("/experts/${viewModel.consultantId}"),
            text_name = "名片",
            poster = qrCode
        )

        JDShareUtils.showShareBoard(ctx, posterShareInfo, this, callback = object :QSShareCallback{
            override fun onStart(platform: QSSharePlatform) {

            }
            override fun onResult(platform: QSSharePlatform) {
            }
            override fun onError(platform: QSSharePlatform, throwable: Throwable) {
            }
        })
    }

    /**
     * Changes only colours on the button, its label and its hint; callers set or clear the click
     * listener themselves.
     */
    private fun setBottomBtnStatus(enable: Boolean) {
        if (enable) {
            binding.btnAppointment.setSkinBackgroundColor(0xFF171D33, 0xFFF3B8BE)
            binding.btnAppointmentText.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.btnAppointmentHint.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
        } else {
            binding.btnAppointment.setSkinBackgroundColor(0x1A999999, 0x1A999999)
            binding.btnAppointmentText.setSkinTextColor(0x66999999, 0x66999999)
            binding.btnAppointmentHint.setSkinTextColor(0x66999999, 0x66999999)
        }
    }

    internal fun selectedTab(index: Int) {
        // Indexes outside 0..3 are ignored, matching the four entries in tabs.
        if (index < 0 || index > 3) {
            return
        }
        // Any running nested scroll is stopped, and the jump is posted so it runs after the
        // current frame. The resulting scroll event makes the scroll listener update the
        // highlighted tab.
        binding.svConsultantDetail.stopNestedScroll()
        binding.svConsultantDetail.post {
            when (index) {
                0 -> {
                    if (binding.introductionView.visibility == View.VISIBLE) {
                        binding.svConsultantDetail.scrollTo(
                            0,
                            binding.introductionView.top - tabHeight + 1
                        )
                    }

                    // The tab click is tracked even when its section is hidden and no scroll
                    // happens.
                    trackHelper.trackButtonClick(
                        "introduction"
                    )
                }

                1 -> {
                    if (binding.columnView.visibility == View.VISIBLE) {
                        binding.svConsultantDetail.scrollTo(
                            0,
                            binding.columnView.top - tabHeight + 1
                        )
                    }
                    trackHelper.trackButtonClick(
                        "columns-tab "
                    )
                }

                2 -> {
                    if (binding.typeView.visibility == View.VISIBLE) {
                        binding.svConsultantDetail.scrollTo(
                            0,
                            binding.typeView.top - tabHeight + 1
                        )
                    }
                    trackHelper.trackButtonClick(
                        "workmode-tab"
                    )
                }

                3 -> {
                    if (binding.timeView.visibility == View.VISIBLE) {
                        binding.svConsultantDetail.scrollTo(
                            0,
                            binding.timeView.top - tabHeight + 1
                        )
                    }
                    trackHelper.trackButtonClick(
                        "times"
                    )
                }

            }
        }
    }

    internal fun setTabShowStatus() {
        // Each tab mirrors the visibility of its section, so hidden sections have no tab.
        binding.tab1.visibility = if (binding.introductionView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tab2.visibility = if (binding.columnView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tab3.visibility = if (binding.typeView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        binding.tab4.visibility = if (binding.timeView.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Last highlighted index, so repeated scroll events that pick the same section skip the
     * restyling.
     */
    private var currentShowIndex = -1
    private fun setTabShowSelected(index: Int) {
        if (index == currentShowIndex) {
            return
        }
        // The index is stored before the range check, so -1 is remembered and the next valid index
        // always restyles; -1 itself leaves the previous styles in place.
        currentShowIndex = index

        if (index < 0 || index >= tabTextViews.size) {
            return
        }
        // Any valid selection forces the bar visible, even if it was hidden just before.
        binding.layoutTabs.visibility = View.VISIBLE

        tabTextViews.forEachIndexed { tabIndex, textView ->

            val drawView = tabDividers[tabIndex]

            // Only the selected tab shows its divider and selected text colour; all others fall
            // back to the normal text colour, each also registered for skin switching.
            if (index == tabIndex) {
                drawView.visibility = View.VISIBLE
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.jd_skin_consultant_detail_hour_text_selected_light
                    )
                )
                textView.skin { textColor(R.attr.jd_skin_consultant_detail_hour_text_selected) }
            } else {
                drawView.visibility = View.GONE
                textView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.jd_skin_consultant_detail_text_light
                    )
                )
                textView.skin { textColor(R.attr.jd_skin_consultant_detail_text) }
            }
        }
    }

    /**
     * 显示可约时间弹窗
     */
    private fun showTimeSelectedDialog(defaultSelectDay: ConsultShowTimeDay? = null) {
        // Needs loaded page data, then a signed-in user; otherwise the login flow is shown.
        // Coordination is offered in the selector only when coordination is not 1, and a chosen
        // interval goes to checkSelectTimeAndStatus.
        val pageData = viewModel.pageLiveData.value ?: return
        if (JDUserHelper.get.isLogin()) {
            JDConsultantTimeSelector(
                requireContext(),
                pageData.consultationType,
                pageData.timeData,
                null,
                defaultSelectDay,
                null,
                { showTimeInfo, timeIntervalInfo, type ->
                    checkSelectTimeAndStatus(timeIntervalInfo, type)
                },
                pageData.statusData?.coordination != 1,
                {
                    // 协调时间
                    coordinateTimeForFirstTime("coordination-button")
                },
                trackHelper
            ).show()
        } else {
            showLogin()
        }
    }

    /**
     * 选择时间，并判断时间状态是否变化
     * @param timeIntervalInfo ConsultTimeInterval
     */
    private fun checkSelectTimeAndStatus(
        timeIntervalInfo: ConsultTimeInterval,
        type: Int
    ) {
        // A loading dialog covers the server check and is hidden in its callback. The confirm
        // click is tracked right away, before the result arrives.
        showLoadingDialog()
        viewModel.checkTimeAndStatus(this, timeIntervalInfo.id, viewModel.consultantId){ success, msg, link ->
            hideLoadingDialog()
            // On success, the counseling URL built from the chosen interval and type is opened.
            if (success) {
                QSRouters.build(context).navigation(
                    viewModel.zipCounselingNewUrl(timeIntervalInfo, type)
                )
            } else {
                // On failure, the message is toasted for 3000 ms and the page is refreshed so it
                // shows the current status. If the server returned a link, it is opened 3000 ms
                // later, after the toast has shown.
                QSToastUtil.show(msg, 3000)
                viewModel.refreshPage(false)
                if(!link.isNullOrEmpty()) {
                    ThreadUtils.runOnUiThreadDelayed({
                        QSRouters.build(context).navigation(
                            link
                        )
                    }, 3000)
                }
            }
        }

        trackHelper.trackButtonClick("confirm_button")
    }

    /**
     * 首访协调时间
     */
    private fun coordinateTimeForFirstTime(jdxlUtmMedium: String? = null) {
        if (JDUserHelper.get.isLogin()) {
            // The coordination URL is built by the view model; without login, the login flow is
            // shown instead.
            QSRouters.build(context).navigation(viewModel.zipCounselingCoordinateUrl())
        } else {
            showLogin()
        }
    }

    /**
     * 续约
     */
    private fun renewalConsult() {
        if (JDUserHelper.get.isLogin()) {
            QSRouters.build(context)
                .navigation(viewModel.zipCounselingRenewUrl())
        } else {
            showLogin()
        }
        // The renewal tap is tracked whether or not the user is signed in.
        trackHelper.trackButtonClick("renew-button")
    }

    override fun onResume() {
        super.onResume()
        // Only resumes after the first send page browse again and re-record the sections in view,
        // since onPause empties the section list.
        if (!isFirstLoad) {
            trackPageBrowser()
            judgeServerSection()
        }
        isFirstLoad = false

        Log.d("mmmmmmmm", "fragment onResume")
    }

    internal fun trackPageBrowser() {
        val attrs = mutableMapOf<String, Any>()
        // Returns without tracking if page data is not loaded.
        val pageData = viewModel.pageLiveData.value ?: return
        // A signed-in user with an even numeric id goes in one group; an odd id or a signed-out
        // user goes in the other. For example, userId "42" gives 42 % 2 == 0.
        attrs["test_team"] = if (JDUserHelper.get.isLogin() && JDUserHelper.get.userId().toInt()%2==0) "对照组" else "实验组"
        attrs["status"] = if (JDUserHelper.get.isLogin()) 1 else 0
        attrs["video_status"] =
            if (viewModel.pageLiveData.value?.videoUrl.isNullOrEmpty()) "无" else "有"
        // Booking status follows the same rules as the time section: accepting new visitors and
        // open time, then coordination not equal to 1, else fully booked; not accepting new
        // visitors is reported separately.
        attrs["book_status"] = if (pageData.statusData?.receive_new_visitor == true) {
            if (pageData.statusData?.open_time == true) {
                "正常可约"
            } else {
                if (pageData.statusData?.coordination != 1) "协调时间" else "本周预约已满"
            }
        } else {
            "暂不接新来访"
        }
        attrs["qualifications_status"] = if (pageData.certificate.isNullOrEmpty()) "无" else "有"
        attrs["educationa_status"] = if (pageData.educationHistory.isNullOrEmpty()) "无" else "有"
        attrs["short_trainning_status"] = if (pageData.shortTermJob.isNullOrEmpty()) "无" else "有"
        attrs["special_price_set_status"] = if (pageData.specialPrice.isNullOrEmpty()) "无" else "有"
        attrs["consulting_room_environment_status"] =
            if (pageData.consultingRoomPhotos.isNullOrEmpty()) "无" else "有"
        attrs["column_status"] =
            if (viewModel.columnLiveData.value?.hasColumnContent() == true) "有" else "无"
        attrs["writing_status"] = if (pageData.books.isNullOrEmpty()) "无" else "有"
        attrs["experts_status"] = when (pageData.identity) {
            "traineeCounselor" -> "实习"
            "studentCounselor" -> "学员"
            "matureCounselor" -> "成熟"
            "noviceCounselor" -> "新手"
            else -> "未知"
        }
        // Sent by hand because isEnableSensorsAutoPageBrowser returns false.
        openSensorsAutoPageBrowser(attrs)
    }

    /**保存当前页面浏览后展示的区域名称*/
    private var displaySectionNames: MutableList<String>? = null

    /**缓存当前页面浏览后展示的区域名称*/
    private fun cacheDisplaySection(name: String) {
        // The list is created on first use; the contains check keeps each name once, in the order
        // it first came into view.
        if (this.displaySectionNames == null) {
            this.displaySectionNames = mutableListOf()
        }
        val names = this.displaySectionNames ?: return
        // 不存在才保存
        if (!names.contains(name)) names.add(name)
    }

    override fun onPause() {
        super.onPause()
        // The list is swapped for an empty one before the event is sent, so sections seen after
        // the next resume are counted again. For example, ["个人简介", "咨询须知"] is sent as "个人简介,咨询须知";
        // nothing is sent when the list is empty or null.
        val oldSelections = displaySectionNames
        displaySectionNames = mutableListOf()

        if (!oldSelections.isNullOrEmpty()) {
            trackHelper.trackEventClick("ServerAction") {
                put("server_name", oldSelections.joinToString(","))
            }
        }
        Log.d("mmmmmmmm", "fragment onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.d("mmmmmmmm", "fragment onPause")
    }

    // 区域浏览统计
    internal fun judgeServerSection() {
        // Called on every scroll and on later resumes. Each visible section adds its name, and
        // some names also say whether the section showed in full, based on that view's
        // defaultShowOver.
        if (isLocalVisible(binding.introductionView)) {
            cacheDisplaySection("个人简介")
        }
        if (isLocalVisible(binding.goodAtView)) {
            cacheDisplaySection(if (binding.goodAtView.defaultShowOver()) "我的擅长完整展示" else "我的擅长部分展示")
        }
        if (isLocalVisible(binding.professionalView)) {
            cacheDisplaySection(if (binding.professionalView.defaultShowOver()) "我的专业受训完整展示" else "我的专业受训部分展示")
        }
        if (isLocalVisible(binding.columnView)) {
            cacheDisplaySection(if (binding.columnView.defaultShowOver()) "访谈专栏完整展示" else "访谈专栏部分展示")
        }

        if (isLocalVisible(binding.worksView)) {
            cacheDisplaySection("参与著作完整展示")
        }
        if (isLocalVisible(binding.typeView)) {
            cacheDisplaySection(if (binding.typeView.defaultShowOver()) "咨询过程完整展示" else "咨询过程部分展示")
        }
        if (isLocalVisible(binding.specialPriceView)) {
            cacheDisplaySection("特殊价格设置完整展示")
        }
        if (isLocalVisible(binding.roomView)) {
            cacheDisplaySection("咨询室环境")
        }
        if (isLocalVisible(binding.timeView)) {
            // The time section name depends on status: open time when accepting new visitors;
            // otherwise coordination when it is not 1; otherwise no time, which is also used when
            // new visitors are not accepted.
            val timeData = viewModel.pageLiveData.value?.statusData
            val isReserved = timeData?.receive_new_visitor == true
            val statusName = if(isReserved) {
                if(timeData?.open_time == true) {
                    "有时间可约"
                } else if(timeData?.coordination != 1) {
                    "协调时间可约"
                } else { "无时间可约" }
            } else { "无时间可约" }
            cacheDisplaySection(statusName)
        }

        if (isLocalVisible(binding.noticeView)) {
            cacheDisplaySection("咨询须知")
        }
        if (isLocalVisible(binding.sendWordView)) {
            cacheDisplaySection("咨询师寄语")
        }
    }

    private fun isLocalVisible(view: View): Boolean {
        // A view counts as seen once its top is at or above the bottom edge of the viewport. For
        // example, scrollY 500, root height 1800 and top 2200 give 2300 >= 2200, so it is seen.
        // Views scrolled past the top still pass, since their top stays above that line.
        return view.visibility == View.VISIBLE && binding.svConsultantDetail.scrollY + binding.root.height >= view.top
    }

    fun onNavBack(): Boolean {
        // Back handling is passed to the header view, and its result is returned unchanged to the
        // caller.
        return binding.headInfoView.doOnActivityBack()
    }

    override fun getTrackPageUrl(): String {

        // The same path used for the share link, keyed by consultantId.
        return "/experts/${viewModel.consultantId}"
    }

    override fun getTrackPageItemId(): String {

        return viewModel.consultantId
    }

    override fun getTrackPageId(): String {

        return "consult_detail"
    }

    override fun getTrackPageItemType(): String {

        return "consult"
    }

    override fun getTrackPageName(): String {

        return "咨询师详情页"
    }

    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        // Automatic page browse is disabled so that trackPageBrowser can send it with the page
        // attributes.
        return false
    }

}
