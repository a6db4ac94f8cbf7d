/*
 * Runs the consultation room screen: a RecyclerView of cards filled from JDConsultRoomVM, plus the
 * popups, sheets and tracking tied to those cards. onViewCreated wires the list, the
 * pull-to-refresh and the bus events, and observeLiveData reacts to each view-model result.
 * refreshPageData asks for room data with the cached work and plan progress ids, and each
 * successful room load writes those ids back, so later calls reuse them. Card taps arrive through
 * JDConsultRoomAdapter.OnItemChildClickListener; most of them track the click and route with
 * QSRouters, or start a view-model call whose result opens a sheet or triggers another refresh.
 * The flags needShowLoading, firstShowOnResume and needScrollToType, and the serverActionCache
 * list, link onResume, onPause, the bus events and each load result.
 */
package com.valneno.module.consult.center.room

import android.Manifest
import android.content.Context
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.dialog.center.JDCenterDialogType
import com.valneno.module.consult.JDConsultConfigSp
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.platform.form.dialog.JDPlatformConsultResultFeedbackDialog
import com.valneno.module.consult.center.room.bean.JDConsultRoomDataV5
import com.valneno.module.consult.center.room.bean.JDRoomNotifyInfo
import com.valneno.module.consult.center.room.bean.RoomIntakeAssessModifyInfo
import com.valneno.module.consult.center.room.dialog.JDConsultCMIntroductionSheet
import com.valneno.module.consult.center.room.dialog.JDConsultIntakeProgressDialog
import com.valneno.module.consult.center.room.dialog.JDConsultRoomCouponGetSheet
import com.valneno.module.consult.center.room.dialog.JDIntakeModifyNotSupportSheet
import com.valneno.module.consult.center.room.dialog.JDIntakeTimeFullSheet
import com.valneno.module.consult.center.room.dialog.JDRoomOpenDialog
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelConfirmSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelCouponSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelNotSupportSheet
import com.valneno.module.consult.center.room.dialog.intake_cancel.JDIntakeCancelSuccessSheet
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesGuideEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomArchivesPopupEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomJourneyCompleteEvent
import com.valneno.module.consult.center.room.event.JDConsultRoomMatchStatusRefreshEvent
import com.valneno.module.consult.detail.bean.ConsultShowTimeDay
import com.valneno.module.consult.detail.bean.ConsultTimeInterval
import com.valneno.module.consult.detail.bean.JDConsultantCheckData
import com.valneno.module.consult.detail.bean.JDConsultantH5CreateOrderShowData
import com.valneno.module.consult.detail.bean.JDConsultantStatusData
import com.valneno.module.consult.detail.dialog.JDConsultantTimeSelector
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeInfoConfirmDialog
import com.valneno.module.consult.intake.appointment.change_time.JDAssessChangeTimeSuccessActivity
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeDescriptionDialog
import com.valneno.module.consult.intake.appointment.change_time.JDConsultAppointmentChangeTimeDialog
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.module.consult.intake.pay.event.IntakePaySuccessEvent
import com.valneno.module.home.main.model.JDHomeConsultData
import com.valneno.module.msg.videoConsult.JDVideoConsultEnterpriseFeedbackSheet
import com.valneno.module.msg.videoConsult.view.JDVideoConsultEnterpriseFeedbackVM
import com.valneno.module.user.db.JDUser
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.FragmentConsultRoomBinding
import com.valneno.smileback.user.token.JDUserChangedListener
import com.valneno.smileback.user.token.JDUserHelper
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.mvvm.core.ApiResponseException
import com.open.qskit.router.navigation
import com.open.qskit.router.QSRouters
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerExposure
import com.open.qskit.utils.CalendarEventUtils
import com.open.qskit.utils.JDPermissionsUtils

import java.net.URLEncoder

class JDConsultRoomFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2, JDUserChangedListener,
    JDConsultRoomAdapter.OnItemChildClickListener {

    /**
     * Main room view model. Its LiveData are observed once in observeLiveData, and most card
     * actions call it and observe the LiveData it returns.
     */
    private val vm: JDConsultRoomVM by viewModels()
    /**
     * Scoped to the fragment and handed to the enterprise feedback sheet, so the sheet and the
     * feedback button share one instance.
     */
    private val feedbackVM: JDVideoConsultEnterpriseFeedbackVM by viewModels()
    /**
     * Built directly instead of through viewModels, so it is not tied to a ViewModelStore. NONE
     * skips locking; it is first read in onClickAddConsultant from a click.
     */
    private val consultVM: JDConsultantTimeVM by lazy(LazyThreadSafetyMode.NONE) {
        JDConsultantTimeVM()
    }

    /**
     * Holds the coupon sheet while it is open. Later type 4 notifications update this sheet
     * instead of opening a second one, and the sheet's close callback sets the field back to null.
     */
    private var couponGetSheet: JDConsultRoomCouponGetSheet? = null

    /**
     * The result-feedback dialog now on screen. Its recordId is used to skip that item when the
     * pop list loads again, and it is cleared once the task queue is empty.
     */
    private var currentConsultResultFeedbackDialog: JDPlatformConsultResultFeedbackDialog? = null

    /**
     * The open change-time dialog, if any. Its dismiss listener clears it, and a new time response
     * either creates it or refreshes its day list.
     */
    private var timeDialog: JDConsultAppointmentChangeTimeDialog? = null

    private val binding by lazyCreateBinding(FragmentConsultRoomBinding::class.java)
    /**
     * Declared before mAdapter because property initializers run in declaration order. The adapter
     * reads this helper while it is being built, so moving this line below the adapter would hand
     * the adapter a null helper.
     */
    internal var trackHelper = JDConsultTrackHelper(this)
    /**
     * Exposure checks are re-run in onResume through checkDisplay.
     */
    private val exposureHelper = QSTrackerExposure(this)

    private val recommendCountVM: JDConsultRecommendCountVM by lazy(LazyThreadSafetyMode.NONE) {
        JDConsultRecommendCountVM()
    }

    /**
     * Names of ServerAction events already reported. trackAction reports a name only if it is
     * missing from this list, and onPause clears the list, so each name is reported at most once
     * per visible period.
     */
    private val serverActionCache = mutableListOf<String>()

    /**
     * Controls whether the status view shows its loading state when a room load starts. It starts
     * true, becomes false after a successful load, and is set back to true after a payment, a plan
     * switch or a user change.
     */
    private var needShowLoading = true

    /**
     * The fragment is the click listener for every card, so each onClick override below is reached
     * from the adapter.
     */
    internal val mAdapter = JDConsultRoomAdapter(this, trackHelper)
    /**
     * Queues the consult result feedback dialogs so they are shown one after another rather than
     * all at once.
     */
    private val taskHelper by lazy(LazyThreadSafetyMode.NONE) {
        QSTaskHelper()
    }

    /**
     * Kept in memory next to the stored preference so the stored value is read only while the
     * guide is still needed; it turns false once the guide reports success.
     */
    private var needShowMark = true

    /**
     * Work progress id from the last room response, used as the default first argument of
     * refreshPageData.
     */
    private var mWorkProgressId: String? = null

    /** 用于同步刷新页面 传递当前页select的intake progressId */
    private var mPlanProgressId: String? = null

    /** 需要滚动到的卡片类型 */
    private var needScrollToType: Int? = null

    /**
     * Set in onResume and consumed by the next successful room load, so page-browse tracking and
     * the archives guide check run once per resume and only after data has arrived.
     */
    private var firstShowOnResume = false

    /**
     * Sets up the list, the refresh and feedback controls, and the bus subscriptions, then starts
     * observing; the first data request comes from onResume.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // Paired with removeUserChangedListener in onDetach; onUserChanged below reacts to login
        // changes.
        JDUserHelper.get.addUserChangedListener(this)

        binding.rvRoom.apply {
            layoutManager = JDConsultRoomFragmentLayoutManager(rootView, rootView.context)
            adapter = mAdapter
        }
        // Tapping the status view, for example after a failed load, retries the load with the
        // cached ids.
        binding.statusView.onClick {
            refreshPageData()
        }
        // Pull-to-refresh reloads the room and, when logged in, also fetches the counseling popups
        // again, as onResume does. finishRefresh is called from the room load's success and
        // failure handlers.
        binding.refresh.setOnRefreshListener {
            refreshPageData()
            if (JDUserHelper.isLogin()) {
                vm.counselingPop()
            }
        }

        // Each scroll reports the ServerAction names of the cards now on screen; serverActionCache
        // keeps repeated scrolls from sending duplicates.
        binding.rvRoom.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                judgeServerAction()
            }
        })

        // The tip is closed on the server first, and the layout is hidden only when that call
        // succeeds. A missing tip sends a null key.
        binding.ivFeedbackClose.onClick {
            val tipsKey = vm.feedbackTipsLiveData.value?.consultationEva?.tipsKey
            vm.closeFeedbackTips(tipsKey).observe(this@JDConsultRoomFragment) {
                onSuccess {
                    binding.layoutFeedback.visibility = View.GONE
                }
            }
        }
        // Commit reads the current tip, fetches evaluation info by evaName and copies the
        // consultant name, times, record, expert and channel ids from the tip into it before
        // opening the sheet. Nothing happens when the tip or evaName is missing or empty.
        binding.btnFeedbackCommit.onClick {
            vm.feedbackTipsLiveData.value?.consultationEva?.let { vo ->
                val evaName = vo.evaName
                if (!evaName.isNullOrEmpty()) {
                    feedbackVM.evaluationInfo(evaName).observe(this@JDConsultRoomFragment) {
                        onSuccess { info ->
                            context?.let { ctx ->
                                info.consultantName = vo.csltName
                                info.times = vo.times
                                info.recordId = vo.rId
                                info.expertId = vo.expertId
                                info.channelId = vo.channelId
                                // The sheet shares the fragment's feedbackVM and removes the feedback entry once
                                // the feedback is committed.
                                JDVideoConsultEnterpriseFeedbackSheet(
                                    ctx,
                                    this@JDConsultRoomFragment,
                                    feedbackVM,
                                    info,
                                    onCommitSuccess = { binding.layoutFeedback.visibility = View.GONE }
                                ).show()
                            }
                        }
                        onFail { showToast(it.message) }
                    }
                }
            }
        }
        val bus = QSRxBus(this)
        //订单支付成功 重新刷新数据
        bus.toObservable<IntakePaySuccessEvent> {
            // After a successful payment, the loading state is forced on and the room is requested
            // with null for both ids instead of the cached ones.
            needShowLoading = true
            refreshPageData(null, null)
        }
        //点击header锚点tab 记录需要滚动到的类型
        bus.toObservable<JDHomeConsultData.JDHomeConsultAnchorEvent> {
            // The anchor event only records the target type. The scroll itself runs after the next
            // successful room load, inside the rvRoom.post block. A non-empty progressId also
            // replaces the cached plan id, so that load is for the selected plan.
            needScrollToType = it.type
            if (!it.progressId.isNullOrEmpty()) {
                mPlanProgressId = it.progressId
            }
        }

        // Observers are registered once here. Results that arrive later, including those started
        // by onResume, are handled by these callbacks.
        observeLiveData()
    }

    /**
     * Registers the handlers for room data, notify info, feedback tips, counseling popups and
     * match status. Each handler uses onStart/onSuccess/onFail blocks from the LiveData wrapper.
     */
    private fun observeLiveData() {
        //房间数据
        vm.roomLiveData.observe(this) {
            onStart {
                // The loading state shows only while needShowLoading is true. Plain refreshes that
                // follow the first load reload without it.
                if (needShowLoading) {
                    binding.statusView.showLoading()
                }
            }
            onSuccess { v ->
                needShowLoading = false
                binding.statusView.hideLoading()
                // A null coverList is passed to the adapter unchanged.
                mAdapter.setData(v?.coverList)
                binding.refresh.finishRefresh()

                // 数据加载完毕后才可派发埋点
                val showOnResume = firstShowOnResume
                // The flag is read and reset in one step, so a second success before the next
                // onResume does not track the page again. Because this runs after data arrives,
                // getRoomStatus sees the loaded room.
                firstShowOnResume = false
                if (showOnResume) {
                    trackPageBrowser()
                }

                // 档案弹窗
                v?.popUp?.let {
                    // Archive and journey popups are not shown here; they are posted on QSRxBus
                    // for other subscribers.
                    QSRxBus.post(JDConsultRoomArchivesPopupEvent(it))
                }

                // 旅程 完成弹窗
                v?.completed?.let {
                    QSRxBus.post(JDConsultRoomJourneyCompleteEvent(it))
                }

                // 有进度时拉取提醒信息
                mWorkProgressId = v?.intakeInfoProgressId
                // Both ids are overwritten from the response, even with null, and later refreshes
                // and plan actions reuse them.
                mPlanProgressId = v?.planDoneProgressId
                // Notify info is requested when either id is non-empty. For example, work "a" with
                // plan null requests it, plan "b" requests it whatever the work id is, and null
                // for both skips the request.
                if (mPlanProgressId.isNullOrEmpty()) {
                    if (!mWorkProgressId.isNullOrEmpty()) {
                        vm.notifyInfo(mWorkProgressId, mPlanProgressId)
                    }
                } else {
                    vm.notifyInfo(mWorkProgressId, mPlanProgressId)
                }

                // 自动刷新逻辑
                val matchConsultants = v?.mentalTools?.matchConsultants
                // Match-consultant status is checked only when the response lists matching
                // consultants; a result of zero or more posts the refresh event below.
                if (!matchConsultants.isNullOrEmpty()) {
                    vm.judgeRefreshMatchConsultantStatus()
                }

                // 显示房间开启弹窗
                val videoRoomOpened = v?.isVideoRoomOpened == 0

                // The dialog condition is the field value 0, not a true flag.
                if (videoRoomOpened) {
                    // The dialog opens 1500 ms later and only if the fragment still has a context.
                    // The room_opened event goes through trackAction, so it is reported once until
                    // the next onPause.
                    binding.root.postDelayed({
                        context?.let { context ->
                            JDRoomOpenDialog(context).show()
                            trackAction("room_opened", null)
                        }
                    }, 1500)
                }

                // 初始化服务提醒
                binding.rvRoom.post {
                    // Runs after the list has laid out the new data, so judgeServerAction and the
                    // scroll see the new positions.
                    judgeServerAction()
                    // 第一次显示时才内容展开档案
                    if (showOnResume) {
                        if (needShowMark) {
                            // The guide check runs only on the first load after a resume and only
                            // while needShowMark is still true.
                            val sp = JDConsultConfigSp()
                            // The stored guide flag defaults to true when the key is absent. The same sp
                            // is passed to the guide callback.
                            needShowMark = sp.getBoolean("consult_room_archives_guide", true)
                            // The guide event carries a callback. Only a reported success stores
                            // false, so a guide that failed is tried again after the next resume.
                            if (needShowMark) {
                                QSRxBus.post(JDConsultRoomArchivesGuideEvent { success ->
                                    if (success) {
                                        needShowMark = false;
                                        sp.putBoolean("consult_room_archives_guide", false);
                                    }
                                })
                            }
                        }
                    }
                    // The anchor type is cleared before scrolling, so one anchor event causes one
                    // scroll. Types other than 1 to 3, or a list without the matching card, scroll
                    // nowhere.
                    if (needScrollToType != null) {
                        val type = needScrollToType
                        needScrollToType = null
                        when (type) {
                            // Anchor 1 scrolls to the first card whose type is 8.
                            1 -> {
                                v?.coverList?.let {
                                    for (index in it.indices) {
                                        val empty = it[index]
                                        if (empty.type == 8) {
                                            binding.rvRoom.smoothScrollToPosition(index)
                                            break
                                        }
                                    }
                                }
                            }
                            // Anchor 2 scrolls one position above the first card of type 6,
                            // clamped at the top. A match at index 4 scrolls to 3, and a match at
                            // index 0 scrolls to 0.
                            2 -> {
                                v?.coverList?.let {
                                    for (index in it.indices) {
                                        val empty = it[index]
                                        if (empty.type == 6) {
                                            binding.rvRoom.smoothScrollToPosition(maxOf(index - 1, 0))
                                            break
                                        }
                                    }
                                }
                            }
                            // Anchor 3 scrolls to the first card whose type is 3.
                            3 -> {
                                v?.coverList?.let {
                                    for (index in it.indices) {
                                        val empty = it[index]
                                        if (empty.type == 3) {
                                            binding.rvRoom.smoothScrollToPosition(index)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A failed load stops the refresh animation, switches the status view to its failure
            // state, which can be tapped to retry, and shows the error.
            onFail {
                binding.refresh.finishRefresh()
                binding.statusView.showFail()
                showToast(it.message)
            }
        }
        //评价通知
        vm.notifyInfoLiveData.observe(this) {
            onSuccess { info ->
                if (info.type != null) {
                    // Type 4 is the coupon sheet; every other non-null type opens the intake
                    // progress dialog.
                    when (info.type) {
                        4 -> {
                            context?.let { context ->
                                if (couponGetSheet == null) {
                                    // The first callback handles the sheet button through
                                    // onCouponSheetResult. The second runs when the sheet closes:
                                    // it clears the field, then refreshes the page or calls
                                    // closeCoupon depending on the flag it receives.
                                    couponGetSheet = JDConsultRoomCouponGetSheet(
                                        context,
                                        info,
                                        { view, dialog, _, isUsed -> onCouponSheetResult(view, dialog, info, isUsed) },
                                        { refresh ->
                                            couponGetSheet = null
                                            if (refresh) {
                                                refreshPageData()
                                            } else {
                                                vm.closeCoupon()
                                            }
                                        }
                                    )
                                    couponGetSheet?.show()
                                    // closeCoupon is called as soon as the sheet is shown, in
                                    // addition to the call from the close callback when no refresh
                                    // is requested.
                                    vm.closeCoupon()
                                } else {
                                    // A sheet that is already open only gets the new info, with no
                                    // second sheet and no second closeCoupon call.
                                    couponGetSheet?.updateInfo(info)
                                }
                            }
                        }
                        else -> {
                            // The progress dialog closes on its button and routes to pushUrl when
                            // the info has one.
                            context?.let { context ->
                                JDConsultIntakeProgressDialog(
                                    context,
                                    info
                                ) { view, dialog, ifo ->
                                    dialog.dismiss()
                                    if (!ifo.pushUrl.isNullOrEmpty()) {
                                        QSRouters.build(
                                            view.context
                                        ).navigation(ifo.pushUrl)
                                    }
                                }.show()
                            }
                        }
                    }
                    // 埋点
                    val sectionTrackName = when (info.type) {
                        // Only types 1 to 4 have a section name. Other types show their dialog but
                        // send no ServerAction event.
                        1 -> "myroom_popup_01"
                        2 -> "myroom_popup_02"
                        3 -> "myroom_popup_03"
                        4 -> "myroom_popup_04"
                        else -> null
                    }
                    if (!sectionTrackName.isNullOrEmpty()) {
                        // Sent directly through trackHelper, not through trackAction, so
                        // serverActionCache does not stop these popup events from repeating.
                        trackHelper.trackEventClick("ServerAction") {
                            // section_name is sent as a one-element list.
                            putAny("section_name", listOf(sectionTrackName))
                        }
                    }
                }
            }
        }
        //会谈评价提示
        vm.feedbackTipsLiveData.observe(this) {
            onSuccess {
                // The feedback bar is visible exactly when the tip has a non-empty evaName.
                binding.layoutFeedback.isVisible = !it.consultationEva?.evaName.isNullOrEmpty()
            }
        }
        vm.counselingPopLiveData.observe(this) {
            onSuccess { data ->
                val context = context ?: return@onSuccess
                // Queued dialogs are dropped before each new list is added, so reloading the pops
                // does not queue them twice. An empty or null list leaves the queue empty.
                taskHelper.cancelAll()
                if (data?.popItems.isNullOrEmpty()) return@onSuccess
                data?.popItems?.forEach { item ->
                    // Skip the item whose dialog is currently shown
                    if (item.recordId == currentConsultResultFeedbackDialog?.item?.recordId) {
                        return@forEach
                    }
                    // Only pop types 0, 1 and 2 are queued; items with other types are ignored.
                    if (item.popType == 0 || item.popType == 1 || item.popType == 2) {
                        // Each dialog gets two callbacks. The first records the dialog as current.
                        // The second passes its argument to counselingPopRemove and clears the
                        // current dialog once no queued dialogs remain.
                        taskHelper.pushDialog(
                            this@JDConsultRoomFragment, JDPlatformConsultResultFeedbackDialog(
                                context, item, {
                                    // Remembers the dialog being shown, so its item is not queued again.
                                    currentConsultResultFeedbackDialog = it
                                }, {
                                    vm.counselingPopRemove(it)
                                    if (taskHelper.residueSize() == 0) {
                                        currentConsultResultFeedbackDialog = null
                                    }
                                }
                            )
                        )
                    }
                }
            }
        }

        vm.matchConsultantStatusLiveData.observe(this) {
            onSuccess {
                // Any status of zero or more posts the refresh event; negative results are
                // ignored.
                if (it >= 0) {
                    QSRxBus.post(JDConsultRoomMatchStatusRefreshEvent())
                }
            }
        }
    }

    /** 领券弹窗按钮：已领取时关闭并刷新，否则领取优惠券 */
    private fun onCouponSheetResult(
        view: View,
        dialog: JDConsultRoomCouponGetSheet,
        notifyInfo: JDRoomNotifyInfo,
        isUsed: Boolean
    ) {
        // For a coupon already received, the sheet closes, the room reloads and the use_coupon
        // click is tracked; nothing is fetched.
        if (isUsed) {
            dialog.dismiss()
            refreshPageData()
            trackHelper.trackButtonClick("use_coupon")
            trackHelper.trackSelfActionClick(view, null, null, "use_coupon")
            return
        }
        // The loading dialog is hidden in both the success and failure handlers below.
        showLoadingDialog()
        // activityId comes from the info captured at construction; a null couponInfo passes null.
        vm.getCoupon(notifyInfo.couponInfo?.activityId).observe(this) {
            onSuccess {
                hideLoadingDialog()
                dialog.setGotStatus(true)
            }
            onFail {
                hideLoadingDialog()
                if (it is ApiResponseException && it.code == "85") {
                    //错误码 85 时按已领取处理
                    dialog.setGotStatus(true)
                }
                // The server message is shown for every failure, including the one that still
                // marks the coupon as received.
                showToast(it.message)
            }
        }
        // Both get_coupon tracking calls run right away, before the coupon request returns.
        trackHelper.trackButtonClick("get_coupon")
        trackHelper.trackSelfActionClick(view, null, null, "get_coupon")
    }

    /**
     * Each resume arms firstShowOnResume, reloads the room with the cached ids, re-checks
     * exposures and, when logged in, fetches the counseling popups again.
     */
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
     * Both ids default to the cached values, so a call without arguments repeats the last context,
     * and callers override only the id they change. Feedback tips are part of every refresh.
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
            // Logged-out users get no tip request; the bar is hidden directly.
            binding.layoutFeedback.visibility = View.GONE
        }
    }

    override fun onClickOpenRoom(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        // Logged-out users are sent to login. Logged-in users need a startVideoRoom link; without
        // one nothing is tracked or opened.
        if (JDUserHelper.isLogin()) {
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
        // Tracking and navigation run only when the plan has a detail link; the link is sent as
        // tracking content.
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
        // Both tracking calls run even when there is no contact link, in which case nothing is
        // opened.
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
        // Only schedule type 5 reacts to an avatar tap. It loads the introduction for expertId and
        // shows the sheet when the result is non-null and the activity is still attached.
        if (schedule?.type == 5) {
            trackHelper.trackButtonClick("CMheadimage")
            trackHelper.trackSelfActionClick(view, null, schedule.expertId, "CMheadimage")
            schedule.expertId?.let {
                vm.loadCMIntroduction(it).observe(this) {
                    onSuccess { intro ->
                        intro?.let {
                            activity?.let {
                                JDConsultCMIntroductionSheet(it, intro)
                                    .show()
                            }
                        }
                    }
                    onFail { error ->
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
        // Without a detailLink the tap is neither tracked nor routed.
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
        // The schedule type chooses the action. Types not listed here do nothing.
        when (schedule?.type) {
            1 -> {
                trackHelper.trackButtonClick("renew_counseling")
                trackHelper.trackSelfActionClick(view, null, schedule.renewalLink, "renew_counseling")
                schedule.renewalLink?.let {
                    QSRouters.build(view.context).navigation(it)
                }
            }
            7 -> {
                // Type 7 routes to the contact link only while platformWaitingStatus is 1.
                if (schedule.platformWaitingStatus == 1) {
                    schedule.contactLink?.let {
                        QSRouters.build(view.context).navigation(it)
                    }
                }
            }
            5, 3 -> {
                // A null enterTime counts as 0, so entry is allowed at once. Status 1 waits for
                // enterTime; status 2 (in progress) enters at once. Tracking fires even when videoRoomId is null and no navigation
                // happens.
                if (((schedule.enterTime ?: 0L) <= System.currentTimeMillis() && schedule.status == 1) || schedule.status == 2) {
                    schedule.videoRoomId?.let {
                        // The room route type is intake for schedule type 5 and consult for type
                        // 3.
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
            // Types 2, 4 and 6 show scheduleOtherInfo as text in a closable center dialog, and
            // only when that text exists.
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
                // Unpaid type 8 schedules open the existing order when payOrderId is set,
                // otherwise the pay page for recordId.
                if (schedule.paymentStatus == 0) {
                    if (!schedule.payOrderId.isNullOrEmpty()) {
                        QSRouters.build(view.context)
                            .navigation("/users/order/${schedule.payOrderId}?jdxl_utm_source=zxroom&jdxl_utm_medium=my_schedule")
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
            // popWinType 2, 3 or 4 shows the not-supported sheet; any other value, including null,
            // opens the change description flow. Schedules without modifyIntakeVo do nothing.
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
        // Type 1 asks for confirmation before closing the renewal card; type 8 closes the order
        // reminder and type 5 starts intake cancellation without asking. Other types do nothing.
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
            5 -> preCancelIntake(schedule.progressId)
        }
    }

    override fun onClickScheduleSyncCalendar(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        // Calendar permission is asked only when the entity reports an alarm item; otherwise the
        // user is told there is nothing to sync.
        if (entity?.counselingHaveAlarmItem == true) {
            JDPermissionsUtils.requestPermissions(
                view.context,
                arrayOf(Manifest.permission.WRITE_CALENDAR)
            ) { isAuthorization ->
                // 已授权
                if (isAuthorization) {
                    var allResponse =
                        false // 只要有一个日程添加成功即视为同步成功
                    entity
                        .counselingCardRespBean
                        ?.forEach { card ->
                            val title = card.calendarTitle
                            val desc = card.calendarDesc
                            val startTime = card.scheduleStartTime
                            val endTime = card.endTime
                            val codeTime = card.calendarAlarmTime
                            // Cards missing a title or any of the three times are skipped without
                            // counting as a failure.
                            if (title.isNullOrEmpty() || startTime == null || codeTime == null || endTime == null) {
                                return@forEach
                            }
                            // Only events that start in the future and before their end are added;
                            // a start at or after the end is skipped.
                            if (startTime > System.currentTimeMillis() && startTime < endTime) {
                                // The reminder offset is in minutes. For example, a start at 10:00
                                // with an alarm time of 9:45 gives (15 × 60 000 ms) / 1000 / 60 =
                                // 15.
                                val codeTimeNum = ((startTime - codeTime) / 1000 / 60).toInt() // 提醒时间
                                val response = CalendarEventUtils.addCalendarEvent(
                                    view.context,
                                    title,
                                    desc,
                                    startTime,
                                    endTime,
                                    codeTimeNum
                                )
                                // Once a single event succeeds the flag stays true, so one success
                                // among many failures still shows the success toast.
                                if (!allResponse) {
                                    allResponse = response
                                }
                            }
                        }
                    if (allResponse) {
                        showToast("已成功同步当前的日程")
                    } else {
                        showToast("同步日程失败")
                    }
                } else {
                    showToast("同步日程失败")
                }
            }
        } else {
            showToast("当前所有日程尚未确定，无需同步日历")
        }
        //埋点
        trackHelper.trackButtonClick("sync_to_calendar")
        // Both sync_to_calendar tracking calls run in every branch, including when permission is
        // denied or there is nothing to sync.
        trackHelper.trackSelfActionClick(view, null, null, "sync_to_calendar")
    }

    /**
     * When a schedule countdown ends, the room reloads so the card shows its new state.
     */
    override fun onScheduleItemCountDownFinish(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        //倒计时结束后 重新刷新数据
        refreshPageData()
    }

    override fun onChangeWorkIntakeSelect(
        view: View,
        vo: JDConsultRoomDataV5.BuyIntakeInfo
    ) {
        // Switching the work intake first loads that progress, then refreshes the room with it as
        // the work id.
        changeIntakeWorkByProgressId(vo.progressId)
    }

    /** 点击Intake工作项 */
    override fun onClickIntakeWork(view: View, work: JDConsultRoomDataV5.IntakeWorkData, index: Int) {
        // Work types 6 and 7 do nothing once complete. Type 6 checks for free intake times and opens
        // the intake appointment page. Type 7 opens the appointment page.
        when (work.workType) {
            6 -> {
                if (!work.isComplete) {
                    trackHelper.trackButtonClick("choose_intake_time")
                    trackHelper.trackSelfActionClick(view, null, null, "choose_intake_time")
                    // The free-time query comes first: an empty or null dayList shows the
                    // full-slots sheet instead of opening the appointment page.
                    vm.queryIntakeTime(work.progressId, work.storeId).observe(this) {
                        onFail { error ->
                            showToast(error.message)
                        }
                        onSuccess { response ->
                            if (response?.dayList.isNullOrEmpty()) {
                                context?.let { JDIntakeTimeFullSheet(it).show() }
                            } else {
                                QSRouters
                                    .build(view.context)
                                    .parameter("progressId", work.progressId)
                                    .parameter("storeId", work.storeId)
                                    .parameter("jdxl_utm_source", "zxroom")
                                    .parameter("jdxl_utm_medium", work.moduleName)
                                    .navigation("/consult_appointment_intake")
                            }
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
            // Type 1 is tracked with its completion status. Complete work opens the preview page
            // and incomplete work opens the edit page; both pass workLogId as workId and as
            // workLogId.
            1 -> {
                trackHelper.trackButtonClick("intake_fill_in_form") { put("status", work.isComplete) }
                trackHelper.trackSelfActionClick(view, null, null, "intake_fill_in_form")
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
                // isTracking picks the quantify_table_general routes; otherwise routes under
                // quantify_table with testingId in the path are used. In both, isComplete picks
                // result over paper.
                if (work.isTracking()) {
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
                        QSRouters.build(view.context)
                            .parameter("product_id", work.productId)
                            .parameter("order_id", work.testingOrderId)
                            .parameter("progressId", work.progressId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table/${work.testingId}/result")
                    } else {
                        QSRouters.build(view.context)
                            .parameter("product_id", work.productId)
                            .parameter("order_id", work.testingOrderId)
                            .parameter("progressId", work.progressId)
                            .parameter("jdxl_utm_source", "zxroom")
                            .parameter("jdxl_utm_medium", work.moduleName)
                            .navigation("/quantify_table/${work.testingId}/paper")
                    }
                }
                // Type 2 is tracked after routing and only when moduleName is non-null; the module
                // name serves as the event name.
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
        // Closing an intake work card starts the same cancellation flow as closing a type 5
        // schedule.
        preCancelIntake(work.progressId)
    }

    /** 点击关闭咨询计划信息 */
    override fun onClickClosePlanMessage(
        view: View,
        entity: JDConsultRoomDataV5.JDConsultRoomMultiItemEmpty?
    ) {
        // Plan-level settings such as this one and the expand toggles below are sent for the
        // cached plan progress id.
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
        // Without a link the tap does nothing. recommendCountVM.enterCount runs after routing.
        val detailUrl = consultant?.linkUrl ?: return
        trackHelper.trackButtonClick("therapist_detail")
        trackHelper.trackSelfActionClick(view, null, consultant.id, "therapist_detail")
        QSRouters.build(view.context).navigation(detailUrl)
        recommendCountVM.enterCount()
    }

    /** 点击预约咨询师 */
    override fun onClickConsultantAppointment(
        view: View,
        consultant: JDConsultRoomDataV5.RecommendConsultant?
    ) {
        trackHelper.trackButtonClick("reserve_therapist")
        trackHelper.trackSelfActionClick(view, null, consultant?.id, "reserve_therapist")

        // Settled types 1 and 2 use the in-app booking flow; any other type, or a null consultant,
        // routes to linkUrl.
        when (consultant?.settledType) {
            1, 2 -> {
                //有可预约时间
                if ((consultant.times ?: 0) > 0) {
                    onClickAddConsultant(consultant)
                    trackHelper.trackButtonClick("consult_now") { put("expertId", consultant.id) }
                    trackHelper.trackSelfActionClick(view, null, null, "consult_now")
                } else {
                    if (consultant.isAllowCoordinationTime()) {
                        if (consultant.settledType == 2) {
                            QSRouters.build(view.context)
                                .navigation("counselings/proprietary/${consultant.id}?orderable_id=0${selfParameter(consultant)}")
                        } else {
                            QSRouters.build(view.context)
                                .navigation("counselings/new/${consultant.id}?orderable_id=0${selfParameter(consultant)}")
                        }
                        trackHelper.trackButtonClick("coordinate_time") { put("expertId", consultant.id) }
                        trackHelper.trackSelfActionClick(view, null, null, "coordinate_time")
                    } else {
                        showToast("本周预约已满")
                    }
                }
            }
            else -> {
                QSRouters.build(view.context).navigation(consultant?.linkUrl)
            }
        }
        // enterCount runs on every branch, including the toast-only branch.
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
            // The tracking parameters are joined with & or ? depending on the link. For example,
            // /a gives /a?jdxl_utm_source=…, while /a?x=1 gives /a?x=1&jdxl_utm_source=….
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
            // The whole original link is URL-encoded and added as key. For example, /a?x=1 becomes
            // /a?x=1&key=%2Fa%3Fx%3D1&progressId=… followed by the tracking parameters.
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
        // Picking a plan intake shows loading and reloads with the new plan id while keeping the
        // cached work id.
        needShowLoading = true
        refreshPageData(planProgressId = vo.progressId)
    }

    /** 点击更多故事 */
    override fun onClickStoreMore(
        view: View,
        vo: JDConsultRoomDataV5.RoomStoreVo?
    ) {
        trackHelper.trackButtonClick("all_story")
        trackHelper.trackSelfActionClick(view, null, null, "all_story")
        // The story links are handed to navigation as they are, null included.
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
        // On success, the card is taken out of the schedule card. On failure,
        // the card stays and the error is toasted.
        vm.closeRenewReminder(schedule?.times, schedule?.expertId).observe(this) {
            onSuccess {
                // mAdapter.onCloseScheduleItem updates the list locally; the room is not reloaded.
                schedule?.let { mAdapter.onCloseScheduleItem(it) }
            }
            onFail { error ->
                showToast(error.message)
            }
        }
    }

    /** 关闭会谈日程-购买订单提示 */
    private fun closeScheduleOrder(schedule: JDConsultRoomDataV5.CounselingTaskCardRespBean?) {
        vm.forestOrderNoRemind(schedule?.recordId).observe(this) {
            onSuccess {
                // The result is ignored; success just takes the card out of the schedule card.
                schedule?.let { mAdapter.onCloseScheduleItem(it) }
            }
            onFail { error ->
                showToast(error.message)
            }
        }
    }

    /** 关闭会谈日程-卡-精神科 */
    private fun onClosePlanPsychiatry(view: View) {
        // On confirm, the dialog closes at once while closePsychiatryTask runs, and the room
        // reloads only if that call succeeds.
        JDCenterDialogBuilder(view.context)
            .setType(JDCenterDialogType.TITLE_TEXT)
            .setTitle("确认是否隐藏")
            .setText("隐藏后可以去健康方案中查看")
            .setCancelBtn("暂不隐藏") {

            }
            .setConfirmBtn("确定隐藏") { dialog ->
                vm.closePsychiatryTask(mPlanProgressId).observe(this) {
                    onSuccess {
                        refreshPageData()
                    }
                }
                dialog.dismiss()
            }
            .build()
            .show()
    }

    private fun changeIntakeWorkByProgressId(progressId: String?) {
        // A null id does nothing. The loading callback is attached before the result handlers.
        if (progressId == null) return
        vm.queryIntakeWorkByProgressId(progressId).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // The chosen id is passed as the work id; the plan id stays at its cached default.
                refreshPageData(progressId)
            }
            onFail { error ->
                showToast(error.message)
            }
        }
    }

    /**
     * Reads roomLiveData, so it is called from the room success handler once data is loaded.
     */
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
        // For example: logged out gives 4; logged in with intake gives 2 whether or not there is
        // counseling; counseling without intake gives 3; neither, or no room data yet, gives 0.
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

    /**
     * Returns without doing anything when the fragment has no context, the consultant is null or
     * its id is empty.
     */
    private fun onClickAddConsultant(consult: JDConsultRoomDataV5.RecommendConsultant?) {
        val ct = context ?: return
        if (consult == null) return
        val expertId = consult.id
        if (expertId.isNullOrEmpty()) return

        showLoadingDialog()

        // The callback first hides the loading dialog, then checks in order: request success,
        // receive_new_visitor and open_time. Each failure shows its own toast.
        consultVM.getConsultantTimeInfo(expertId) { isSuccess, data, err ->
            hideLoadingDialog()
            if (isSuccess) {
                if (data?.receive_new_visitor == true) {
                    if (data.open_time == true) {
                        val supportVideo = data.counseling_type?.isSupportVideo() == true
                        val supportOffline = data.counseling_type?.isSupportOffline() == true
                        // Video plus offline support gives offlineOrVideo, video alone gives
                        // video, and anything else, including a null counseling_type, gives
                        // offline.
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

                        // The selector receives the day data and the time-pick callback; the flag
                        // after the callback is data.coordination != 1. Its extra action routes to
                        // the schedule list, and the route depends on settledType.
                        JDConsultantTimeSelector(
                            ct,
                            type,
                            data.timeData,
                            null,
                            null,
                            null,
                            { day, interval, consultType ->
                                // Receives the picked day, interval and type; the type later picks video for 2, direct
                                // otherwise. The check or the error callback closes this loading dialog.
                                showLoadingDialog()
                                // The check callback hands everything to onAddConsultantChecked,
                                // which hides the loading dialog itself.
                                consultVM.checkTimeAndStatus(
                                    expertId, interval.id,
                                    { checkData ->
                                        onAddConsultantChecked(checkData, data, interval, day, consultType, consult, ct, expertId)
                                    },
                                    { e ->
                                        hideLoadingDialog()
                                        showToast(e?.message)
                                    }
                                )
                            },
                            data.coordination != 1,
                            {
                                // Settled type 2 gets the schedule-list route with settledType and
                                // store_info; other types get the forest appointment route without
                                // them.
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


    /**
     * When the check returns no errors, the chosen slot is packed as JSON and passed URL-encoded
     * in show_info on the booking route. When it returns errors, their message is shown and the
     * page may later route to the error path.
     */
    private fun onAddConsultantChecked(
        checkData: JDConsultantCheckData,
        statusData: JDConsultantStatusData,
        interval: ConsultTimeInterval,
        day: ConsultShowTimeDay,
        type: Int,
        consultant: JDConsultRoomDataV5.RecommendConsultant,
        mContext: Context,
        consultantId: String,
    ) {
        hideLoadingDialog()
        val errors = checkData.data?.errors
        if (errors == null) {
            // The parsed price goes into the show data twice: multiplied by 100 and as parsed.
            val parsePriceYuan = statusData.parsePriceYuan()
            // Type 2 is written as video and Video; any other type is written as direct and FACE.
            val showData = JDConsultantH5CreateOrderShowData(
                interval.id,
                "${day.month}月${day.day}日",
                day.week,
                interval.showStart,
                interval.showEnd,
                interval.started_at,
                interval.ended_at,
                if (type == 2) "video" else "direct",
                parsePriceYuan * 100,
                parsePriceYuan,
                if (type == 2) "Video" else "FACE",
            )
            val json = GsonUtils.toJson(showData)
            val encode = URLEncoder.encode(json, "UTF-8")
            // Settled type 2 uses the proprietary counseling route and other types the new
            // counseling route. Both add the selfParameter tail.
            if (consultant.settledType == 2) {
                QSRouters
                    .build(mContext)
                    .navigation("/counselings/proprietary/$consultantId?orderable_id=${interval.id ?: ""}&counseling_type=${if (type == 2) "video" else "direct"}&type_id=${interval.type_id ?: ""}&show_info=$encode&jdxl_utm_content=${getTrackPageId()}&jdxl_utm_medium=couseling-button${selfParameter(consultant)}")
            } else {
                QSRouters
                    .build(mContext)
                    .navigation("/counselings/new/$consultantId?orderable_id=${interval.id ?: ""}&counseling_type=${if (type == 2) "video" else "direct"}&type_id=${interval.type_id ?: ""}&show_info=$encode&jdxl_utm_content=${getTrackPageId()}&jdxl_utm_medium=couseling-button${selfParameter(consultant)}")
            }
        } else {
            showToast(errors.message)
            errors.path?.let { path ->
                val context = mContext
                // An empty path only shows the toast. A non-empty one is opened 3000 ms later on
                // the UI thread, after the message has been visible.
                if (path.isEmpty()) return@let
                ThreadUtils.runOnUiThreadDelayed(
                    {
                        QSRouters.build(context).navigation(path)
                    },
                    3000
                )
            }
        }
    }

    /**
     * Called from the change description dialog and again after a failed update, so one open time
     * dialog can be refreshed several times.
     */
    fun loadAssessTimeForChange(progressId: String?, intakeVo: RoomIntakeAssessModifyInfo) {
        vm.queryAssessTimeForChange(progressId, intakeVo.storeId).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess { data ->
                // At most one time dialog is kept in timeDialog; its dismiss listener clears the
                // field so a later response opens a new one.
                if (timeDialog == null) {
                    context?.let { context ->
                        JDConsultAppointmentChangeTimeDialog(context, trackHelper, data?.dayList) { interval, type, _ ->
                            // The dialog argument is unused; interval and type go, with the captured
                            // progressId and vo, to the confirm step.
                            showAssessTimeChangeInfoConfirmDialog(progressId, intakeVo, interval, type)
                        }.apply {
                            setOnDismissListener { timeDialog = null }

                            timeDialog = this
                        }
                        // The dialog is stored before it is shown, so a response that arrives
                        // while it is open goes to setNewData.
                        timeDialog?.show()
                    }
                } else {
                    // An already open dialog only gets its day list refreshed
                    timeDialog?.setNewData(data?.dayList)
                }
            }
            onFail { error ->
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
        // Does nothing without a context. Back and confirm are both tracked; confirm also records
        // popWinType and goes on to onConfirmChangeAssessTime.
        context?.run {
            JDAssessChangeTimeInfoConfirmDialog(
                this, gender, intakeVo, selectInterval,
                { view ->
                    trackHelper.trackButtonClick("修改信息确认弹窗：返回")
                    trackHelper.trackSelfActionClick(view, null, null, "intake_modify_info_back")
                },
                { view, dialog ->
                    trackHelper.trackButtonClick("修改信息确认弹窗：确定") { put("popWinType", intakeVo.popWinType?.toString()) }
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
        // On success, both dialogs close and the success activity starts for this progress.
        // Otherwise only the confirm dialog closes, times reload into the open time dialog and the
        // server message is shown.
        vm.updateChangeAssessTime(progressId, selectInterval.id, gender).observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess { response ->
                if (response?.success == true) {
                    confirmDialog.dismiss()
                    timeDialog?.dismiss()
                    JDAssessChangeTimeSuccessActivity.start(context, progressId, true)
                } else {
                    confirmDialog.dismiss()
                    loadAssessTimeForChange(progressId, intakeVo)
                    showToast(response?.message)
                }
            }
            onFail { throwable ->
                showToast(throwable.message)
            }
        }
    }

    /**
     * For example, settledType 2 and storeInfo s give
     * &settled_type=2&store_info=s&jdxl_utm_source=zxroom&jdxl_utm_medium=intake_my_plan. It
     * starts with &, so it is added after an existing query.
     */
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
        // Returns without tracking when there is no modify info or context. Confirm loads change
        // times for the schedule's progressId; cancel is only tracked.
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
        trackHelper.trackButtonClick("修改时间") { put("progressId", vo.progressId) }
        trackHelper.trackSelfActionClick(view, "修改时间", null, "intake_modify_time", this)
    }

    /** 预先取消Intake */
    private fun preCancelIntake(progressId: String?) {
        // A success flag of true opens the reason sheet. Any other value, null included, shows the
        // server message in the not-supported sheet.
        vm.preCancelIntake(progressId).observe(this) {
            onFail { error ->
                showToast(error.message)
            }
            onSuccess { data ->
                if (data.success == true) {
                    context?.let {
                        JDIntakeCancelConfirmSheet(it, data) { content, sheet ->
                            cancelIntake(progressId, content, sheet)
                        }.show()
                    }
                } else {
                    context?.let {
                        JDIntakeCancelNotSupportSheet(it, data.message).show()
                    }
                }
            }
        }
    }

    /** 取消Intake */
    fun cancelIntake(progressId: String?, reason: String?, sheet: JDIntakeCancelConfirmSheet) {
        // With couponInfo the coupon sheet opens, otherwise the success sheet with desc; both
        // reload the room on dismiss. The reason sheet is dismissed only on success, so after a
        // failure the user can retry.
        vm.cancelIntake(progressId, reason).observe(this) {
            onSuccess { data ->
                data.couponInfo?.let {
                    context?.let { context ->
                        JDIntakeCancelCouponSheet(context, data).apply {
                            setOnDismissListener { refreshPageData() }
                            show()
                        }
                    }
                } ?: context?.let { context ->
                    JDIntakeCancelSuccessSheet(context, data.desc).apply {
                        setOnDismissListener { refreshPageData() }
                        show()
                    }
                }
                sheet.dismiss()
            }
            onFail { error ->
                showToast(error.message)
            }
        }
    }

    override fun onUserChanged(user: JDUser?) {
        super.onUserChanged(user)
        // On logout the list scrolls to the top and reloads. Every user change sets
        // needShowLoading, so the next load shows the loading state.
        if (!JDUserHelper.isLogin()) {
            binding.rvRoom.layoutManager?.scrollToPosition(0)
            refreshPageData()
        }
        needShowLoading = true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the cache lets the visible ServerAction names report again after the next
        // resume.
        serverActionCache.clear()
    }

    override fun onDetach() {
        // Undoes the registration made in onViewCreated.
        JDUserHelper.get.removeUserChangedListener(this)
        super.onDetach()
    }

    override fun hasTopBar(): Boolean {
        return false
    }

    /**
     * Automatic page browsing is off; trackPageBrowser sends it by hand after data loads.
     */
    override fun isEnableSensorsAutoPageBrowser(): Boolean {
        return false
    }

    /**
     * Also sent as jdxl_utm_content on the booking route built in onAddConsultantChecked.
     */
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
        // Runs only with a LinearLayoutManager. It walks from the first fully visible position to
        // the last visible one, including partly visible cards at the bottom, and reports each
        // card's ServerAction names with that card's content for the name.
        binding.rvRoom.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val firstCompletePosition = it.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = it.findLastVisibleItemPosition()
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
        // A name already in the cache is ignored even if its content differs. Empty or null
        // content sends only module_name.
        if (!serverActionCache.contains(name)) {
            serverActionCache.add(name)
            trackHelper.trackEventClick("ServerAction") {
                put("module_name", name)
                otherContent?.takeIf { it.isNotEmpty() }?.forEach {
                    putAny(it.key, it.value)
                }
            }
        }
    }

}
