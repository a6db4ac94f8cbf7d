/*
 * Serializable record of one live session entry for a user, with room, status, cover, name,
 * timing, purchase flag and anchors; every field is nullable.
 */
package com.valneno.smileback.user.course.model

import java.io.Serializable

data class MyLiveListBean(
    val id: Long?,
    val userId: Long?,
    val liveRoomId: String?,
    val liveStatus: Int?,
    val count: Int?,
    val liveCover: String?,
    val liveName: String?,
    val liveStartTime: Long?,
    val expiredAt: String?,
    val canPurchase: Boolean?,
    val showExpireTime: String?,
    val anchorNames: String?
) : Serializable
