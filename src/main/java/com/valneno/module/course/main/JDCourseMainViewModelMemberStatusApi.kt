/*
 * Gives the member status, preferring the cached value over a repository request.
 */
package com.valneno.module.course.main

import com.valneno.module.member.center.model.JDMemberCenterStatusData

suspend fun JDCourseMainViewModel.memberStatusApi(): JDMemberCenterStatusData? {
    return memberStatusCache ?: repository.memberStatus()
}
