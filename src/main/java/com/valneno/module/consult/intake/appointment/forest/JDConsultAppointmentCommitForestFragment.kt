/*
 * Runs a multi-step appointment form. The fragment keeps an ordered list of step records that it
 * shares with a RecyclerView adapter; most user actions change those records, notify the adapter
 * and then re-check the submit button. When the detail data loads, it may preselect the assessment
 * target, which rebuilds the list through onSelectObject; the target type decides whether partner
 * phone, family, store, time or hint steps follow. Store, relationship and commit results arrive
 * through view-model LiveData, while family edits arrive as bus events. On submit, every step is
 * folded into one commit body, and the successful result is handed to the hosting activity.
 */
package com.valneno.module.consult.intake.appointment.forest

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.appointment.area_code.JDIntakeCompeteAreaCodeHelper
import com.valneno.module.consult.intake.appointment.family.JDIntakeAddFamilyActivity
import com.valneno.module.consult.intake.appointment.family.model.FamilyEntity
import com.valneno.module.consult.intake.appointment.family.model.IntakeFamilyEditEvent
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentCommitForestBinding
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.rxBus.QSRxBus
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import com.open.qskit.utils.QSToastUtil
import org.json.JSONException
import org.json.JSONObject

/**
 * Also reports page-tracking identifiers and extra sensors properties through
 * QSScreenAutoTrackerDefault2.
 */
class JDConsultAppointmentCommitForestFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    private val binding by lazyCreateBinding(JdConsultAppointmentFragmentCommitForestBinding::class.java)

    private val viewModel: JDConsultAppointmentForestViewModel by viewModels()
    private val phoneVerifyVM: JDConsultAppointmentPhoneVerifyVM by viewModels()

    // 步骤类型：1 提示，2 评估对象，3 中心，4 时间，5 家庭成员，6 伴侣手机号
    // 步骤状态：0 不可选，1 当前，2 已完成
    private val targetStepData = JDConsultAppointmentForestStepData(
        2,
        1,
        "选择为谁进行评估"
    )

    /**
     * This one instance is reused across target switches; onSelectObject resets it and re-adds it
     * to the list rather than creating a new step.
     */
    private val storeStepData = JDConsultAppointmentForestStepData(
        3,
        0,
        "选择前往的中心"
    )

    // 家庭成员步骤
    private var familyStepData: JDConsultAppointmentForestStepData? = null

    // 伴侣手机号步骤
    private var partnerPhoneStepData: JDConsultAppointmentForestStepData? = null

    // 所有步骤
    private val steps = mutableListOf(targetStepData, storeStepData) // 根据不同的目标，后续步骤不同

    /**
     * The first callback handles taps on a step row. The second handles adding a family member
     * (extraData is null) or editing one (extraData is the member). A first add with no
     * relationship info only requests it, and the relationshipInfo observer then opens the add
     * screen for target type "4".
     */
    private val adapter = JDConsultAppointmentForestStepAdapter(this::onStepClick) { view, data, extraData ->
        if (extraData == null) { // 新增
            if (viewModel.relationshipInfo.value == null) {
                viewModel.relationshipInfo()
            } else {
                JDIntakeAddFamilyActivity.start(
                    view.context,
                    viewModel.relationshipInfo.value,
                    null,
                    data?.families
                )
            }
        } else { // 修改
            JDIntakeAddFamilyActivity.start(view.context, viewModel.relationshipInfo.value, extraData, data?.families)
        }
    }

    /**
     * Both ids are passed to viewModel.detail on refresh, and progressId is overwritten by the id
     * returned in the detail response.
     */
    var progressId: String? = null
    var orderId: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        binding.recyclerView.adapter = adapter
        binding.statusView.onClick {
            refresh()
        }
        // The area-code helper runs the submit block only from checkAreaCode, so tracking and the
        // commit request are both gated behind that check.
        binding.nextView.onClick { view ->
            JDIntakeCompeteAreaCodeHelper(view.context) {
                QSTrackerSensorsClick.trackButtonClick(view, "确认并提交") {
                    put("intake_type", targetStepData.target?.title)
                }
                QSTrackerClick.track(view, "confirm")
                val body = JDConsultAppointmentForestCommitInfo()
                body.progressId = progressId
                // Each step contributes only its own field, and hint steps (type 1) contribute
                // nothing. Types 5 and 6 both write relationBeanList, but onSelectObject never
                // puts both into the same list, so at most one of them supplies it.
                steps.forEach {
                    when (it.type) {
                        2 -> body.assessmentType = it.target?.type
                        3 -> body.storeId = it.store?.storeId
                        4 -> body.timeId = it.time?.id
                        5 -> body.relationBeanList = it.families
                        6 -> {
                            it.partnerPhone // 手机号
                            // The partner is sent as a single-element relation list with a fixed
                            // relationship label and no rank argument.
                            val entity = FamilyEntity(
                                progressId = progressId, relationship = "伴侣", phone = it.partnerPhone
                            )
                            body.relationBeanList = mutableListOf(entity)
                        }
                    }
                }
                viewModel.commitSelect(body)
            }.checkAreaCode()
        }
        adapter.submitList(steps)
    }

    private fun registerLiveData() {
        // If the server already has a selection, the target step is locked (enable = false) and
        // the step list is rebuilt for that target, exactly as if the user had picked it.
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            onSuccess {
                progressId = it.progressId
                if (it.hasSelect()) {
                    targetStepData.enable = false
                    it.getSelectItem()?.let { selectItem ->
                        onSelectObject(selectItem)
                    }
                }
                refreshNextButton()
            }
        }
        viewModel.storeLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // This uses the default requestStore = false, so if the loaded data has no store
                // list the dialog is simply not shown, rather than a new request being fired.
                showSelectStoreDialog()
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
        viewModel.relationshipInfo.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // Relationship info is requested from two places, so on success the current target
                // type picks the follow-up: "3" opens the partner phone dialog and "4" opens the
                // add-family screen.
                if (targetStepData.target?.type == "3") {
                    showPartnerPhoneDialog()
                } else if (targetStepData.target?.type == "4") {
                    JDIntakeAddFamilyActivity.start(context, it)
                }
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
        viewModel.commitLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess {
                // The commit response carries no selections of its own, so the target, store and
                // time are copied from the steps before the result goes to the activity.
                steps.forEach { step ->
                    when (step.type) {
                        2 -> it.target = step.target
                        3 -> it.store = step.store
                        4 -> it.time = step.time
                    }
                }
                it.localProgressId = progressId
                (activity as? JDConsultAppointmentActivity)?.commitSuccess(it)
            }
            onFail {
                QSToastUtil.show(it.message)
            }
        }
        // Events are applied only when a family step (type 5) is in the current list, but the
        // submit button is re-evaluated for every event.
        QSRxBus(this).toObservable<IntakeFamilyEditEvent> {
            val step = steps.find { step -> step.type == 5 }
            if (step != null) {
                if (step.families == null) {
                    step.families = arrayListOf()
                }
                when (it.command) {
                    0 -> { // 新增
                        // The new member's first argument is one more than the highest existing
                        // rank, or 0 for the first member.
                        val nextRank = (step.families?.maxOfOrNull { f -> f.rank ?: -1 } ?: -1) + 1
                        step.families?.add(FamilyEntity(nextRank, progressId, it.relationship, it.phone, it.age))
                        step.status = 2
                        // After the first member is added, the family step is marked done and the
                        // first step whose isCompile() is false becomes current. For steps
                        // [target, family, store, time], that is usually the store step.
                        val nextStep = steps.find { step -> !step.isCompile() }
                        nextStep?.status = 1
                    }
                    1 -> { // 修改
                        // Members are matched by rank, so rank must stay unique within the list
                        // for edits and deletes to hit the intended entry.
                        step.families?.find { step -> step.rank == it.rank }?.apply {
                            this.progressId = this@JDConsultAppointmentCommitForestFragment.progressId
                            relationship = it.relationship
                            phone = it.phone
                            age = it.age
                        }
                    }
                    2 -> { // 删除
                        val target = step.families?.find { a -> a.rank == it.rank }
                        if (target != null) {
                            step.families?.remove(target)
                        }
                        // Removing the last member makes the family step current again. The store
                        // and time steps are reset to status 0 only when their isCompile() is
                        // false; finished selections are kept.
                        if (step.families.isNullOrEmpty()) {
                            step.status = 1
                            steps.find { step -> step.type == 3 }?.apply {
                                if (!this.isCompile()) {
                                    reset()
                                    status = 0
                                }
                            }
                            steps.find { step -> step.type == 4 }?.apply {
                                if (!this.isCompile()) {
                                    reset()
                                    status = 0
                                }
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            refreshNextButton()
        }

    }

    private fun refresh() {
        viewModel.detail(progressId, orderId)
    }

    private fun onStepClick(view: View, data: JDConsultAppointmentForestStepData) {
        // Steps with status 0 ignore taps. Family (type 5) and hint (type 1) rows fall to the
        // empty branch, because family actions go through the adapter's second callback.
        if (data.status == 0) {
            return
        }
        when (data.type) {
            2 -> {
                showSelectObjectDialog()
            }

            3 -> {
                showSelectStoreDialog(true)
            }

            4 -> {
                showSelectTimeDialog()
            }

            6 -> {
                showPartnerPhoneDialog()
            }

            else -> {}
        }
    }

    private fun showSelectObjectDialog() {
        val context = context ?: return
        val objectData = viewModel.detailLiveData.value
        JDConsultAppointmentObjectDialog(
            context,
            objectData?.targetList,
            targetStepData.target
        ) {
            onSelectObject(it)
        }.show()
    }

    /**
     * The dialog opens only when store data is already cached. Otherwise a request is made only if
     * requestStore is true, and storeLiveData reopens this method on success.
     */
    private fun showSelectStoreDialog(requestStore: Boolean = false) {
        val context = context ?: return
        val storeData = viewModel.storeData
        if (storeData?.stores != null) {
            JDConsultAppointmentStoreDialog(
                context,
                storeData.stores!!,
                storeStepData.store
            ) {
                onSelectStore(it)
            }.show()
        } else {
            if (requestStore) {//请求接口
                // The store request is keyed by the current target type, which is why
                // onSelectObject clears storeData when the target changes.
                val type = targetStepData.target?.type
                viewModel.selectStore(type)
            }
        }
    }


    private fun showSelectTimeDialog() {
        context ?: return
        // Only stores whose support flag is true are offered in the time dialog, together with the
        // current target, store and time as preselection.
        val storeInfoList = viewModel.storeData?.stores?.filter { it.support }
        val selectObject = targetStepData.target
        val selectStore = storeStepData.store
        val selectTime = steps.find { it.type == 4 }?.time
        JDConsultAppointmentForestTimeDialog.show(
            this@JDConsultAppointmentCommitForestFragment,
            progressId,
            selectObject,
            storeInfoList,
            selectStore,
            selectTime
        ) { store, time ->
            this@JDConsultAppointmentCommitForestFragment.onSelectTime(store, time)
        }
    }


    private fun onSelectObject(data: JDConsultAppointmentForestObjectData.Target) {
        // Index 1 holds the first step after the target. If that step already passes isCompile(),
        // the user is warned before the clear below drops its data.
        if (steps.size > 1 && steps[1].isCompile()) {
            showObjectResetDialog()
        }
        steps.clear() // 切换目标，清空所有的

        // 清空中心和时间信息
        viewModel.storeData = null

        //设置目标
        targetStepData.target = data
        targetStepData.status = 2
        steps.add(targetStepData)

        storeStepData.reset()
        // Example for type "2": the list becomes [target, store, hint] with no time step, and the
        // hint starts at status 0 until a store is chosen. Types "3" and "4" add the retained
        // partner or family step in front of store and time.
        when (data.type) {
            "2" -> {
                //添加中心步骤
                steps.add(storeStepData)
                storeStepData.status = 1

                steps.add(
                    JDConsultAppointmentForestStepData(
                        1,
                        0,
                        "提交后，助理将尽快与您联系，为您安排咨询主管及评估日程。"
                    )
                )
            }
            "3" -> { // 伴侣
                //添加伴侣
                if (partnerPhoneStepData == null) {//添加
                    partnerPhoneStepData = JDConsultAppointmentForestStepData(
                        6,
                        1,
                        "添加伴侣手机号码"
                    )
                }
                // The partner and family steps are reused if they already exist, so their entered
                // data survives switching to another target and back. The store step becomes
                // current only when that data passes isCompile().
                steps.add(partnerPhoneStepData!!)
                //添加中心
                steps.add(storeStepData)
                if (partnerPhoneStepData?.isCompile() == true) {
                    storeStepData.status = 1
                }
                //添加时间
                steps.add(createTimeStepData())
            }

            "4" -> { // 家庭成员
                //添加家庭成员
                if (familyStepData == null) { //添加
                    familyStepData = JDConsultAppointmentForestStepData(
                        5,
                        1,
                        "添加一同评估的家庭成员"
                    )
                }
                steps.add(familyStepData!!)
                //添加中心步骤
                steps.add(storeStepData)
                if (familyStepData?.isCompile() == true) {
                    storeStepData.status = 1
                }
                //添加时间
                steps.add(createTimeStepData())
            }
            else -> {
                //添加中心步骤
                steps.add(storeStepData)
                storeStepData.status = 1
                //添加时间
                steps.add(createTimeStepData())
            }
        }
        adapter.notifyDataSetChanged()
        refreshNextButton()
    }

    private fun createTimeStepData(): JDConsultAppointmentForestStepData {
        return JDConsultAppointmentForestStepData(
            4,
            0,
            "选择评估日期和时间"
        )
    }

    private fun showObjectResetDialog() {
        val context = context ?: return
        JDCenterDialogBuilder(context)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle("您修改了本次评估的对象，请重新确认要前往的中心、评估日期和时间。")
            .setConfirmBtn("好的") {
                it.dismiss()
                // onSelectObject has already cleared storeData by the time this runs, so passing
                // true here forces a fresh store request for target types "1" and "2".
                if (targetStepData.target?.type == "1" || targetStepData.target?.type == "2") {
                    showSelectStoreDialog(true)
                }
            }
            .build().show()


    }


    /**
     * Choosing a store invalidates any chosen time: the time step is reset and made current, and a
     * warning shows if it had passed isCompile(). A hint step is reset and marked done, which lets
     * the type "2" flow finish with the store alone.
     */
    private fun onSelectStore(data: JDConsultAppointmentForestStoreData.Store) {
        steps.forEach { step ->
            when (step.type) {
                3 -> {
                    step.store = data
                    step.status = 2
                }

                4 -> {
                    if (step.isCompile()) {
                        showStoreResetDialog()
                    }
                    step.reset()
                    step.status = 1
                }

                1 -> {
                    step.reset()
                    step.status = 2
                }
            }
        }
        adapter.notifyDataSetChanged()
        refreshNextButton()
    }

    private fun showStoreResetDialog() {
        val context = context ?: return
        JDCenterDialogBuilder(context)
            .setCancelAble(false)
            .setShowClose(false)
            .setTitle("您修改了前往完成评估的中心，请重新确认评估日期和时间。")
            .setConfirmBtn("好的") {
                it.dismiss()
                showSelectTimeDialog()
            }
            .build().show()

    }

    private fun onSelectTime(
        store: JDConsultAppointmentForestStoreData.Store,
        dayInterval: JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
    ) {
        // The time dialog can also change the store, so the returned store replaces the store
        // step's value along with the time.
        steps.find { it.type == 3 }?.apply {
            this.store = store
            this.status = 2
        }
        steps.find { it.type == 4 }?.apply {
            this.time = dayInterval
            this.status = 2
        }
        adapter.notifyDataSetChanged()
        refreshNextButton()
    }

    private fun showPartnerPhoneDialog() {
        val context = context ?: return
        if (viewModel.relationshipInfo.value != null) {
            val contentList = viewModel.relationshipInfo.value?.spouseNote
            JDIntakePartnerPhoneDialog(
                context,
                contentList,
                steps.find { step -> step.type == 6 }?.partnerPhone
            ) { phone, dialog ->
                if (phone == JDUserHelper.get.phone()) {
                    QSToastUtil.show("请勿与您本人手机号重复")
                    return@JDIntakePartnerPhoneDialog
                }

                // 校验手机号
                phoneVerifyVM.verifyPhone(phone).observe(this) {
                    addCallback(UiLoadingStateCallback())
                    onSuccess {
                        if (it.success == true) {
                            dialog.dismiss()
                            steps.find { step -> step.type == 6 }
                                ?.apply {
                                    this.partnerPhone = phone
                                    this.status = 2
                                }
                            steps.find { step -> step.type == 3 }
                                ?.apply {
                                    // The store step becomes current only if it has not already
                                    // been completed, so an earlier store choice is kept.
                                    if (!this.isCompile()) {
                                        this.status = 1
                                    }
                                }
                            adapter.notifyDataSetChanged()
                        } else {
                            QSToastUtil.show(it.message)
                        }
                    }
                    onFail {
                        QSToastUtil.show(it.message)
                    }
                }
            }.show()
        } else {
            // Without relationship info the dialog cannot show its notes, so the info is requested
            // first; its observer reopens this dialog for target type "3".
            viewModel.relationshipInfo()
        }
    }

    internal fun refreshNextButton() {
        // The button is enabled only when every step returns true from isCompile(), and an empty
        // list also counts as enabled. The two colour values in each skin call are passed as a
        // pair to the skin setters.
        val nextEnabled = steps.find { !it.isCompile() } == null
        binding.nextView.isEnabled = nextEnabled
        if (nextEnabled) {
            binding.nextView.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.nextView.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
        } else {
            binding.nextView.setSkinTextColor(0xFFC8C9CC, 0xFF5F616B)
            binding.nextView.setSkinBackgroundColor(0xFFEBEBEB, 0xFF393D4E)
        }
    }

    override fun getTrackPageUrl(): String
        = "/consult_appointment_forest"
    override fun getTrackPageId(): String
        = "consult_appointment_forest"
    override fun getTrackPageName(): String
        = "森林intake.选择评估时间"

    @Throws(
        JSONException::class
    ) override fun getSensorsTrackProperties(): JSONObject {
        // The base tracker properties are extended with a fixed service_type entry before they are
        // returned.
        val properties = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        properties.put("service_type", "森林intake")
        return properties
    }

    override fun getTrackPageItemType(): String
        = "consult"

    override fun onResume() {
        super.onResume()
        // A page-browse event is sent on every resume, not just on first display.
        QSTrackerSensorsClick.trackPageBrowser(context, this)
    }

}
