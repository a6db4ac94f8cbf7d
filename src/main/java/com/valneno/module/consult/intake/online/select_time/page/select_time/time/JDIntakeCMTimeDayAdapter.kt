/*
 * Binds a horizontal row of day cells for picking an intake date, each showing the weekday, a
 * month.day label and a full or bookable status. The chosen day lives in selectDay; assigning it
 * redraws every cell. convert then compares each item's date with selectDay to pick the border and
 * colors. Selection wins over fullness, so a selected full day still gets the selected colors,
 * although its label still reads full.
 */
package com.valneno.module.consult.intake.online.select_time.page.select_time.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDay
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCMTimeDayAdapter(data: List<JDIntakeTimeDay>?) :
    BaseQuickAdapter<JDIntakeTimeDay, BaseViewHolder>(R.layout.consult_item_intake_cm_time_selector_times, data) {

    /**
     * Assigning this redraws all rows, so the previously selected cell loses its styling and the
     * new one gains it. Cells match it by date, not by object identity.
     */
    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDay?) {
        val layoutParams = helper.itemView.layoutParams
        run {
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                with(layoutParams) {
                    // Cells are recycled, so margins are set on every bind. With 3 items, position
                    // 0 gets start 20dp and end 0, position 1 gets start 10dp and end 0, and
                    // position 2 gets start 10dp and end 20dp. A single item gets 20dp on both
                    // sides. Params that are not MarginLayoutParams are left unchanged.
                    marginStart = if (helper.layoutPosition == 0) 20.dp2px() else 10.dp2px()
                    marginEnd = if (helper.layoutPosition == itemCount - 1) 20.dp2px() else 0
                }
            }
        }

        // Only true when the item is non-null and isFull returns true; a null item is shown as
        // bookable.
        val status = item?.isFull() == true
        // Without the null guard on selectDay, a null item or a day with a null date would compare
        // equal to an empty selection and be drawn as selected.
        val isSelected = selectDay != null && item?.date == selectDay?.date

        helper.setText(R.id.tvWeek, item?.week)
            .setText(R.id.tvDay, "${item?.month}.${item?.day}")
            .setText(R.id.tvStatus, if (status) "已满" else "可约")

        helper.getView<QMUILinearLayout>(R.id.forestTimeDay).apply {
            // Only the selected cell gets a visible 1dp border; 0 removes the border left by a
            // recycled view.
            setBorderWidth(if (isSelected) 1.dp2px() else 0)
        }

        // Every branch sets all four colors so a recycled cell never keeps the colors from its
        // previous binding.
        if (isSelected) {
            val selectedWeek = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected_light)
            val selectedMonth = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected_light)
            val selectedStatus = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected_light)
            val selectedBg = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_selected_light)
            helper.setTextColor(R.id.tvWeek, selectedWeek)
                .setTextColor(R.id.tvDay, selectedMonth)
                .setTextColor(R.id.tvStatus, selectedStatus)
                .setBackgroundColor(R.id.forestTimeDay, selectedBg)
        } else if (status) {
            // A full, unselected day uses the disabled text color on the normal background.
            val selectedWeek = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable_light)
            val selectedMonth = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable_light)
            val selectedStatus = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable_light)
            val selectedBg = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal_light)
            helper.setTextColor(R.id.tvWeek, selectedWeek)
                .setTextColor(R.id.tvDay, selectedMonth)
                .setTextColor(R.id.tvStatus, selectedStatus)
                .setBackgroundColor(R.id.forestTimeDay, selectedBg)
        } else {
            // An available, unselected day gets separate week, month and status colors.
            val selectedWeek = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_week_light)
            val selectedMonth = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_month_light)
            val selectedStatus = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_status_light)
            val selectedBg = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal_light)
            helper.setTextColor(R.id.tvWeek, selectedWeek)
                .setTextColor(R.id.tvDay, selectedMonth)
                .setTextColor(R.id.tvStatus, selectedStatus)
                .setBackgroundColor(R.id.forestTimeDay, selectedBg)
        }
    }
}
