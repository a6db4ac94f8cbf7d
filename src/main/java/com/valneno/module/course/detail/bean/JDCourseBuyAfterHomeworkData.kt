package com.valneno.module.course.detail.bean

import com.valneno.smileback.course.detail.model.JDCourseBaseInfo
import com.valneno.smileback.course.detail.model.JDCourseHomework

/**
 * 课程详情-订单内容-作业模块
 */
data class JDCourseBuyAfterHomeworkData(
    var course_homework: List<JDCourseHomework>? = null,
    var cert_status: JDCourseBaseInfo.JDCertStatus? = null,
    var homework_info: JDCourseBaseInfo.HomeworkInfo? = null
)
