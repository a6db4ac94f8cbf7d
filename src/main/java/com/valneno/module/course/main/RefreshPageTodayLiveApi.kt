/*
 * Fetches today's live data for a page refresh through the view model's repository, passing any
 * null through.
 */
package com.valneno.module.course.main

import com.valneno.module.course.main.model.JDCourseTodayLiveData

/** 首页 - 页面刷新 - 获取今日直播 */
internal class RefreshPageTodayLiveApi(private val viewModel: JDCourseMainViewModel) {

    /** 获取今日直播 */
    suspend fun invoke(): JDCourseTodayLiveData? {
        return viewModel.repository.todayLive()
    }
}
