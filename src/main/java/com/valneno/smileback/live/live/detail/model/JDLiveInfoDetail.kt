/*
 * Carries one live session's detail as nullable fields: anchors, images, pricing, repurchase
 * options, times, related channels and detail images.
 */
package com.valneno.smileback.live.live.detail.model

import com.valneno.smileback.live.live.liveRoom.model.RoleBean
import com.valneno.smileback.live.liveList.model.JDLiveChannelEntity

/**
 * Only anchorsName and showInList are var and can be reassigned; showInList is the one non-null
 * field.
 */
data class JDLiveInfoDetail(
    val anchors: List<RoleBean>?,
    var anchorsName: String?,
    val buyType: Int?,
    val liveCover: String?,
    val liveImgShow: String?,
    val liveImage: String?,
    val liveName: String?,
    val minRepurchasePrice: Long?,
    val price: Long?,
    val repurchasePrice: List<RepurchasePriceBean>?,
    val showBuy: Boolean?,
    val showPrice: Long?,
    val startTime: Long?,
    val endTime: Long?,
    val payIntroduce: String?,
    val relevantList: List<JDLiveChannelEntity>?,
    var showInList: List<JDLiveDetailEntity>,
    val liveDetailImgList: List<Image>?
) {
    /**
     * A plain class, not a data class, so equality compares references rather than img and url.
     */
    class Image(
        val img: String?,
        val url: String?
    )
}
