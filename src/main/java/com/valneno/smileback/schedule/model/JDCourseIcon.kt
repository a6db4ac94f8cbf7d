package com.valneno.smileback.schedule.model

/**
starting_icon_url 课程未开始的icon
new_icon_url 课程已经开始的icon
 */
data class JDCourseIcon(
    val new_icon_url: String?,
    val starting_icon_url: String?
)
