/*
 * Binds each day of an intake schedule to a card that shows its weekday, month.day and whether it
 * is full or still bookable. The adapter holds one selected day, matched to items by date. Every
 * bind recomputes the card's outer margins, border and colours from that selection and the day's
 * fullness. Nothing is left over from a recycled view.
 */
package com.valneno.module.consult.intake.center.page.welcome.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDay
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

class JDIntakeCMTimeDayAdapter(data: List<JDIntakeTimeDay>?) :
    BaseQuickAdapter<JDIntakeTimeDay, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_card, data) {

    /**
     * Setting this rebinds every row, so the old card loses its highlight and the new one gains it
     * in the same pass.
     */
    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDay?) {

        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // Margins are reset on every bind because holders are recycled. With 5 items, position
            // 0 gets a 20dp start, positions 1 to 4 get 10dp, and only position 4 gets a 20dp end.
            layoutParams.marginStart = if (helper.layoutPosition == 0) dp2px(20) else dp2px(10)
            layoutParams.marginEnd = if (helper.layoutPosition == itemCount - 1) dp2px(20) else 0
        }

        // A null item is treated as not full.
        val isAllTimeEnd = item?.isFull() ?: false
        // The null check stops a day with a null date from matching when nothing is selected.
        val isSelect = selectDay != null && item?.date == selectDay?.date
        //星期
        helper.setText(R.id.tvRevertMsg, item?.week)
        //月.日
        helper.setText(R.id.tv1, "${item?.month}.${item?.day}")
        //是否满
        helper.setText(R.id.tvNoReservationTimeClick, if (isAllTimeEnd) "已满" else "可约")

        val rootLayout = helper.getView<QMUILinearLayout>(R.id.linearLayoutRoot)
        // The border is set back to 0 explicitly so a recycled card does not keep an old
        // highlight.
        if (isSelect) {
            rootLayout.setBorderWidth(dp2px(1))
        } else {
            rootLayout.setBorderWidth(0)
        }
        // Selection takes priority over fullness, so a full day that is selected still gets the
        // selected colours.
        if (isSelect) {
            val textColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected)
            val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_selected)
            helper.setTextColor(R.id.tvRevertMsg, textColor)
                .setTextColor(R.id.tv1, textColor)
                .setTextColor(R.id.tvNoReservationTimeClick, textColor)
                .setBackgroundColor(R.id.linearLayoutRoot, bgColor)
        } else {
            // Full days that are not selected share one disabled text colour on the normal
            // background.
            if (isAllTimeEnd) {
                val textColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable)
                val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
                helper.setTextColor(R.id.tvRevertMsg, textColor)
                    .setTextColor(R.id.tv1, textColor)
                    .setTextColor(R.id.tvNoReservationTimeClick, textColor)
                    .setBackgroundColor(R.id.linearLayoutRoot, bgColor)
            } else {
                val weekColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_week)
                val monthColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_month)
                val statusColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_status)
                val bgColor = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
                helper.setTextColor(R.id.tvRevertMsg, weekColor)
                    .setTextColor(R.id.tv1, monthColor)
                    .setTextColor(R.id.tvNoReservationTimeClick, statusColor)
                    .setBackgroundColor(R.id.linearLayoutRoot, bgColor)
            }
        }

    }
}
