/*
 * Wraps one SDK conversation for the conversation list. The plain fields are left for the caller
 * to fill in. Pinned, muted, marked-unread and mentioned states are read live from the wrapped SDK
 * object on each access. Sorting puts pinned conversations first, then orders by the SDK order
 * key, while equality and hashing use only conversationId.
 */
package com.open.qskit.im.conversation

import com.open.qskit.im.message.QSIMMessageInfo
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 会话列表的信息实体
 */
class QSIMConversationInfo(val timConversation: V2TIMConversation) : Comparable<QSIMConversationInfo> {

    var id: String? = null

    /**
     * 是否是群聊
     */
    var isGroup = false

    /**
     * 会话ID
     */
    var conversationId: String? = null

    /**
     * 头像
     */
    var faceUrl: String? = null

    /**
     * 标题
     */
    var title: String? = null

    /**
     * 未读数
     */
    var unRead: Int = 0

    /**
     * 最后一条消息
     */
    var lastMessage: QSIMMessageInfo? = null

    /**
     * 最后一条消息的时间错
     */
    var lastMessageTime: Long = 0

    /**
     * 草稿内容
     */
    var draftText: String? = null

    /**
     * 是否免打扰
     */
    fun isDoNotDisturb(): Boolean {
        // Any receive option other than V2TIM_RECEIVE_MESSAGE counts as do-not-disturb.
        return timConversation.recvOpt != V2TIMMessage.V2TIM_RECEIVE_MESSAGE
    }

    /**
     * 是否置顶
     */
    val isPinned: Boolean
        get() = timConversation.isPinned()

    fun markList(): List<Long> {
        // A null mark list becomes an empty list, so isMarkUnRead is false when the SDK has no
        // marks.
        return timConversation.markList ?: emptyList()
    }

    /**
     * 是否标记未读
     */
    val isMarkUnRead: Boolean
        get() {
            return markList().contains(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD)
        }

    /**
     * 是否@了我
     */
    val isAtMe: Boolean
        get() {
            timConversation.groupAtInfoList?.forEach {
                // Any mention entry with atType 1, 2 or 3 makes this true; a null list or only
                // other types give false.
                if (it.atType == 1 || it.atType == 2 || it.atType == 3) {
                    return true
                }
            }
            return false
        }
    override operator fun compareTo(other: QSIMConversationInfo): Int {
        val isPinned = isPinned
        val otherIsPinned = other.isPinned
        return if (isPinned && !otherIsPinned) {
            -1
        } else if (!isPinned && otherIsPinned) {
            1
        } else {
            // The operands are reversed, so a larger orderKey sorts first: with equal pin state,
            // keys 9 and 5 come out as 9 then 5.
            other.timConversation.orderKey.compareTo(timConversation.orderKey)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as QSIMConversationInfo
        // Only conversationId decides equality, so two infos with null ids are equal, and hashCode
        // below gives 0 for them.
        if (conversationId != other.conversationId) return false
        return true
    }

    override fun hashCode(): Int {
        return conversationId?.hashCode() ?: 0
    }
}
