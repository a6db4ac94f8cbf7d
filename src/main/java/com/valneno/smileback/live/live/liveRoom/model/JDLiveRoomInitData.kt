/*
 * Carries the data a live room is opened with, including chat room ids, user credentials, stream
 * URLs, timing and subscription state. Several fields such as role, status and forbidden are var,
 * so callers can update them after construction. The derived checks read status through
 * JDLiveUtils each time they are called, so a changed status is reflected immediately.
 */
package com.valneno.smileback.live.live.liveRoom.model

import com.valneno.smileback.live.live.JDLiveUtils

/**
 * Pull 拉流 URL, 观众使用的拉流地址
 * Push 推流 URL, 主播使用的推流地址
 */
data class JDLiveRoomInitData(
    val isPermit: Boolean?,
    val isForbidden: Boolean?,
    val paid: Boolean?,
    val firstChatRoomId: String,
    val secondChatRoomId: String,
    var role: Int?,
    val userId: String?,
    val oldUserId: String?,
    val userSig: String?,
    val anchors: String?,
    val hosts: String?,
    val translators: String?,
    val liveRoomId: String?,
    val liveName: String?,
    val type: Int?,
    val isFree: Int?,
    val price: Long?,
    val introduce: String?,
    var status: Int?,
    val startTime: Long?,
    val countDownTime: Long?,
    val endTime: Long?,
    val noticeStartTime: Long,
    val liveCover: String,
    val liveImage: String,
    val pushUrl: String?,
    val pullUrl: String?,
    val playUrl: String?,
    val trtcRoomId: Int?,
    val roles: List<RoleBean>?,
    val topMsgUserName: String?,
    val topMsg: String?,
    var forbidden: Boolean?,
    var anchorNames: String?, // 主播的 names
    var toDetail: Boolean?,
    var enterValue: Long?,
    var subscribeValue: Long?, // 订阅的数量
    var isSubscribed: Boolean // 是否订阅了
) {
    /**
     * Declared in the class body with a fixed initializer, so it is false for every instance and
     * is left out of equals, hashCode, toString and copy.
     */
    val isCanFill: Boolean = false // 是否允许填充模式

    /**
     * A getter with no backing field, recomputed from the current status on every access; a null
     * status is passed through to JDLiveUtils unchanged.
     */
    val isNotStart: Boolean get() = JDLiveUtils.isNotStart(status)

    // 已结束且有回放地址
    fun canPlayback(): Boolean = !isNotStart && !JDLiveUtils.isLiving(status) && !playUrl.isNullOrEmpty()
}
