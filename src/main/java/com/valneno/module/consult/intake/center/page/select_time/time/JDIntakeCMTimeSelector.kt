/*
 * Shows a bottom-sheet dialog for picking one appointment time slot. A list of days drives two
 * slot lists below it, one for morning and one for afternoon. Choosing a day reloads both slot
 * lists through onSelectDayChanged. Choosing a slot in one list clears the other list's selection,
 * so at most one slot is selected. judgeConfirmBtnStatus runs after every selection change so that
 * confirm is enabled only while a day and a slot are chosen. Confirm passes that slot to the
 * caller's callback and then dismisses the dialog.
 */
package com.valneno.module.consult.intake.center.page.select_time.time

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeData
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDay
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import kotlinx.android.synthetic.main.consult_view_intake_cm_time_selector.*
import kotlin.math.min

/**
 * 预约时间选择
 */
class JDIntakeCMTimeSelector(
    context: Context,
    val timeData: JDIntakeTimeData,
    val default: JDIntakeTimeDayInterval?,
    val confirm: (interval: JDIntakeTimeDayInterval) -> Unit,
    val onClickConnect: (dialog: JDBaseBottomSheetDialog) -> Unit,
) : JDBaseBottomSheetDialog(context) {

    /**
     * The day adapter's selectDay field is the single record of the chosen day; onSelectDayChanged
     * and judgeConfirmBtnStatus both read it.
     */
    private val dayAdapter by lazy { JDIntakeCMTimeDayAdapter(timeData.dayList) }

    private val amIntervalAdapter by lazy { JDIntakeCMTimeIntervalAdapter() }

    private val pmIntervalAdapter by lazy { JDIntakeCMTimeIntervalAdapter() }

    init {
        // The layout must be added before any synthetic view reference below is used.
        addContentView(R.layout.consult_view_intake_cm_time_selector, 0.9f)

        // A null full flag is treated the same as false.
        tvDisableHint.setText(if (timeData.full == true) "暂无可选时间，" else "没有合适的时间，")
        layoutConnectManager.visibility = View.VISIBLE
        layoutConnectManager.onClick {
            onClickConnect(this@JDIntakeCMTimeSelector)
        }

        // With no default day, the first non-full day is picked. If every day is full, that day is
        // null, both slot lists are emptied, and their full placeholders are shown.
        if (default?.today == null) {
            onSelectDayChanged(timeData.dayList?.firstOrNull {
                !it.isFull()
            })
        } else {
            val defaultDay = timeData.dayList?.firstOrNull {
                default?.today?.date == it.date
            }
            if (defaultDay == null || defaultDay.isFull()) {
                //默认日期不存在或已满 选首个未满的日期
                onSelectDayChanged(timeData.dayList?.firstOrNull {
                    !it.isFull()
                })
            } else {
                //有默认值且没变 直接选上
                onSelectDayChanged(defaultDay)
                // Preselection runs after onSelectDayChanged has loaded this day's lists. The
                // default id is matched in both lists, and a list without a match gets null. The
                // confirm button picks up this preselection at the judgeConfirmBtnStatus call
                // further down.
                amIntervalAdapter.selectInterval = defaultDay.amList?.firstOrNull {
                    it.id == default?.id
                }
                pmIntervalAdapter.selectInterval = defaultDay.pmList?.firstOrNull {
                    it.id == default?.id
                }
            }
        }


        //触摸点在上午时段列表上方时才允许下拉
        behavior?.setDownDragDecisionMaker { _, _, event ->
            val location = IntArray(2)
            rvTimeAm.getLocationOnScreen(location)
            // Dragging down is allowed only when the touch's raw Y is at or above the top edge of
            // the morning list on screen.
            event.rawY <= location[1]
        }

        rvConsultTimes.adapter = dayAdapter
        rvTimeAm.adapter = amIntervalAdapter
        rvTimePm.adapter = pmIntervalAdapter

        dayAdapter.setOnItemClickListener { _, _, i ->
            val day = dayAdapter.getItem(i)
            // Full days cannot be selected; the current day and slot stay as they were.
            if (day == null || day.isFull()) {
                QSToastUtil.show("该日期时段已满")
            } else {
                onSelectDayChanged(day)
            }
        }

        amIntervalAdapter.setOnItemClickListener { _, _, i ->
            val d = amIntervalAdapter.getItem(i)
            if (d != null) {
                // Tapping the selected slot again deselects it. Slots are compared by id, not by
                // reference.
                if (d.id == amIntervalAdapter.selectInterval?.id) {
                    amIntervalAdapter.selectInterval = null
                } else {
                    amIntervalAdapter.selectInterval = d
                }
            } else {
                amIntervalAdapter.selectInterval = d
            }
            // Clearing the other list keeps at most one slot selected across morning and
            // afternoon.
            pmIntervalAdapter.selectInterval = null

            judgeConfirmBtnStatus()
        }

        pmIntervalAdapter.setOnItemClickListener { _, _, i ->
            val d = pmIntervalAdapter.getItem(i)
            if (d != null) {
                if (d.id == pmIntervalAdapter.selectInterval?.id) {
                    pmIntervalAdapter.selectInterval = null
                } else {
                    pmIntervalAdapter.selectInterval = d
                }
            } else {
                pmIntervalAdapter.selectInterval = d
            }
            amIntervalAdapter.selectInterval = null

            judgeConfirmBtnStatus()
        }

        btnConfirmSelected.setChangeAlphaWhenPress(false)
        btnConfirmSelected.onClick {
            // Morning is read first, but the click handlers keep only one list non-null.
            val selectInterval = amIntervalAdapter.selectInterval ?: pmIntervalAdapter.selectInterval
            if (selectInterval != null) {
                confirm.invoke(selectInterval)
                dismiss()
            }
        }

        judgeConfirmBtnStatus()

        //选中的日期滚动到居中
        val selectDay = dayAdapter.selectDay
        if (selectDay != null) {
            val index = dayAdapter.data.indexOf(selectDay)
            // The list scrolls only when the selected index is above 3. For example, with index 6
            // and size 10, the scroll target is min(4, 7) = 4. With index 9 and size 10, it is
            // min(7, 7) = 7, so the list stays within its end.
            if (index > 3) {
                val min = min(index - 2, dayAdapter.data.size - 3)
                // post defers the scroll until the list has a layout manager and has been laid
                // out.
                rvConsultTimes.post {
                    val lm = rvConsultTimes.layoutManager
                    if (lm != null && lm is LinearLayoutManager) {
                        lm.scrollToPositionWithOffset(min, dp2px(10))
                    }
                }
            }
        }
    }


    private fun onSelectDayChanged(selectDay: JDIntakeTimeDay?) {
        // Reselecting the same date, compared by date, returns early and keeps the current slot
        // selection. A null day always falls through and clears the lists.
        if (selectDay != null && dayAdapter.selectDay?.date == selectDay.date) {
            return
        }
        dayAdapter.selectDay = selectDay

        amIntervalAdapter.setNewData(selectDay?.amList)
        // A null or empty list hides the RecyclerView and shows the full-time placeholder instead.
        if (selectDay?.amList.isNullOrEmpty()) {
            rvTimeAm.visibility = View.GONE
            tvFullTimeAm.visibility = View.VISIBLE
        } else {
            rvTimeAm.visibility = View.VISIBLE
            tvFullTimeAm.visibility = View.GONE
        }

        pmIntervalAdapter.setNewData(selectDay?.pmList)
        if (selectDay?.pmList.isNullOrEmpty()) {
            rvTimePm.visibility = View.GONE
            tvFullTimePm.visibility = View.VISIBLE
        } else {
            rvTimePm.visibility = View.VISIBLE
            tvFullTimePm.visibility = View.GONE
        }

        judgeConfirmBtnStatus()
    }

    private fun judgeConfirmBtnStatus() {
        // The button is enabled only when a day is chosen and either the morning or the afternoon
        // list has a selected slot.
        if (dayAdapter.selectDay != null && (amIntervalAdapter.selectInterval != null || pmIntervalAdapter.selectInterval != null)) {
            btnConfirmSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_selector_btn_bg_enable_light))
            btnConfirmSelected.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_selector_btn_text_enable_light))
            btnConfirmSelected.isEnabled = true
        } else {
            btnConfirmSelected.setBackgroundColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_selector_btn_bg_disable_light))
            btnConfirmSelected.setTextColor(ContextCompat.getColor(context, R.color.jd_skin_consultant_detail_selector_btn_text_disable_light))
            btnConfirmSelected.isEnabled = false
        }
    }
}
