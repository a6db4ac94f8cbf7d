/*
 * Carries one growth-path entry: titles, a stage number, a course link and images, with every
 * field nullable.
 */
package com.valneno.module.course.main.model

data class JDCourseNewGrowPathItemModel(
    val id: String?, val main_title: String?, val sub_title: String?, val growth_stage: Int?, val course_url: String?, val course_images: List<String>?, val image_url: String?
)
