/*
 * Shows a bottom sheet where the user picks one morning or afternoon slot from a list of days,
 * then hands that slot to the confirm callback. The day adapter holds the selected day. Choosing a
 * day reloads the am and pm interval adapters. A click in either interval list clears the other
 * list's selection. judgeConfirmBtnStatus recolors and enables the confirm button after each
 * change. The starting selection is applied in init before the adapters are attached to their
 * RecyclerViews.
 */
package com.valneno.module.consult.intake.online.select_time.page.select_time.time

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeData
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDay
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.layout.QMUILinearLayout
import kotlinx.android.synthetic.main.consult_view_intake_cm_time_selector.*
import kotlin.math.min

/**
 * default preselects a day and slot when it matches timeData; onClickConnect receives this dialog,
 * so the caller can dismiss it.
 */
class JDIntakeCMTimeSelector(
    context: Context,
    val timeData: JDIntakeTimeData,
    val default: JDIntakeTimeDayInterval?,
    val confirm: (interval: JDIntakeTimeDayInterval) -> Unit,
    val onClickConnect: (dialog: JDBaseBottomSheetDialog) -> Unit
) : JDBaseBottomSheetDialog(context) {

    /**
     * Built lazily over timeData.dayList, so the first use in init fixes the list this selector
     * shows.
     */
    private val dayAdapter: JDIntakeCMTimeDayAdapter by lazy {
        JDIntakeCMTimeDayAdapter(timeData.dayList)
    }
    private val amIntervalAdapter: JDIntakeCMTimeIntervalAdapter by lazy {
        JDIntakeCMTimeIntervalAdapter()
    }
    private val pmIntervalAdapter: JDIntakeCMTimeIntervalAdapter by lazy {
        JDIntakeCMTimeIntervalAdapter()
    }

    init {
        addContentView(R.layout.consult_view_intake_cm_time_selector, 0.9f)
        // Only full == true picks the first hint; a null full gets the second.
        findViewById<AppCompatTextView>(R.id.tvDisableHint).text = if (timeData.full == true) {
            "暂无可选时间，"
        } else {
            "没有合适的时间，"
        }
        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).visibility = View.VISIBLE
        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).onClick {
            onClickConnect(this@JDIntakeCMTimeSelector)
        }
        useContextSkinManager()
        // 外部有传默认选中的就选中默认的，否则默认选中第一个可以选择的时间
        if (default?.today == null) {
            // If every day is full or dayList is null, null is passed, which empties both interval
            // lists and shows the full hints.
            onSelectDayChanged(timeData.dayList?.firstOrNull { !it.isFull() })
        } else {
            // Matches the default day by date; a date that is absent falls through to the elvis
            // branch below.
            timeData.dayList?.find { default.today?.date == it.date }?.let { day ->
                if (day.isFull()) {
                    onSelectDayChanged(timeData.dayList?.firstOrNull { !it.isFull() })
                } else {
                    onSelectDayChanged(day)
                    // Slots are matched by id after the day has loaded. The button check inside
                    // onSelectDayChanged has already run without them, so the later
                    // judgeConfirmBtnStatus call corrects it.
                    amIntervalAdapter.selectInterval = day.amList?.find { it.id == default.id }
                    pmIntervalAdapter.selectInterval = day.pmList?.find { it.id == default.id }
                }
            } ?: let {
                onSelectDayChanged(timeData.dayList?.firstOrNull { !it.isFull() })
            }
        }
        // Returns true only when the touch's rawY is not below the am list's top on screen; with
        // the list top at 600px, a touch at 500 gives true and one at 700 gives false.
        behavior?.setDownDragDecisionMaker { _, _, event ->
            val ams = IntArray(2)
            rvTimeAm.getLocationOnScreen(ams)
            !(event.rawY > ams[1])
        }
        rvConsultTimes.adapter = dayAdapter
        rvTimeAm.adapter = amIntervalAdapter
        rvTimePm.adapter = pmIntervalAdapter
        dayAdapter.setOnItemClickListener { _, _, position ->
            dayAdapter.getItem(position).let {
                // getItem can return null, and that case shows the same full-day toast instead of
                // changing the selection.
                if (it != null && !it.isFull()) {
                    onSelectDayChanged(it)
                } else {
                    QSToastUtil.show("该日期时段已满")
                }
            }
        }
        amIntervalAdapter.setOnItemClickListener { _, _, position ->
            amIntervalAdapter.getItem(position)?.let {
                // Tapping the slot that is already selected, compared by id, deselects it.
                if (it.id == amIntervalAdapter.selectInterval?.id) {
                    amIntervalAdapter.selectInterval = null
                } else {
                    amIntervalAdapter.selectInterval = it
                }
            } ?: run {
                amIntervalAdapter.selectInterval = null
            }
            // Clearing the afternoon choice keeps at most one slot selected across both lists
            // after any click.
            pmIntervalAdapter.selectInterval = null
            judgeConfirmBtnStatus()
        }
        pmIntervalAdapter.setOnItemClickListener { _, _, position ->
            pmIntervalAdapter.getItem(position)?.let {
                if (it.id == pmIntervalAdapter.selectInterval?.id) {
                    pmIntervalAdapter.selectInterval = null
                } else {
                    pmIntervalAdapter.selectInterval = it
                }
            } ?: run {
                pmIntervalAdapter.selectInterval = null
            }
            amIntervalAdapter.selectInterval = null
            judgeConfirmBtnStatus()
        }
        btnConfirmSelected.setChangeAlphaWhenPress(false)
        // A morning slot wins over an afternoon one; with nothing selected the click does nothing,
        // and the dialog dismisses only after confirm runs.
        btnConfirmSelected.onClick {
            (amIntervalAdapter.selectInterval ?: pmIntervalAdapter.selectInterval)?.let {
                confirm(it)
                dismiss()
            }
        }
        // 进来之后判断按钮点击状态是否可用
        judgeConfirmBtnStatus()
        // 选中的日期在第五位以后时，滚动日期列表让它靠前展示
        dayAdapter.selectDay?.let {
            val i = dayAdapter.data.indexOf(it)
            if (i > 3) {
                // The target keeps the day about two rows from the start without passing size
                // minus 3: i=6 with 10 days gives min(4, 7)=4, and i=9 gives min(7, 7)=7. Posting
                // waits until the list has been laid out.
                val targetPosition = min(i - 2, dayAdapter.data.size - 3)
                rvConsultTimes.post {
                    if (rvConsultTimes.layoutManager != null && rvConsultTimes.layoutManager is LinearLayoutManager) {
                        (rvConsultTimes.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            targetPosition,
                            10.dp2px()
                        )
                    }
                }
            }
        }
    }

    private fun onSelectDayChanged(selectDay: JDIntakeTimeDay?) {
        // Re-selecting the current date returns early so the chosen slots survive; null always
        // passes through and clears the day.
        if (selectDay != null && dayAdapter.selectDay?.date == selectDay.date) {
            return
        }
        dayAdapter.selectDay = selectDay
        // This method never sets selectInterval itself, so any reset of the slot selection depends
        // on the adapter.
        amIntervalAdapter.setNewData(selectDay?.amList)
        if (selectDay?.amList.isNullOrEmpty()) {
            rvTimeAm.isVisible = false
            tvFullTimeAm.isVisible = true
        } else {
            rvTimeAm.isVisible = true
            tvFullTimeAm.isVisible = false
        }
        pmIntervalAdapter.setNewData(selectDay?.pmList)
        if (selectDay?.pmList.isNullOrEmpty()) {
            rvTimePm.isVisible = false
            tvFullTimePm.isVisible = true
        } else {
            rvTimePm.isVisible = true
            tvFullTimePm.isVisible = false
        }
        judgeConfirmBtnStatus()
    }

    private fun judgeConfirmBtnStatus() {
        // 按钮点击状态
        if (dayAdapter.selectDay != null && (amIntervalAdapter.selectInterval != null || pmIntervalAdapter.selectInterval != null)) {
            btnConfirmSelected.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_bg_enable_light
                )
            )
            btnConfirmSelected.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_text_enable_light
                )
            )
            btnConfirmSelected.isEnabled = true
        } else {
            btnConfirmSelected.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_bg_disable_light
                )
            )
            btnConfirmSelected.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_text_disable_light
                )
            )
            btnConfirmSelected.isEnabled = false
        }
    }
}
