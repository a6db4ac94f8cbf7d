/*
 * Keeps one in-memory list of QSIMConversationInfo. loadConversation builds it, and update patches
 * it whenever the SDK listener registered by init reports new or changed conversations. Every
 * change ends in notifyChanged, which hands each listener its own copy and pushes the total unread
 * count to QSIM. The list is null before the first load and after clear, and update ignores events
 * while it is null, so nothing is kept current until a load has succeeded. The mark, pin and draft
 * methods only call the SDK and do not touch the local list themselves.
 */
package com.open.qskit.im.conversation

import com.blankj.utilcode.util.LogUtils
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMUtil
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The conversation list of the logged-in user: the conversations OnIMListener.isShowConversation
 * lets through, sorted (pinned first, then latest first), kept up to date from the SDK's
 * conversation events. `QSIMConversationManager.get` is the same object.
 */
object QSIMConversationManager {

    /**
     * Page size for getConversationList; for example, 250 conversations take three requests if the
     * SDK fills each page of 100.
     */
    private const val PAGE_COUNT = 100

    val get: QSIMConversationManager get() = this

    /**
     * null until the first load after login.
     */
    @get:JvmName("conversationInfoList")
    var conversationInfoList: MutableList<QSIMConversationInfo>? = null
        private set

    /**
     * The property getter is renamed for the JVM so this explicit getter can keep the get-prefixed
     * name without a signature clash; both return the same list, not a copy.
     */
    fun getConversationInfoList(): MutableList<QSIMConversationInfo>? = conversationInfoList

    private val listeners = mutableListOf<QSIMConversationListener>()

    /**
     * Titles given by updateGroupSingleTypeTitle, by group id; they win over the group name.
     */
    private val groupTitles = mutableMapOf<String, String>()

    private val sdkListener = object : V2TIMConversationListener() {
        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
            update(conversationList)
        }

        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
            update(conversationList)
        }
    }

    internal fun init() {
        // Removing first means repeated init calls leave exactly one registration.
        V2TIMManager.getConversationManager().removeConversationListener(sdkListener)
        V2TIMManager.getConversationManager().addConversationListener(sdkListener)
    }

    /**
     * A listener added after the list has loaded gets it at once.
     */
    fun addListener(listener: QSIMConversationListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
        // A listener that was already registered also gets the current list again here, as a fresh
        // copy.
        conversationInfoList?.let { listener.onConversationChanged(it.toMutableList()) }
    }

    fun removeListener(listener: QSIMConversationListener) {
        listeners.remove(listener)
    }

    /**
     * Loads the whole list from the SDK, page by page.
     */
    fun loadConversation(onSuccess: (() -> Unit)?, onFail: (() -> Unit)?) {
        // Every page is collected before anything is converted, so listeners only ever see the
        // finished list.
        val all = mutableListOf<V2TIMConversation>()
        fun load(nextSeq: Long) {
            V2TIMManager.getConversationManager().getConversationList(nextSeq, PAGE_COUNT,
                object : V2TIMValueCallback<V2TIMConversationResult> {
                    override fun onSuccess(t: V2TIMConversationResult?) {
                        t?.conversationList?.let { all.addAll(it) }
                        // A null result ends paging as if finished, and the new list replaces the
                        // old one wholesale.
                        if (t == null || t.isFinished) {
                            conversationInfoList = all.mapNotNull { convert(it) }.sorted().toMutableList()
                            notifyChanged()
                            onSuccess?.invoke()
                        } else {
                            // Recurses with the SDK's cursor; the first call starts at 0.
                            load(t.nextSeq)
                        }
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtils.e("IM getConversationList fail: $code $desc")
                        // On error, the pages gathered so far are dropped and conversationInfoList
                        // keeps its previous value.
                        onFail?.invoke()
                    }
                })
        }
        load(0L)
    }

    internal fun clear() {
        conversationInfoList = null
        groupTitles.clear()
        // Listeners get an empty list rather than null; iterating a copy of listeners lets one of
        // them remove itself while being called.
        listeners.toList().forEach { it.onConversationChanged(mutableListOf()) }
        QSIM.updateUnreadCount(0)
    }

    private fun update(conversations: List<V2TIMConversation>?) {
        // Before the first load there is no list to update; the load reads the changes anyway.
        val list = conversationInfoList ?: return
        // Each conversation is removed and then re-added. A conversation that convert now hides
        // disappears, and one never seen before is inserted. A null event list still re-sorts and
        // notifies.
        conversations?.forEach { conversation ->
            list.removeAll { it.conversationId == conversation.conversationID }
            convert(conversation)?.let { list.add(it) }
        }
        list.sort()
        notifyChanged()
    }

    private fun notifyChanged() {
        val list = conversationInfoList ?: return
        // Each listener gets its own copy, so changes it makes to that list do not reach the
        // manager's list.
        listeners.toList().forEach { it.onConversationChanged(list.toMutableList()) }
        // Do-not-disturb conversations are left out of the badge; for example, 3 unread in a
        // normal chat and 5 in a muted one give 3.
        QSIM.updateUnreadCount(list.filter { !it.isDoNotDisturb() }.sumOf { it.unRead })
    }

    /**
     * null for a conversation the app does not show.
     */
    private fun convert(conversation: V2TIMConversation): QSIMConversationInfo? {
        // Any type other than group, C2C included, is keyed by userID.
        val isGroup = conversation.type == V2TIMConversation.V2TIM_GROUP
        val id = if (isGroup) conversation.groupID else conversation.userID
        if (!QSIM.isShowConversation(isGroup, id)) {
            return null
        }
        val info = QSIMConversationInfo(conversation)
        info.id = id
        info.isGroup = isGroup
        info.conversationId = conversation.conversationID
        info.faceUrl = QSIMUtil.getUserPhotoUrl(conversation.faceUrl)
        // A title set by updateGroupSingleTypeTitle survives reloads, because every conversion
        // checks groupTitles first.
        info.title = (if (isGroup) groupTitles[id] else null) ?: conversation.showName
        // A conversation marked unread counts one unread message until it is read.
        info.unRead = conversation.unreadCount
        // For example, an unreadCount of 4 stays 4 whether or not the mark is set.
        if (info.unRead == 0 && info.isMarkUnRead) {
            info.unRead = 1
        }
        val lastMessage = QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(conversation.lastMessage)
        info.lastMessage = lastMessage
        // With no last message, the draft timestamp times 1000 orders the row; for example, 1700
        // becomes 1700000.
        info.lastMessageTime = lastMessage?.msgTime ?: (conversation.draftTimestamp * 1000)
        info.draftText = conversation.draftText
        return info
    }

    private fun conversationId(group: Boolean, id: String?): String {
        return if (group) "group_$id" else "c2c_$id"
    }

    fun getConversationById(group: Boolean, id: String?): QSIMConversationInfo? {
        return conversationInfoList?.firstOrNull { it.isGroup == group && it.id == id }
    }

    /**
     * conversationId is "c2c_" or "group_" followed by the id.
     */
    fun cleanUnreadMessage(conversationId: String?) {
        conversationId ?: return
        // For example, "group_42" marks group 42 read. Any other string is treated as C2C, with a
        // leading "c2c_" stripped if present.
        if (conversationId.startsWith("group_")) {
            cleanUnreadMessage(true, conversationId.removePrefix("group_"))
        } else {
            cleanUnreadMessage(false, conversationId.removePrefix("c2c_"))
        }
    }

    /**
     * Marks the conversation's messages read; cleanMark also removes a mark set by
     * markUnreadMessage.
     */
    fun cleanUnreadMessage(group: Boolean, id: String?, cleanMark: Boolean = true) {
        if (id.isNullOrBlank()) {
            return
        }
        val messageManager = V2TIMManager.getMessageManager()
        if (group) {
            messageManager.markGroupMessageAsRead(id, null)
        } else {
            messageManager.markC2CMessageAsRead(id, null)
        }
        // The mark is looked up in the cached list, so before the first load, or for a
        // conversation the list hides, any mark stays.
        if (cleanMark && getConversationById(group, id)?.isMarkUnRead == true) {
            V2TIMManager.getConversationManager().markConversation(
                listOf(conversationId(group, id)),
                V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD, false, null
            )
        }
    }

    fun markUnreadMessage(conversationId: String?) {
        conversationId ?: return
        // Only sets the SDK's unread mark; the local list is not changed here.
        V2TIMManager.getConversationManager().markConversation(
            listOf(conversationId),
            V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD, true, null
        )
    }

    fun setPinned(conversationId: String?, pinned: Boolean) {
        conversationId ?: return
        V2TIMManager.getConversationManager().pinConversation(conversationId, pinned, null)
    }

    fun getConversationDraft(group: Boolean, id: String?): String? {
        return getConversationById(group, id)?.draftText
    }

    fun setConversationDraft(group: Boolean, id: String?, draft: String?) {
        if (id.isNullOrBlank()) {
            return
        }
        // The draft goes to the SDK only; getConversationDraft keeps returning the cached
        // draftText until the list is rebuilt or updated.
        V2TIMManager.getConversationManager().setConversationDraft(conversationId(group, id), draft, null)
    }

    /**
     * Shows title for the group's conversation from now on, in place of the group name.
     */
    fun updateGroupSingleTypeTitle(groupId: String?, title: String?) {
        if (groupId.isNullOrBlank() || title == null) {
            return
        }
        // The title is stored before the lookup, so a group not yet in the list gets it when first
        // converted. An empty title is kept; only null is ignored.
        groupTitles[groupId] = title
        val info = getConversationById(true, groupId) ?: return
        // Listeners are notified only when the shown title actually changes.
        if (info.title != title) {
            info.title = title
            notifyChanged()
        }
    }
}
