/*
 * Maps a string key to each entry's price and reservation status.
 */
package com.valneno.smileback.user.follow.model

class JDUserFollowConsultPriceInfo(
    val map: Map<String, Info>?
) {
    class Info(
        val price: Int, // 预约价格
        val reservation_status: String? // 预约状态
    )
}
