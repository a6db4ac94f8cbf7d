/*
 * Wraps a reassignable, non-null list of dated schedule records.
 */
package com.valneno.module.course.room.model

data class JDClassSchedulesBean(var scheduleList: List<JDClassScheduleItemBean>)
