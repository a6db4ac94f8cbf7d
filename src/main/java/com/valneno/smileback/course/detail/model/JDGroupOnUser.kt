/*
 * Describes one participant in the list JDGroupBuying.groupon_user_list.
 */
package com.valneno.smileback.course.detail.model

data class JDGroupOnUser(
        val avatar: String?,
        val join_type: Int,
        val nick_name: String?,
        val user_id: Int
)
