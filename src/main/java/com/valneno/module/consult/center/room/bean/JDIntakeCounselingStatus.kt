/*
 * Holds one counseling entry's display fields; isOnline derives a flag from video_type.
 */
package com.valneno.module.consult.center.room.bean

/**
 * 咨询状态
 */
data class JDIntakeCounselingStatus(
    val title: String? = null,
    val type: String? = null,
    val video_type: String? = null,
    val count: String? = null,
    val address: String? = null,
    val image: String? = null,
    val status: String? = null,
    val started_at: Long? = null,
    val ended_at: Long? = null,
    val time: String? = null,
    val link: String? = null,
) {
    /**
     * True only when video_type is exactly "online"; null or any other text gives false.
     */
    val isOnline: Boolean
        get() {
            return video_type == "online"
        }
}
