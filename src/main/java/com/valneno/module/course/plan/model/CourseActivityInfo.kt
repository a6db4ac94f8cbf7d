/*
 * Holds activity display data: background images, button colors and button text, each nullable.
 */
package com.valneno.module.course.plan.model

data class CourseActivityInfo(
    val background_images: List<String>?,
    val button_colors: List<String>?,
    val button_text_app: String?
)
