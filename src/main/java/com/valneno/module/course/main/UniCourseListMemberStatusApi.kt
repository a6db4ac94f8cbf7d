/*
 * Supplies member status for tab content, preferring the view model's cached value over a
 * repository call.
 */
package com.valneno.module.course.main

import com.valneno.module.member.center.model.JDMemberCenterStatusData

/** 首页 - 选项 - 获取会员信息 */
internal class UniCourseListMemberStatusApi(
    private val viewModel: JDCourseMainViewModel
) {

    /** 首页 - 选项 - 获取会员信息，有缓存时直接使用缓存 */
    suspend fun invoke(): JDMemberCenterStatusData? {
        // The repository is called only when the cache is null, and its result is not stored back.
        return viewModel.memberStatusCache ?: viewModel.repository.memberStatus()
    }
}
