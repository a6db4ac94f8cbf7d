package com.valneno.smileback.user.course.model

import java.io.Serializable

/**
 *Des:我的课程分类标题
 */
data class MyCourseTagBean(
        val course_count: Int,
        val id: Int?,
        val tag_name: String?,
        var live_data: MyLiveCourseBean?
) : Serializable
