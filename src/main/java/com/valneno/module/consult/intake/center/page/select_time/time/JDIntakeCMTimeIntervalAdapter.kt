/*
 * Lists one day's time slots by their start text and marks the slot held in selectInterval with a
 * 1dp border and bold text. Loading a new list through setNewData clears that selection first.
 */
package com.valneno.module.consult.intake.center.page.select_time.time

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeCMTimeIntervalAdapter :
    BaseQuickAdapter<JDIntakeTimeDayInterval, BaseViewHolder>(R.layout.consult_item_intake_cm_time_selector_hour) {

    var selectInterval: JDIntakeTimeDayInterval? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDayInterval?) {
        // Slots are matched by id, so an equal slot from a reloaded list stays marked.
        val isSelect = selectInterval?.let { item?.id == it.id } ?: false

        helper.setText(R.id.tvHour, item?.startFormat)

        helper.getView<QMUIFrameLayout>(R.id.forestTimeHour)
            .setBorderWidth(if (isSelect) 1.dp2px else 0)

        helper.setTypeface(R.id.tvHour, if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }


    override fun setNewData(mData: MutableList<JDIntakeTimeDayInterval>?) {
        // This runs before super, so a slot chosen in the previous list is not carried over.
        selectInterval = null
        super.setNewData(mData)
    }
}
