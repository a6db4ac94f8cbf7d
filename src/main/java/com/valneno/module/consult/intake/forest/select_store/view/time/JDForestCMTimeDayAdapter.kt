/*
 * Renders each day of a horizontally scrolling appointment-day picker and highlights the one
 * stored in selectDay. Assigning selectDay redraws every row, and convert then chooses one of
 * three looks for each day: selected, full or normal. Every look sets the colors and background of
 * all three text views and the root, so a recycled row never keeps colors from the day it showed
 * before.
 */
package com.valneno.module.consult.intake.forest.select_store.view.time

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.forest.select_store.bean.JDForestTimeDay
import com.valneno.smileback.R
import com.valneno.smileback.databinding.ConsultItemForestCmTimeSelectorTimesBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.findOrCreateBinding
import com.qmuiteam.qmui.kotlin.skin

/**
 * Each row shows the weekday, a month.day label and a status label; the layout is inflated from
 * the resource given to the base adapter.
 */
class JDForestCMTimeDayAdapter(data: MutableList<JDForestTimeDay>? = null)
    : BaseQuickAdapter<JDForestTimeDay, BaseViewHolder>(R.layout.consult_item_forest_cm_time_selector_times, data) {

    /**
     * Replacing the selection rebinds all rows at once, because both the row that lost the
     * highlight and the row that gained it must redraw; null clears the highlight.
     */
    var selectDay: JDForestTimeDay? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDForestTimeDay?) {
        val binding = helper.itemView.findOrCreateBinding<ConsultItemForestCmTimeSelectorTimesBinding>()
        val lp = binding.root.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            // Rows get 20dp at the outer edges and 10dp between them: with three rows, start
            // margins are 20, 10, 10 and end margins are 0, 0, 20, while a single row gets 20 on
            // both sides.
            lp.marginStart = if (helper.layoutPosition == 0) 20.dp2px() else 10.dp2px()
            lp.marginEnd = if (helper.layoutPosition == itemCount - 1) 20.dp2px() else 0
        }

        val isFull = item?.isFull() == true
        // Rows are matched on date alone, so a different instance holding the same date still
        // counts as selected.
        val isSelected = selectDay != null && item?.date == selectDay?.date
        binding.tvWeek.text = item?.week
        binding.tvMonthDay.text = "${item?.month}.${item?.day}"
        binding.tvStatus.text = if (isFull) "已满" else "可约"
        binding.root.apply {
            // Only the selected row draws a 1dp border; every other row resets it to zero.
            setBorderWidth(if (isSelected) 1.dp2px() else 0)
        }

        // Selection is checked before fullness, so a full day that is selected still shows the
        // selected look.
        if (isSelected) {
            // Each view gets a color read straight from a light color resource plus a skin
            // attribute binding, so it is colored at once and can also be recolored through the
            // skin mapping.
            val selectTextColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected_light)
            val selectTextColorHint = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected_hint_light)
            val selectBackgroundColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_selected_light)

            binding.tvWeek.setTextColor(selectTextColorHint);binding.tvWeek.skin { textColor(R.attr.jd_skin_consult_forest_time_text_selected_hint) }
            binding.tvMonthDay.setTextColor(selectTextColor);binding.tvMonthDay.skin { textColor(R.attr.jd_skin_consult_forest_time_text_selected) }
            binding.tvStatus.setTextColor(selectTextColorHint);binding.tvStatus.skin { textColor(R.attr.jd_skin_consult_forest_time_text_selected_hint) }
            // Only this branch binds a border color, since only the selected row has a border.
            binding.root.setBackgroundColor(selectBackgroundColor);binding.root.skin { background(R.attr.jd_skin_consult_forest_time_bg_selected);border(R.attr.jd_skin_consult_forest_time_text_selected) }
        } else if (isFull) {
            // All three labels of a full day share one disabled color.
            val textDisableColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable_light)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal_light)
            binding.tvWeek.setTextColor(textDisableColor);binding.tvWeek.skin { textColor(R.attr.jd_skin_consult_forest_time_text_disable) }
            binding.tvMonthDay.setTextColor(textDisableColor);binding.tvMonthDay.skin { textColor(R.attr.jd_skin_consult_forest_time_text_disable) }
            binding.tvStatus.setTextColor(textDisableColor);binding.tvStatus.skin { textColor(R.attr.jd_skin_consult_forest_time_text_disable) }
            binding.root.setBackgroundColor(bgColor);binding.root.skin { background(R.attr.jd_skin_consult_forest_time_bg_normal) }
        } else {
            // Available days color the weekday, date and status separately.
            val weekColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_week_light)
            val monthColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_month_light)
            val statusColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_status_light)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal_light)
            binding.tvWeek.setTextColor(weekColor);binding.tvWeek.skin { textColor(R.attr.jd_skin_consult_forest_time_text_normal_week) }
            binding.tvMonthDay.setTextColor(monthColor);binding.tvMonthDay.skin { textColor(R.attr.jd_skin_consult_forest_time_text_normal_month) }
            binding.tvStatus.setTextColor(statusColor);binding.tvStatus.skin { textColor(R.attr.jd_skin_consult_forest_time_text_normal_status) }
            binding.root.setBackgroundColor(bgColor);binding.root.skin { background(R.attr.jd_skin_consult_forest_time_bg_normal) }
        }
    }
}
