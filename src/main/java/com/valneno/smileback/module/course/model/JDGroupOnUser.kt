/*
 * Plain value holder for one user's id, nickname, avatar and join type.
 */
package com.valneno.smileback.module.course.model

data class JDGroupOnUser(
    val avatar: String?,
    val join_type: Int,
    val nick_name: String?,
    val user_id: Int
)
