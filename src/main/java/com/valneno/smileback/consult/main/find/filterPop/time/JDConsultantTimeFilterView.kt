/*
 * Content of the time filter popup, with one list of days and a grid of time slot chips. Days come
 * from times.values through JDConsultantTimeDayAdapter. Chips are built from timeSlot.values, and
 * clicks only edit timeSlot.tempSelectedValue, a working list kept apart from selectedValues. The
 * first slot value acts as a no-limit choice that is exclusive with the specific slots. confirm
 * copies the adapter's day choice and the working slot list into the two selectedValues lists, and
 * the owner is expected to call it when the user accepts.
 */
package com.valneno.smileback.consult.main.find.filterPop.time

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.valneno.smileback.R
import com.valneno.smileback.consult.filterList.model.JDConsultFilterItem
import com.valneno.smileback.consult.filterList.model.JDConsultFilterValue
import com.valneno.smileback.consult.main.find.filterPop.IFilterPopView
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class JDConsultantTimeFilterView(
    context: Context,
    private val times: JDConsultFilterItem?,
    private val timeSlot: JDConsultFilterItem?
) : QMUIConstraintLayout(context),
    IFilterPopView {
    /**
     * times may be null, so the adapter can receive a null list.
     */
    private val dayAdapter = JDConsultantTimeDayAdapter(times?.values)

    init {
        LayoutInflater.from(context).inflate(R.layout.jd_consult_pop_time_filter, this)
        initViews()
    }

    private fun initViews() {
        initDayViews()
        initSlotViews()
        // The chips must exist before resetSlotChoice runs, because it ends by repainting the
        // children of floatSlot.
        resetDayChoice(times?.selectedValues)
        resetSlotChoice(timeSlot?.selectedValues)
    }

    /**
     * Only the on-screen choices are reset, to no days and the first slot; the selectedValues
     * lists stay as they are until confirm.
     */
    fun resetAllSelect() {
        resetDayChoice(null)
        resetSlotChoice(null)
    }

    fun confirm() {
        times?.selectedValues?.clear()
        if (dayAdapter.selectedInfo.isNotEmpty()) {
            times?.selectedValues?.addAll(dayAdapter.selectedInfo)
        }
        timeSlot?.selectedValues?.clear()
        timeSlot?.tempSelectedValue?.let {
            // A working list holding a single entry whose value string is "0" counts as no slot
            // filter, so selectedValues stays empty. For example, [x with value "0"] adds nothing,
            // while [a, b] adds both.
            if (it.isNotEmpty() && ((it.size == 1 && it[0].value.toString() != "0") || it.size > 1)) {
                timeSlot.selectedValues?.addAll(it)
            }
        }
    }

    private fun initDayViews() {
        val rvDay = findViewById<RecyclerView>(R.id.rvDay)
        rvDay.adapter = dayAdapter
    }

    private fun resetDayChoice(selectedInfo: List<JDConsultFilterValue>?) {
        dayAdapter.resetChoiceInfo(selectedInfo)
    }

    private fun initSlotViews() {
        timeSlot?.let {
            it.values?.let { list ->
                if (list.isNullOrEmpty()) {
                    // This returns from initSlotViews as a whole, so no chips are built and
                    // floatSlot keeps its inflated children.
                    return
                }
                val floatSlotCount = 4
                val floatBtnHeight = 23
                val floatSlot = findViewById<QMUIFloatLayout>(R.id.floatSlot)
                floatSlot.removeAllViews()
                if (it.tempSelectedValue == null) {
                    it.tempSelectedValue = ArrayList()
                }
                if (it.tempSelectedValue.isNullOrEmpty()) {
                    it.tempSelectedValue?.add(list[0])
                }
                val screenWidth = QMUIDisplayHelper.getScreenWidth(context)
                // Four chips share each row after a 70dp margin. For example, a 1080px screen at
                // density 3 gives (1080 - 210) / 4 = 217px per chip after integer division.
                val width = (screenWidth - dp2px(70)) / floatSlotCount
                val height = dp2px(floatBtnHeight)
                val layoutParams = ViewGroup.LayoutParams(width, height)
                list.forEachIndexed { index, jdConsultFilterValue ->
                    val floatBtn = JDConsultantTimeFilterSlotView(context).apply {
                        value = jdConsultFilterValue
                        setOnClickListener { view ->
                            val noLimitValue = list[0]
                            if (index == 0) {
                                // Tapping the first, no-limit chip replaces every specific choice
                                // with it alone.
                                it.tempSelectedValue?.clear()
                                it.tempSelectedValue?.add(jdConsultFilterValue)
                            } else {
                                if (it.tempSelectedValue?.contains(jdConsultFilterValue) == true) {
                                    it.tempSelectedValue?.remove(jdConsultFilterValue)
                                    if (
                                        it.tempSelectedValue == null ||
                                        it.tempSelectedValue?.isEmpty() == true) {
                                        // Removing the last specific slot falls back to no-limit.
                                        // For example, [a] after tapping a becomes [noLimit], so
                                        // the list is never left empty.
                                        it.tempSelectedValue?.add(noLimitValue)
                                    }
                                } else {
                                    if (it.tempSelectedValue?.contains(noLimitValue) == true) {
                                        // Choosing any specific slot drops no-limit. For example,
                                        // [noLimit] after tapping b becomes [b].
                                        it.tempSelectedValue?.remove(noLimitValue)
                                    }
                                    it.tempSelectedValue?.add(jdConsultFilterValue)
                                }
                            }
                            judgeSlotViewStatus()
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        }
                    }
                    floatSlot.addView(floatBtn, layoutParams)
                }
            }
        }
    }

    /**
     * A null or empty choice seeds the working list with the first slot value, and any other
     * choice is copied in full.
     */
    private fun resetSlotChoice(selectedInfo: List<JDConsultFilterValue>?) {
        if (timeSlot?.tempSelectedValue == null) {
            timeSlot?.tempSelectedValue = ArrayList()
        }
        timeSlot?.tempSelectedValue?.clear()
        if (selectedInfo.isNullOrEmpty()) {
            timeSlot?.values?.firstOrNull()?.let { timeSlot.tempSelectedValue?.add(it) }
        } else {
            timeSlot?.tempSelectedValue?.addAll(selectedInfo)
        }
        judgeSlotViewStatus()
    }

    private fun judgeSlotViewStatus() {
        findViewById<QMUIFloatLayout>(R.id.floatSlot).children.forEach {
            if (it is JDConsultantTimeFilterSlotView) {
                // A chip is drawn as selected when the working list contains its value, a check
                // that goes through JDConsultFilterValue's equals.
                it.setSlotViewStatus(
                    it.value?.let { slotValue -> timeSlot?.tempSelectedValue?.contains(slotValue) } == true
                )
            }
        }
    }

    /**
     * The popup always sizes to its content, whatever maxHeight is passed in.
     */
    override fun getPopHeight(maxHeight: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
