/*
 * Holds normal and seed course lists, plus a flag saying whether more normal courses exist.
 */
package com.valneno.module.course.room.model

data class JDClassSpecialBean(val has_more_normal_course: Boolean? = false, val normal_courses: List<JDClassCourseItemBean>? = null, val seed_courses: List<JDClassSeedCourseBean>? = null)
