/*
 * Binds each appointment day to an item that shows its week label and a month.day text, and styles
 * it in one of three ways: full, selected or open. The selection is held in selectDay and matched
 * by date; setting it redraws every item. Tapping an item that is not selected passes it to
 * clickListener. The adapter never changes selectDay itself, so the caller must set it for the
 * highlight to move.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData.JDIntakeTimeDay
import com.valneno.smileback.databinding.JdConsultAppointmentItemDayIntakeBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.onClick

class JDConsultAppointmentTimeDayIntakeAdapter(
    private val clickListener: (JDIntakeTimeDay) -> Unit
) :
    BaseQuickAdapter<JDIntakeTimeDay, BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayIntakeBinding>>() {

    /**
     * Day drawn as selected. Every item whose date equals this day's date gets the selected style.
     * Null means no day is selected.
     */
    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            // The whole list is refreshed because both the old and the new selected rows must be
            // restyled.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(
        holder:
            BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayIntakeBinding>,
        position: Int,
        item: JDIntakeTimeDay?
    ) {
        if (item == null) return
        val binding = holder.binding
        val isFull = item.isFull()
        // When selectDay is null, this comparison is true only if item.date is also null.
        val isCheck = selectDay?.date == item.date
        binding.tvWeek.text = item.week
        // The values are joined as they stand, so month 3 and day 7 give "3.7".
        binding.tvMonthDay.text = "${item.month}.${item.day}"
        // Full takes precedence over selection, so a full day is drawn muted even when it matches
        // selectDay.
        if (isFull) {
            binding.tvWeek.typeface = Typeface.DEFAULT
            binding.tvWeek.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.tvMonthDay.typeface = Typeface.DEFAULT
            binding.tvMonthDay.setSkinTextColor(0x4D999999, 0x4D999999)
            binding.root.setSkinBorderColor(0, 0)
            binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
        } else {
            if (isCheck) {
                binding.tvWeek.typeface = Typeface.DEFAULT_BOLD
                binding.tvWeek.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
                binding.tvMonthDay.typeface = Typeface.DEFAULT_BOLD
                binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFF5B9BE)
                binding.root.setSkinBorderColor(0xFF19191A, 0xFFF5B9BE)
                binding.root.setSkinBackgroundColor(0, 0)
            } else {
                binding.tvWeek.typeface = Typeface.DEFAULT
                binding.tvWeek.setSkinTextColor(0xFF808080, 0xFF999999)
                binding.tvMonthDay.typeface = Typeface.DEFAULT
                binding.tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFFAFAFA)
                binding.root.setSkinBorderColor(0, 0)
                binding.root.setSkinBackgroundColor(0x1A999999, 0x1A999999)
            }
        }
        // isCheck is captured at bind time. A full day that is not selected still reaches
        // clickListener.
        binding.root.onClick {
            if (!isCheck) {
                clickListener.invoke(item)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayIntakeBinding> {
        return BaseQuickViewBindingHolder2(
            JdConsultAppointmentItemDayIntakeBinding::inflate,
            parent
        )
    }
}
