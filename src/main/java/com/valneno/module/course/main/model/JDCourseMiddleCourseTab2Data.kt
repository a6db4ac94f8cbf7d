package com.valneno.module.course.main.model

/**
 * 内容
 */
class JDCourseMiddleCourseTab2Data(
    val stage: String?,
    val list: List<JDCourseMainCourseData.Course>?,
    /**
     * 是否点更多了
     */
    var isClickMore: Boolean = false
)
