/*
 * Renders module cards in a strip, each with a title, a chapter count and a homework badge, and
 * tracks one selected position. Selection changes only through select, which is called from a tap
 * or by the owner with init set to true. select redraws all rows to move the highlight and reports
 * the chosen item's children to listener.
 */
package com.valneno.smileback.module.course.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.module.course.model.JDCatalogue

class JDCatalogueLevel3ModuleAdapter(private val context: Context) : BaseQuickAdapter<JDCatalogue, BaseViewHolder>(R.layout.jd_course_item_catalogue_level3_module) {

    private val marginParent = SizeUtils.dp2px(24f)
    private val marginItem = SizeUtils.dp2px(6f)

    private val selectTitleTextColor = ColorUtils.getColor(R.color.title)
    private val selectTextColor = ColorUtils.getColor(R.color.main)
    private val unSelectTextColor = Color.WHITE

    /**
     * Receives whether the selection came from code (init) rather than a tap, the selected
     * position, and that item's children.
     */
    var listener: ((init: Boolean, position: Int, catalogues: List<JDCatalogue>?) -> Unit)? = null

    /**
     * -1 means nothing is selected yet, so no row matches it and every row draws unselected.
     */
    private var selectPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: JDCatalogue?) {
        if (item == null) return
        val position = helper.adapterPosition

        helper.setText(R.id.course_title_view, item.title)

        val chapterCountStr = context.getString(R.string.jd_course_chapter_count, item.chapter_count)
        helper.setText(R.id.course_chapter_count_view, chapterCountStr)

        if (item.homework_num == 0) {
            // INVISIBLE rather than GONE keeps the row the same size whether or not it has
            // homework.
            helper.getView<View>(R.id.course_task_layout).visibility = View.INVISIBLE
        } else {
            helper.getView<View>(R.id.course_task_layout).visibility = View.VISIBLE
            helper.setText(R.id.course_task_count_view, item.homework_num.toString())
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

        val layoutParams = helper.itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Outer edges get 24dp and inner sides 6dp, so neighbouring items sit 12dp apart. With a
        // single item only the first branch matches, which gives it 24dp at the start and 6dp at
        // the end.
        when (position) {
            0 -> {
                layoutParams.marginStart = marginParent
                layoutParams.marginEnd = marginItem
            }
            itemCount - 1 -> {
                layoutParams.marginStart = marginItem
                layoutParams.marginEnd = marginParent
            }
            else -> {
                layoutParams.marginStart = marginItem
                layoutParams.marginEnd = marginItem
            }
        }
        helper.itemView.layoutParams = layoutParams

        helper.itemView.setOnClickListener {
            select(position, false)
        }
    }


    fun select(position: Int, init: Boolean) {
        // Selecting the current position again does nothing, so listener does not fire twice for
        // the same choice.
        if (selectPosition == position) return
        selectPosition = position
        // A full refresh is used because both the previously highlighted row and the new one must
        // be rebound.
        notifyDataSetChanged()
        listener?.invoke(init, position, getItem(position)?.children)
    }
}
