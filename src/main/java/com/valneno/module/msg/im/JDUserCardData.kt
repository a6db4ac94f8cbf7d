package com.valneno.module.msg.im

/**
 * A group member's card, shown to group admins when they tap a consultant's message.
 */
data class JDUserCardData(
    val userId: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val phone: String = "",
    val email: String? = null,
    val settledTypeDesc: String? = null,
    val identityDesc: String? = null,
    val onlineStatusDesc: String? = null,
    val channelNames: List<String>? = null,
)
