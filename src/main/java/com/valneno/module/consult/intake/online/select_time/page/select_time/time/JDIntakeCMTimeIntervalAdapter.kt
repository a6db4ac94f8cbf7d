/*
 * Binds the start-time slots of one day and marks the chosen slot with a 1dp border and bold text.
 * Assigning selectInterval redraws every row. Loading a new list through setNewData first clears
 * the selection, so an id from the previous list is not highlighted in the new one.
 */
package com.valneno.module.consult.intake.online.select_time.page.select_time.time

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.online.select_time.bean.JDIntakeTimeDayInterval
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
        // Slots match by id. The null guard keeps slots with a null id from showing as selected
        // when nothing is chosen.
        val isSelected = selectInterval != null && selectInterval?.id == item?.id
        helper.setText(R.id.forestTimeIntervalTime, item?.startFormat)
        helper.getView<QMUIFrameLayout>(R.id.forestTimeIntervalBg).apply {
            setBorderWidth(if (isSelected) 1.dp2px() else 0)
        }
        helper.setTypeface(R.id.forestTimeIntervalTime, if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    override fun setNewData(data: MutableList<JDIntakeTimeDayInterval>?) {
        // This runs before super, so the clearing refresh is followed by the refresh for the new
        // list.
        this.selectInterval = null
        super.setNewData(data)
    }
}
