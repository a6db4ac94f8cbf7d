package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseMainCourseData

/** 首页 - 页面刷新 - 获取 thematicPragmatic 分类的课程 */
internal class RefreshPageThematicPragmatic(private val viewModel: JDCourseMainViewModel) {

    /** 获取 thematicPragmatic 分类的课程 */
    suspend fun invoke(): List<JDCourseMainCourseData.Course>? {
        // The category key is fixed, so this always fetches the same category regardless of the
        // selected tab.
        return viewModel.repository.listUniCourseCategory("thematicPragmatic")
    }
}
