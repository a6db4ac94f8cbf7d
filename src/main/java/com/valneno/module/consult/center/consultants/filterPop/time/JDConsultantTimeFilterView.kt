/*
 * Builds the popup body for a day filter and a time-slot filter, each backed by a
 * JDConsultFilterItem passed in. Day choices live in JDConsultantTimeDayAdapter, which is fed by
 * times.values and shown in rvDay. Slot choices are edited in timeSlot.tempSelectedValue: each
 * slot view's click changes that list, and judgeSlotViewStatus repaints every slot from it.
 * Neither item's selectedValues changes until confirm copies the pending choices over.
 */
package com.valneno.module.consult.center.consultants.filterPop.time

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.children
import com.valneno.module.consult.center.consultants.filterPop.IFilterPopView
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultPopTimeFilterBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.skin.view.QSSkinConstraintLayout

class JDConsultantTimeFilterView @JvmOverloads constructor(
    context: Context,
    private val times: JDConsultFilterItem?,
    private val timeSlot: JDConsultFilterItem?
) : QSSkinConstraintLayout(context), IFilterPopView {

    private val dayAdapter: JDConsultantTimeDayAdapter = JDConsultantTimeDayAdapter(times?.values)

    private val binding: JdConsultPopTimeFilterBinding =
        JdConsultPopTimeFilterBinding.inflate(LayoutInflater.from(context), this as ViewGroup)

    /**
     * Runs after the property initializers above, which execute in declaration order, so binding
     * and dayAdapter already exist here.
     */
    init {
        initViews()
    }

    private fun initViews() {
        initDayViews()
        initSlotViews()

        // Resets must follow view setup: the slot reset repaints the children of floatSlot, and it
        // replaces the default pending slot seeded in initSlotViews with the committed selection.
        resetDayChoice(times?.selectedValues)
        resetSlotChoice(timeSlot?.selectedValues)
    }

    override fun getPopHeight(maxHeight: Int): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    /**
     * Only pending state changes here; committed values stay as they are until confirm.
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
        // A lone pending entry whose value is "0" commits nothing, leaving selectedValues empty;
        // two entries commit both, even if one of them has value "0".
        timeSlot?.tempSelectedValue?.isNotEmpty().let {
            timeSlot?.tempSelectedValue?.let { tempSelectedValue ->
                if (tempSelectedValue.size > 1 || (tempSelectedValue.size == 1 && tempSelectedValue[0].value != "0")) {
                    timeSlot.selectedValues?.addAll(tempSelectedValue)
                }
            }
        }
    }

    private fun initDayViews() {
        binding.rvDay.adapter = dayAdapter
    }

    private fun resetDayChoice(selectedInfo: List<JDConsultFilterValue>?) {
        dayAdapter.resetChoiceInfo(selectedInfo)
    }

    private fun initSlotViews() {
        // Slot views are built only when values is non-empty, which keeps timeSlotValues[0] below
        // in range.
        timeSlot?.values?.let { timeSlotValues ->
            if (timeSlotValues.isNotEmpty()) {
                binding.floatSlot.removeAllViews()

                //初始化临时选中时间段列表
                if (timeSlot.tempSelectedValue == null) {
                    timeSlot.tempSelectedValue = arrayListOf()
                }
                timeSlot.tempSelectedValue?.let { tempList ->
                    if (tempList.isEmpty()) {
                        timeSlot.tempSelectedValue?.add(timeSlotValues[0])
                    }
                }

                // The dp terms sum to 70, so each slot is a quarter of the screen width left after
                // 70.dp2px(); all slots share this one LayoutParams.
                val width =
                    (context.getScreenWidth() - ((17 + 24 + 12 + 17).dp2px())) / 4
                val height = 23.dp2px()
                val layoutParams = ViewGroup.LayoutParams(width, height)
                timeSlot.values?.forEachIndexed { index, value ->
                    val slotView = JDConsultantTimeFilterSlotView(context).apply {
                        this.value = value
                        setOnClickListener {
                            val firstSelectedValue = timeSlotValues[0]

                            // Index 0 stands alone and other slots toggle: from [first], tapping
                            // slot 2 gives [slot2], then slot 3 gives [slot2, slot3], and removing
                            // both falls back to [first].
                            when (index) {
                                0 -> {//"不限"
                                    timeSlot.tempSelectedValue?.clear()
                                    timeSlot.tempSelectedValue?.add(value)
                                }
                                else -> {
                                    if (timeSlot.tempSelectedValue?.contains(value) == true) {
                                        timeSlot.tempSelectedValue?.remove(value)
                                        if (timeSlot.tempSelectedValue.isNullOrEmpty()) {
                                            timeSlot.tempSelectedValue?.add(firstSelectedValue)
                                        }
                                    } else {
                                        if (timeSlot.tempSelectedValue?.contains(firstSelectedValue) == true) {
                                            timeSlot.tempSelectedValue?.remove(firstSelectedValue)
                                        }
                                        timeSlot.tempSelectedValue?.add(value)
                                    }
                                }
                            }
                            // Repaints every slot because one tap can also deselect another, such
                            // as the first.
                            judgeSlotViewStatus()
                        }
                    }
                    binding.floatSlot.addView(slotView, layoutParams)
                }
            }
        }
    }

    /**
     * Creates the pending list if absent, then fills it from selectedInfo, or with only the first
     * slot value when that is null or empty.
     */
    private fun resetSlotChoice(selectedInfo: List<JDConsultFilterValue>?) {
        if (timeSlot?.tempSelectedValue == null) {
            timeSlot?.tempSelectedValue = arrayListOf()
        }
        timeSlot?.tempSelectedValue?.clear()

        if (!selectedInfo.isNullOrEmpty()) {
            timeSlot?.tempSelectedValue?.addAll(selectedInfo)
        } else {
            timeSlot?.values?.firstOrNull()?.let {
                timeSlot?.tempSelectedValue?.add(it)
            }
        }
        judgeSlotViewStatus()
    }

    /**
     * A slot is marked selected exactly when its value is in the pending list; other child types
     * are skipped.
     */
    private fun judgeSlotViewStatus() {
        binding.floatSlot.children.forEach {
            if (it is JDConsultantTimeFilterSlotView) {
                it.setSlotViewStatus(
                    timeSlot?.tempSelectedValue?.contains(it.value) == true
                )
            }
        }
    }
}
