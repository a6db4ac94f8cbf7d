/*
 * Holds identity flags, token fields and outbound call counters, with totalCount defaulting to 30
 * and currentCount to 0.
 */
package com.valneno.smileback.user.listen.main.hotLine.model

data class JDListenUserTokenData(
    val identity: Int = 0,
    val userId: String? = null,
    val token: String? = null,
    val expireAt: Long? = 0,
    val createdAt: Long? = 0,
    var totalCount: Int? = 30,//外呼最多通话次数
    var currentCount: Int? = 0,//当前通话第几通
)
