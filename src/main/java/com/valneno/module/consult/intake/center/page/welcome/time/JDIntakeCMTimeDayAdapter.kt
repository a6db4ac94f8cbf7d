package com.valneno.module.consult.intake.center.page.welcome.time

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDay
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUILinearLayout

/**
 * One card per day in the date strip; a card shows full/available status and can be selected.
 */
class JDIntakeCMTimeDayAdapter(data: List<JDIntakeTimeDay>?) :
    BaseQuickAdapter<JDIntakeTimeDay, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_card, data) {

    /**
     * Rebinds every item, because both the previously and the newly selected cards must redraw.
     */
    var selectDay: JDIntakeTimeDay? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDay?) {

        val layoutParams = helper.itemView.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The first card gets 20dp on the start side and later cards a 10dp gap; a single card
            // gets 20dp on both sides.
            layoutParams.marginStart = if (helper.layoutPosition == 0) dp2px(20) else dp2px(10)
            layoutParams.marginEnd = if (helper.layoutPosition == itemCount - 1) dp2px(20) else 0
        }

        val isAllTimeEnd = item?.isFull() ?: false
        // Matched by date rather than by instance; the null check keeps a day with a null date
        // from looking selected when nothing is chosen.
        val isSelect = selectDay != null && item?.date == selectDay?.date
        //星期
        helper.setText(R.id.tvRevertMsg, item?.week)
        //月.日
        helper.setText(R.id.tv1, "${item?.month}.${item?.day}")
        //是否满
        helper.setText(R.id.tvNoReservationTimeClick, if (isAllTimeEnd) "已满" else "可约")

        val qmuiLinearLayout1 = helper.getView<QMUILinearLayout>(R.id.linearLayoutRoot)
        if (isSelect) {
            qmuiLinearLayout1.setBorderWidth(dp2px(1))
        } else {
            qmuiLinearLayout1.setBorderWidth(0)
        }
        // Selection takes priority over the full state. Each branch sets all text colors and the
        // background, because recycled views keep the previous item's colors.
        if (isSelect) {
            val color1 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_selected)
            val color3 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_selected)
            helper.setTextColor(R.id.tvRevertMsg, color1)
                .setTextColor(R.id.tv1, color1)
                .setTextColor(R.id.tvNoReservationTimeClick, color1)
                .setBackgroundColor(R.id.linearLayoutRoot, color3)
        } else {
            if (isAllTimeEnd) {
                val color1 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_disable)
                val color3 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
                helper.setTextColor(R.id.tvRevertMsg, color1)
                    .setTextColor(R.id.tv1, color1)
                    .setTextColor(R.id.tvNoReservationTimeClick, color1)
                    .setBackgroundColor(R.id.linearLayoutRoot, color3)
            } else {
                val color1 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_week)
                val color2 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_month)
                val color3 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_text_normal_status)
                val color4 = ContextCompat.getColor(mContext, R.color.jd_skin_consult_forest_time_bg_normal)
                helper.setTextColor(R.id.tvRevertMsg, color1)
                    .setTextColor(R.id.tv1, color2)
                    .setTextColor(R.id.tvNoReservationTimeClick, color3)
                    .setBackgroundColor(R.id.linearLayoutRoot, color4)
            }
        }

    }
}
