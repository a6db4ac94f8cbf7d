package com.valneno.module.msg.interaction

/**
 * One like/comment/follow reminder. type picks the row layout in JDMsgInteractionAdapter (1 comment
 * text, 2/5 reply with quoted content, 3/4 content card); delFlg 1 means the target was deleted.
 */
data class JDMsgInteraction(
    val type: Int = 0,
    val sourceUserAvatar: String? = null,
    val sourceUserName: String? = null,
    val interactAction: String? = null,
    val contents: String? = null,
    val title: String? = null,
    val headerUrl: String? = null,
    val linkUrl: String? = null,
    val timeText: String? = null,
    val delFlg: Int = 0
)
