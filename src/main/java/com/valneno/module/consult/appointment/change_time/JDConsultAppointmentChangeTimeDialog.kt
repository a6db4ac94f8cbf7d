/*
 * A bottom sheet for picking a consultation day, a time interval on that day and a counsellor
 * gender, which passes the chosen interval and gender to onConfirm. Days feed dayAdapter. Choosing
 * a day goes through onSelectDay, which loads that day's convertList into intervalAdapter and
 * tries to keep an interval with the same cmId. The gender choice decides which intervals can be
 * picked and drops a selected interval that doesn't support it. After any change to the selection,
 * onSetButtonStatus must run so the confirm button matches what getSelectData returns.
 */
package com.valneno.module.consult.appointment.change_time

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.JDConsultTrackHelper
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentIntakeGenderAdapter
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDay
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDayInterval
import com.valneno.smileback.databinding.DialogConsultAppointmentChageTimeBinding
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil

/**
 * onConfirm receives the selected interval, the chosen gender (null if none was resolved) and this
 * dialog, so the caller can act on the sheet.
 */
class JDConsultAppointmentChangeTimeDialog(
    context: Context,
    private val trackHelper: JDConsultTrackHelper,
    private var dayList: List<JDIntakeTimeDay>?,
    private val onConfirm: (JDIntakeTimeDayInterval, Int?, JDConsultAppointmentChangeTimeDialog) -> Unit
) : JDBaseBottomSheetDialog(context) {
    val binding = DialogConsultAppointmentChageTimeBinding.inflate(layoutInflater)
    private val intervalAdapter = JDAssessChangeTimeIntervalAdapter().apply {
        setOnItemClickListener { _, view, position ->
            getItem(position)?.let { item ->
                if (item.type == 0) {
                    if (item != selectInterval && item.isSupportGender(gender)) {
                        selectInterval = item
                        // A full refresh redraws both the previously selected row and the new one.
                        notifyDataSetChanged()
                        onSetButtonStatus()
                        trackHelper.trackButtonClick("日期弹窗：可选时间") {
                            put("location_number", position + 1)
                            put("location_name", item.startFormat)
                        }
                        trackHelper.trackSelfActionClick(
                            view,
                            null,
                            item.id,
                            "intake_modify_click_interval"
                        )
                    }
                }
            }
        }
    }
    private val genderAdapter = JDConsultAppointmentIntakeGenderAdapter().apply {
        setOnItemClickListener { _, _, position ->
            if (selectPosition != position) {
                // The old position is kept so both the old and the new row are redrawn.
                val lastPosition = selectPosition
                selectPosition = position
                notifyItemChanged(lastPosition)
                notifyItemChanged(selectPosition)
                // A null gender is passed on as well, and isSupportGender is then checked against
                // null.
                val gender = getItem(selectPosition)?.gender
                intervalAdapter.gender = gender
                // An interval the newly chosen gender can't take is cleared, which disables the
                // confirm button, and the user sees a toast.
                intervalAdapter.selectInterval?.let {
                    if (!it.isSupportGender(gender)) {
                        intervalAdapter.selectInterval = null
                        this@JDConsultAppointmentChangeTimeDialog.onSetButtonStatus()
                        QSToastUtil.show("该性别咨询师没有此时间")
                    }
                }
                // Every interval row is redrawn because whether it can be picked depends on the
                // gender.
                intervalAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Read once, on the first drag decision, when the list has already been laid out; index 1 is
     * the list's top y on screen, and later moves of the list aren't reflected.
     */
    private val listLocation by lazy {
        IntArray(2).also {
            binding.rvIntervalTimes.getLocationOnScreen(it)
        }
    }
    /**
     * A full day shows a toast and keeps the current day, but the click is tracked in both cases.
     */
    private val dayAdapter = JDAssessChangeTimeDayAdapter(dayList, { view, day, position ->
        if (day.isFull()) {
            QSToastUtil.show("该日期时段已满")
        } else {
            onSelectDay(day)
        }
        trackHelper.trackButtonClick("日期弹窗：访谈日期") {
            put("location_number", position + 1)
            put("location_name", day.date)
        }
        trackHelper.trackSelfActionClick(
            view,
            null,
            null,
            "intake_modify_click_day"
        )
    })

    init {
        addContentView(binding.root, 0.9f)
        binding.timeRedHint.text = SpannableString("最早可约24小时后，标*为当前咨询师的时间，选择其他时间将重新匹配咨询师")
            .also {
                // Only the first '*' is coloured, covering exactly one character.
                val index = it.indexOf('*')
                if (index >= 0) {
                    it.setSpan(
                        ForegroundColorSpan(Color.parseColor("#E54D4D")),
                        index,
                        index + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        binding.rgGender.adapter = genderAdapter
        binding.rvConsultTimes.adapter = dayAdapter
        // Three columns; rows of view type 1 span all three, the others take one cell.
        val girdLayoutManager = GridLayoutManager(binding.rvIntervalTimes.context, 3)
        girdLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (intervalAdapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        binding.rvIntervalTimes.layoutManager = girdLayoutManager
        binding.rvIntervalTimes.adapter = intervalAdapter
        // Only allow dragging the sheet down when the touch is above the interval list
        behavior?.setDownDragDecisionMaker { _, _, event ->
            event.rawY <= listLocation[1]
        }
        // With no day or interval selected, the click does nothing.
        binding.btnConfirmSelected.onClick { view ->
            getSelectData()?.let {
                onConfirm.invoke(it, intervalAdapter.gender, this@JDConsultAppointmentChangeTimeDialog)
                trackHelper.trackButtonClick("日期弹窗：选好了")
                trackHelper.trackSelfActionClick(view, null, null, "intake_modify_time_confirm")
            }
        }
        useContextSkinManager()
        // Runs last, after the adapters are attached, so the first selection is applied to live
        // lists.
        onDataChanged()
    }

    /**
     * Replaces the days and reselects, keeping the current day when its date is still offered and
     * not full.
     */
    fun setNewData(dayList: List<JDIntakeTimeDay>?) {
        this.dayList = dayList
        onDataChanged()
    }

    private fun onDataChanged() {
        dayAdapter.submitList(dayList)
        // Keep the selected day if it is still available, otherwise fall back to the first day that isn't full
        var position: JDIntakeTimeDay? = null
        dayList?.apply {
            for (day in this) {
                // With no day selected this picks the first non-full day; otherwise it looks only
                // for a non-full day with the same date as the selected one.
                if (!day.isFull() && (dayAdapter.selectDay == null || day.date == dayAdapter.selectDay?.date)) {
                    position = day
                    break
                }
            }
            // Fallback used when the previous date is now full or missing; if every day is full,
            // position stays null and onSelectDay(null) clears the intervals and disables the
            // button.
            if (position == null) {
                for (day in this) {
                    if (!day.isFull()) {
                        position = day
                        break
                    }
                }
            }
        }
        onSelectDay(position)
        // indexOf gives -1 for null. With index 5, the list scrolls so index 3 sits at the start,
        // keeping two days before the selection visible; post waits for layout.
        val index = dayAdapter.items.indexOf(position)
        if (index > 3) {
            binding.rvConsultTimes.post {
                (binding.rvConsultTimes.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    index - 2,
                    0
                )
            }
        }
    }

    private fun onSelectDay(data: JDIntakeTimeDay?) {
        dayAdapter.selectDay = data
        var position: JDIntakeTimeDayInterval? = null
        // Across days, the interval with the same cmId is kept, but only if it supports the
        // current gender; otherwise nothing stays selected.
        if (intervalAdapter.selectInterval != null && data != null) {
            data.convertList?.let {
                for (item in it) {
                    if (item.cmId == intervalAdapter.selectInterval?.cmId
                        && item.isSupportGender(intervalAdapter.gender)
                    ) {
                        position = item
                        break
                    }
                }
            }
        }
        intervalAdapter.setNewData(position, data?.convertList)
        onSetButtonStatus()
    }

    /**
     * A selection needs both a day and an interval.
     */
    private fun getSelectData(): JDIntakeTimeDayInterval? {
        if (dayAdapter.selectDay == null) {
            return null
        }
        return intervalAdapter.selectInterval
    }

    private fun onSetButtonStatus() {
        if (getSelectData() != null) {
            // Solid colours when a selection exists, translucent grey otherwise.
            binding.btnConfirmSelected.setSkinTextColor(0xFFFAFAFAL, 0xFF171D33L)
            binding.btnConfirmSelected.setSkinBackgroundColor(0xFF171D33L, 0xFFF5B9BEL)
        } else {
            binding.btnConfirmSelected.setSkinTextColor(0x4C999999L, 0x4C999999L)
            binding.btnConfirmSelected.setSkinBackgroundColor(0x33999999L, 0x33999999L)
        }
    }
}
