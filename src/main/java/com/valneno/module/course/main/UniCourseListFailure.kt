/*
 * On a load error, caches state 2 with no courses for the selected tab in the shared data, then
 * redraws the item view for that tab.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainUniItemView
import com.valneno.module.course.main.model.JDCourseUniData

internal class UniCourseListFailure(
    private val uniData: JDCourseUniData,
    private val tab: JDCourseUniData.Tab?,
    private val itemView: JDCourseMainUniItemView,
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        uniData.setCacheCourse(
            tab,
            // 2 表示加载失败
            2,
            null,
        )
        itemView.changeUI(uniData, tab)
    }

}
