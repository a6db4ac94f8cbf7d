package com.valneno.smileback.course.college.model

/**
 * 课程 - 学院页面模型
 */
data class JDCourseCollege(
    val isLogin: Boolean,
    val searchWord: String?,
    val pageData: JDCourseCollegePageData?,
    var list: List<JDCourseCollegeItem>?,

)
