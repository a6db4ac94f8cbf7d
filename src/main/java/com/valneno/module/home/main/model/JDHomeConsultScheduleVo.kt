/*
 * Holds one scheduled consultation entry and builds the key under which its reminder is recorded.
 */
package com.valneno.module.home.main.model

data class JDHomeConsultScheduleVo(
    val scheduleDesc: String? = null,
    val expertId: String? = null,
    val title: String? = null,
    val avatar: String? = null,
    val type: Int? = null,
    val contactLink: String? = null,
    val detailLink: String? = null,
    val status: Int? = null,
    val enterTime: Long? = null,
    val scheduleStartTime: Long? = null,
    val videoRoomId: String? = null,
    val scheduleOtherInfo: String? = null,
    val timeZone: String? = null,
) {
    /**
     *  获取提醒记录 key
     */
    fun reminderKey(): String {
        // Missing values fall back to 0: expertId "42" with no start time gives "42:0", and
        // entries lacking both share "0:0".
        return "${expertId ?: 0}:${scheduleStartTime ?: 0L}"
    }
}
