/*
 * Base holder for course detail item views; subclasses override convert to bind a
 * JDCourseDetailItem, and the window attach and detach hooks, which do nothing by default.
 */
package com.valneno.module.course.detail.adapter

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.detail.bean.JDCourseDetailItem
import com.valneno.module.course.detail.fragment.JDCourseNewDetailFragment

open class JDCourseBaseItemView(view: View) : BaseViewHolder(view) {
    lateinit var fragment: JDCourseNewDetailFragment
    open fun convert(context: Context, item: JDCourseDetailItem) {}
    open fun onViewAttachedToWindow() {}

    open fun onViewDetachedFromWindow() {}
}
