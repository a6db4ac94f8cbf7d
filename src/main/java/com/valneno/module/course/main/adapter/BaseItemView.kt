/*
 * Base view holder for course main list rows. Subclasses override the convert and attach hooks,
 * which do nothing by default. By default a row takes a full span. Read adapter and fragment only
 * after they are assigned, because they are lateinit.
 */
package com.valneno.module.course.main.adapter

import android.content.Context
import android.view.View
import com.chad.old_library.adapter.base.BaseViewHolder
import com.valneno.module.course.main.JDCourseMainFragment
import com.valneno.module.course.main.model.CourseUniContentVo

open class BaseItemView(view: View) : BaseViewHolder(view) {

    lateinit var adapter: JDCourseMainAdapter

    lateinit var fragment: JDCourseMainFragment

    open fun convert(context: Context, item: CourseUniContentVo) = Unit

    /**是否占满一行*/
    open fun isFullSpan(): Boolean = true

    open fun onViewDetachedFromWindow() = Unit

    open fun onViewAttachedToWindow() = Unit
}
