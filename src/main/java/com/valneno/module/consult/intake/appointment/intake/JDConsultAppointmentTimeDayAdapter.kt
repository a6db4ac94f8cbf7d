/*
 * Shows one chip per day and styles each chip by two states: full (no slots) or selected. Taps are
 * reported through clickListener. The adapter does not change the selection itself: the caller
 * sets selectDay, and its setter rebinds every row. Full styling takes precedence, so a selected
 * day that is full still looks full.
 */
package com.valneno.module.consult.intake.appointment.intake

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.databinding.JdConsultAppointmentItemDayBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDConsultAppointmentTimeDayAdapter(private val clickListener: (JDConsultAppointmentTimeData.JDIntakeTimeDay) -> Unit) :
    BaseQuickAdapter<JDConsultAppointmentTimeData.JDIntakeTimeDay, BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding>>() {
    //记录选中的日期
    var selectDay: JDConsultAppointmentTimeData.JDIntakeTimeDay? = null
        set(value) {
            field = value
            // Rebinds all rows, because both the old and the new selected chip change style and
            // each row's captured isSelect must be refreshed.
            notifyDataSetChanged()
        }

    /**
     * Converted to pixels once when the adapter is built, and used as the border width of the
     * selected chip.
     */
    private val border = 1.dp2px()

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding>,
        position: Int,
        item: JDConsultAppointmentTimeData.JDIntakeTimeDay?
    ) {
        if (item == null) return

        val binding = holder.binding
        val isFull = item.isFull()
        // Days are matched by date string, not by object, so a reloaded list with the same dates
        // keeps its highlight. When nothing is selected, a day whose date is null also counts as
        // selected, because null equals null.
        val isSelect = selectDay?.date == item.date
        binding.tvWeek.text = item.week
        binding.tvMonthDay.text = "${item.month}.${item.day}"
        binding.tvMonthDay.typeface = if(isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // Full wins over selected, so a full day is drawn without a border even if it is the
        // selected one.
        if (isFull) {//时间已满
            binding.forestTimeDay.setBorderWidth(0)
            binding.forestTimeDay.setSkinBackgroundColor(0x0A_000000, 0xFF_20253B)
            binding.tvWeek.setSkinTextColor(0xFF_E2E3E6, 0xFF_404557)
            binding.tvMonthDay.setSkinTextColor(0xFF_E2E3E6, 0xFF_404557)
        } else {
            if (isSelect) {
                binding.forestTimeDay.setBorderWidth(border)
                binding.forestTimeDay.setSkinBackgroundColor(0x00_000000, 0x00_000000)
                binding.tvWeek.setSkinTextColor(0xFF_171D33, 0xCC_F3B8BE)
                binding.tvMonthDay.setSkinTextColor(0xFF_19191A, 0xFF_F3B9BE)
            } else {
                binding.forestTimeDay.setBorderWidth(0)
                binding.forestTimeDay.setSkinBackgroundColor(0x0A_000000, 0xFF_20253B)
                binding.tvWeek.setSkinTextColor(0xFF_7D7E82, 0xFF_7D7E82)
                binding.tvMonthDay.setSkinTextColor(0xFF_171D33, 0xFF_F3F3F5)
            }
        }

        //点击Item
        binding.root.onClick {
            // Tapping the day already selected does nothing. A full day that is not selected still
            // reaches the listener.
            if (isSelect) return@onClick
            clickListener.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding> {
        // The holder takes the generated inflate function together with the parent, and its
        // binding is what onBindViewHolder reads.
        return BaseQuickViewBindingHolder2({ inflate, viewGroup, attachToRoot ->
            JdConsultAppointmentItemDayBinding.inflate(
                inflate,
                viewGroup,
                attachToRoot
            )
        }, parent)
    }
}
