/*
 * Lets the user pick a date range, shows how many mood diary records fall in it, and exports that
 * range. A range comes from one of the buttons in typeLayout (the last 30, 90, 180 or 365 days up
 * to today) or from the custom date picker. Either way the range goes through checkCount, which
 * queries the view model and keeps startDate and endDate for export. The list of earlier exports
 * reloads through detailLiveData on every onStart, and again after an export that contained
 * records.
 */
package com.valneno.module.mood.export

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.forEachIndexed
import androidx.core.view.isVisible
import com.valneno.module.common.dialog.picker.JDPickerDateRangeDialog
import com.valneno.module.mood.export.model.JDMoodExportRecord
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.databinding.JdMoodExportActivityBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.mvvm.common.UiLoadingStateCallback
import com.open.qskit.skin.view.QSSkinButtonView
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault2
import com.open.qskit.utils.QSToastUtil
import java.text.SimpleDateFormat
import java.util.Calendar

class JDMoodExportActivity : JDBaseActivity(), QSScreenAutoTrackerDefault2 {

    companion object {
        fun start(context: Context?) {
            context ?: return
            context.show(Intent(context, JDMoodExportActivity::class.java))
        }
    }

    private val binding: JdMoodExportActivityBinding by lazyCreateBinding(this)
    private val viewModel: JDMoodExportViewModel by viewModels()
    private var recordCount = 0
    /**
     * -1 means nothing is chosen yet and export is blocked, 0 means a custom range, and 1 to 4 are
     * positions in typeLayout counted from 1.
     */
    private var timeRangeType = -1
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Incremented by each count query; each callback compares the value it captured so only the
     * newest query updates the UI.
     */
    private var countRequest = 0

    override fun getTrackPageName() = "心情日记导出"
    override fun getTrackPageId() = "mood_export"
    override fun getTrackPageUrl() = "/mood/export"
    override fun getTrackPageItemType() = "mood"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "心情日记导出"
        initView()
        registerLiveData()
    }

    private fun initView() {
        binding.noFixedRecordView.isVisible = false
        binding.noCustomRecordView.isVisible = false
        // The child at index i becomes type i + 1, so getChildAt(type - 1) later finds the same
        // button; every child is cast to QSSkinButtonView.
        binding.typeLayout.forEachIndexed { index, view ->
            (view as QSSkinButtonView).onClick { _ ->
                selectedFixedTimeRange(index + 1)
            }
        }
        binding.customTimeLayout.onClick {
            showCustomTimeDialog()
        }
        binding.exportView.onClick {
            export()
        }
        binding.statusView.onClick {
            refresh()
        }
    }

    // 显示日期选择弹窗
    private fun showCustomTimeDialog() {
        JDPickerDateRangeDialog(this) { year1, month1, day1, year2, month2, day2 ->
            selectedCustomTimeRange(year1, month1, day1, year2, month2, day2)
        }.show()
    }

    private fun selectedFixedTimeRange(type: Int) {
        // Tapping the already selected button sends no new query; for custom ranges the caller
        // still goes on after this early return.
        if (timeRangeType == type) {
            return
        }
        binding.exportView.alpha = 1.0f
        // Unhighlights the previous fixed button; if the previous choice was custom or none,
        // clears the custom range label instead.
        if (timeRangeType > 0) {
            val preType = binding.typeLayout.getChildAt(timeRangeType - 1) as QSSkinButtonView
            selectedTypeView(preType, false)
        } else {
            binding.customTimeView.text = ""
        }
        timeRangeType = type
        // Type 0 stops here; selectedCustomTimeRange sets the label and queries the count itself.
        if (timeRangeType > 0) {
            val curType = binding.typeLayout.getChildAt(type - 1) as QSSkinButtonView
            selectedTypeView(curType, true)
            val calendar = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
            val endDate = simpleDateFormat.format(calendar.timeInMillis)
            // The end date is taken before the shift; type 3, for example, moves the calendar back
            // 180 days, so the start is 180 days before today.
            val dayField = when (type) {
                2 -> -90
                3 -> -180
                4 -> -365
                else -> -30
            }
            calendar.add(Calendar.DAY_OF_MONTH, dayField)
            val startDate = simpleDateFormat.format(calendar.timeInMillis)
            checkCount(false, startDate, endDate)
        }
    }

    /**
     * Pads month and day to two digits, so month 5 and day 7 become "05" and "07", matching the
     * yyyy-MM-dd strings of the fixed ranges.
     */
    private fun formatDate(year: Int, month: Int, day: Int): String {
        return "$year-${month.toString().padStart(2, '0')}-${day.toString().padStart(2, '0')}"
    }

    private fun selectedCustomTimeRange(
        year1: Int,
        month1: Int,
        day1: Int,
        year2: Int,
        month2: Int,
        day2: Int
    ) {
        // Clears any fixed selection and marks the range as custom.
        selectedFixedTimeRange(0)
        val startDate = formatDate(year1, month1, day1)
        val endDate = formatDate(year2, month2, day2)
        binding.customTimeView.text = "${year1}年${month1}月${day1}日 至 ${year2}年${month2}月${day2}日"
        checkCount(true, startDate, endDate)
    }

    private fun selectedTypeView(v: QSSkinButtonView, selected: Boolean) {
        // Selected: no border, pink text and a translucent pink fill; unselected: a 1dp border,
        // dark text and no fill.
        v.setBorderWidth(if (selected) 0 else 1.dp2px())
        v.setTextColor(if (selected) 0xFFE59097.toInt() else 0xFF171D33.toInt())
        v.setBackgroundColor(if (selected) 0x33E59097 else 0)
    }

    private fun checkCount(isCustom: Boolean, startDate: String, endDate: String) {
        // Stores the range before the reply arrives, so export uses the latest chosen range even
        // if the count query fails.
        recordCount = 0
        val request = ++countRequest
        this.startDate = startDate
        this.endDate = endDate
        viewModel.rangeCount(startDate, endDate)
            .observe(this) {
                addCallback(UiLoadingStateCallback())
                onSuccess { count ->
                    if (request != countRequest) return@onSuccess
                    setRecordCount(count)
                    // Only the empty hint for the current kind of range can show; the other is
                    // always hidden.
                    if (isCustom) {
                        binding.noFixedRecordView.isVisible = false
                        binding.noCustomRecordView.isVisible = count == 0
                    } else {
                        binding.noFixedRecordView.isVisible = count == 0
                        binding.noCustomRecordView.isVisible = false
                    }
                }
                onFail { e ->
                    if (request != countRequest) return@onFail
                    // The count resets to 0, so the button text drops its number.
                    setRecordCount(0)
                    QSToastUtil.show(e.message)
                }
            }
    }

    private fun setRecordCount(count: Int) {
        recordCount = count
        // A count of 3 gives "导出 3 条日记"; 0 or less gives "导出日记".
        val countStr = if (count > 0) " $count 条" else ""
        binding.exportView.text = "导出${countStr}日记"
    }

    private fun registerLiveData() {
        viewModel.detailLiveData.observe(this) {
            onStart {
                binding.statusView.showLoading()
            }
            onSuccess { pair ->
                if (!pair.first) {
                    if (pair.second.isNullOrEmpty()) {
                        binding.statusView.showNoData()
                    } else {
                        binding.statusView.hideLoading()
                        setRecordList(pair.second)
                    }
                } else {
                    binding.statusView.hideLoading()
                    setRecordList(pair.second)
                }
            }
            onFail {
                binding.statusView.showFail()
            }
        }
    }

    override fun onStart() {
        // Runs on each return to the screen, so the export list is reloaded, for example after
        // coming back from an opened export.
        super.onStart()
        refresh()
    }

    private fun refresh() {
        viewModel.refresh()
    }

    private fun export() {
        // Custom ranges (type 0) may export; only the "nothing chosen" state is rejected.
        if (timeRangeType == -1) return
        viewModel.export(startDate, endDate)
            .observe(this) {
                addCallback(UiLoadingStateCallback())
                onSuccess { item ->
                    if (item.recordCount == 0) {
                        QSToastUtil.show("选择的时间范围内没有记录")
                    } else {
                        refreshRecordList()
                    }
                }
                onFail { e ->
                    QSToastUtil.show(e.message)
                }
            }
    }

    private fun refreshRecordList() {
        viewModel.refreshRecordList()
            .observe(this) {
                // Only success is handled, so a failed reload leaves the current list as it is.
                onSuccess { list ->
                    setRecordList(list)
                }
            }
    }

    private fun setRecordList(list: List<JDMoodExportRecord>?) {
        if (list.isNullOrEmpty()) {
            binding.recordLayout.isVisible = false
            return
        }
        binding.recordLayout.isVisible = true
        // The adapter is created on the first non-empty list; later calls only submit a new list
        // to it.
        var recordAdapter = binding.recyclerView.adapter as JDMoodExportRecordAdapter?
        if (recordAdapter == null) {
            recordAdapter = JDMoodExportRecordAdapter()
            binding.recyclerView.setAdapter(recordAdapter)
        }
        recordAdapter.submitList(list)
    }
}
