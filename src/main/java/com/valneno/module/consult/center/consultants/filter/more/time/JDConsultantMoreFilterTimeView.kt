/*
 * Shows a list of days and a list of time slots, both multi-select, and exposes the choices
 * through selectDays and selectSlots. setData copies prior selections, falls back to the first
 * slot when none is chosen, and submits both lists; clear resets to an optional default slot. The
 * slot whose value is "0" is exclusive: choosing it drops every other slot, choosing any other
 * slot drops it, and removing the last slot brings back the first item. Both adapters read the
 * outer selection lists when binding, so each click changes a list first and then redraws.
 */
package com.valneno.module.consult.center.consultants.filter.more.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.valneno.module.consult.search.model.JDConsultFilterItem
import com.valneno.module.consult.search.model.JDConsultFilterValue
import com.valneno.smileback.databinding.JdConsultantItemTimeDayBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterTimeBinding
import com.valneno.smileback.databinding.JdConsultantPopMoreFilterTimeSlotItemBinding
import com.open.qskit.adapter.BaseSingleTypeAdapter
import com.open.qskit.adapter.BindingViewHolder
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.utils.DateUtils

/**
 * 时间分类子View
 */
class JDConsultantMoreFilterTimeView(
    context: Context, attributeSet: AttributeSet?
) : ConstraintLayout(context, attributeSet) {

    private val viewBinding: JdConsultantPopMoreFilterTimeBinding =
        JdConsultantPopMoreFilterTimeBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Chosen day values; when this is empty, selectDays reports null.
     */
    private val selectDaysList = mutableListOf<JDConsultFilterValue>()
    /**
     * Elements are nullable because setData may add the first value of a null or empty slot item,
     * which leaves a single null entry.
     */
    private val selectSlotsList = mutableListOf<JDConsultFilterValue?>()

    private val dayAdapter = DayAdapter()
    private val slotAdapter = SlotAdapter()

    init {
        viewBinding.rvSlot.isNestedScrollingEnabled = false
        viewBinding.rvDay.adapter = dayAdapter
        viewBinding.rvSlot.adapter = slotAdapter

    }

    /**
     * Returns null rather than an empty list when no day is chosen.
     */
    val selectDays: MutableList<JDConsultFilterValue>?
        get() {
            return if (selectDaysList.isEmpty()) {
                null
            } else {
                selectDaysList
            }
        }

    val selectSlots: MutableList<JDConsultFilterValue?>?
        get() {
            // With no day chosen and the "0" slot at the front, the slot filter is reported as
            // null. Otherwise the list itself is returned, and it may still hold the "0" slot.
            return if (selectDaysList.isEmpty() && selectSlotsList.firstOrNull()?.value == "0") {
                null
            } else {
                selectSlotsList
            }
        }

    fun setData(
        day: JDConsultFilterItem?,
        slot: JDConsultFilterItem?,
        selectDays: List<JDConsultFilterValue>?,
        selectSlots: List<JDConsultFilterValue?>?,
    ) {
        visibility = if (day?.values.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        if (!selectDays.isNullOrEmpty()) {
            selectDaysList.addAll(selectDays)
        }
        if (!selectSlots.isNullOrEmpty()) {
            selectSlotsList.addAll(selectSlots)
        }
        // Keeps at least one slot entry: with no prior slots the first slot value is used, or null
        // when the slot item has no values.
        if (selectSlotsList.isEmpty()) {
            selectSlotsList.add(slot?.values?.firstOrNull())
        }

        dayAdapter.submitList(day?.values)
        slotAdapter.submitList(slot?.values)
    }

    fun clear(defaultSlot: JDConsultFilterValue?) {
        selectDaysList.clear()
        selectSlotsList.clear()
        // The default is added only when it is non-null, so after clear(null) the slot list stays
        // empty until a click refills it.
        if (defaultSlot != null) {
            selectSlotsList.add(defaultSlot)
        }
        dayAdapter.notifyDataSetChanged()
        slotAdapter.notifyDataSetChanged()
    }

    inner class DayAdapter : BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantItemTimeDayBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder, binding: JdConsultantItemTimeDayBinding
        ) {
            bindClick(holder) { _, data, position ->
                if (selectDaysList.contains(data)) {
                    selectDaysList.remove(data)
                } else {
                    selectDaysList.add(data)
                }
                // Only the tapped cell is redrawn, since a day toggle affects no other row.
                notifyItemChanged(position)
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantItemTimeDayBinding,
            data: JDConsultFilterValue,
            position: Int
        ) {
            val screenWidth = context.getScreenWidth()
            if (screenWidth > 0) {
                // Spreads the leftover width over six gaps. With a 1080px screen and 348dp at
                // density 3 (1044px), each gap is (1080 - 1044) / 6 = 6px. The first cell gets a
                // fixed 20dp start margin instead. When the leftover is zero or negative, the
                // existing margins are kept.
                val margin = (screenWidth - 348.dp2px()) / 6
                if (margin > 0) {
                    (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                        it.marginStart = if (position == 0) {
                            20.dp2px()
                        } else {
                            margin
                        }
                    }
                }
            }
            // A value with three dash-separated parts shows the second part as the month with a 月
            // suffix and the third as the day, and DateUtils supplies the weekday. Any other shape
            // blanks all three fields.
            val split = data.value?.split("-")
            if (split?.size == 3) {
                binding.tvMonth.text = "${split[1]}月"
                binding.tvDay.text = split[2]
                binding.tvWeek.text = DateUtils.getWeek(data.value)
            } else {
                binding.tvMonth.text = null
                binding.tvDay.text = null
                binding.tvWeek.text = null
            }
            // Selected and unselected days get different background and text color pairs, passed
            // to the skin helpers.
            if (selectDaysList.contains(data)) {
                binding.layoutData.setSkinBackgroundColor(0xFF171D33, 0xFFF5B9BE)
                binding.tvDay.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
                binding.tvWeek.setSkinTextColor(0xFFFAFAFA, 0xFF171D33)
            } else {
                binding.layoutData.setSkinBackgroundColor(0x0A000000, 0x1A999999)
                binding.tvDay.setSkinTextColor(0xFF191919, 0xFFFAFAFA)
                binding.tvWeek.setSkinTextColor(0xFF7D7E80, 0xFF999999)
            }
        }

    }

    inner class SlotAdapter :
        BaseSingleTypeAdapter<JDConsultFilterValue, JdConsultantPopMoreFilterTimeSlotItemBinding>() {
        override fun onCreateViewHolder(
            holder: BindingViewHolder, binding: JdConsultantPopMoreFilterTimeSlotItemBinding
        ) {
            bindClick(holder) { _, data, _ ->
                if (data.value == "0") {
                    if (!selectSlotsList.contains(data)) {
                        selectSlotsList.clear()
                        selectSlotsList.add(data)
                        notifyDataSetChanged()
                    }
                } else {
                    if (selectSlotsList.contains(data)) {
                        selectSlotsList.remove(data)
                        if (selectSlotsList.isEmpty()) {
                            // Removing the last chosen slot falls back to the first list item, so
                            // the selection never becomes empty through a click.
                            selectSlotsList.add(items.first())
                        }
                    } else {
                        // A regular slot replaces a lone "0" slot instead of joining it.
                        if (selectSlotsList.size == 1 && selectSlotsList.firstOrNull()?.value == "0") {
                            selectSlotsList.clear()
                        }
                        selectSlotsList.add(data)
                    }
                    notifyDataSetChanged()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            binding: JdConsultantPopMoreFilterTimeSlotItemBinding,
            data: JDConsultFilterValue,
            position: Int
        ) {
            binding.label.text = data.name
            binding.label.isSelected = selectSlotsList.contains(data)
        }

    }

}
