/*
 * Fetches member status for a page refresh, always calling the repository and never consulting the
 * view model's cache.
 */
package com.valneno.module.course.main

import com.valneno.module.member.center.model.JDMemberCenterStatusData

/** 首页 - 页面刷新 - 获取会员信息 */
internal class RefreshPageMemberStatusApi(private val viewModel: JDCourseMainViewModel) {

    /** 获取会员信息 */
    suspend fun invoke(): JDMemberCenterStatusData? {
        return viewModel.repository.memberStatus()
    }
}
