/*
 * Holds one evaluation tag label with an optional count text.
 */
package com.valneno.module.course.evaluate.model

data class CourseEvaluateTags(
    val tag: String,
    val num: String? = null
)
