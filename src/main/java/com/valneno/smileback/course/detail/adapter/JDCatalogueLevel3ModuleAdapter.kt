/*
 * Shows a horizontal strip of module tabs with a single selection held in selectPosition. select
 * sets it, redraws every row and hands the listener the init flag, the position and that module's
 * children so the caller can show them. convert colours the selected row differently from the rest
 * and sets margins so the strip has 24dp at its outer edges and 6dp on each side of every gap.
 */
package com.valneno.smileback.course.detail.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.detail.model.JDCatalogue
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * 课程介绍页的， 课程的tab项
 */
class JDCatalogueLevel3ModuleAdapter(private val context: Context) :
    BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level3_module) {

    /**
     * Receives the init flag given to select; taps always pass false, so true can only come from a
     * direct caller.
     */
    var listener: ((init: Boolean, position: Int, data: List<JDCatalogue>?) -> Unit)? = null

    private val marginParent = SizeUtils.dp2px(24f)
    private val marginItem = SizeUtils.dp2px(6f)
    private val selectTitleTextColor = ColorUtils.getColor(R.color.title)
    private val selectTextColor = ColorUtils.getColor(R.color.main)
    private val unSelectTextColor = Color.WHITE
    /**
     * Starts at -1 so the first select call fires for any position, including 0.
     */
    private var selectPosition = -1

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        item ?: return
        val position = helper.adapterPosition
        helper.setText(R.id.course_title_view, item.title)
        helper.setText(R.id.course_chapter_count_view, context.getString(R.string.jd_course_chapter_count, item.chapter_count))
        if (item.homework_total_num == 0) {
            // INVISIBLE rather than GONE keeps the space, so rows with and without homework keep
            // the same layout.
            helper.getView<ViewGroup>(R.id.course_task_layout).visibility = View.INVISIBLE
        } else {
            helper.getView<ViewGroup>(R.id.course_task_layout).visibility = View.VISIBLE
            helper.setText(R.id.course_task_count_view, "${item.homework_finish_num}/${item.homework_total_num}")
        }
        if (position == selectPosition) {
            helper.itemView.setBackgroundResource(R.drawable.jd_course_catalogue_module_selected)
            helper.setTextColor(R.id.course_title_view, selectTitleTextColor)
            helper.setTextColor(R.id.course_chapter_count_view, selectTextColor)
        } else {
            helper.itemView.setBackgroundResource(R.drawable.jd_course_catalogue_module_unselected)
            helper.setTextColor(R.id.course_title_view, unSelectTextColor)
            helper.setTextColor(R.id.course_chapter_count_view, unSelectTextColor)
        }

        val lp = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // The first row gets 24dp start and 6dp end, the last 6dp start and 24dp end, and middle
        // rows 6dp on both sides, giving 12dp between neighbours; with one item only the first
        // branch applies.
        if (position == 0) {
            lp.setMarginStart(marginParent)
            lp.setMarginEnd(marginItem)
        } else if (position == itemCount - 1) {
            lp.setMarginStart(marginItem)
            lp.setMarginEnd(marginParent)
        } else {
            lp.setMarginStart(marginItem)
            lp.setMarginEnd(marginItem)
        }
        helper.itemView.layoutParams = lp
        helper.itemView.setOnClickListener {
            select(position, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun select(position: Int, init: Boolean) {
        // Selecting the current position again does nothing, and the listener is not called.
        if (selectPosition == position) return
        selectPosition = position
        // The whole list is redrawn because both the old and the new selected rows change colour
        // and background.
        notifyDataSetChanged()
        // Passes null children when getItem yields null or the module has none.
        listener?.invoke(init, position, getItem(position)?.children)
    }
}
