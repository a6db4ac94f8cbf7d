/*
 * Fetches the teacher list for a page refresh through the view model's repository, returning its
 * result unchanged.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseTeacherData

/** 首页 - 页面刷新 - 获取老师列表 */
internal class RefreshPageTeacherApi(private val viewModel: JDCourseMainViewModel) {

    /** 获取老师列表 */
    suspend fun invoke(): JDCourseTeacherData? {
        return viewModel.repository.teachers()
    }
}
