/*
 * Chapter learning progress; it is a plain class, so it has no generated equals or copy.
 */
package com.valneno.module.course.detail.bean

class JDCourseLearnProgressData(
    val chapter_id:String?,
    val progress:Int,
    val study_time:Long,
    val need_time: Long
)
