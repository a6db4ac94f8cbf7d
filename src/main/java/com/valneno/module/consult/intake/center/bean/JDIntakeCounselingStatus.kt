package com.valneno.module.consult.intake.center.bean

// 咨询关系状态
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
    // 是否是视频咨询
    fun isVideoConsult() = type == "视频咨询"

    // 是否线上视频咨询
    fun isOnline() = video_type == "online"
}
