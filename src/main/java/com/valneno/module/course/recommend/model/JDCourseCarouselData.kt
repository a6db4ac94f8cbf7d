/*
 * Carousel payload: course list plus custom-state flags and texts, all nullable.
 */
package com.valneno.module.course.recommend.model

data class JDCourseCarouselData(
    val course_list: MutableList<JDCourseRecommendPageData>?,
    val has_custom: Boolean?,
    val is_show_recommend: Boolean?,
    val un_custom_image_url: String?,
    val custom_button_copy: String?,
    val custom_subtitle_copy: String?,
)
