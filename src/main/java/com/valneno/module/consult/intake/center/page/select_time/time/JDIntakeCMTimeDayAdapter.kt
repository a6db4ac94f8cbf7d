/*
 * Shows a list of bookable days, each with weekday, month.day and a status label, and highlights
 * the day held in selectDay. Assigning selectDay refreshes the whole list, so convert repaints
 * every row. Each row takes one of three looks in priority order: selected, then full, then
 * normal.
 */
package com.valneno.module.consult.intake.center.page.select_time.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDay
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCMTimeDayAdapter(mData: List<JDIntakeTimeDay>?) :
    BaseQuickAdapter<JDIntakeTimeDay, BaseViewHolder>(
        R.layout.consult_item_intake_cm_time_selector_times,
        mData
    ) {
    /**
     * Rows are matched to this by date rather than by identity, so an equal date from a reloaded
     * list is still highlighted.
     */
    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            // Every row is redrawn because the position of the previous selection is not tracked.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDay?) {
        (helper.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.run {
            // The outer edges get 20dp and the gaps between items get 10dp. For example, with
            // three items the margins are 20/0, 10/0 and 10/20. Nothing is set when the params are
            // not margin params.
            marginStart =
                if (helper.layoutPosition == 0) 20.dp2px else 10.dp2px
            marginEnd = if (helper.layoutPosition == itemCount - 1) 20.dp2px else 0
        }

        val isFull = item?.isFull() ?: false
        // This is false when nothing is selected. A null item matches only a selected day whose
        // date is null.
        val isSelect = selectDay?.let { item?.date == it.date } ?: false

        // For month 3 and day 7, tvDay reads "3.7". The status label depends only on isFull, so a
        // selected full day keeps its full label.
        helper.setText(R.id.tvWeek, item?.week)
            ?.setText(R.id.tvDay, "${item?.month}.${item?.day}")
            ?.setText(R.id.tvStatus, if (isFull) "已满" else "可约")

        val linearLayout = helper.getView<QMUILinearLayout>(R.id.forestTimeDay)
        // The 0 branch is needed because recycled views keep the previous row's border.
        if (isSelect) {
            linearLayout.setBorderWidth(1.dp2px)
        } else {
            linearLayout.setBorderWidth(0)
        }

        when {
            // Selection is checked before fullness, so a selected full day gets the selected
            // colors.
            isSelect -> {
                val textSelectColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_text_selected
                )
                val bgSelectColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_bg_selected
                )
                helper.setTextColor(R.id.tvWeek, textSelectColor)
                    .setTextColor(R.id.tvDay, textSelectColor)
                    .setTextColor(R.id.tvStatus, textSelectColor)
                    .setBackgroundColor(R.id.forestTimeDay, bgSelectColor)
            }
            isFull -> {
                val textColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_text_disable
                )
                val bgColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_bg_normal
                )
                helper.setTextColor(R.id.tvWeek, textColor)
                    .setTextColor(R.id.tvDay, textColor)
                    .setTextColor(R.id.tvStatus, textColor)
                    .setBackgroundColor(R.id.forestTimeDay, bgColor)
            }
            else -> {
                // Every branch sets all three text colors and the background, so a recycled view
                // never keeps another row's colors.
                val textWeekColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_text_normal_week
                )
                val textDayColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_text_normal_month
                )
                val textStatusColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_text_normal_status
                )
                val bgNormalColor = ContextCompat.getColor(
                    mContext,
                    R.color.jd_skin_consult_forest_time_bg_normal
                )
                helper.setTextColor(R.id.tvWeek, textWeekColor)
                    .setTextColor(R.id.tvDay, textDayColor)
                    .setTextColor(R.id.tvStatus, textStatusColor)
                    .setBackgroundColor(R.id.forestTimeDay, bgNormalColor)
            }
        }
    }
}
