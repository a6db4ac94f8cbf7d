/*
 * Group state nested in JDGroupOnDetail; it has JDGroupBuying's fields plus time_diff, with a
 * nullable user list.
 */
package com.valneno.smileback.module.course.model

data class JDGroupOnGroupVo(
        val current_join_no: Int,
        val expire_time: Long,
        val groupon_id: Int,
        val groupon_user_list: MutableList<JDGroupOnUser>?,
        val id: Int,
        val need_join_no: Int,
        val status: Int,
        val time_diff: Int,
        val type: Int,
        val valid_time: Int
)
