/*
 * Hosts the assistant tab, wiring a bottom content panel, an animation view, an input view and a
 * push view to two fragment-scoped view models and one shared tracking helper.
 * JDConsultMainAiViewModel supplies the assistant payload, reloaded on every resume, plus the tool
 * configuration the user can edit and save. JDConsultRoomVM serves the schedule-card actions that
 * arrive through the adapter listener overrides. Those actions are chained dialog flows: changing
 * an intake time goes through a description dialog, a time picker, a confirm dialog and a submit;
 * cancelling goes through a pre-check, a reason sheet and a result sheet. Most flows end by
 * refreshing the tab or removing the card locally.
 */
package com.valneno.module.consult.center.ai

import android.Manifest
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.common.dialog.center.JDSkinCenterDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.center.ai.dialog.JDConsultMainAiToolEditDialog
import com.valneno.module.consult.center.ai.event.JDConsultAiMessageCountEvent
import com.valneno.module.consult.center.ai.model.JDConsultMainAiTool
import com.valneno.module.consult.center.ai.view.card.JDConsultAiScheduleAdapter
import com.valneno.module.consult.center.room.JDConsultRoomVM
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.center.room.dialog.JDConsultCMIntroductionSheet
import com.valneno.module.consult.center.room.dialog.JDIntakeModifyNotSupportSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelCouponSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelNotSupportSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelSuccessSheet
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeInfoConfirmDialog
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeSuccessActivity
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeDescriptionDialog
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeTimeDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdConsultMainAiFragmentBinding
import com.valneno.smileback.main.main.event.JDNavigationTabClickEvent
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.QSAppUtil
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.io
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.main
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.router.navigation
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.CalendarEventUtils
import com.open.qskit.utils.DateUtils
import com.open.qskit.utils.JDPermissionsUtils
import com.open.qskit.utils.QSToastUtil

/**
 * 助理 Tab
 */
class JDConsultMainAiFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2,
    JDConsultAiScheduleAdapter.OnItemChildClickListener {

    /**
     * View binding created lazily; every view access below goes through it, so it must only be
     * touched once the view exists.
     */
    private val binding by lazyCreateBinding<JdConsultMainAiFragmentBinding>()

    /**
     * Assistant-side view model: supplies assistantLiveData, the tools configuration and the
     * refresh call, and is also handed to the input and push views.
     */
    private val viewModel by viewModels<JDConsultMainAiViewModel>()

    /**
     * Room-side view model used only by the schedule-card flows: CM introduction, intake time
     * change, intake cancel and reminder dismissal.
     */
    private val vm by viewModels<JDConsultRoomVM>()

    /**
     * Single tracking helper shared with the child views, so their click events are reported
     * against this page's ids below.
     */
    private val trackHelper = JDConsultTrackHelper(this)

    /**
     * Exposure tracker passed to the push view.
     */
    private val trackerExposure = QSTrackerExposure(this)

    /**
     * Passed into both setData calls together with each assistant payload.
     */
    private var keyboardIsShow = false

    override fun getTrackPageId(): String = "consult_ai"

    override fun getTrackPageName(): String = "咨询师聚合页-咨询助理"

    override fun getTrackPageUrl(): String = "/consultation?tabIndex=5"

    override fun getTrackPageItemType(): String = "ai"

    /**
     * View setup must precede LiveData registration, because the observer writes straight into the
     * child views.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        initView()
        registerLiveData()
    }

    private fun initView() {
        // The input view gets the same assistant view model and this fragment, presumably as its
        // lifecycle owner for observing.
        binding.inputView.setViewModel(viewModel, this)
        binding.inputView.trackHelper = trackHelper
        binding.animationView.trackHelper = trackHelper
        // The child fragment manager is handed over, so whatever the animation view shows through
        // it is bound to this fragment's lifecycle.
        binding.animationView.setFragmentManager(childFragmentManager)
        binding.bottomContent.trackHelper = trackHelper
        // Routes every schedule-card click back to the listener overrides implemented further down
        // in this class.
        binding.bottomContent.scheduleListener = this
        // Tool editing from the bottom panel opens the editable tools dialog through
        // showToolsConfig.
        binding.bottomContent.onEditTool = this::showToolsConfig
        // 观察首页 Tab 按钮点击
        QSRxBus(this).apply {
            // Tab-button clicks from the main navigation are forwarded to the animation view; the
            // subscription is kept in this bus's disposables.
            QSRxBus.mBus.ofType(JDNavigationTabClickEvent::class.java).io().main().subscribe {
                binding.animationView.onMainTabClickEvent(it)
            }.let {
                disposables.add(it)
            }
            // Unread message-count events are forwarded the same way, so the animation view can
            // update its count.
            QSRxBus.mBus.ofType(JDConsultAiMessageCountEvent::class.java).io().main().subscribe {
                binding.animationView.onUnreadCountEvent(it)
            }.let {
                disposables.add(it)
            }
        }
        binding.pushView.apply {
            // This vm property receives the assistant view model, not the room view model declared
            // as vm in this fragment.
            vm = viewModel
            trackHelper = this@JDConsultMainAiFragment.trackHelper
            trackerExposure = this@JDConsultMainAiFragment.trackerExposure
        }
        // 调整 pushView 上边距
        // 正常 margin + 状态栏高度
        (binding.pushView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The push view sits below the status bar: for example a 24px status bar plus
            // dp2px(65) gives the top margin; the params are reassigned so the change is applied.
            topMargin = QSAppUtil.getStatusBarHeight() + dp2px(65)
            binding.pushView.layoutParams = this
        }
    }

    private fun registerLiveData() {
        viewModel.apply {
            // Only successful results update the UI; one payload feeds all three views, and the
            // push view takes just its aiPushInfo part.
            assistantLiveData.observe(this@JDConsultMainAiFragment) {
                onSuccess {
                    binding.bottomContent.setData(it, keyboardIsShow)
                    binding.animationView.setData(it, keyboardIsShow)
                    // 主推
                    binding.pushView.setData(it.aiPushInfo)
                }
            }
        }
    }

    /**
     * Refreshing on every resume reloads the assistant data whenever the tab becomes visible
     * again.
     */
    override fun onResume() {
        super.onResume()
        binding.animationView.onResume()
        refresh()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the animation view can pause its work while the tab is hidden.
        binding.animationView.onPause()
    }

    private fun refresh() {
        // The result arrives through assistantLiveData, which registerLiveData already observes,
        // so nothing is returned here.
        viewModel.refreshAssistantInfo()
    }

    /**
     * 展开编辑
     */
    private fun showToolsConfig(view: View) {
        // Tool editing is gated by JDUserHelper.byLogin with the clicked view's context before the
        // configuration is requested.
        JDUserHelper.byLogin(view.context) {
            // A loading-state callback covers the request; on success the edit dialog opens with
            // the fetched tools, on failure the error message is toasted.
            viewModel.getToolsConfig().observe(this) {
                addCallback(UiLoadingStateCallback())
                onSuccess {
                    JDConsultMainAiToolEditDialog(view.context, it) { dialog, tools ->
                        saveToolsConfig(dialog, tools)
                    }.show()
                }
                onFail {
                    QSToastUtil.show(it.message)
                }
            }
        }
    }

    /**
     * Saves the edited tools and, on success, closes the edit dialog; on failure the dialog stays
     * open and the message is shown.
     */
    private fun saveToolsConfig(dialog: JDConsultMainAiToolEditDialog, tools: List<JDConsultMainAiTool>) {
        viewModel.saveToolsConfig(tools).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                dialog.dismiss()
                // 保存后直接重新更新 UI
                binding.bottomContent.setTools(tools)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
    }

    /**
     * Overrides methods
     */

    override fun onClickScheduleMsgBtn(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // 联系咨询师
        trackHelper.trackButtonClick("contact_counselor") {
            // With a null schedule the event is still tracked, with a null type.
            this["type"] = schedule?.typeName
        }
        trackHelper.trackSelfActionClick(view, null, schedule?.contactLink, "contact_counselor")
        // Navigation only happens when a contact link exists; tracking has already fired either
        // way.
        schedule?.contactLink?.let {
            QSRouters.build(view.context).navigation(it)
        }
    }

    override fun onClickScheduleAvatar(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // Only type 5 reacts to an avatar tap; any other or null type does nothing.
        when (schedule?.type) {
            5 -> {
                // CM 头像
                trackHelper.trackButtonClick("CMheadimage")
                trackHelper.trackSelfActionClick(view, null, schedule.expertId, "CMheadimage")
                schedule.expertId?.let {
                    // Loads the CM introduction for this expertId and shows it as a sheet only if
                    // the result is non-null and the fragment still has an activity.
                    vm.loadCMIntroduction(it).observe(this) {
                        onSuccess {
                            if (it != null) {
                                activity?.let { activity ->
                                    JDConsultCMIntroductionSheet(activity, it).show()
                                }
                            }
                        }
                        onFail {
                            showToast(it.message)
                        }
                    }
                }
            }
        }
    }

    override fun onScheduleItemRoot(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // 查看详情
        schedule?.detailLink?.let {
            trackHelper.trackButtonClick("check_schedule_detail") {
                this["type"] = schedule.typeName
            }
            trackHelper.trackSelfActionClick(view, null, schedule.detailLink, "check_schedule_detail")
            QSRouters.build(view.context).navigation(it)
        }
    }

    /**
     * Dispatches the card's main button by schedule type; a null schedule or an unlisted type does
     * nothing.
     */
    override fun onClickScheduleNextBtn(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        when (schedule?.type) {
            1 -> {
                // 续约
                trackHelper.trackButtonClick("renew_counseling") {
                    this["type"] = schedule.typeName
                }
                trackHelper.trackSelfActionClick(view, null, schedule.renewalLink, "renew_counseling")
                schedule.renewalLink?.let {
                    QSRouters.build(view.context).navigation(it)
                }
            }

            7 -> {
                // Type 7 navigates to the contact link only when platformWaitingStatus is 1.
                if (schedule.platformWaitingStatus == 1) {
                    schedule.contactLink?.let {
                        QSRouters.build(view.context).navigation(it)
                    }
                }
            }

            5, 3 -> {
                // 到达可进入时间后进入视频咨询室
                if ((schedule.enterTime ?: 0L) <= System.currentTimeMillis() || schedule.status == 2) {
                    // Only status 1 or 2 may enter; for example status 1 with enterTime still
                    // ahead fails the outer check, and any other status returns before tracking.
                    if (schedule.status != 1 && schedule.status != 2) {
                        return
                    }
                    schedule.videoRoomId?.let {
                        // The room route carries videoRoomId, with type intake for schedule type 5
                        // and consult for type 3; without a room id no navigation occurs but
                        // tracking still runs.
                        view.navigation(
                            "/counselings/video?roomId=$it&type=${if (schedule.type == 5) "intake" else "consult"}" +
                                    "&jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule"
                        )
                    }
                    trackHelper.trackButtonClick("enter_consulting_room") {
                        this["type"] = schedule.typeName
                    }
                    trackHelper.trackSelfActionClick(view, null, schedule.videoRoomId, "enter_consulting_room")
                }
            }

            // These types show the room address text in a center dialog; tracking runs even when
            // scheduleOtherInfo is null and no dialog appears.
            2, 4, 6 -> {
                // 进入咨询室
                trackHelper.trackButtonClick("enter_consulting_room") {
                    this["type"] = schedule.typeName
                }
                trackHelper.trackSelfActionClick(view, null, null, "enter_consulting_room")
                schedule.scheduleOtherInfo?.let {
                    JDSkinCenterDialog.titleTextBuilder(view.context)
                        .setTitle("咨询室地址")
                        .setText(it)
                        .setRightButton("知道了")
                        .show()
                }
            }

            8 -> {
                // 待支付
                if (schedule.paymentStatus == 0) {
                    if (!schedule.payOrderId.isNullOrEmpty()) {
                        QSRouters.build(view.context).navigation(
                            "/users/order/" +
                                    "${schedule.payOrderId}?jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule"
                        )
                    } else {
                        QSRouters.build(view.context).navigation(
                            "/forest/consultation_pay?recordId=${schedule.recordId}" +
                                    "&jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule"
                        )
                    }
                }
            }
        }
    }

    override fun onClickScheduleChangeTime(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // Without modifyIntakeVo the change-time tap is ignored; popWinType 2, 3 or 4 shows the
        // not-supported sheet, any other value starts the change flow.
        schedule?.modifyIntakeVo?.let {
            if (it.popWinType == 2 || it.popWinType == 3 || it.popWinType == 4) {
                showIntakeChangeNotSupportSheet(view, it)
            } else {
                showIntakeChangeDescriptionDialog(view, schedule)
            }
        }
    }

    /**
     * 流程：不可支持修改时间
     */
    private fun showIntakeChangeNotSupportSheet(view: View, modifyIntakeVo: RoomIntakeAssessModifyInfo) {
        // Shows the not-supported sheet built from the modify info.
        JDIntakeModifyNotSupportSheet(view.context, modifyIntakeVo).show()
    }

    /**
     * 流程：显示修改时间说明弹窗
     */
    private fun showIntakeChangeDescriptionDialog(
        view: View,
        vo: JDConsultRoomDataV5.CounselingTaskCardRespBean?
    ) {
        // Entry of the change-time flow: the description dialog, then an optional notification
        // confirm, then loadAssessTimeForChange.
        if (vo == null) return
        vo.modifyIntakeVo?.let { modifyIntakeVo ->
            JDConsultAppointmentChangeDescriptionDialog(
                context ?: return,
                modifyIntakeVo.title1,
                modifyIntakeVo.title2,
                modifyIntakeVo.list,
                { v, d ->
                    if (!modifyIntakeVo.notification.isNullOrEmpty()) {
                        // 弹窗提示
                        context?.let { ctx ->
                            JDCenterDialogBuilder(ctx)
                                .setType(JDCenterDialogType.TITLE_TEXT)
                                .setTitle(modifyIntakeVo.notification)
                                .setCancelBtn("取消") {
                                    // Cancelling the notification dialog leaves the description
                                    // dialog open, so the user can still back out.
                                    it.dismiss()
                                }
                                .setConfirmBtn("确定") {
                                    // Time loading starts before both dialogs close; the
                                    // description dialog only closes once the user confirms.
                                    loadAssessTimeForChange(vo.progressId, modifyIntakeVo)
                                    it.dismiss()
                                    d.dismiss()
                                }
                                .build().show()
                        }
                    } else {
                        // 直接修改时间
                        loadAssessTimeForChange(vo.progressId, modifyIntakeVo)
                        // With no notification text the times load immediately and the description
                        // dialog closes.
                        d.dismiss()
                    }
                    // Continue is tracked as soon as it is tapped, even if the notification dialog
                    // is then cancelled.
                    trackHelper.trackButtonClick("改约说明弹窗：继续")
                    trackHelper.trackSelfActionClick(
                        v,
                        "继续",
                        null,
                        "intake_modify_explain_continue",
                        this
                    )
                },
                { v ->
                    trackHelper.trackButtonClick("改约说明弹窗：取消")
                    // The cancel callback only tracks; it does not dismiss anything itself.
                    trackHelper.trackSelfActionClick(
                        v,
                        "取消",
                        null,
                        "intake_modify_explain_cancel",
                        this
                    )
                }
            ).show()
            trackHelper.trackButtonClick("修改时间") {
                // The remark records the scheduled start time formatted with the given pattern,
                // and the click is tracked right after the dialog is shown.
                this["remark"] = DateUtils.mill2DateBJ(
                    vo.scheduleStartTime,
                    "yyyy年MM月dd日 HH时mm分"
                )
            }
            trackHelper.trackSelfActionClick(
                view,
                "修改时间",
                null,
                "intake_modify_time",
                this
            )
        }
    }

    /**
     * Holds the open time-picker dialog, so reloads update it in place instead of opening a second
     * one; cleared on dismiss.
     */
    private var timeDialog: JDConsultAppointmentChangeTimeDialog? = null

    /**
     * 流程：加载面询修改时间
     */
    private fun loadAssessTimeForChange(progressId: String?, intakeVo: RoomIntakeAssessModifyInfo) {
        // Queries available slots for this progress and the intake's storeId, showing loading
        // state while it runs.
        vm.queryAssessTimeForChange(progressId, intakeVo.storeId).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // First load opens the picker; later loads, such as after a failed submit, feed
                // the new day list into the existing dialog.
                if (timeDialog == null) {
                    // 修改时间弹窗
                    context?.let { ctx ->
                        JDConsultAppointmentChangeTimeDialog(
                            ctx,
                            trackHelper,
                            it?.dayList
                        ) { selectInterval, gender, _ ->
                            showAssessTimeChangeInfoConfirmDialog(progressId, intakeVo, selectInterval, gender)
                        }.apply {
                            // Clearing the reference on dismiss makes the next load open a fresh
                            // picker.
                            setOnDismissListener {
                                timeDialog = null
                            }
                            // The reference is stored before show so any reload that follows finds
                            // this instance.
                            timeDialog = this
                            show()
                        }
                    }
                } else {
                    // A null result passes a null day list to the existing picker.
                    timeDialog?.setNewData(it?.dayList)
                }
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * 流程：修改时间确认弹窗
     */
    private fun showAssessTimeChangeInfoConfirmDialog(
        progressId: String?,
        intakeVo: RoomIntakeAssessModifyInfo,
        selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
        gender: Int?
    ) {
        // Opens the confirm dialog for the chosen interval and gender; with no context, nothing is
        // shown.
        context?.let { ctx ->
            JDAssessChangeTimeInfoConfirmDialog(
                ctx,
                gender,
                intakeVo,
                selectInterval,
                {
                    // The back callback only tracks the click.
                    trackHelper.trackButtonClick("修改信息确认弹窗：返回")
                    trackHelper.trackSelfActionClick(
                        it,
                        null, null,
                        "intake_modify_info_back"
                    )
                },
                { view, dialog ->
                    trackHelper.trackButtonClick("修改信息确认弹窗：确定") {
                        // The remark is 1 when intakeVo.type is 1, otherwise 0.
                        this["remark"] = if (intakeVo.type == 1) 1 else 0
                    }
                    trackHelper.trackSelfActionClick(
                        view,
                        null, null,
                        "intake_modify_info_confirm"
                    )
                    // Submitting hands the confirm dialog along so it can be closed after the
                    // result arrives.
                    onConfirmChangeAssessTime(progressId, intakeVo, selectInterval, gender, dialog)
                }
            ).show()
        }
    }

    /**
     * 流程：确认提交修改
     */
    private fun onConfirmChangeAssessTime(
        progressId: String?,
        intakeVo: RoomIntakeAssessModifyInfo,
        selectInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval,
        gender: Int?,
        confirmDialog: JDAssessChangeTimeInfoConfirmDialog
    ) {
        // Submits the new interval id and gender for this progress, with loading state while it
        // runs.
        vm.updateChangeAssessTime(
            progressId,
            selectInterval.id,
            gender
        ).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // Only an explicit success true counts; a null result falls into the failure
                // branch.
                if (it?.success == true) {
                    // 改期成功并跳转改期结果页
                    confirmDialog.dismiss()
                    // 关闭选择时间弹窗
                    timeDialog?.dismiss()
                    // 进入改期成功页面
                    JDAssessChangeTimeSuccessActivity.start(context, progressId, true)
                } else {
                    // On a rejected change the confirm dialog closes, slots reload into the
                    // still-open picker, and the server message is toasted.
                    confirmDialog.dismiss()
                    // 失败重新更新信息
                    loadAssessTimeForChange(progressId, intakeVo)
                    showToast(it?.message)
                }
            }
            onFail {
                // Request-level failures keep both dialogs open and only toast.
                showToast(it.message)
            }
        }
    }

    /**
     * 关闭日程
     */
    override fun onClickScheduleClose(view: View, schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // Close handling exists for types 1, 5 and 8; other types ignore the close tap.
        when (schedule?.type) {
            // 续约关闭
            1 -> {
                JDCenterDialogBuilder(view.context)
                    .setShowClose(false)
                    .setType(JDCenterDialogType.TITLE_TEXT)
                    .setTitle("确认隐藏吗？")
                    .setText("隐藏后，本次的续约提醒将不在这里显示，你也可以在「我的-我的咨询」中找到并进行续约。")
                    .setCancelBtn("暂不隐藏") {
                        it.dismiss()
                    }
                    .setConfirmBtn("确定隐藏") {
                        // The dialog closes before the reminder request, so a failure only shows a
                        // toast.
                        it.dismiss()
                        closeScheduleRenew(schedule)
                    }
                    .build().show()
            }

            // 取消面询
            5 -> {
                // For type 5 the close button starts the intake cancel flow instead of hiding the
                // card.
                preCancelIntake(schedule.progressId)
            }

            8 -> {
                closeScheduleOrder(schedule)
            }
        }
    }

    /**
     * 流程：预取消面询
     */
    private fun preCancelIntake(progressId: String?) {
        // Pre-check before cancelling: success true opens the reason sheet, anything else shows
        // the not-supported sheet with the server message.
        vm.preCancelIntake(progressId).observe(this) {
            onFail {
                showToast(it.message)
            }
            onSuccess {
                if (it.success == true) {
                    context?.let { ctx ->
                        JDIntakeCancelConfirmSheet(ctx, it) { reason, dialog ->
                            cancelIntake(progressId, reason, dialog)
                        }.show()
                    }
                } else {
                    context?.let { ctx ->
                        JDIntakeCancelNotSupportSheet(ctx, it.message).show()
                    }
                }
            }
        }
    }

    /**
     * 流程：取消面询
     */
    private fun cancelIntake(
        progressId: String?,
        reason: String,
        sheet: JDIntakeCancelConfirmSheet
    ) {
        // Cancels with the chosen reason; a coupon result shows the coupon sheet, otherwise the
        // success sheet with its desc, and either refreshes the tab when dismissed.
        vm.cancelIntake(progressId, reason).observe(this) {
            // The confirm sheet is dismissed on success only, after the result sheet is opened; on
            // failure it stays open with a toast.
            onSuccess {
                if (it.couponInfo != null) {
                    // 优惠券
                    context?.let { ctx ->
                        JDIntakeCancelCouponSheet(ctx, it).apply {
                            setOnDismissListener {
                                // 取消成功刷新
                                refresh()
                            }
                        }.show()
                    }
                } else {
                    // 取消成功弹窗
                    context?.let { ctx ->
                        JDIntakeCancelSuccessSheet(ctx, it.desc).apply {
                            setOnDismissListener {
                                // 取消成功刷新
                                refresh()
                            }
                        }.show()
                    }
                }
                // 关闭确认弹窗
                sheet.dismiss()
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * 流程：关闭续约提醒
     */
    private fun closeScheduleRenew(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // Dismisses the reminder using the card's times and expertId; on success only that card is
        // removed, with no full refresh.
        vm.closeRenewReminder(
            schedule?.times,
            schedule?.expertId
        ).observe(this) {
            onSuccess {
                binding.bottomContent.onCloseScheduleItem(schedule)
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * 流程：不再提醒待支付
     */
    private fun closeScheduleOrder(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // Stops the payment reminder by recordId, then removes the card locally on success.
        vm.forestOrderNoRemind(schedule?.recordId).observe(this) {
            onSuccess {
                binding.bottomContent.onCloseScheduleItem(schedule)
            }
            onFail {
                showToast(it.message)
            }
        }
    }

    /**
     * 同步日历
     */
    override fun onClickScheduleSyncCalendar(view: View, entity: List<JDConsultRoomDataV5.CounselingTaskCardRespBean>) {
        // Pre-check with the same rules as the loop below: a titled item with an alarm time whose
        // start lies in the future and before its end.
        val any = entity.any {
            !it.calendarTitle.isNullOrEmpty() && it.calendarAlarmTime != null && (it.scheduleStartTime ?: 0) > System.currentTimeMillis() && (it.scheduleStartTime
                ?: 0) < (it.endTime ?: 0)
        }
        if (any) {
            // Calendar write permission is asked only when some item qualifies; the callback
            // receives whether it was granted.
            JDPermissionsUtils.requestPermissions(view.context, arrayOf(Manifest.permission.WRITE_CALENDAR)) {
                if (it) {
                    var isSuccess = false
                    for (item in entity) {
                        // Items missing a title, start, alarm or end time are skipped.
                        if (item.calendarTitle.isNullOrEmpty() || item.scheduleStartTime == null || item.calendarAlarmTime == null || item.endTime == null) {
                            // 过滤非法数据
                        } else if ((item.scheduleStartTime ?: 0) <= System.currentTimeMillis() || (item.scheduleStartTime ?: 0) >= (item.endTime
                                ?: 0)
                        ) {
                            // 过滤开始时间小于当前时间 和 开始时间大于结束时间
                        } else {
                            // 提前多久提醒 注意 这里单位是多少分钟 插入系统日历的值如 提前 2 天填写 60 * 24 * 2
                            val durationAdvance = ((item.scheduleStartTime ?: 0) - (item.calendarAlarmTime ?: 0)) / 1000 / 60
                            // The call sits left of the or so it runs for every valid item;
                            // success means at least one event was added. Reminder minutes: a
                            // start at 10:00 with an alarm at 09:30 gives 1,800,000 ms, i.e. 30.
                            isSuccess = CalendarEventUtils.addCalendarEvent(view.context, item.calendarTitle, item.calendarDesc, item.scheduleStartTime ?: 0, item.endTime ?: 0, durationAdvance.toInt()) || isSuccess
                        }
                    }
                    if (isSuccess) {
                        showToast("已成功同步当前的日程")
                    } else {
                        showToast("同步日程失败")
                    }
                } else {
                    // A denied permission reports the same failure toast as a sync that added
                    // nothing.
                    showToast("同步日程失败")
                }
            }
        } else {
            showToast("当前所有日程尚未确定，无需同步日历")
        }
        // 埋点
        trackHelper.trackButtonClick("sync_to_calendar")
        // The tap is tracked right away, whatever the permission or sync outcome.
        trackHelper.trackSelfActionClick(view, null, null, "sync_to_calendar")
    }

    /**
     * When a card's countdown ends the whole tab reloads, so the card can show its new state.
     */
    override fun onScheduleItemCountDownFinish(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        // 倒计时结束刷新一下
        refresh()
    }
}
