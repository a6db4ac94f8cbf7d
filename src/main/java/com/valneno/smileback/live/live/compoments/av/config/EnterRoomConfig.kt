package com.valneno.smileback.live.live.compoments.av.config

/**
 * 进入直播间参数数据类
 * @property appId TRTC appId
 * @property roomId TRTC 房间ID
 * @property userId TRTC 用户ID
 * @property userSig TRTC 用户签名
 * @property roleType 角色类型
 * @property liveRoomID 直播间ID
 */
data class EnterRoomConfig(
    val appId: Int,
    val roomId: Int,
    val userId: String,
    val userSig: String,
    val roleType: Int,
    val liveRoomID: String,
)
