/*
 * Base view holder for college list rows. Subclasses override convert to bind an item and may
 * react to attach and detach. The fragment must be assigned before a subclass reads it.
 */
package com.valneno.smileback.course.college.adapter

import android.content.Context
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.valneno.smileback.course.college.JDCourseCollegeFragment
import com.valneno.smileback.course.college.model.JDCourseCollegeItem

open class BaseItemView(view: View) : BaseViewHolder(view) {

    /**
     * lateinit, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fragment: JDCourseCollegeFragment

    open fun convert(context: Context, item: JDCourseCollegeItem) {}

    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}

}
