package com.valneno.module.msg.im

/**
 * Conversation status from /papi/push/api/conversation/queryConvStatus; tip is filled in from the
 * remindMessage request by JDMsgRepository.chatInfo.
 */
class JDChatInfo(
    val isOpen: Boolean = false,
    val reject: Boolean = false,
    val tags: List<Tag>? = null,
) {
    var tip: JDChatTip? = null

    /**
     * A quick-reply tag under the input; a manual tag ends the conversation instead of sending its
     * name.
     */
    class Tag(val name: String? = null, val isManual: Boolean = false)
}
