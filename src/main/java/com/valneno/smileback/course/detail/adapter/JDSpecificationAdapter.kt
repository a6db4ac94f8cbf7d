/*
 * Shows each course specification as a round button in one of three styles and repaints them all
 * when the selection changes. A specification whose stock_count is 0 is greyed out; otherwise a
 * row whose adapter position equals selectItem is filled with the accent colour; any other row
 * gets an outline only.
 */
package com.valneno.smileback.course.detail.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class JDSpecificationAdapter :
    BaseQuickAdapter<JDCourseBaseInfo.Specification, BaseViewHolder>(R.layout.jd_course_item_specification) {

    var selectItem = -1
        set(value) {
            field = value
            // Rebinds every row, so the previous choice loses its fill and the new one gains it in
            // the same pass.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: JDCourseBaseInfo.Specification?) {
        item?.let {
            val mView = helper.getView<QMUIRoundButton>(R.id.text_view)
            mView.setText(item.specification_value)
            when {
                // The stock check comes before the selection check, so a sold-out specification
                // stays grey even when selectItem points at it.
                item.stock_count == 0 -> {
                    //不可选
                    mView.setTextColor(ColorUtils.getColor(R.color.qs_des))
                    mView.setStrokeData(SizeUtils.dp2px(1f), ColorStateList.valueOf(Color.parseColor("#DCDEE3")))
                    mView.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.qs_line)))
                }
                selectItem == helper.adapterPosition ->
                    //选中
                    {
                        mView.setTextColor(Color.WHITE)
                        // A stroke width of 0 drops the outline, leaving only the accent fill.
                        mView.setStrokeData(0, null)
                        mView.setBgData(ColorStateList.valueOf(ColorUtils.getColor(R.color.colorAccent)))
                    }
                else -> {
                    //可选未选中
                    mView.setTextColor(ColorUtils.getColor(R.color.qs_title))
                    mView.setStrokeData(SizeUtils.dp2px(1f), ColorStateList.valueOf(ColorUtils.getColor(R.color.qs_title)))
                    // A null background leaves the button with just its outline.
                    mView.setBgData(null)
                }
            }
        }
    }
}
