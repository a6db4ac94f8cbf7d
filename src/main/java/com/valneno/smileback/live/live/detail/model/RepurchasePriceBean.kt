/*
 * One repurchase option for a live room, with its expiry days and price, all non-null.
 */
package com.valneno.smileback.live.live.detail.model

data class RepurchasePriceBean(
    val id: String,
    val liveRoomId: String,
    val liveName: String,
    val expireDays: String,
    val price: Long
)
