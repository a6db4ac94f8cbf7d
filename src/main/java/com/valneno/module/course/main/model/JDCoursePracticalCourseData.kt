/*
 * Holds one practical course's id, texts, link, image and price entries; only the price list is
 * non-null.
 */
package com.valneno.module.course.main.model

data class JDCoursePracticalCourseData(

    val course_id: String?,
    val title: String?,
    val subtitle: String?,
    val course_url: String?,
    val course_image: String?,
    val price_info: List<JDCourseMainCourseData.Course.PriceInfo>
)
