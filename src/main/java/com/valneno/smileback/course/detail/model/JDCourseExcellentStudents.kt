/*
 * Holds nullable fields for one list of users: a publish time in raw and text form, and two flags.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseExcellentStudents(val less_then_limit: Boolean?,
                                val publish_time: String?,
                                val publish_time_text: String?,
                                val users: List<JDCourseUserInfo>?,
                                val show_excellent: Boolean?)
