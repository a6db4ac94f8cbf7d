/*
 * Holds evaluation tags and an average score, both optional and defaulting to null.
 */
package com.valneno.module.course.evaluate.model

data class JDCourseEvaluateTopData(
    val tags: List<CourseEvaluateTags>? = null,
    val avg_score: Float? = null
)
