/*
 * Lets the user pick a counselor gender, a day and a time slot, then submits the booking. On view
 * creation it wires three adapters, observes three view-model LiveData streams and requests the
 * schedule with progressId and storeId. The day adapter feeds the interval adapter, and the gender
 * choice limits which intervals can be picked. Every selection change reruns onChangedButton,
 * which enables the confirm button. Confirm first passes the area-code check, then sends the
 * chosen interval id and gender, and a success result goes to the hosting activity.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.mvvm.PageStatusStateCallback
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.appointment.JDConsultAppointmentActivity
import com.valneno.module.consult.intake.appointment.area_code.JDIntakeCompeteAreaCodeHelper
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDay
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.base.JDBaseFragment
import com.valneno.smileback.databinding.JdConsultAppointmentFragmentCommitIntakeBinding
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.router.QSRouters
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.tracker.track.QSTrackerClick
import com.open.qskit.tracker.track.QSTrackerSensorsClick
import org.json.JSONObject

class JDConsultAppointmentCommitIntakeFragment : JDBaseFragment(), QSScreenAutoTrackerDefault2 {

    /**
     * Passed as-is, possibly null, to the detail request on every refresh, the first of which runs
     * from onViewCreated.
     */
    var progressId: String? = null

    var storeId: String? = null

    private val binding: JdConsultAppointmentFragmentCommitIntakeBinding by lazyCreateBinding()

    private val viewModel: JDConsultAppointmentIntakeViewModel by viewModels()

    private val trackHelper = JDConsultTrackHelper(this)

    /**
     * Adapters are attached first, then observers are registered, and only then is the first
     * detail request issued.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerLiveData()
        refresh()
    }

    private fun initView() {
        binding.rgGender.adapter = genderAdapter
        binding.rvConsultTimes.adapter = dayAdapter
        // Three spans per row: a type-0 slot takes one span, so five slots fill rows of 3 and 2,
        // while any other type takes all 3 spans and so always sits on a row of its own.
        binding.rvInterval.layoutManager = GridLayoutManager(binding.rvInterval.context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val type = intervalAdapter.getItemViewType(position)
                    // 普通时间段占一格, 其余占满一行
                    return if (type == 0) 1 else 3
                }
            }
        }
        binding.rvInterval.adapter = intervalAdapter
        binding.statusView.onClick { refresh() }

        // confirmTime runs only from the helper's callback, so a failed area-code check sends
        // nothing.
        binding.btnConfirmSelected.onClick {
            // 验证归属地
            JDIntakeCompeteAreaCodeHelper(context = binding.btnConfirmSelected.context) {
                confirmTime(binding.btnConfirmSelected)
            }.checkAreaCode()
        }
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            addCallback(PageStatusStateCallback(binding.statusView))
            // A null or empty dayList only shows the full-time layout, leaving both lists as they
            // were. Otherwise the first day that is not full is auto-selected; if every day is
            // full, it is null, which empties the interval list and disables the button.
            onSuccess { data ->
                if (data.dayList.isNullOrEmpty()) {
                    binding.layoutFullTime.visibility = View.VISIBLE
                } else {
                    binding.layoutFullTime.visibility = View.GONE
                    dayAdapter.submitList(data.dayList)
                    val selectDay = data.dayList?.firstOrNull { !it.isFull() }
                    onSelectDay(selectDay)
                    // indexOf gives -1 when no day was selected, so no scroll happens. For index 5
                    // the list scrolls so that position 3 is at the start, keeping two earlier
                    // days in view. It is posted so that it runs after the submitted list is laid
                    // out.
                    val index = dayAdapter.items.indexOf(selectDay)
                    if (index > 3) {
                        binding.rvConsultTimes.post {
                            (binding.rvConsultTimes.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(index - 2, 0)
                        }
                    }
                }
            }
        }

        // A success value is used as the assistant id in the conversation route.
        viewModel.discussLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            onSuccess { jumpTopDiscussMessagePage(it) }
            onFail { showToast(it.message) }
        }

        viewModel.confirmLiveData.observe(this) {
            addCallback(UiLoadingStateCallback())
            // The result is stamped with the current interval and the view model's progress id
            // before it reaches the activity; if the host is some other activity, the result is
            // dropped.
            onSuccess {
                it.time = getSelectData()
                it.localProgressId = viewModel.currentProgressId
                (activity as? JDConsultAppointmentActivity)?.commitSuccess(it)
            }
            onFail { showToast(it.message) }
        }
    }

    private fun refresh() {
        viewModel.detail(progressId, storeId)
    }

    /**
     * A null day gives the interval adapter a null list and leaves the button disabled.
     */
    private fun onSelectDay(day: JDIntakeTimeDay?) {
        dayAdapter.selectDay = day
        intervalAdapter.setNewData(day?.convertList)
        onChangedButton()
    }

    /**
     * 更改底部按钮样式等
     */
    private fun onChangedButton() {
        // A selectPosition below zero counts as no gender chosen, so both a gender and an interval
        // on a selected day are required.
        val hasSelected = getSelectData() != null && genderAdapter.selectPosition >= 0
        binding.btnConfirmSelected.isEnabled = hasSelected
        if (hasSelected) {
            binding.btnConfirmSelected.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.btnConfirmSelected.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnConfirmSelected.setText("确认并提交")
        } else {
            binding.btnConfirmSelected.setSkinTextColor(0x4C999999.toInt(), 0x4C999999.toInt())
            binding.btnConfirmSelected.setSkinBackgroundColor(0x33999999.toInt(), 0x33999999.toInt())
            binding.btnConfirmSelected.setText("请选择咨询师性别及时间")
        }
    }

    /**
     * Null whenever no day is selected, even if the interval adapter still holds a selection.
     */
    private fun getSelectData(): JDIntakeTimeDayInterval? {
        if (dayAdapter.selectDay == null) {
            return null
        }
        return intervalAdapter.selectInterval
    }

    private fun jumpTopDiscussMessagePage(assistantId: String?) {
        // A detached fragment has no context, so the navigation is skipped.
        val context = context ?: return
        QSRouters.build(context)
                .navigation("/conversation_users/C2CConsultant_$assistantId")
    }

    /**
     * Rechecked here because the area-code callback may run later, after the selection has
     * changed. The gender sent is the one copied into the interval adapter by the gender click
     * handler.
     */
    private fun confirmTime(view: View) {
        val selectData = getSelectData()
        selectData ?: return
        QSTrackerSensorsClick.trackButtonClick(view, "确认并提交")
        QSTrackerClick.track(view, "confirm")
        viewModel.intakeConfirmTime(selectData.id, intervalAdapter.gender)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 选择性别
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val genderAdapter: JDConsultAppointmentIntakeGenderAdapter = JDConsultAppointmentIntakeGenderAdapter().also {
        // Tapping the already selected gender does nothing; otherwise both the old and the new
        // rows are redrawn.
        it.setOnItemClickListener { _, _, position ->
            if (it.selectPosition == position) {
                return@setOnItemClickListener
            }
            val last = it.selectPosition
            it.selectPosition = position
            it.notifyItemChanged(last)
            it.notifyItemChanged(it.selectPosition)

            // 刷新下面的列表
            if (!dayAdapter.items.isNullOrEmpty()) {
                val genderVo = it.getItem(position)
                val gender = genderVo?.gender
                intervalAdapter.gender = gender
                // 由于性别的更改 可能会导致你现在选中的时间就无法选择了
                val selectInterval = intervalAdapter.selectInterval
                if (selectInterval != null &&
                        !selectInterval.isSupportGender(gender)) {
                    intervalAdapter.selectInterval = null
                    showToast("该性别咨询师没有此时间")
                }
                intervalAdapter.notifyDataSetChanged()
            }
            onChangedButton()
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 选择天
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val dayAdapter: JDConsultAppointmentTimeDayIntakeAdapter = JDConsultAppointmentTimeDayIntakeAdapter {
        // Full days are refused with a toast and keep the current selection.
        if (it.isFull()) {
            showToast("该日期时段已满")
        } else {
            onSelectDay(it)
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 选择时间段
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private val intervalAdapter: JDConsultAppointmentTimeIntervalIntakeAdapter = JDConsultAppointmentTimeIntervalIntakeAdapter().also {
        // Only type-0 items can be selected. Re-tapping the current slot or tapping one the chosen
        // gender cannot take is silently ignored, yet the button state is recomputed on every tap.
        it.setOnItemClickListener { _, _, position ->
            val interval: JDIntakeTimeDayInterval? = it.getItem(position)
            if (interval != null) {
                if (interval.type == 0) {
                    if (interval != it.selectInterval && interval.isSupportGender(it.gender)) {
                        it.selectInterval = interval
                        it.notifyDataSetChanged()
                    }
                }
            }
            onChangedButton()
        }
    }

    /**
     * Adds the service type to the default screen properties sent with automatic tracking.
     */
    override fun getSensorsTrackProperties(): JSONObject {
        val json = super<QSScreenAutoTrackerDefault2>.getSensorsTrackProperties()
        json.put("service_type", "线上intake")
        return json
    }

    /**
     * Sends a page-browse event on every resume, so returning to this page counts again.
     */
    override fun onResume() {
        super.onResume()
        trackHelper.trackPageBrowser {
            put("service_type", "线上intake")
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 埋点相关
    ////////////////////////////////////////////////////////////////////////////////////////////////
    override fun getTrackPageId(): String = "consult_appointment_intake"

    /**
     * These fixed values identify this page to the trackers.
     */
    override fun getTrackPageName(): String = "线上intake.选择评估时间"

    override fun getTrackPageItemType(): String = "consult"

    override fun getTrackPageUrl(): String = "/consult_appointment_intake"
}
