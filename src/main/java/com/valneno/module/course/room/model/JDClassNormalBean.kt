/*
 * Wraps one page of course records with its page number, size and totals.
 */
package com.valneno.module.course.room.model

data class JDClassNormalBean(val current: Int, val pages: Int
                             , val size: Int, val total: Int, val records: MutableList<JDClassCourseItemBean>)
