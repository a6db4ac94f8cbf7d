/*
 * Describes one group-buying session. isAllowJoin is true only when status is 0 and need_join_no
 * exceeds current_join_no: for example, 3 needed and 2 joined gives true.
 */
package com.valneno.smileback.course.detail.model

data class JDGroupBuying(
        val current_join_no: Int,
        val expire_time: Long,
        val groupon_id: Int,
        val groupon_user_list: List<JDGroupOnUser>?,
        val id: String?,
        val need_join_no: Int,
        val status: Int,
        val type: Int,
        val valid_time: Int,
        val time_diff: Long
)
{
    // 拼团进行中且仍有名额
    fun isAllowJoin() = status == 0 && need_join_no - current_join_no > 0
}
