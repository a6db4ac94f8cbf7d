/*
 * Runs a bottom sheet where the user picks a counsellor gender, a day and a time interval, then
 * passes the chosen interval and gender to onConfirm. Day taps and data refreshes go through
 * onSelectDay, which refills the interval list and keeps the earlier interval only if the new day
 * has one with the same cmId that supports the current gender. Gender taps update
 * intervalAdapter.gender and drop a chosen interval that no longer fits. All selection state lives
 * in the three adapters, and onSetButtonStatus reads it after every change to restyle the confirm
 * button.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentIntakeGenderAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDay
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.databinding.DialogConsultAppointmentChageTimeBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.showToast

/**
 * When dayList is null or empty, only the full-time notice and the gender list are set up; the day
 * and interval lists, drag rule and confirm handler are left unset.
 */
class JDConsultAppointmentChangeTimeDialog(
    context: Context,
    private val trackHelper: JDConsultTrackHelper,
    private var dayList: List<JDIntakeTimeDay>?,
    private val onConfirm: (interval: JDIntakeTimeDayInterval, gender: Int, dialog: JDConsultAppointmentChangeTimeDialog) -> Unit
) : JDBaseBottomSheetDialog(context) {

    val binding: DialogConsultAppointmentChageTimeBinding =
        DialogConsultAppointmentChageTimeBinding.inflate(layoutInflater)

    private val dayAdapter: JDAssessChangeTimeDayAdapter
    private val intervalAdapter: JDAssessChangeTimeIntervalAdapter = JDAssessChangeTimeIntervalAdapter()

    private val genderAdapter: JDConsultAppointmentIntakeGenderAdapter =
        JDConsultAppointmentIntakeGenderAdapter()

    /**
     * Filled on first access, which is the first drag decision, and cached after that; index 1 is
     * the on-screen Y of the interval list's top edge.
     */
    private val listLocation by lazy {
        IntArray(2).also {
            binding.rvIntervalTimes.getLocationOnScreen(it)
        }
    }

    init {

        // A full day only shows a toast and leaves the selection unchanged, but both tracking
        // calls fire either way; location_number is 1-based, so the third day reports 3.
        dayAdapter =
            JDAssessChangeTimeDayAdapter(dayList) { v, item, position ->
                if (item.isFull()) {
                    context.showToast("该日期时段已满")
                } else {
                    onSelectDay(item)
                }
                trackHelper.trackButtonClick("日期弹窗：访谈日期") {
                    put("location_number", position + 1)
                    put("location_name", item.date)
                }
                trackHelper.trackSelfActionClick(v, null, null, "intake_modify_click_day")
            }
        // A tap counts only on a type 0 cell that is not already selected and supports the current
        // gender; any other tap is ignored, tracking included.
        intervalAdapter.setOnItemClickListener { _, v, position ->
            intervalAdapter.getItem(position)?.also { item ->
                if (
                    item.type == 0 &&
                    item != intervalAdapter.selectInterval &&
                    item.isSupportGender(intervalAdapter.gender)
                ) {
                    intervalAdapter.selectInterval = item
                    intervalAdapter.notifyDataSetChanged()
                    onSetButtonStatus()

                    trackHelper.trackButtonClick("日期弹窗：可选时间") {
                        put("location_number", position + 1)
                        put("location_name", item.startFormat)
                    }
                    trackHelper.trackSelfActionClick(v, null, item.id, "intake_modify_click_interval")
                }
            }
        }
        // Both the old and the new position are notified so the old highlight clears and the new
        // one draws.
        genderAdapter.setOnItemClickListener { _, _, position ->
            if (genderAdapter.selectPosition != position) {
                val before = genderAdapter.selectPosition
                genderAdapter.selectPosition = position
                genderAdapter.notifyItemChanged(before)
                genderAdapter.notifyItemChanged(genderAdapter.selectPosition)
                // Interval gender is only synced when days exist, so with no days
                // intervalAdapter.gender stays as it was.
                if (!this@JDConsultAppointmentChangeTimeDialog.dayList.isNullOrEmpty()) {
                    val gender = genderAdapter.getItem(position)?.gender
                    intervalAdapter.gender = gender
                    val selectInterval = intervalAdapter.selectInterval
                    // Switching gender clears a chosen interval that the new gender does not
                    // support, which makes the button fall back to its disabled look.
                    if (selectInterval != null && !selectInterval.isSupportGender(gender)) {
                        intervalAdapter.selectInterval = null
                        context.showToast("该性别咨询师没有此时间")
                    }
                    intervalAdapter.notifyDataSetChanged()
                }
                onSetButtonStatus()
            }
        }

        addContentView(binding.root, 0.9f)

        useContextSkinManager()

        binding.rgGender.adapter = genderAdapter

        if (dayList.isNullOrEmpty()) {
            binding.layoutFullTime.visibility = View.VISIBLE
        } else {
            binding.layoutFullTime.visibility = View.GONE

            binding.timeRedHint.text = SpannableString(
                "最早可约24小时后，标*为当前咨询师的时间，选择其他时间将重新匹配咨询师"
            ).also {
                // Only the first '*' is coloured, and the span covers just that one character.
                val index = it.indexOf('*')
                if (index >= 0) {
                    it.setSpan(
                        ForegroundColorSpan(0xFFE54D4D.toInt()),
                        index,
                        index + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.rvConsultTimes.adapter = dayAdapter
            val gridLayoutManager = GridLayoutManager(binding.rvIntervalTimes.context, 3)
            // Three columns: view type 0 cells take one column each, and any other view type fills
            // the whole row.
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (intervalAdapter.getItemViewType(position) == 0) 1 else 3
                }
            }
            binding.rvIntervalTimes.layoutManager = gridLayoutManager
            binding.rvIntervalTimes.adapter = intervalAdapter
            val behavior = this.behavior
            if (behavior != null) {
                // only allow dragging the sheet down when the touch is above the interval list
                behavior.setDownDragDecisionMaker { _, _, ev ->
                    !(ev.rawY > listLocation[1])
                }
            }

            // Nothing happens unless a gender position, a day with an interval, and a non-null
            // interval gender are all present; tracking runs only after onConfirm.
            binding.btnConfirmSelected.onClick { v ->
                val selectData = getSelectData()
                val gender = intervalAdapter.gender
                if (genderAdapter.selectPosition >= 0 && selectData != null && gender != null) {
                    onConfirm(selectData, gender, this@JDConsultAppointmentChangeTimeDialog)
                    trackHelper.trackButtonClick("日期弹窗：选好了")
                    trackHelper.trackSelfActionClick(v, null, null, "intake_modify_time_confirm")
                }
            }

            // Runs once during construction so a default day and the button state are set before
            // the sheet is shown.
            onDataChanged()
        }
    }

    /**
     * Reuses the current day and interval choices where the new list still offers them; the
     * full-time notice visibility set in init is not recomputed here.
     */
    fun setNewData(dayList: List<JDIntakeTimeDay>?) {
        this.dayList = dayList
        onDataChanged()
    }

    private fun onDataChanged() {
        dayAdapter.submitList(dayList)
        // keep the currently selected day if it is still available, otherwise take the first available day
        val selectItem = dayList?.firstOrNull {
            it.isFull().not() &&
                ((dayAdapter.selectDay == null || it.date == dayAdapter.selectDay?.date))
        } ?: dayList?.firstOrNull {
            it.isFull().not()
        }
        onSelectDay(selectItem)
        // A null selection gives -1 and no scroll. For index 6, the list scrolls so index 4 sits
        // at the leading edge, leaving two earlier days in view; post waits until the list has
        // laid out.
        val firstIndex = dayAdapter.items.indexOf(selectItem)
        if (firstIndex > 3) {
            binding.rvConsultTimes.post {
                (binding.rvConsultTimes.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(firstIndex - 2, 0)
            }
        }
    }

    private fun onSelectDay(day: JDIntakeTimeDay?) {
        dayAdapter.selectDay = day
        val interval = intervalAdapter.selectInterval
        val timeIntervals = day?.convertList
        // The first argument is the interval to keep. It is null when nothing was chosen before,
        // so picking a day never selects an interval automatically.
        intervalAdapter.setNewData(
            if (
                interval != null &&
                day != null &&
                timeIntervals != null
            )
                timeIntervals.firstOrNull { it.cmId == intervalAdapter.selectInterval?.cmId && it.isSupportGender(intervalAdapter.gender) }
            else
                null,
            timeIntervals
        )
        onSetButtonStatus()
    }

    /**
     * An interval counts only while a day is selected; with no day, the stored interval is
     * ignored.
     */
    private fun getSelectData(): JDIntakeTimeDayInterval? {
        return if (
            dayAdapter.selectDay != null
        ) {
            intervalAdapter.selectInterval
        } else {
            null
        }
    }

    /**
     * The button is only restyled, never disabled, so taps still reach the confirm handler, which
     * checks the selection again.
     */
    private fun onSetButtonStatus() {
        if (
            getSelectData() == null || genderAdapter.selectPosition < 0
        ) {
            binding.btnConfirmSelected.setSkinTextColor(0x4C999999, 0x4C999999)
            binding.btnConfirmSelected.setSkinBackgroundColor(0x33999999, 0x33999999)
            binding.btnConfirmSelected.setText("请选择咨询师性别及时间")
        } else {
            binding.btnConfirmSelected.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            binding.btnConfirmSelected.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
            binding.btnConfirmSelected.setText("选好了")
        }
    }

}
