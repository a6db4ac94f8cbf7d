/*
 * Describes one live show entirely with nullable fields: room id, names, type, status, start and
 * end times as Long values, and cover images.
 */
package com.valneno.smileback.live.live.model

data class LiveCommonBean(
    val liveRoomId: String?,
    val liveName: String?,
    val type: Int?,
    val sectionName: String?,
    val introduce: String?,
    val sectionIntroduce: String?,
    val status: Int?,
    val startTime: Long?,
    val endTime: Long?,
    val liveCover: String?,
    val liveImgShow: String?,
    val anchorNames: String?,
    val hostNames: String?,
    val translatorNames: String?
)
