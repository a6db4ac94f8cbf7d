/*
 * Flash-sale course list with an integer status; neither field has a default value.
 */
package com.valneno.module.course.flash.model

data class JDCourseFlashListData(
    //秒杀列表
    val courses: List<JDCourseFlashSalePageData>?,
    val status: Int?
)
