/*
 * Holds a course's id, name, cover URL and purchase count, all nullable.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseExcellentCourseInfo(
        val course_id: String?,
        val course_name: String?,
        val cover_image_url: String?,
        val purchase_count: Int?
)
