/*
 * Renders one cell per JDForestTimeDay in a list whose first and last cells get wider outer
 * margins. Each cell shows the week label, a month.day label and a status label chosen by isFull.
 * A cell is styled in one of three states: selected, full or normal. Assigning selectDay rebinds
 * every cell, and selection is matched by date, so a different instance with the same date still
 * shows as selected.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.forest.center.bean.JDForestTimeDay
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDForestCMTimeDayAdapter(data: MutableList<JDForestTimeDay>? = null) :
    BaseQuickAdapter<JDForestTimeDay, BaseViewHolder>(R.layout.consult_item_forest_cm_time_selector_times, data) {

    /**
     * The setter calls notifyDataSetChanged so that the cell holding the previous selection also
     * loses its border and colors.
     */
    var selectDay: JDForestTimeDay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDForestTimeDay?) {
        // Margins are set again on every bind because recycled views keep the values from their
        // last position. For example, with 5 items, position 0 gets start 20dp and end 0, and
        // position 4 gets start 10dp and end 20dp. A single item gets 20dp on both sides.
        helper.itemView.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.marginStart = if (helper.layoutPosition == 0) {
                    dp2px(20)
                } else {
                    dp2px(10)
                }
                it.marginEnd = if (helper.layoutPosition == itemCount - 1) {
                    dp2px(20)
                } else {
                    0
                }
            }

        }

        val full = item?.isFull() ?: false
        // The null check stops an item whose date is null from matching when nothing is selected.
        val select = selectDay != null && item?.date == selectDay?.date

        helper.setText(R.id.tvWeek, item?.week)
            .setText(R.id.tvMonth, "${item?.month}.${item?.day}")
            .setText(R.id.tvStatus, if (full) "已满" else "可约")

        val view = helper.getView<QMUILinearLayout>(R.id.forestTimeDay)

        // Only the selected cell gets the 1dp border. Every other cell has its border reset to 0.
        if (select) {
            view.setBorderWidth(dp2px(1))
        } else {
            view.setBorderWidth(0)
        }

        // Selected is checked first, so a full day that is also selected uses the selected colors.
        // Full days use the disabled text color on the normal background.
        if (select) {
            val textColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_selected)
            helper.setTextColor(R.id.tvWeek, textColor)
                .setTextColor(R.id.tvMonth, textColor)
                .setTextColor(R.id.tvStatus, textColor)
                .setBackgroundColor(R.id.forestTimeDay, bgColor)
        } else if (full) {
            val textColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
            helper.setTextColor(R.id.tvWeek, textColor)
                .setTextColor(R.id.tvMonth, textColor)
                .setTextColor(R.id.tvStatus, textColor)
                .setBackgroundColor(R.id.forestTimeDay, bgColor)
        } else {
            // Normal cells use a separate color for each of the three labels.
            val textWeekColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_week)
            val textMonthColor =
                ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_month)
            val textStatusColor =
                ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_status)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
            helper.setTextColor(R.id.tvWeek, textWeekColor)
                .setTextColor(R.id.tvMonth, textMonthColor)
                .setTextColor(R.id.tvStatus, textStatusColor)
                .setBackgroundColor(R.id.forestTimeDay, bgColor)
        }
    }
}
