/*
 * Shows a bottom sheet where the user picks one consultation time interval from a list of days,
 * each split into morning and afternoon intervals. The day adapter holds the selected day, and
 * each interval adapter holds at most one selected interval; picking in one list clears the other.
 * A day change goes through onSelectDayChanged, which reloads both interval lists and switches
 * their empty-state views. Each selection change ends in judgeConfirmBtnStatus, and confirming
 * passes the chosen interval to the confirm callback and dismisses the sheet.
 */
package com.valneno.module.consult.intake.center.page.welcome.time

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valneno.module.common.dialog.sheet.JDBaseBottomSheetDialog
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeData
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDay
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetBehavior
import kotlin.math.min

/**
 * The default interval is restored only when its day is found in timeData.dayList and is not full;
 * otherwise the first non-full day is selected with no interval.
 */
class JDIntakeCMTimeSelector(
    context: Context,
    val timeData: JDIntakeTimeData,
    val default: JDIntakeTimeDayInterval?,
    val confirm: (JDIntakeTimeDayInterval) -> Unit,
    val onClickConnect: (JDBaseBottomSheetDialog) -> Unit
) : JDBaseBottomSheetDialog(context) {

    private val dayAdapter by lazy {
        JDIntakeCMTimeDayAdapter(timeData.dayList)
    }
    private val amIntervalAdapter by lazy {
        JDIntakeCMTimeIntervalAdapter()
    }
    private val pmIntervalAdapter by lazy {
        JDIntakeCMTimeIntervalAdapter()
    }

    init {
        // Must run before the findViewById calls below, which look up views inside this inflated
        // layout.
        addContentView(R.layout.consult_view_journey_content_chat_text, 0.9f)

        findViewById<AppCompatTextView>(R.id.tvDisableHint)?.let {
            // The first hint text is used only when full is exactly true; false and null both give
            // the second text.
            it.text = if (timeData.full == true) {
                "暂无可选时间，"
            } else {
                "没有合适的时间，"
            }
        }

        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).visibility = View.VISIBLE
        findViewById<QMUILinearLayout>(R.id.layoutConnectManager).onClick {
            onClickConnect.invoke(this@JDIntakeCMTimeSelector)
        }

        // Picks the initial day. With no default day, the first non-full day is used. If the
        // default day is present and not full, its interval is restored by matching id in the
        // morning and afternoon lists.
        if (default?.today == null) {
            val day = timeData.dayList?.firstOrNull { !it.isFull() }
            onSelectDayChanged(day)
        } else {
            val day = timeData.dayList?.firstOrNull { it.date == default.today?.date }
            if (day != null && !day.isFull()) {
                onSelectDayChanged(day)
                // These intervals are set after onSelectDayChanged, so the button check that call
                // makes does not see them; the call further down refreshes the button.
                amIntervalAdapter.selectInterval =
                    day.amList?.firstOrNull { it.id == default.id }
                pmIntervalAdapter.selectInterval =
                    day.pmList?.firstOrNull { it.id == default.id }
            } else {
                val day = timeData.dayList?.firstOrNull { !it.isFull() }
                onSelectDayChanged(day)
            }
        }
        // A downward drag closes the sheet only when the touch starts at or above the top of the
        // morning list on screen. For example, with that top at 800px, a touch at rawY 900 gives
        // 900 > 800, so canDrag returns false and the lists scroll instead.
        behavior?.setDownDragDecisionMaker(object : QMUIBottomSheetBehavior.DownDragDecisionMaker {
            override fun canDrag(
                parent: CoordinatorLayout,
                child: View,
                event: MotionEvent
            ): Boolean {
                val intArray = IntArray(2)
                findViewById<RecyclerView>(R.id.rvTimeAm).getLocationOnScreen(intArray)
                // 判断当前的rawY大于时间可选的位置，禁止下滑的拖拽。
                return event.rawY > intArray[1] == false
            }

        })
        findViewById<RecyclerView>(R.id.rvConsultTimes).let {
            it.adapter = dayAdapter
        }
        findViewById<RecyclerView>(R.id.rvTimeAm).let {
            it.adapter = amIntervalAdapter
        }
        findViewById<RecyclerView>(R.id.rvTimePm).let {
            it.adapter = pmIntervalAdapter
        }
        dayAdapter.setOnItemClickListener { _, _, position ->
            val item = dayAdapter.getItem(position)
            // A null item also fails this check, so it shows the same toast and keeps the current
            // day.
            if (item?.isFull() == false) {
                onSelectDayChanged(item)
            } else {
                QSToastUtil.show("该日期时段已满")
            }
        }
        // Tapping the already selected interval (same id) deselects it. Any tap clears the
        // afternoon selection, so at most one interval is selected across both lists.
        amIntervalAdapter.setOnItemClickListener { _, _, position ->
            val item = amIntervalAdapter.getItem(position)
            if (item == null) {
                amIntervalAdapter.selectInterval = item
            } else {
                if (item.id == amIntervalAdapter.selectInterval?.id) {
                    amIntervalAdapter.selectInterval = null
                } else {
                    amIntervalAdapter.selectInterval = item
                }
            }
            pmIntervalAdapter.selectInterval = null
            judgeConfirmBtnStatus()
        }
        // Mirrors the morning handler: a repeat tap toggles the selection off, and the morning
        // selection is always cleared.
        pmIntervalAdapter.setOnItemClickListener { _, _, position ->
            val item = pmIntervalAdapter.getItem(position)
            if (item == null) {
                pmIntervalAdapter.selectInterval = item
            } else {
                if (item.id == pmIntervalAdapter.selectInterval?.id) {
                    pmIntervalAdapter.selectInterval = null
                } else {
                    pmIntervalAdapter.selectInterval = item
                }
            }
            amIntervalAdapter.selectInterval = null
            judgeConfirmBtnStatus()
        }

        findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)
            .setChangeAlphaWhenPress(false)
        findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)
            .onClick {
                // The morning selection is checked first. Because the button is disabled without a
                // selection, the null check only guards the callback.
                val selectedData = amIntervalAdapter.selectInterval
                    ?: pmIntervalAdapter.selectInterval
                if (selectedData != null) {
                    confirm(selectedData)
                    dismiss()
                }
            }

        // Updates the button after the intervals were restored from default above.
        judgeConfirmBtnStatus()

        /** 设置当前选中的item居中*/
        val selectedItem = dayAdapter.selectDay
        selectedItem?.let {
            // Scrolls the day list so the selected day sits about two places from the left edge,
            // but no further than the third-to-last day. With 10 days and index 6, the result is
            // min(4, 7) = 4. With index 9, it is min(7, 7) = 7. Indices 0 to 3 need no scroll.
            var index = dayAdapter.data.indexOf(it)
            if (index > 3) {
                val mRightIndex = index - 2
                // 获取右侧倒数第3项的位置
                val targetPosition = dayAdapter.data.size - 3
                val result = min(mRightIndex, targetPosition)
                // Posted so the scroll runs after the RecyclerView has been laid out with its
                // adapter data.
                findViewById<RecyclerView>(R.id.rvConsultTimes)?.post {
                    findViewById<RecyclerView>(R.id.rvConsultTimes).layoutManager?.let { layoutManager ->
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(result, 10.dp2px())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when the same date is already selected, so tapping the current day again keeps
     * its interval selection. A null day passes through, which empties both lists and shows both
     * full-day hints.
     */
    private fun onSelectDayChanged(selectDay: JDIntakeTimeDay?) {
        if (selectDay != null && selectDay.date == dayAdapter.selectDay?.date) {
            return
        }
        dayAdapter.selectDay = selectDay
        // The interval lists are replaced here. Whether the adapters' selectInterval is kept
        // depends on the adapter, which is not changed here.
        amIntervalAdapter.setNewData(selectDay?.amList)
        if (selectDay?.amList.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTimeAm)?.visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvFullTimeAm)?.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvTimeAm)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvFullTimeAm)?.visibility = View.GONE
        }
        pmIntervalAdapter.setNewData(selectDay?.pmList)
        if (selectDay?.pmList.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rvTimePm)?.visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvFullTimePm)?.visibility = View.VISIBLE
        } else {
            findViewById<RecyclerView>(R.id.rvTimePm)?.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvFullTimePm)?.visibility = View.GONE
        }
        judgeConfirmBtnStatus()
    }

    private fun judgeConfirmBtnStatus() {
        // The button is enabled only when a day is selected and either the morning or afternoon
        // interval is set. In both branches the colors and isEnabled change together, so the look
        // always matches whether the button can be clicked.
        if (dayAdapter.selectDay == null || (amIntervalAdapter.selectInterval == null && pmIntervalAdapter.selectInterval == null)) {
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_bg_disable_dark
                )
            )
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_text_disable_dark
                )
            )
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.isEnabled = false
        } else {
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_bg_enable_dark
                )
            )
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.jd_skin_consultant_detail_selector_btn_text_enable_dark
                )
            )
            findViewById<QMUIAlphaTextView>(R.id.btnConfirmSelected)?.isEnabled = true
        }
    }
}
