/*
 * Binds the list of day entries for choosing a new appointment date. Each day is styled as full,
 * selected or ordinary, and taps are reported through the constructor callback. The caller owns
 * the selection by assigning selectDay, whose setter rebinds every row. The adapter never changes
 * selectDay itself, so a tap moves the highlight only if the callback writes the new day back.
 */
package com.valneno.module.consult.intake.appointment.change_time

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneno.module.consult.intake.appointment.intake.JDConsultAppointmentTimeData
import com.valneno.smileback.databinding.ItemDayAssessChangeTimeSelectorBinding
import com.open.qskit.extension.BaseQuickViewBindingHolder2
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

/**
 * 修改时间
 *
 * 选择日期
 */
class JDAssessChangeTimeDayAdapter(
    data: List<JDConsultAppointmentTimeData.JDIntakeTimeDay>?,
    private val clickListener: (view: View, day: JDConsultAppointmentTimeData.JDIntakeTimeDay, pos: Int) -> Unit
) : BaseQuickAdapter<JDConsultAppointmentTimeData.JDIntakeTimeDay, BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding>>(
    data ?: mutableListOf()
) {

    /**
     * Rows are matched to this value by date rather than by identity, so any day object with the
     * same date highlights that row. Null highlights no row.
     */
    var selectDay: JDConsultAppointmentTimeData.JDIntakeTimeDay? = null
        set(value) {
            field = value
            // Every row is rebound because both the previously selected row and the newly selected
            // row must restyle.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(
        holder: BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding>,
        position: Int,
        item: JDConsultAppointmentTimeData.JDIntakeTimeDay?
    ) {
        item ?: return

        // isFull() is nullable, and only an explicit true counts as full.
        val isFull = item.isFull() == true
        val isSelected = selectDay != null && item.date == selectDay?.date

        holder.binding.apply {

            tvWeek.text = item.week
            tvMonthDay.text = "${item.month}.${item.day}"
            // Border width depends only on selection. A full day that is also selected keeps a 1
            // dp border, which the transparent border color of the full branch hides.
            root.setBorderWidth(if (isSelected) dp2px(1) else 0)

            // Order matters here. Full is tested first, so a full day is never drawn with the
            // selected style.
            when {
                isFull -> {
                    tvWeek.typeface = Typeface.DEFAULT
                    tvWeek.setSkinTextColor(0x4D999999L, 0x4D999999L)
                    tvMonthDay.typeface = Typeface.DEFAULT
                    tvMonthDay.setSkinTextColor(0x4D999999L, 0x4D999999L)
                    root.setSkinBorderColor(0x00000000, 0x00000000)
                    root.setSkinBackgroundColor(0x1A999999L, 0x1A999999L)
                }
                isSelected -> {
                    tvWeek.typeface = Typeface.DEFAULT_BOLD
                    tvWeek.setSkinTextColor(0xFF19191AL, 0xFFF5B9BEL)
                    tvMonthDay.typeface = Typeface.DEFAULT_BOLD
                    tvMonthDay.setSkinTextColor(0xFF19191AL, 0xFFF5B9BEL)
                    root.setSkinBorderColor(0xFF19191AL, 0xFFF5B9BEL)
                    root.setSkinBackgroundColor(0x00000000, 0x00000000)
                }
                else -> {
                    tvWeek.typeface = Typeface.DEFAULT
                    tvWeek.setSkinTextColor(0xFF808080L, 0xFF999999L)
                    tvMonthDay.typeface = Typeface.DEFAULT
                    tvMonthDay.setSkinTextColor(0xFF19191AL, 0xFFFAFAFAL)
                    root.setSkinBorderColor(0x00000000, 0x00000000)
                    root.setSkinBackgroundColor(0x1A999999L, 0x1A999999L)
                }
            }

            // The listener is rebound on each bind and keeps this bind's position and selection
            // state. Tapping the selected day does nothing, but taps on full days still reach
            // clickListener, so the caller has to handle them.
            root.onClick {
                if (isSelected) return@onClick
                clickListener.invoke(it, item, position)
            }

        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseQuickViewBindingHolder2<ItemDayAssessChangeTimeSelectorBinding> {
        return BaseQuickViewBindingHolder2(ItemDayAssessChangeTimeSelectorBinding::inflate, parent)
    }

}
