package com.valneno.module.course.main.model

/**
 * 课程介绍老师的model
 */
data class JDCourseLecturesData(
    val id:String?,
    val name_gold:String?,
    val head_image_gold:String?,
    val name_gold_v2:String?,
    val intro_gold:String?,
    val link_url:String?
)
