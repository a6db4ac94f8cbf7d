/*
 * Shows each time slot's start time and marks the selected slot with a 1dp border and bold text.
 * The selection is matched by id. Loading a new list clears it first.
 */
package com.valneno.module.consult.intake.center.page.welcome.time

import android.graphics.Typeface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.intake.center.bean.JDIntakeTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDIntakeCMTimeIntervalAdapter : BaseQuickAdapter<JDIntakeTimeDayInterval, BaseViewHolder>(R.layout.consult_item_intake_center_recommend_constant_add) {

    var selectInterval: JDIntakeTimeDayInterval? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDIntakeTimeDayInterval?) {
        // Without the null check, an item with a null id would match when nothing is selected.
        val isSelect = selectInterval != null && selectInterval?.id == item?.id
        helper.setText(R.id.tv_time, item?.startFormat)
        helper.getView<QMUIFrameLayout>(R.id.qmuiframe).setBorderWidth(if (isSelect) dp2px(1) else 0)
        helper.setTypeface(R.id.tv_time, if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)
    }

    override fun setNewData(data: MutableList<JDIntakeTimeDayInterval>?) {
        // Cleared before the data is replaced, so a slot from the previous list is not still
        // highlighted.
        selectInterval = null
        super.setNewData(data)
    }
}
