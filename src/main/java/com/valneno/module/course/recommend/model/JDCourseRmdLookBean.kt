/*
 * Groups a list of recommended course page data under an optional tag name and type.
 */
package com.valneno.module.course.recommend.model

data class JDCourseRmdLookBean(
    val courses: List<JDCourseRecommendPageData>? = null,
    val tag_name: String? = null,
    val type: Int? = 0,
)
