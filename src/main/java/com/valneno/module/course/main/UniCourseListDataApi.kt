package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainCourseData

/**
 * 首页 - 选项 - 获取当前tab的数据
 *
 * @param source 来源
 * @param categoryKey 分类key
 * @param schoolKey 流派key
 */
internal class UniCourseListDataApi(
    private val viewModel: JDCourseMainViewModel,
    private val source: String,
    private val categoryKey: String,
    private val schoolKey: String
) {

    /**
     * 首页 - 选项 - 获取当前tab的数据
     */
    suspend fun invoke(): JDCourseMainCourseData {
        // All three keys are fixed at construction, so fetching another tab or school needs a new
        // instance.
        return viewModel.repository.uniCourseList(source, categoryKey, schoolKey)
    }
}
