package com.valneno.module.consult.center.room

import android.Manifest
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultResultFeedbackDialog
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import com.valneno.module.consult.center.room.dialog.JDIntakeModifyNotSupportSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeInfoConfirmDialog
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeDescriptionDialog
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeTimeDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultRoomBinding
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.JDPermissionsUtils

import java.net.URLEncoder

class JDConsultRoomFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2, JDUserChangedListener,
    JDConsultRoomAdapter.OnItemChildClickListener {

    private val vm: JDConsultRoomVM by viewModels()
    private val feedbackVM: JDVideoConsultEnterpriseFeedbackVM by viewModels()
    /**
     * This is built directly rather than through viewModels(), so it belongs to this fragment
     * instance and is not kept in a ViewModelStore.
     */
    private val consultVM: JDConsultantTimeVM by lazy(LazyThreadSafetyMode.NONE) {
        JDConsultantTimeVM()
    }

    private var couponGetSheet: JDConsultRoomCouponGetSheet? = null

    private var currentConsultResultFeedbackDialog: JDPlatformConsultResultFeedbackDialog? = null

    private var timeDialog: JDConsultAppointmentChangeTimeDialog? = null

    private val binding by lazyCreateBinding(FragmentConsultRoomBinding::class.java)
    private var trackHelper = JDConsultTrackHelper(this)
    private val exposureHelper = QSTrackerExposure(this)

    private val recommendCountVM: JDConsultRecommendCountVM by lazy(LazyThreadSafetyMode.NONE) {
        JDConsultRecommendCountVM()
    }

    private val serverActionCache = mutableListOf<String>()

    private var needShowLoading = true

    /**
     * The adapter keeps the trackHelper instance it was built with. Reassigning trackHelper later
     * would not reach the adapter.
     */
    internal val mAdapter = JDConsultRoomAdapter(this, trackHelper)
    private val taskHelper by lazy(LazyThreadSafetyMode.NONE) {
        QSTaskHelper()
    }

    private var needShowMark = true

    private var mWorkProgressId: String? = null

    /** 用于同步刷新页面 传递当前页select的intake progressId */
    private var mPlanProgressId: String? = null

    /** 需要滚动到的卡片类型 */
    private var needScrollToType: Int? = null

    private var firstShowOnResume = false

    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // The listener is added on every view creation but removed only in onDetach.
        JDUserHelper.get.addUserChangedListener(this)

        binding.rvRoom.apply {
            // This is still a LinearLayoutManager, which judgeServerAction relies on for its
            // visible-position lookups.
            layoutManager = object : LinearLayoutManager(rootView.context) {}
            adapter = mAdapter
        }
        binding.statusView.onClick {
            refreshPageData()
        }
        // Pull-to-refresh also asks for the coupon popup, as onResume does, but only for a
        // logged-in user.
        binding.refresh.setOnRefreshListener {
            refreshPageData()
            if (JDUserHelper.isLogin()) {
                vm.counselingPop()
            }
        }

        // Exposure is checked on every scroll callback. trackAction drops names that were already
        // reported.
        binding.rvRoom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                judgeServerAction()
            }
        })

        binding.ivFeedbackClose.onClick {
            val tipsKey = vm.feedbackTipsLiveData.value?.consultationEva?.tipsKey
            // The tips panel is hidden only after the server confirms the close. On failure it
            // stays visible.
            vm.closeFeedbackTips(tipsKey).observe(this) {
                it.onSuccess {
                    binding.layoutFeedback.visibility = View.GONE
                }
            }
        }
        binding.btnFeedbackCommit.onClick {
            vm.feedbackTipsLiveData.value?.consultationEva?.let {
                val evaName = it.evaName
                if (!evaName.isNullOrEmpty()) {
                    feedbackVM.evaluationInfo(evaName).observe(this) {
                        it.onSuccess {
                            // The details page opens only when there is feedback to show.
                            // Otherwise the tips panel is simply hidden.
                            if (feedbackVM.feedbackInfoNeedShow(it)) {
                                JDFeedbackDetailsActivity.launch(context, evaName)
                            } else {
                                binding.layoutFeedback.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        val bus = QSRxBus(this)
        //订单支付成功 重新刷新数据
        bus.toObservable<IntakePaySuccessEvent> {
            needShowLoading = true
            // Both ids are passed as null explicitly, so this load after payment carries no work
            // or plan filter. The stored ids stay as they were.
            refreshPageData(null, null)
        }
        //点击header锚点tab 记录需要滚动到的类型
        bus.toObservable<JDHomeConsultData.JDHomeConsultAnchorEvent> {
            needScrollToType = it.type
            if (!it.progressId.isNullOrEmpty()) {
                mPlanProgressId = it.progressId
            }
        }

        observeLiveData()
    }

    private fun observeLiveData() {
        //房间数据
        vm.roomLiveData.observe(this) {
            it.onStart {
                // The full-screen loading view appears only when nothing is shown yet or a caller
                // asked for it. The flag is cleared right away, so ordinary refreshes such as
                // onResume or pull-to-refresh do not cover existing cards.
                if (mAdapter.data.isNullOrEmpty() || needShowLoading) {
                    needShowLoading = false
                    binding.statusView.showLoading()
                }
            }
            it.onSuccess { data ->
                binding.refresh.finishRefresh()
                trackPageBrowser()

                // An open feedback dialog is closed on every successful room load, including the
                // load from onResume.
                currentConsultResultFeedbackDialog?.dismiss()

                // On an empty result the adapter is not merged, so its previous items stay in
                // place behind the empty view. needScrollToType also stays set until a non-empty
                // load arrives.
                if (data.isEmpty()) {
                    binding.statusView.showEmpty()
                    return@onSuccess
                }
                mAdapter.doMergeNewData(data)
                binding.statusView.reset()

                //跳转指定的滚动到对应位置
                needScrollToType?.let {
                    // Type 3 targets the psychiatry card. The 300 ms delay lets the merged items
                    // lay out before searching and scrolling. After another 500 ms, the join
                    // button is found by the tag "plan_psychiatry_<index>_join", so that tag
                    // format must match the one set on the view. If no view carries the tag,
                    // nothing is clicked.
                    if (it == 3) {
                        binding.rvRoom.postDelayed({
                            val target = mAdapter.data.find {
                                it.entity is JDConsultRoomDataV5.PsychiatryInfoVo
                            }
                            target?.let {
                                binding.rvRoom.scrollToCoverPosition(mAdapter, it.index - 1)
                                binding.rvRoom.postDelayed({
                                    binding.rvRoom.findViewWithTag<View>("plan_psychiatry_${target.index}_join")
                                        ?.performClick()
                                }, 500)
                            }
                            // This is cleared inside the delayed block, so it resets even when no
                            // psychiatry card is found.
                            needScrollToType = null
                        }, 300)
                    } else {
                        // Anchor types 0, 1 and 2 map to schedule, intake and counseling cards.
                        // Any other value falls back to item type 0.
                        val mDest = when (it) {
                            0 -> JDConsultRoomAdapter.TYPE_CARD_MULTI_SCHEDULE
                            1 -> JDConsultRoomAdapter.TYPE_MULTI_INTAKE
                            2 -> JDConsultRoomAdapter.TYPE_MULTI_COUNSELING
                            else -> 0
                        }
                        val index = mAdapter.data.indexOfFirst { it.itemType == mDest }
                        // A missing card (-1) and a card already at position 0 both skip
                        // scrolling.
                        if (index > 0) {
                            binding.rvRoom.scrollToCoverPosition(mAdapter, index)
                        }
                        //跳转后置空
                        needScrollToType = null
                    }
                }
            }
            it.onFail { error ->
                binding.refresh.finishRefresh()
                if (mAdapter.data.isNullOrEmpty()) {
                    binding.statusView.showFailure(error.message)
                } else {
                    binding.statusView.reset()
                }
            }
        }
        //评价通知
        vm.notifyInfoLiveData.observe(this) {
            it.onSuccess { data ->
                if (data == null) {
                    return@onSuccess
                }
                val workLogId = data.workProgressId
                val progressId = data.progressId
                val startTime = data.evaluateTime
                // Skip when any id is missing, when conditionFlag is not 1, when this work log was
                // already handled, or when evaluateTime is more than 48 hours before now. 2 * 24 *
                // 60 * 60 * 1000 = 172,800,000 ms, and evaluateTime is compared with
                // System.currentTimeMillis, so it is read as epoch milliseconds.
                if (workLogId.isNullOrEmpty() || progressId.isNullOrEmpty() || startTime == null || data.conditionFlag != 1
                    || taskHelper.has(workLogId)
                    || System.currentTimeMillis() - startTime > 2 * 24 * 60 * 60 * 1000L
                ) {
                    return@onSuccess
                }
                // Later refreshPageData() calls with no arguments send this id as workProgressId.
                mWorkProgressId = workLogId
                currentConsultResultFeedbackDialog =
                    JDPlatformConsultResultFeedbackDialog.showFeedback(
                        context = context,
                        progressId = progressId,
                        workProgressId = workLogId,
                        fromSource = "room",
                        triggerPositive = 1
                    )
                // Recording the work log id after showing the dialog blocks it from popping again
                // on later notify results for the same id.
                taskHelper.put(workLogId)
            }
        }
        //会谈评价提示
        vm.feedbackTipsLiveData.observe(this) {
            it.onSuccess {
                // The tips panel stays hidden unless isShowTips is exactly true and the user is
                // logged in. A null result also hides it.
                if (it?.isShowTips != true || !JDUserHelper.isLogin()) {
                    binding.layoutFeedback.visibility = View.GONE
                } else {
                    binding.layoutFeedback.visibility = View.VISIBLE
                }
            }
        }
        vm.counselingPopLiveData.observe(this) {
            it.onSuccess { data ->
                val ctx = context ?: return@onSuccess
                if (data == null) {
                    return@onSuccess
                }
                // Any sheet already showing is dismissed first, so at most one coupon sheet is
                // open. A null result leaves the current sheet alone.
                couponGetSheet?.dismiss()
                couponGetSheet = JDConsultRoomCouponGetSheet(ctx, data)
                couponGetSheet?.show()
            }
        }

        vm.matchConsultantStatusLiveData.observe(this) {
        }
    }

    override fun onResume() {
        super.onResume()
        firstShowOnResume = true
        refreshPageData()
        exposureHelper.checkDisplay()
        if (JDUserHelper.isLogin()) {
            vm.counselingPop()
        }
    }

    /**
     * With no arguments, both ids come from the stored fields. Callers pass explicit values to
     * override them for this one load only. The stored fields are not changed here.
     */
    private fun refreshPageData(
        workProgressId: String? = mWorkProgressId,
        planProgressId: String? = mPlanProgressId
    ) {
        vm.loadRoomDataV5(workProgressId, planProgressId)
        //已登录时请求评价提示，未登录直接隐藏
        if (JDUserHelper.isLogin()) {
            vm.feedbackTips()
        } else {
            binding.layoutFeedback.visibility = View.GONE
        }
    }

    override fun onClickOpenRoom(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        if (JDUserHelper.isLogin()) {
            // A logged-in user with no startVideoRoom link gets no navigation and no tracking.
            val startVideoRoom = entity?.startVideoRoom ?: return
            trackHelper.trackButtonClick("open_my_room")
            trackHelper.trackSelfActionClick(view, null, null, "open_my_room")
            QSRouters.build(view.context).navigation(startVideoRoom)
        } else {
            showLogin()
        }
    }

    override fun onClickPlanBtnDetail(
        view: View,
        planData: JDConsultRoomDataV5.HealthPlanData?
    ) {
        if (planData?.detailLink != null) {
            trackHelper.trackButtonClick("check_my_plan")
            trackHelper.trackSelfActionClick(view, null, planData.detailLink, "check_my_plan")
            QSRouters.build(view.context).navigation(planData.detailLink!!)
        }
    }

    override fun onClickScheduleMsgBtn(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        trackHelper.trackButtonClick("contact_counselor")
        trackHelper.trackSelfActionClick(view, null, schedule?.contactLink, "contact_counselor")
        schedule?.contactLink?.let {
            QSRouters.build(view.context).navigation(it)
        }
    }

    override fun onClickScheduleAvatar(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        // Only type 5 schedules react to an avatar tap.
        if (schedule?.type == 5) {
            trackHelper.trackButtonClick("CMheadimage")
            trackHelper.trackSelfActionClick(view, null, schedule.expertId, "CMheadimage")
            schedule.expertId?.let {
                vm.loadCMIntroduction(it).observe(this) {
                    it.onSuccess {
                        JDCMDetailDialog.newInstance(it).show(childFragmentManager)
                    }
                    it.onFail { error ->
                        showToast(error.message)
                    }
                }
            }
        }
    }

    override fun onScheduleItemRoot(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        schedule?.detailLink?.let {
            trackHelper.trackButtonClick("check_schedule_detail")
            trackHelper.trackSelfActionClick(view, null, null, "check_schedule_detail")
            QSRouters.build(view.context).navigation(it)
        }
    }

    override fun onClickScheduleNextBtn(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        when (schedule?.type) {
            1 -> {
                trackHelper.trackButtonClick("renew_counseling")
                trackHelper.trackSelfActionClick(view, null, schedule.renewalLink, "renew_counseling")
                schedule.renewalLink?.let {
                    QSRouters.build(view.context).navigation(it)
                }
            }
            7 -> {
                // Type 7 cards link to the contact page only while platformWaitingStatus is 1.
                if (schedule.platformWaitingStatus == 1) {
                    schedule.contactLink?.let {
                        QSRouters.build(view.context).navigation(it)
                    }
                }
            }
            5, 3 -> {
                // A null enterTime counts as 0, so entry is allowed at once. Entry also requires
                // status 1 or 2. Tracking fires even when videoRoomId is null and no navigation
                // happens.
                if ((schedule.enterTime ?: 0L) <= System.currentTimeMillis() && (schedule.status == 1 || schedule.status == 2)) {
                    schedule.videoRoomId?.let {
                        // Schedule type 5 opens the room as an intake session; type 3 opens it as
                        // a consult.
                        val type = if (schedule.type == 5) "intake" else "consult"
                        view.navigation("/counselings/video?roomId=$it&type=$type&jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule")
                    }
                    trackHelper.trackButtonClick("enter_consulting_room")
                    trackHelper.trackSelfActionClick(
                        view,
                        null,
                        schedule.videoRoomId,
                        "enter_consulting_room"
                    )
                }
            }
            2, 4, 6 -> {
                schedule.scheduleOtherInfo?.let {
                    JDCenterDialogBuilder(view.context)
                        .setShowClose(true)
                        .setType(JDCenterDialogType.TITLE_TEXT)
                        .setTitle("咨询室地址")
                        .setText(it)
                        .build()
                        .show()
                }
            }
            8 -> {
                if (schedule.paymentStatus == 0) {
                    // An existing payment order takes precedence. The consultation pay page with
                    // recordId is used only when there is no payOrderId.
                    if (!schedule.payOrderId.isNullOrEmpty()) {
                        QSRouters.build(view.context)
                            .navigation("/users/order/${schedule.payOrderId}&jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule")
                    } else {
                        QSRouters.build(view.context)
                            .navigation("/forest/consultation_pay?recordId=${schedule.recordId}&jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule")
                    }
                }
            }
        }

    }

    override fun onClickScheduleChangeTime(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        schedule?.modifyIntakeVo?.let {
            // popWinType 2, 3 and 4 only explain that the time cannot be changed. Any other value
            // starts the change flow: description, time picker, confirm dialog, then
            // updateChangeAssessTime.
            if (it.popWinType in listOf(2, 3, 4)) {
                showIntakeChangeNotSupportSheet(view, it)
            } else {
                showIntakeChangeDescriptionDialog(view, schedule)
            }
        }
    }

    override fun onClickScheduleClose(
        view: View,
        schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        // Renewal cards (type 1) ask for confirmation before hiding. Order cards (type 8) close at
        // once. Intake cards (type 5) go through the cancel flow.
        when (schedule?.type) {
            1 -> {
                JDCenterDialogBuilder(view.context)
                    .setShowClose(false)
                    .setType(JDCenterDialogType.TITLE_TEXT)
                    .setTitle("确认隐藏吗？")
                    .setText("隐藏后，本次的续约提醒将不在这里显示，你也可以在「我的-我的咨询」中找到并进行续约。")
                    .setCancelBtn("暂不隐藏") {

                    }
                    .setConfirmBtn("确定隐藏") {
                        it.dismiss()
                        closeScheduleRenew(schedule)
                    }.build().show()
            }
            8 -> {
                closeScheduleOrder(schedule)
            }
            // This is the same cancel flow used by onCloseIntakeWork: fetch the pre-cancel data,
            // show the reason sheet, then cancel.
            5 -> preCancelIntake(schedule.progressId)
        }
    }

    override fun onClickScheduleSyncCalendar(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        if (entity?.counselingHaveAlarmItem == true) {
            JDPermissionsUtils.requestPermissions(
                view.context,
                arrayOf(Manifest.permission.WRITE_CALENDAR)
            ) {
                // Alarms missing either a start or an end time are dropped instead of being
                // written to the calendar.
                val alarmList = entity.counselingAlarmList.mapNotNull {
                    if (it.startTime != null && it.endTime != null) {
                        JDUnifyCalendarManager.JDCalendarAlarmItem(
                            startTime = it.startTime!!, endTime = it.endTime!!,
                            title = it.title, content = it.content, repeatEveryWeek = it.isRepeat
                        )
                    } else {
                        null
                    }
                }
                JDCalendarUtil.insertCalendarAlarm(alarmList, onComplete = {
                    showToast("已同步至系统日历中")
                    trackHelper.trackCalendarSysHandleClick(true)
                    JDCalendarUtil.checkReminderModeAndShow(view)
                }, onError = {
                    showToast("添加日历失败，请检查系统设置后重试")
                    trackHelper.trackCalendarSysHandleClick(false)
                })
            }
        } else {
            showToast("当前所有日程尚未确定，无需同步日历")
        }
        //埋点
        trackHelper.trackButtonClick("sync_to_calendar")
        trackHelper.trackSelfActionClick(view, null, null, "sync_to_calendar")
    }

    /**
     * Reloading lets the card pick up the state that follows the countdown.
     */
    override fun onScheduleItemCountDownFinish(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        //倒计时结束后 重新刷新数据
        refreshPageData()
    }

    override fun onChangeWorkIntakeSelect(
        view: View,
        vo: JDConsultRoomDataV5.BuyIntakeInfo
    ) {
        changeIntakeWorkByProgressId(vo.progressId)
    }

    /** 点击Intake工作项 */
    override fun onClickIntakeWork(view: View, work: JDConsultRoomDataV5.IntakeWorkData, index: Int) {
        // Work types 6 and 7 do nothing once complete. Type 6 picks a time in a dialog and then
        // reloads by the returned workProgressId. Type 7 opens the appointment page.
        when (work.workType) {
            6 -> {
                if (!work.isComplete) {
                    trackHelper.trackButtonClick("choose_intake_time")
                    trackHelper.trackSelfActionClick(view, null, null, "choose_intake_time")
                    vm.queryIntakeTime(work.progressId, work.storeId).observe(this) {
                        it.onFail { error ->
                            showToast(error.message)
                        }
                        it.onSuccess {
                            JDChooseIntakeTimeDialog(view.context, it, work.workLogId) { workLogId, workProgressId ->
                                changeIntakeWorkByProgressId(workProgressId)
                            }.show()
                        }
                    }
                }
            }
            7 -> {
                if (!work.isComplete) {
                    trackHelper.trackButtonClick("choose_intake_time")
                    trackHelper.trackSelfActionClick(view, null, null, "choose_intake_time")
                    QSRouters.build(view.context)
                        .parameter("progressId", work.progressId)
                        .parameter("jdxl_utm_source", "zxroom")
                        .parameter("jdxl_utm_medium", work.moduleName)
                        .navigation("/consult_appointment_forest")
                }
            }
            1 -> {
                trackHelper.trackButtonClick("intake_fill_in_form") { it.put("status", work.isComplete) }
                trackHelper.trackSelfActionClick(view, null, null, "intake_fill_in_form")
                // A completed base-info form opens in preview, and an incomplete one opens for
                // editing.
                if (work.isComplete) {
                    QSRouters.build(view.context)
                        .parameter("workId", work.workLogId)
                        .parameter("workLogId", work.workLogId)
                        .parameter("progressId", work.progressId)
                        .parameter("jdxl_utm_source", "zxroom")
                        .parameter("jdxl_utm_medium", work.moduleName)
                        .navigation("/intake_v2/preview_base_info")
                } else {
                    QSRouters.build(view.context)
                        .parameter("workId", work.workLogId)
                        .parameter("workLogId", work.workLogId)
                        .parameter("progressId", work.progressId)
                        .parameter("jdxl_utm_source", "zxroom")
                        .parameter("jdxl_utm_medium", work.moduleName)
                        .navigation("/intake_v2/edit_base_info")
                }
            }
            2 -> {
                // Tracked tests use the general quantify routes keyed by testingIds. Other tests
                // use the quantify_table route with testingId in the path.
                if (work.isTracking) {
                    if (work.isComplete) {
                        QSRouters.build(view.context)
                            .parameter("testingIds", work.testingId)
                            .parameter("orderIds", work.testingOrderId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table_general/result")
                    } else {
                        QSRouters.build(view.context)
                            .parameter("testingIds", work.testingId)
                            .parameter("progressId", work.progressId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table_general/paper")
                    }

                } else {
                    if (work.isComplete) {
                        QSRouters.build(activity)
                            .parameter("product_id", work.productId)
                            .parameter("order_id", work.testingOrderId)
                            .parameter("progressId", work.progressId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table/${work.testingId}/result")
                    } else {
                        QSRouters.build(activity)
                            .parameter("product_id", work.productId)
                            .parameter("order_id", work.testingOrderId)
                            .parameter("progressId", work.progressId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table/${work.testingId}/paper")
                    }
                }
                // Module tracking applies to work type 2 only, and only when moduleName is
                // non-null.
                val moduleName = work.moduleName
                if (moduleName != null) {
                    trackHelper.trackButtonClick(moduleName)
                    trackHelper.trackSelfActionClick(view, null, work.testingId, moduleName)
                }
            }
        }
    }

    /** 点击关闭Intake工作项 */
    override fun onCloseIntakeWork(view: View, work: JDConsultRoomDataV5.IntakeWorkData) {
        preCancelIntake(work.progressId)
    }

    /** 点击关闭咨询计划信息 */
    override fun onClickClosePlanMessage(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        vm.setPlanMessageCloseStatus(mPlanProgressId)
    }

    /** 点击展开折叠咨询师状态 */
    override fun onClickToggleCounselingExpand(view: View, newStatusOpen: Boolean) {
        vm.setPlanConsultantStatus(newStatusOpen, mPlanProgressId)
    }

    /** 点击咨询师详情 */
    override fun onClickConsultantDetails(
        view: View,
        consultant: JDConsultRoomDataV5.RecommendConsultant?
    ) {
        val detailUrl = consultant?.linkUrl ?: return
        trackHelper.trackButtonClick("therapist_detail")
        trackHelper.trackSelfActionClick(view, null, consultant.id, "therapist_detail")
        QSRouters.build(view.context).navigation(detailUrl)
        // The count is increased only when a detail link exists and navigation happened.
        recommendCountVM.enterCount()
    }

    /** 点击预约咨询师 */
    override fun onClickConsultantAppointment(
        view: View,
        consultant: JDConsultRoomDataV5.RecommendConsultant?
    ) {
        trackHelper.trackButtonClick("reserve_therapist")
        trackHelper.trackSelfActionClick(view, null, consultant?.id, "reserve_therapist")

        when (consultant?.settledType) {
            1, 2 -> {
                //有可预约时间
                if ((consultant.times ?: 0) > 0) {
                    onClickAddConsultant(consultant)
                    trackHelper.trackButtonClick("consult_now") { it.put("expertId", consultant.id) }
                    trackHelper.trackSelfActionClick(view, null, null, "consult_now")
                } else {
                    if (consultant.isAllowCoordinationTime) {
                        // Settled type 2 uses the proprietary appointment route, and type 1 uses
                        // the regular one. Both pass orderable_id=0 plus selfParameter.
                        if (consultant.settledType == 2) {
                            QSRouters.build(context)
                                .navigation("counselings/proprietary/${consultant.id}?orderable_id=0${selfParameter(consultant)}")
                        } else {
                            QSRouters.build(context)
                                .navigation("counselings/new/${consultant.id}?orderable_id=0${selfParameter(consultant)}")
                        }
                        trackHelper.trackButtonClick("coordinate_time") { it.put("expertId", consultant.id) }
                        trackHelper.trackSelfActionClick(view, null, null, "coordinate_time")
                    } else {
                        showToast("本周预约已满")
                    }
                }
            }
            else -> {
                // Consultants with any other settledType go straight to their linkUrl.
                QSRouters.build(view.context).navigation(consultant?.linkUrl)
            }
        }
        // The count is increased for every appointment tap, whichever branch ran.
        recommendCountVM.enterCount()
    }

    /** 点击更多咨询师 */
    override fun onClickMoreConsultant(view: View, url: String?) {
        if (url != null) {
            trackHelper.trackButtonClick("all_SOC_therapists")
            trackHelper.trackSelfActionClick(view, null, url, "all_SOC_therapists")
            QSRouters.build(view.context).navigation(url)
        }
    }

    /** 点击预约精神科 */
    override fun onClickPsychiatryAppointment(
        view: View,
        psychiatryInfoVo: JDConsultRoomDataV5.PsychiatryInfoVo?
    ) {
        trackHelper.trackButtonClick("reserve_ psychiologist")
        trackHelper.trackSelfActionClick(view, null, psychiatryInfoVo?.link, "reserve_ psychiologist")
        psychiatryInfoVo?.link?.let {
            QSRouters.build(view.context).navigation(it)
        }
    }

    /** 隐藏精神科卡片 */
    override fun onClickPsychiatryHide(view: View) {
        onClosePlanPsychiatry(view)
    }

    /** 点击旅程 */
    override fun onClickStatJourney(view: View, journeyInfo: JDConsultRoomDataV5.JourneyInfo?) {
        trackHelper.trackButtonClick("journey")
        trackHelper.trackSelfActionClick(view, null, journeyInfo?.pushUrl, "journey")
        journeyInfo?.pushUrl?.let {
            val sb = StringBuilder(it)
            // Append with "?" or "&" depending on whether a query already exists. For example,
            // "/j" becomes "/j?jdxl_utm_source=..." and "/j?a=1" becomes
            // "/j?a=1&jdxl_utm_source=...".
            if (it.contains("?")) sb.append("&") else sb.append("?")
            sb.append("jdxl_utm_source=zxroom&jdxl_utm_medium=intake_my_plan")
            QSRouters.build(view.context).navigation(sb.toString())
        }
    }

    override fun onClickPracticeArticle(
        view: View,
        index: Int,
        book: JDConsultRoomDataV5.PracticeBook
    ) {
        trackHelper.trackButtonClick("articles_cm_recommend")
        trackHelper.trackSelfActionClick(view, null, book.link, "articles_cm_recommend")
        book.link?.let {
            val sb = StringBuilder(it)
            if (it.contains("?")) sb.append("&") else sb.append("?")
            // The whole link is URL-encoded into its own key parameter. For example, "/p?id=1"
            // becomes "/p?id=1&key=%2Fp%3Fid%3D1&progressId=...".
            sb.append("key=").append(URLEncoder.encode(it, "UTF-8"))
            sb.append("&progressId=").append(mPlanProgressId)
            sb.append("&jdxl_utm_source=zxroom&jdxl_utm_medium=intake_my_plan")
            QSRouters.build(view.context).navigation(sb.toString())
        }
    }

    /** 点击展开或折叠"建议练习" */
    override fun onClickTogglePracticeExpand(view: View, newStatusOpen: Boolean) {
        vm.setPlanPracticeStatus(newStatusOpen, mPlanProgressId)
    }

    /** 点击"练习指南" */
    override fun onClickConsultGuide(
        view: View,
        toolVo: JDConsultRoomDataV5.MentalToolVO,
        index: Int
    ) {
        toolVo.link?.let {
            trackHelper.trackButtonClick("a_guideline")
            trackHelper.trackSelfActionClick(view, null, it, "a_guideline")
            QSRouters.build(view.context).navigation(it)
        }
    }

    /** 点击"全部练习指南" */
    override fun onClickConsultGuideAll(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        entity?.moreUrl?.let {
            trackHelper.trackButtonClick("all_guidelines")
            trackHelper.trackSelfActionClick(view, null, it, "all_guidelines")
            QSRouters.build(view.context).navigation(it)
        }
    }

    override fun onChangePlanIntakeSelect(
        view: View,
        vo: JDConsultRoomDataV5.BuyIntakeInfo
    ) {
        needShowLoading = true
        // Only this load uses the newly selected plan id. workProgressId still defaults to
        // mWorkProgressId, and later plain refreshes go back to mPlanProgressId.
        refreshPageData(planProgressId = vo.progressId)
    }

    /** 点击更多故事 */
    override fun onClickStoreMore(
        view: View,
        vo: JDConsultRoomDataV5.RoomStoreVo?
    ) {
        trackHelper.trackButtonClick("all_story")
        trackHelper.trackSelfActionClick(view, null, null, "all_story")
        view.navigation(vo?.moreStories)
    }

    /** 点击投稿故事 */
    override fun onClickStoreContribution(
        view: View,
        vo: JDConsultRoomDataV5.RoomStoreVo?
    ) {
        trackHelper.trackButtonClick("submit_my_story")
        trackHelper.trackSelfActionClick(view, null, null, "submit_my_story")
        view.navigation(vo?.submitWriting)
    }

    /** 故事列表 点击单个故事 */
    override fun onClickStoreItem(
        view: View,
        item: JDConsultRoomDataV5.RoomStoreItem?
    ) {
        trackHelper.trackButtonClick("a_story")
        trackHelper.trackSelfActionClick(view, null, null, "a_story")
        navigation(item?.url())
    }

    /** 点击今日要做 */
    override fun onClickTodayTodo(view: View, vo: JDConsultRoomDataV5.TodoVo) {
        navigation(vo.link)
    }

    /** 点击单个今日推荐任务 */
    override fun onClickTodayRecommendRead(view: View, vo: JDConsultRoomDataV5.RoomStoreItem) {
        trackHelper.trackButtonClick("daily_rec_article")
        trackHelper.trackSelfActionClick(view, null, vo.detailUrl, "daily_rec_article")
        navigation(vo.detailUrl)
    }

    /** 关闭会谈日程-续约 */
    private fun closeScheduleRenew(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // On success, the remindKey is recorded in taskHelper and the page reloads. On failure,
        // the card stays and the error is toasted.
        vm.closeRenewReminder(schedule?.times, schedule?.expertId).observe(this) {
            it.onSuccess {
                taskHelper.put(schedule?.remindKey)
                refreshPageData()
            }
            it.onFail { error ->
                showToast(error.message)
            }
        }
    }

    /** 关闭会谈日程-购买订单提示 */
    private fun closeScheduleOrder(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        vm.forestOrderNoRemind(schedule?.recordId).observe(this) {
            it.onSuccess {
                // times is reset on the local bean before reloading.
                schedule?.times = 0
                taskHelper.put(schedule?.remindKey)
                refreshPageData()
            }
            it.onFail { error ->
                showToast(error.message)
            }
        }
    }

    /** 关闭会谈日程-卡-精神科 */
    private fun onClosePlanPsychiatry(view: View) {
        JDCenterDialogBuilder(view.context)
            .setType(JDCenterDialogType.TITLE_TEXT)
            .setTitle("确认是否隐藏")
            .setText("隐藏后可以去健康方案中查看")
            .setCancelBtn("暂不隐藏") {

            }
            .setConfirmBtn("确定隐藏") { dialog ->
                vm.closePsychiatryTask(mPlanProgressId).observe(this) {
                    it.onSuccess {
                        refreshPageData()
                    }
                }
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun changeIntakeWorkByProgressId(progressId: String?) {
        if (progressId == null) return
        vm.queryIntakeWorkByProgressId(progressId).observe(this) {
            // The loading-state callback shows progress while the intake work is queried.
            it.addCallback(UiLoadingStateCallback())
            it.onSuccess {
                // The id is passed positionally as workProgressId. planProgressId keeps its
                // default, and mWorkProgressId is not updated.
                refreshPageData(progressId)
            }
            it.onFail { error ->
                showToast(error.message)
            }
        }
    }

    fun trackPageBrowser() {
        openSensorsAutoPageBrowser(
            mapOf(
                "status" to getRoomStatus(),
                "usage_scenario_id" to vm.roomLiveData.value?.usageScenarioId
            )
        )
    }

    /** 房间状态：未登录为4；有咨询或Intake时，有Intake为2，否则为3；其余为0 */
    private fun getRoomStatus(): Int {
        var status = 0
        if (JDUserHelper.get.isLogin()) {
            val room = vm.roomLiveData.value
            status = when {
                room?.haveCounseling == true || room?.haveIntake == true -> {
                    if (room?.haveIntake == true) 2 else 3
                }
                else -> 0
            }
        } else {
            status = 4
        }
        return status
    }

    private fun onClickAddConsultant(consult: JDConsultRoomDataV5.RecommendConsultant?) {
        val ct = context ?: return
        if (consult == null) return
        val expertId = consult.id
        if (expertId.isNullOrEmpty()) return

        showLoadingDialog()

        consultVM.getConsultantTimeInfo(expertId) { isSuccess, data, err ->
            hideLoadingDialog()
            if (isSuccess) {
                // A time selector opens only when the consultant takes new visitors and has open
                // time. Each failed check has its own toast.
                if (data?.receive_new_visitor == true) {
                    if (data.open_time == true) {
                        val supportVideo = data.counseling_type?.isSupportVideo() == true
                        val supportOffline = data.counseling_type?.isSupportOffline() == true
                        // Both modes give "offlineOrVideo" and video only gives "video". Anything
                        // else, including a null counseling_type, gives "offline".
                        val type = when {
                            supportVideo && supportOffline -> {
                                "offlineOrVideo"
                            }
                            supportVideo -> {
                                "video"
                            }
                            else -> {
                                "offline"
                            }
                        }

                        JDConsultantTimeSelector(
                            ct,
                            type,
                            data.timeData,
                            null,
                            null,
                            null,
                            { info, _, _ ->
                                val bottomSelectorLinkV2 =
                                    ((QSBuildConfigs.get.appType == QSBuildConfigs.AppType.UAT) || (QSBuildConfigs.get.appType == QSBuildConfigs.AppType.PPE) || (QSBuildConfigs.get.appType == QSBuildConfigs.AppType.PROD)).toString(
                                    )

                                // timeInfo is written with the selected info's string form.
                                // store_info is added only for settledType 2.
                                val url = "/counselings/new/$expertId?schedule_id=${info.id}&interval_id=${info.interval_id}&auto_select=true&start_date_time=${info.start_date_time}&jdxl_utm_source=zxroom" +
                                        "&jdxl_utm_medium=bottom_selector" + "&consultantId=$expertId" + "&timeInfo=$info" +
                                        "&settledType=${consult.settledType}" +
                                        (if (consult.settledType == 2) "&store_info=${consult.storeInfo}" else "") +
                                        "&editsSubmitType=2" +
                                        "&bottomSelectorLinkV2=$bottomSelectorLinkV2" +
                                        "&version=2"
                                QSRouters.build(ct)
                                    .navigation(url)


                            },
                            data.coordination != 1,
                            {
                                // Settled type 2 opens the schedule list with store info. Any
                                // other type opens the forest appointment page.
                                val url =
                                    if (consult.settledType == 2) "/consult_appointment_schedule_list_new?consultantId=${expertId}&workLogId=&progressId=&counselingType=2&jdxl_utm_source=zxroom&jdxl_utm_medium=bottom_selector&settledType=${consult.settledType}&store_info=${consult.storeInfo}" else "/consult_appointment_forest?consultantId=${expertId}&workLogId=&progressId=&counselingType=2&jdxl_utm_source=zxroom&jdxl_utm_medium=bottom_selector"
                                QSRouters.build(ct).navigation(url)
                            },
                            trackHelper
                        ).show()
                    } else {
                        showToast("该咨询师本周预约已满")
                    }
                } else {
                    showToast("该咨询师暂不接新来访")
                }
            } else {
                showToast(err?.message)
            }
        }
    }


    fun loadAssessTimeForChange(progressId: String?, intakeVo: RoomIntakeAssessModifyInfo) {
        vm.queryAssessTimeForChange(progressId, intakeVo.storeId).observe(this) {
            it.addCallback(UiLoadingStateCallback())
            it.onSuccess { timeSchedule ->
                timeDialog = JDConsultAppointmentChangeTimeDialog(context = requireContext(), progressId = progressId, intakeVo = intakeVo, timeSchedule = timeSchedule,
                    onShowConfirm = { selectInterval, gender ->
                        showAssessTimeChangeInfoConfirmDialog(
                            progressId,
                            intakeVo,
                            selectInterval,
                            gender
                        )
                    },
                    onDismiss = {
                    })
                timeDialog?.show()
            }
            it.onFail { error ->
                showToast(error.message)
            }
        }


    }

    /** 显示修改信息再次确认弹窗 */
    fun showAssessTimeChangeInfoConfirmDialog(
        progressId: String?,
        intakeVo: RoomIntakeAssessModifyInfo,
        selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
        gender: Int?
    ) {
        context?.run {
            JDAssessChangeTimeInfoConfirmDialog(
                this, gender, intakeVo, selectInterval,
                { view ->
                    trackHelper.trackButtonClick("修改信息确认弹窗：返回")
                    trackHelper.trackSelfActionClick(view, null, null, "intake_modify_info_back")
                },
                { view, dialog ->
                    trackHelper.trackButtonClick("修改信息确认弹窗：确定") { it.put("popWinType", intakeVo.popWinType) }
                    trackHelper.trackSelfActionClick(view, null, null, "intake_modify_info_confirm")
                    onConfirmChangeAssessTime(
                        progressId,
                        intakeVo,
                        selectInterval,
                        gender, dialog
                    )
                }
            ).show()
        }
    }

    /** 修改Intake评估时间 */
    private fun onConfirmChangeAssessTime(
        progressId: String?,
        intakeVo: RoomIntakeAssessModifyInfo,
        selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
        gender: Int?,
        confirmDialog: JDAssessChangeTimeInfoConfirmDialog
    ) {
        // Only success closes both the confirm dialog and the time picker and reloads. On failure
        // both stay open with no message.
        vm.updateChangeAssessTime(progressId, selectInterval.id, gender).observe(this) {
            it.onSuccess {
                confirmDialog.dismiss()
                timeDialog?.dismiss()
                refreshPageData()
            }
        }
    }

    fun selfParameter(consultant: JDConsultRoomDataV5.RecommendConsultant): String {
        return "&settled_type=${consultant.settledType}&store_info=${consultant.storeInfo}&jdxl_utm_source=zxroom&jdxl_utm_medium=intake_my_plan"
    }

    /** Intake修改 - 不支持修改时间 */
    private fun showIntakeChangeNotSupportSheet(
        view: View,
        modifyIntakeVo: RoomIntakeAssessModifyInfo
    ) {
        JDIntakeModifyNotSupportSheet(view.context, modifyIntakeVo).show()
    }

    /** Intake修改说明 */
    private fun showIntakeChangeDescriptionDialog(
        view: View,
        vo: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        // Nothing opens when the card has no modify info or the fragment has no context.
        val modifyIntakeVo = vo?.modifyIntakeVo ?: return
        val ctx = context ?: return
        JDConsultAppointmentChangeDescriptionDialog(
            ctx, modifyIntakeVo.title1, modifyIntakeVo.title2,
            modifyIntakeVo.list, { _, _ ->
                loadAssessTimeForChange(vo.progressId, modifyIntakeVo)
            }, {
                trackHelper.trackButtonClick("改约说明弹窗：取消")
                trackHelper.trackSelfActionClick(view, "取消", null, "intake_modify_explain_cancel", this)
            }
        ).show()
        trackHelper.trackButtonClick("修改时间") { it.put("progressId", vo.progressId) }
        trackHelper.trackSelfActionClick(view, "修改时间", null, "intake_modify_time", this)
    }

    /** 预先取消Intake */
    private fun preCancelIntake(progressId: String?) {
        vm.preCancelIntake(progressId).observe(this) {
            it.onFail { error ->
                showToast(error.message)
            }
            it.onSuccess { data ->
                JDIntakeCancelConfirmSheet(requireContext(), data.todoRequiredId) { reason, sheet ->
                    cancelIntake(progressId, reason, sheet)
                }.show()
            }
        }
    }

    /** 取消Intake */
    fun cancelIntake(progressId: String?, reason: String?, sheet: JDIntakeCancelConfirmSheet) {
        vm.cancelIntake(progressId, reason).observe(this) {
            it.onSuccess {
                // The sheet is dismissed only on success, so the user can retry after a failure
                // toast.
                sheet.dismiss()
                refreshPageData()
            }
            it.onFail { error ->
                showToast(error.message)
            }
        }
    }

    /**
     * Only logout triggers a scroll to the top and an immediate reload here. The loading flag is
     * set for either change, so the next room load shows the loading view.
     */
    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        if (!JDUserHelper.isLogin()) {
            binding.rvRoom.layoutManager?.scrollToPosition(0)
            refreshPageData()
        }
        needShowLoading = true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the cache here means every card still on screen is reported again once
        // scrolling resumes after the page comes back.
        serverActionCache.clear()
    }

    override fun onDetach() {
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDetach()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Automatic page-view tracking is turned off. trackPageBrowser is called on each successful
     * room load instead, with the room status and usage scenario.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    override fun getTrackPageId(): String {
        return "consult_myroom"
    }

    override fun getTrackPageItemType(): String {
        return "consult"
    }

    override fun getTrackPageName(): String {
        return "咨询师聚合页-我的房间"
    }

    override fun getTrackPageUrl(): String {
        return "/consultation?tabIndex=1"
    }

    /** 收集屏幕内可见卡片的 serverActionName 并上报 */
    private fun judgeServerAction() {
        // Only a LinearLayoutManager is handled. Any other manager reports nothing.
        binding.rvRoom.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val firstCompletePosition = it.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = it.findLastVisibleItemPosition()
                // The first position is the first completely visible item, so a card only partly
                // shown at the top is not counted. The last position is the last item that is even
                // partly visible, so a card peeking in at the bottom is counted.
                if (firstCompletePosition <= lastVisibleItemPosition) {
                    for (j in firstCompletePosition..lastVisibleItemPosition) {
                        val item = mAdapter.getItem(j)
                        item?.serverActionName?.forEach { name ->
                            trackAction(name, item.serverOtherContent?.get(name))
                        }
                    }
                }
            }
        }
    }

    private fun trackAction(name: String, otherContent: Map<String, Any>?) {
        // Each action name is reported at most once until onPause clears the cache. The check is
        // by name, not by card. If two cards share a name, only the first one seen is reported,
        // with that card's serverOtherContent.
        if (!serverActionCache.contains(name)) {
            serverActionCache.add(name)
            trackHelper.trackEventClick("ServerAction") { properties ->
                properties.put("actionName", name)
                otherContent?.forEach { (key, value) -> properties.put(key, value) }
            }
        }
    }

}
