/*
 * Holds weekly ranking entries plus the current user's entry; in_updating defaults to true when
 * not passed.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseIntegralWeekRank(
    val items: List<JDCourseCurrentUserRank>?,
    val current_user_rank: JDCourseCurrentUserRank?,
    val in_top5: Boolean?,
    val range_str: String?,
    val default_text: String?,
    val in_updating: Boolean? = true
)
