/*
 * Binds each school to a row, setting its name and styling the name and the line under it. The
 * style depends on whether the base adapter's isSelected reports the school as selected and on
 * whether the dark skin is active. Selected rows get bold text and a 2dp line in the select color.
 * Other rows get normal text and a 0.5dp line in the dark or light line color. The last row hides
 * its line, and the first row is made taller with top padding.
 */
package com.valneno.smileback.course.list.adapter

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.R
import com.valneno.smileback.course.list.model.JDCourseSchool
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin

class JDCourseSchoolAdapter: BaseSelectedAdapter<JDCourseSchool, BaseViewHolder>(R.layout.jd_course_header_item_school) {

    override fun convert(helper: BaseViewHolder, item: JDCourseSchool?) {
        // A null item returns early, leaving the recycled row showing whatever it last held.
        item ?: return
        helper.setText(R.id.textSchoolName,item.school_name)

        val view : View = helper.getView(R.id.lineSchool)
        val schoolNameView : TextView = helper.getView(R.id.textSchoolName)

        // With a single school, that row is both first and last, so it gets the taller height and
        // no line.
        if(helper.adapterPosition == data.size -1){
            view.visibility = View.GONE
        }else{
            view.visibility = View.VISIBLE
        }
        if(helper.adapterPosition == 0){
            (helper.itemView.layoutParams as ViewGroup.LayoutParams).apply {
                // SizeUtils converts 45dp to pixels for the screen density, for example 135px at
                // density 3.
                height = SizeUtils.dp2px(45.toFloat())
                (helper.itemView as ViewGroup).layoutParams = this
            }
            //第一个条目加高并增加顶部间距
            helper.itemView.setPadding(0,SizeUtils.dp2px(5.toFloat()),0,0)
        }

        //设置选中和未选中状态
        if(isSelected(item)){
            schoolNameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if(QSSkinManager.isDarkSkin()){
                schoolNameView.setTextColor(mContext.resources.getColor(R.color.jd_skin_course_list_select_dark))
                view.setBackgroundColor(mContext.resources.getColor(R.color.jd_skin_course_list_select_dark))
            }
            else {
                schoolNameView.setTextColor(mContext.resources.getColor(R.color.jd_skin_course_list_select_light))
                view.setBackgroundColor(mContext.resources.getColor(R.color.jd_skin_course_list_select_light))
            }

            // Each branch sets the line height, 2dp here and 0.5dp below, because recycled rows
            // keep the previous bind's height.
            view.layoutParams.height = SizeUtils.dp2px(2.toFloat())
        } else {
            schoolNameView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            view.layoutParams.height = SizeUtils.dp2px(0.5.toFloat())
            // Skin settings are cleared before the fixed colors below are applied.
            schoolNameView.skin {
                clear()
            }
            schoolNameView.setTextColor(mContext.resources.getColor(R.color.course_list_no_select))
            view.skin {
                clear()
            }
            if(QSSkinManager.isDarkSkin()){
                view.setBackgroundColor(mContext.resources.getColor(R.color.jd_skin_course_list_type_line_dark))
            }else{
                view.setBackgroundColor(mContext.resources.getColor(R.color.jd_skin_course_list_type_line_light))
            }
        }

    }


}
