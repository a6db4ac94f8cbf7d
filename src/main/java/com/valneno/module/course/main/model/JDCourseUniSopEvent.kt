package com.valneno.module.course.main.model

/**
 *
 *  SOP 是否展示
 *
 *   @param enable : 是否展示 SOP
 *
 */
class JDCourseUniSopEvent(val enable: Boolean)
