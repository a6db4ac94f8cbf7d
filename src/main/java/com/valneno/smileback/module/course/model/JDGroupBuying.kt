/*
 * Describes one group-buying group: joined and needed member counts, a nullable user list, status,
 * type and times.
 */
package com.valneno.smileback.module.course.model

data class JDGroupBuying(
        val current_join_no: Int,
        val expire_time: Long,
        val groupon_id: Int,
        val groupon_user_list: MutableList<JDGroupOnUser>?,
        val id: Int,
        val need_join_no: Int,
        val status: Int,
        val type: Int,
        val valid_time: Int
)
