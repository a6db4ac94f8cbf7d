package com.valneno.module.course.main.model

/**
 * An immutable growth-path item with a nullable course link, logo and highlight URLs with dark
 * variants, and a stage number.
 */
data class JDCourseGrowPathItemModel (
    val course_url:String?,
    val logo_url:String?,
    val dark_logo_url:String?,
    val highlight_url:String?,
    val dark_highlight_url:String?,
    val growth_stage:Int?
    )
