/*
 * Recommendation header info with flags, title and optional feedback entry.
 */
package com.valneno.module.course.recommend.model

data class JDCourseRecommendInfoData(
    val has_custom: Boolean?,
    val has_subscribe: Boolean?,
    val recommend_title: String?,
    val feedback_info: FeedBackInfo?,
)
