package com.valneno.module.course.main.model

/**
 * Pairs a reassignable, nullable current stage with a non-null mutable list of stage items.
 */
data class JDCourseGrowPathNewData(
    var current_growth_stage:Int?,
    val items:MutableList<JDCourseGrowPathItemModel>
)
