/*
 * Holds a course's evaluation status flags, with the count defaulting to zero.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseDetailEvaluation(
    var evaluation_status: Int,
    val match_condition: Boolean,
    val more_evaluation: Boolean,
    val evaluation_count: Int? = 0,
)
