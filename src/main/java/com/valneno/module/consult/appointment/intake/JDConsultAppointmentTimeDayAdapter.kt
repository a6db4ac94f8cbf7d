/*
 * Binds each appointment day into a cell that shows its weekday and month.day and styles it as
 * full, selected or normal. The current choice is held in selectDay, and setting it rebinds every
 * row. A tap on an unselected cell passes the day to clickListener, and the caller is left to
 * update selectDay. The labels are read from the fields that formatTimes fills.
 */
package com.valneno.module.consult.appointment.intake

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.smileback.databinding.JdConsultAppointmentItemDayBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

class JDConsultAppointmentTimeDayAdapter(private val clickListener: (day: JDConsultAppointmentTimeData.JDIntakeTimeDay) -> Unit) : BaseQuickAdapter<JDConsultAppointmentTimeData.JDIntakeTimeDay, BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding>>() {

    /**
     * Border width in pixels, applied only to the selected cell.
     */
    private val border = 1.dp2px()
    /**
     * Rebinding everything lets both the old and the new selection restyle.
     */
    var selectDay: JDConsultAppointmentTimeData.JDIntakeTimeDay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding>,
        position: Int,
        item: JDConsultAppointmentTimeData.JDIntakeTimeDay?
    ) {
        item ?: return
        val viewBinding: JdConsultAppointmentItemDayBinding = holder.binding
        var isFull = item.isFull()
        // Selection compares date strings, so a different object with the same date counts as
        // selected, and two null dates also match.
        var isSelect = selectDay?.date == item.date

        viewBinding.apply {
            tvWeek.text = item.week
            // If formatTimes never ran, month and day are null and the text reads "null.null".
            tvMonthDay.text = item.month + "." + item.day
            tvMonthDay.typeface = if (isSelect) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            when {
                isFull -> {
                    forestTimeDay.borderWidth = 0
                    forestTimeDay.setSkinBackgroundColor(0x0A000000L, 0xFF20253B)
                    tvWeek.setSkinTextColor(0xFFE2E3E6, 0xFF404557)
                    tvMonthDay.setSkinTextColor(0xFFE2E3E6, 0xFF404557)
                }
                isSelect -> {
                    forestTimeDay.borderWidth = border
                    forestTimeDay.setSkinBackgroundColor(0L, 0L)
                    tvWeek.setSkinTextColor(0xFF171D33, 0xCCF3B8BE)
                    tvMonthDay.setSkinTextColor(0xFF19191A, 0xFFF3B9BE)
                }
                else -> {
                    forestTimeDay.borderWidth = 0
                    forestTimeDay.setSkinBackgroundColor(0x0A000000L, 0xFF20253B)
                    tvWeek.setSkinTextColor(0xFF7D7E82, 0xFF7D7E82)
                    tvMonthDay.setSkinTextColor(0xFF171D33, 0xFFF3F3F5)
                }
            }

            // isSelect is captured at bind time and kept current by the rebind in selectDay; taps
            // on full days still reach the listener.
            root.onClick {
                if (!isSelect) {
                    clickListener.invoke(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<JdConsultAppointmentItemDayBinding> {
        // Each holder inflates a new item binding attached to parent.
        return BaseQuickViewBindingHolder2(JdConsultAppointmentItemDayBinding::inflate, parent)
    }


}
