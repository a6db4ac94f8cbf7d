/*
 * Binds time intervals and highlights the one whose id matches selectInterval with a 1dp border
 * and bold time text. setNewData clears the selection before it replaces the list, so a selection
 * from an earlier list cannot carry over through a matching id.
 */
package com.valneno.module.consult.forest.center.welcome.time

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.module.consult.forest.center.bean.JDForestTimeDayInterval
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.layout.QMUIFrameLayout

class JDForestCMTimeIntervalAdapter :
    BaseQuickAdapter<JDForestTimeDayInterval, BaseViewHolder>(R.layout.consult_item_forest_cm_time_selector_hour) {

    var selectInterval: JDForestTimeDayInterval? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun setNewData(data: MutableList<JDForestTimeDayInterval>?) {
        selectInterval = null
        super.setNewData(data)
    }

    override fun convert(helper: BaseViewHolder, item: JDForestTimeDayInterval?) {
        // The null check stops an item whose id is null from matching while nothing is selected.
        val select = selectInterval != null && selectInterval?.id == item?.id

        val view: View? = helper.getView<View>(R.id.itemView)
        val viewLayoutParams = view?.layoutParams
        // Only the last row gets a 10dp bottom margin. Other rows are reset to 0 because recycled
        // views keep the margin from their earlier position.
        if (viewLayoutParams != null && viewLayoutParams is ViewGroup.MarginLayoutParams) {
            viewLayoutParams.bottomMargin = if (helper.layoutPosition == itemCount - 1) {
                dp2px(10)
            } else {
                0
            }
        }

        helper.setText(R.id.tvTime, item?.startFormat)

        helper.getView<QMUIFrameLayout>(R.id.forestTimeInterval)
            .setBorderWidth(if (select) {
            dp2px(1)
        } else {
            0
        })
        helper.setTypeface(
            R.id.tvTime, if (select) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        )
    }
}
