/*
 * Shows the days of an assessment reschedule picker and styles each row as full, selected or
 * default. The caller owns the selection through selectDay, and setting it redraws every row. Taps
 * go to clickListener with the view, the day and the bound position, except on the row that is
 * already selected, so the caller must update selectDay itself.
 */
package com.valneno.module.consult.appointment.change_time

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDay
import com.valneno.smileback.databinding.ItemDayAssessChangeTimeSelectorBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDAssessChangeTimeDayAdapter(
    list: MutableList<JDIntakeTimeDay>?,
    private val clickListener: (View, JDIntakeTimeDay, Int) -> Unit,
) : BaseQuickAdapter<JDIntakeTimeDay, BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding>>(list ?: mutableListOf()) {

    override fun onBindViewHolder(holder: BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding>, position: Int, item: JDIntakeTimeDay?) {
        // A null item leaves the holder showing whatever it was last bound to.
        item ?: return
        val full = item.isFull()
        // Matching is by date, not by object, so a new day object with the same date still shows
        // as selected.
        val isSelect = selectDay?.let { it.date == item.date } ?: false
        val binding = holder.binding

        // day
        binding.tvWeek.text = item.week
        binding.tvMonthDay.text = "${item.month}.${item.day}"

        // Width depends only on selection, but the full branch sets a transparent border colour,
        // so a selected full day shows no visible border.
        binding.root.setBorderWidth(if (isSelect) dp2px(1) else 0)

        // Fullness is checked first, so a full day keeps the faded look even when selected. Every
        // branch sets the same typefaces and colours, so a recycled holder drops the previous
        // row's style.
        if (full) {
            // full only
            binding.tvWeek.setTypeface(Typeface.DEFAULT)
            binding.tvWeek.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.tvMonthDay.setTypeface(Typeface.DEFAULT)
            binding.tvMonthDay.setSkinTextColor(0x4D999999, 0x4D999999)

            binding.root.setSkinBorderColor(0x00000000, 0x00000000)
            binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
        } else if (isSelect) {
            // select but not full
            binding.tvWeek.setTypeface(Typeface.DEFAULT_BOLD)
            binding.tvWeek.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
            binding.tvMonthDay.setTypeface(Typeface.DEFAULT_BOLD)
            binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)

            binding.root.setSkinBorderColor(0xFF19191A, 0xFFF5B9BE)
            binding.root.setSkinBackgroundColor(0x00000000, 0x00000000)
        } else {
            // default style
            binding.tvWeek.setTypeface(Typeface.DEFAULT)
            binding.tvWeek.setSkinTextColor(0xFF808080, 0xFF999999)
            binding.tvMonthDay.setTypeface(Typeface.DEFAULT)
            binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)

            binding.root.setSkinBorderColor(0x00000000, 0x00000000)
            binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
        }

        // click listener
        binding.root.onClick {
            // isSelect is fixed at bind time, which stays correct because setting selectDay
            // rebinds all rows. Full days are not filtered, so tapping one still reaches
            // clickListener.
            if (!isSelect) {
                clickListener(it, item, position)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding> {
        return BaseQuickViewBindingHolder2(ItemDayAssessChangeTimeSelectorBinding::inflate, parent)
    }

    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            // A full rebind restyles both the old and the new selected row without tracking their
            // positions.
            notifyDataSetChanged()
        }
}
