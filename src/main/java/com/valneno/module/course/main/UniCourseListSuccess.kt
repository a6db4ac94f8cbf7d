/*
 * Stores the returned records for the selected tab with the loaded state, then redraws the item
 * view.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.adapter.JDCourseMainUniItemView
import com.valneno.module.course.main.model.JDCourseMainCourseData
import com.valneno.module.course.main.model.JDCourseUniData

internal class UniCourseListSuccess(
    private val uniData: JDCourseUniData,
    private val tab: JDCourseUniData.Tab?,
    private val itemView: JDCourseMainUniItemView,
) : (JDCourseMainCourseData) -> Unit {

    override fun invoke(it: JDCourseMainCourseData) {
        // 4 表示加载成功
        uniData.setCacheCourse(tab, 4, it.records)
        // The view takes the whole data object, so it is redrawn only after the cache holds the
        // new records.
        itemView.changeUI(uniData, tab)
    }

}
