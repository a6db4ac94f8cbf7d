package com.valneno.module.course.detail.bean

/**
 *  该课程的权限
 */

data class JDCourseDeatilPermission(val permissions : List<String>? = null,val to_course_id:String? = "")
