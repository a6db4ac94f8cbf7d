/*
 * Immutable holder of nullable user fields: avatar, nickname, counts and an anonymity flag.
 */
package com.valneno.smileback.course.detail.model

data class JDCourseUserInfo(
    val anonymous: Boolean?,
    val avatar: String?,
    val finish_count: Int?,
    val nice_count: Int?,
    val nickname: String?,
    val old_id: String?,
)
