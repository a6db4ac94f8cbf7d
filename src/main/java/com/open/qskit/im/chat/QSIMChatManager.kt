/*
 * Manages one IM chat on top of the V2TIM message manager: it sends, receives, revokes and pages
 * through messages and reports each result to a UI callback. Callbacks are kept in a shared static
 * map keyed by chat id and held weakly, so a manager does nothing when no live callback is
 * registered. Sending runs as an RxJava chain: optional text conversion, the SDK send, one
 * re-login retry on certain error codes, then a status update to every registered callback. Upload
 * progress lives in a shared map keyed by message id that views bind to. The map entry is moved to
 * a new key once the SDK assigns the real id.
 */
package com.open.qskit.im.chat

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.open.qskit.extension.task
import com.open.qskit.im.QSIM
import com.open.qskit.im.chat.ui.QSIMChatHistorySimpleCallback
import com.open.qskit.im.conversation.QSIMConversationManager
import com.open.qskit.im.message.QSIMMessageInfo
import com.open.qskit.im.message.QSIMMessageInfoUtil
import com.open.qskit.model.QSEnv
import com.open.qskit.tracker.track.QSTrackerLog
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * Each instance is tied to one chat through chatInfo. It registers its own listener on
 * construction, so destroyChat must be called to unregister it and drop the callback entry.
 */
abstract class QSIMChatManager(internal val chatInfo: QSIMChatInfo) : V2TIMAdvancedMsgListener() {

    /**
     * True while the shown list was loaded around a located message rather than at the newest end.
     * While it is set, incoming messages are not appended to the UI.
     */
    internal var hasMoreNewer = false
    /**
     * Called for every accepted incoming message, whether or not it was added to the UI.
     */
    var onReceiveMessageListener: ((QSIMMessageInfo) -> Unit)? = null

    /**
     * Looks up the callback by chat id in the shared map. It returns null both when none was set
     * and when the weakly held callback has been collected.
     */
    internal fun getChatCallback(): QSIMChatCallback? {
        return callbacks[chatInfo.id]?.get()
    }

    fun isCurrent(group: Boolean, id: String?): Boolean {
        return chatInfo.group == group && chatInfo.id == id
    }

    /**
     * Replaces any callback already stored under the same chat id, including one set by another
     * manager for that id.
     */
    fun setChatCallback(callback: QSIMChatCallback) {
        callbacks[chatInfo.id] = WeakReference(callback)
    }

    /**
     * A separate listener object forwards SDK events to this manager. Read receipts are received
     * but ignored.
     */
    private val msgListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvC2CReadReceipt(receiptList: MutableList<V2TIMMessageReceipt>) {

        }
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            this@QSIMChatManager.onReceiveMessage(msg)
        }

        // Revocations are forwarded by id only, with no chat filtering, so the callback must
        // ignore ids it does not hold.
        override fun onRecvMessageRevoked(msgID: String) {
            val callback = getChatCallback() ?: return
            callback.onRevokedMessageInfo(msgID)
        }
    }

    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener)
    }

    /**
     * Drops messages from other chats. A message with a group id must match a group chat with that
     * id. Otherwise a message with a user id must match a one-to-one chat with that id. A message
     * with neither id is discarded.
     */
    private fun onReceiveMessage(msg: V2TIMMessage) {
        val callback = getChatCallback() ?: return
        val userID = msg.userID
        val groupID = msg.groupID
        if (!groupID.isNullOrBlank()) {
            if (!chatInfo.group || chatInfo.id != groupID) {
                return
            }
        } else if (!userID.isNullOrBlank()) {
            if (chatInfo.group || chatInfo.id != userID) {
                return
            }
        } else
            return
        // Incoming messages are marked read at once, and the conversation's unread count is
        // cleared below, because the chat is open.
        val info = QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(msg) ?: return
        info.read = true
        addGroupMessage(info)
        // When a located window is shown, the newest messages are not on screen, so appending
        // would leave a gap. The message is only stored and reported to the listener.
        if (!hasMoreNewer) {
            callback.onAddMessageInfo(info)
        }
        this.onReceiveMessageListener?.invoke(info)
        QSIMConversationManager.cleanUnreadMessage(
            chatInfo.group,
            chatInfo.id,
            false
        )
    }

    /**
     * Undoes the constructor's registration and removes the callback entry for this chat id.
     */
    open fun destroyChat() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener)
        callbacks.remove(chatInfo.id)
        this.onReceiveMessageListener = null
    }

    /**
     * If the list is showing a located window, it reloads the newest page before running block.
     * Block runs on both failure and success. Otherwise block runs at once.
     */
    fun checkReloadHistoryMessageList(block: (() -> Unit)? = null) {
        if (hasMoreNewer) {
            loadHistoryMessageList(null, { _, _ ->
                block?.invoke()
            }) {
                block?.invoke()
            }
        } else {
            block?.invoke()
        }
    }

    /**
     * A null message loads the newest page. Otherwise the page holds messages older than message.
     * Nothing happens when no callback is registered.
     */
    fun loadHistoryMessageList(
        message: QSIMMessageInfo?,
        onFail: ((Int, String?) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        getChatCallback() ?: return
        getHistoryMessageList(
            chatInfo.group,
            chatInfo.id,
            message?.timMessage,
            onFail = { code, msg ->
                getChatCallback()?.onLoadHistoryMessageListFail()
                onFail?.invoke(code, msg)
            }
        ) { hasMore, msgInfos ->
            getChatCallback()?.let { callback ->
                QSIMConversationManager.cleanUnreadMessage(
                    chatInfo.group,
                    chatInfo.id
                )
                // Loading the newest page brings the list back to the end, so hasMoreNewer is
                // cleared before the callback reads it.
                val isLatest = message == null
                if (isLatest) {
                    //加载最新消息，hasMoreOlder以hasMore为参数
                    hasMoreNewer = false
                }
                callback.onLoadHistoryMessageList(isLatest, msgInfos, hasMore, hasMoreNewer)
                if (isLatest) {
                    callback.onScrollToBottom()
                }
                onSuccess?.invoke()
            }
        }
    }

    /**
     * Pages forward from message. The boolean reports whether the page was full, so more newer
     * messages may exist.
     */
    fun loadHistoryMessageListNewer(message: QSIMMessageInfo?) {
        getChatCallback() ?: return
        getHistoryMessageList(
            chatInfo.group, chatInfo.id,
            message?.timMessage, newer = true,
            onFail = { _, _ ->
                getChatCallback()?.onLoadHistoryMessageListNewerFail()
            }
        ) { hasLess, newerMsgInfos ->
            getChatCallback()?.onLoadHistoryMessageListNewer(newerMsgInfos, hasLess)
        }
    }

    /**
     * Tries the messages already loaded first. If the callback scrolls to the id, no request is
     * made.
     */
    fun locateMessage(msgId: String?, onFail: ((Int?, String?) -> Unit)? = null) {
        val callback = getChatCallback()
        //在消息列表中定位消息
        if (callback?.onScrollToMessage(msgId) == true) {
            return
        }
        // Only the first found message is used. An empty or null result reports -1 with "not
        // found".
        V2TIMManager.getMessageManager().findMessages(listOf(msgId), object :
            V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(messages: List<V2TIMMessage>?) {
                val msgInfo = messages?.getOrNull(0)
                val locate = QSIMMessageInfoUtil.convertTIMMessage2MessageInfo(msgInfo)
                if (locate != null) {
                    //在消息列表中插入定位消息再滚动到此消息
                    loadLocateHistoryMessageList(locate, onFail)
                } else {
                    onFail?.invoke(-1, "not found")
                }
            }

            override fun onError(code: Int, desc: String?) {
                onFail?.invoke(code, desc)
            }
        })
    }

    /**
     * Rebuilds the list starting at the located message and going forward in time, so the located
     * message is at the top of the list.
     */
    private fun loadLocateHistoryMessageList(
        locate: QSIMMessageInfo,
        onFail: ((Int, String?) -> Unit)?,
    ) {
        getHistoryMessageList(
            chatInfo.group,
            chatInfo.id,
            locate.timMessage,
            newer = true,
            onFail = onFail
        ) { hasLess, newerMsgInfos ->
            val msgInfos = mutableListOf(locate)
            newerMsgInfos?.let {
                msgInfos.addAll(it)
            }
            // A full page means newer messages remain. The list is then not at the newest end, and
            // incoming messages stop being appended.
            hasMoreNewer = hasLess
            // The page is delivered as a fresh list with hasMore fixed to true, so older messages
            // can still be paged in above the located message.
            getChatCallback()?.onLoadHistoryMessageList(true, msgInfos, true, hasLess)
            getChatCallback()?.onScrollToMessage(locate.id)
        }
    }

    /**
     * Shows the message in the UI as sending, then sends it. With retry true, the existing row is
     * updated instead of a new one being added. fail receives a display string only when the send
     * finally fails.
     */
    fun sendMessage(message: QSIMMessageInfo, retry: Boolean = false, fail: ((String?) -> Unit)? = null) {
        val callback = getChatCallback() ?: return
        val group = chatInfo.group
        message.group = group
        message.read = true
        message.self = true
        // For a group chat the push payload carries the group id. For a one-to-one chat it carries
        // the message's fromUser.
        val userId = if (group) chatInfo.id else message.fromUser
        val offlinePushInfo = V2TIMOfflinePushInfo()
        // The push extension is the JSON of a "chat" message wrapping the chat identity, encoded
        // as UTF-8 bytes.
        offlinePushInfo.ext = QSIMMessage(
            "chat",
            QSIMChatInfo(
                group,
                userId,
                ""
            )
        ).toJson().toByteArray(Charsets.UTF_8)
        offlinePushInfo.androidOPPOChannelID = "MsgNotificationChannelId";
        QSIM.imListener.offlinePushMessageTitle(message)?.let {
            offlinePushInfo.title = it
        }
        QSIM.imListener.offlinePushMessageDesc(message)?.let {
            offlinePushInfo.desc = it
        }
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SENDING
        if (retry) {
            callback.onResendMessageInfo(message)
        } else {
            callback.onAddMessageInfo(message)
        }
        var task = Observable.just(message)
        // For msgType 256, the listener may supply an Observable of converted text. It is zipped
        // with the message, so the send waits for the conversion.
        if (message.msgType == 256) {
            QSIM.imListener.convertSendTextMessage(message.extra)?.let {
                task = task.zipWith(it) { t, convertedText ->
                    if (t.extra != convertedText) {
                        t.extra = convertedText
                        val atUsers = t.timMessage?.groupAtUserList
                        val newTimMessage =
                            V2TIMManager.getMessageManager().createTextMessage(convertedText)
                        newTimMessage.cloudCustomData = t.timMessage?.cloudCustomData
                        t.timMessage = newTimMessage
                        QSIMMessageInfoUtil.setAtUsers(t, atUsers)
                    }
                    t
                }
            }
        }
        // The inner sendMessage is only subscribed after any conversion finishes. That
        // subscription is when the SDK send starts.
        task = task.flatMap {
            sendMessage(message, offlinePushInfo)
        }
        task.task(object : Observer<QSIMMessageInfo> {
            // Per-send flag. The same observer is resubscribed after re-login, so the flag
            // survives the retry and limits it to one.
            private var reLoggedIn = false

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(t: QSIMMessageInfo) {
                // Sets status 2 once the SDK confirms the send.
                updateMessage(2)
            }

            override fun onError(e: Throwable) {
                QSTrackerLog.track("IM") {
                    it.append("发送消息失败->")
                    it.append("group:").append(chatInfo.group).append(";")
                    it.append("id:").append(chatInfo.id).append(";")
                    it.append("LoginStatus:").append(QSIM.loginStatus).append(";")
                    it.append("IMLoginStatus:").append(V2TIMManager.getInstance().loginStatus)
                        .append(";")
                    it.append("error:").append(e).append(";")
                    it.append("causeError:").append(e.cause).append(";")
                }
                // For SendMessageException codes -10001, 6014 or 7009, it logs in again and sends
                // once more, reusing the same push info and this observer.
                if (!reLoggedIn && e is SendMessageException &&
                    (e.code == -10001 || e.code == 6014 || e.code == 7009)
                ) {
                    reLoggedIn = true
                    val observable = QSIM.reLoginObservable().flatMap {
                        sendMessage(message, offlinePushInfo)
                    }
                    observable.task(this)
                    return
                }
                // Code 7005 gets the file-size message. Every other failure gets the generic
                // send-failed text.
                val error = if (e is SendMessageException && e.code == 7005){
                    "文件最大限制是100MB"
                }else {
                    "发送失败"
                }
                updateMessage(3)
                fail?.invoke(error)
            }

            override fun onComplete() {

            }

            // Drops the message's progress entry, sets the final status, and notifies every
            // registered callback across all chats, not only this chat's callback.
            private fun updateMessage(@QSIMMessageInfo.MessageStatus status: Int) {
                progressMap.remove(message.id)
                message.status = status
                callbacks.forEach {
                    it.value.get()?.onUpdateMessageInfo(message)
                }
            }
        })
    }

    /**
     * Carries the SDK error code so onError can branch on it. toString includes the code, so it
     * appears in the tracking log.
     */
    private class SendMessageException(message: String?, val code: Int) : Exception(message) {
        override fun toString(): String {
            return "SendMessageException(code=$code, message=$message)"
        }
    }


    /**
     * Wraps one SDK send in an Observable that emits the updated message once and then completes,
     * or errors with SendMessageException. The send starts on subscription, so each subscription
     * sends again.
     */
    internal fun sendMessage(
        message: QSIMMessageInfo,
        offlinePushInfo: V2TIMOfflinePushInfo? = null
    ): Observable<QSIMMessageInfo> {
        return Observable.create {
            val timMessage = message.timMessage
            // Read receipts are requested only when QSEnv reports a release build.
            if (QSEnv.isRelease()) {
                timMessage?.isNeedReadReceipt = true
            }
            // The chat id goes in the group slot for group chats and in the receiver slot for
            // one-to-one chats. The callbacks are otherwise identical.
            val msgId = if (message.group) {
                message.userId = chatInfo.id
                V2TIMManager.getMessageManager().sendMessage(
                    timMessage,
                    null,
                    chatInfo.id,
                    0,
                    false,
                    offlinePushInfo,
                    object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onSuccess(t: V2TIMMessage) {
                            LogUtils.i("发送消息成功: $t")
                            // The SDK timestamp is multiplied by 1000. For example, 5 becomes 5000
                            // in msgTime.
                            message.msgTime = t.timestamp * 1000
                            QSIMMessageInfoUtil.setMessageFileInfo(message, t)
                            it.onNext(message)
                            it.onComplete()
                        }

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.e("发送消息失败: $code $desc")
                            it.onError(SendMessageException(desc, code))
                        }

                        // Looks up progress by message.id when each event arrives. Because the id
                        // is reassigned below, later events find the re-keyed entry.
                        override fun onProgress(progress: Int) {
                            val item = progressMap[message.id]
                            item?.update(progress)
                        }

                    }
                )
            } else {
                message.userId = chatInfo.id
                V2TIMManager.getMessageManager().sendMessage(
                    timMessage,
                    chatInfo.id,
                    null,
                    0,
                    false,
                    offlinePushInfo,
                    object : V2TIMSendCallback<V2TIMMessage> {
                        override fun onSuccess(t: V2TIMMessage) {
                            LogUtils.i("发送消息成功: $t")
                            message.msgTime = t.timestamp * 1000
                            QSIMMessageInfoUtil.setMessageFileInfo(message, t)
                            it.onNext(message)
                            it.onComplete()
                        }

                        override fun onError(code: Int, desc: String?) {
                            LogUtils.e("发送消息失败: $code $desc")
                            it.onError(SendMessageException(desc, code))
                        }

                        override fun onProgress(progress: Int) {
                            val item = progressMap[message.id]
                            item?.update(progress)
                        }
                    }
                )
            }
            // The SDK returns the new message id synchronously. Any progress entry bound under the
            // old id is moved to the new id so that bound views keep receiving updates.
            val item = progressMap.remove(message.id)
            message.id = msgId
            item?.let { progressMap[msgId] = item }
        }
    }

    /**
     * On failure, onFail gets true only for SDK code 20016 and false for every other code.
     */
    fun revokeMessage(
        message: QSIMMessageInfo,
        onFail: ((Boolean) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null,
    ) {
        // These callbacks are held by the pending revoke until the reply arrives.
        val fail = onFail
        val success = onSuccess
        V2TIMManager.getMessageManager().revokeMessage(
            message.timMessage,
            object : V2TIMCallback {
                override fun onSuccess() {
                    LogUtils.i("撤回消息成功: ${message.id} ${message.extra}")
                    success?.invoke()
                }

                override fun onError(code: Int, desc: String?) {
                    val send = code == 20016
                    LogUtils.i("撤回消息失败: ${message.id} ${message.extra} $code $desc")
                    fail?.invoke(send)
                }
            }
        )
    }

    /**
     * Hook called for each accepted incoming message before the UI is told. It does nothing by
     * default.
     */
    protected open fun addGroupMessage(msgInfo: QSIMMessageInfo) {
    }

    /**
     * Holds the latest upload percentage even while no view is bound. A view that binds later can
     * read progress straight away.
     */
    class SendingProgressData {

        /**
         * Held weakly so a recycled or destroyed view is not kept alive by the shared progressMap.
         */
        private var callback: WeakReference<OnSendingProgressCallback>? = null

        fun setCallback(callback: OnSendingProgressCallback) {
            this.callback = WeakReference(callback)
        }

        fun clearCallback() {
            callback = null
        }

        var progress = 0
            private set

        fun update(progress: Int) {
            this.progress = progress
            callback?.get()?.onSendingProgress(progress)
        }
    }

    interface OnSendingProgressCallback {
        fun onSendingProgress(progress: Int)
    }

    companion object {
        /**
         * Default page size. A page is called full, meaning more may exist, when it returns this
         * many messages.
         */
        private const val MSG_PAGE_COUNT = 20

        /**
         * Shared by all managers. Keys are chat ids, and the values are weak, so entries can
         * outlive their callbacks.
         */
        internal val callbacks: MutableMap<String?, WeakReference<QSIMChatCallback>> = mutableMapOf()

        /**
         * Keyed by message id. Entries are created on bind and removed when a send finishes,
         * whether it succeeds or fails.
         */
        internal val progressMap: MutableMap<String, SendingProgressData> = mutableMapOf()

        /**
         * Reads the item back from the view tag, so it only works on views set up by
         * bindProgressCallback.
         */
        fun unbindProgressCallback(view: View) {
            (view.tag as SendingProgressData?)?.clearCallback()
        }

        /**
         * Gets or creates the progress entry for the message and points it at this callback. It
         * then stores the entry in the view tag so it can be unbound later.
         */
        fun bindProgressCallback(
            view: View,
            info: QSIMMessageInfo,
            callback: OnSendingProgressCallback
        ): SendingProgressData {
            var item = progressMap[info.id]
            if (item == null) {
                item = SendingProgressData()
                progressMap[info.id] = item
            }
            item.setCallback(callback)
            view.tag = item
            return item
        }

        /**
         * Builds a cloud history query for a group or user chat. It fetches messages older or
         * newer than lastMsg and reports whether the page was full, along with the converted
         * messages.
         */
        fun getHistoryMessageList(
            group: Boolean,
            chatId: String?,
            lastMsg: V2TIMMessage? = null,
            newer: Boolean = false,
            count: Int = MSG_PAGE_COUNT,
            msgTypeList: List<Int>? = null,
            lastMsgSeq: Long = 0L,
            getTimeBegin: Long = 0L,
            onFail: ((Int, String?) -> Unit)? = null,
            onSuccess: (Boolean, MutableList<QSIMMessageInfo>?) -> Unit
        ) {
            val callback = object : V2TIMValueCallback<List<V2TIMMessage?>> {
                override fun onError(code: Int, desc: String?) {
                    LogUtils.e("getHistoryMessageList failed, code = $code, desc = $desc")
                    QSTrackerLog.track("IM") {
                        it.append("获取历史记录异常->")
                        it.append("group:").append(group).append(";")
                        it.append("id:").append(chatId).append(";")
                        it.append("LoginStatus:").append(QSIM.loginStatus).append(";")
                        it.append("IMLoginStatus:").append(V2TIMManager.getInstance().loginStatus)
                            .append(";")
                        it.append("code:").append(code).append(";")
                        it.append("desc:").append(desc).append(";")
                    }
                    onFail?.invoke(code, desc)
                }

                override fun onSuccess(timMessages: List<V2TIMMessage?>?) {
                    // Older pages are reversed before conversion, and newer pages are kept in SDK
                    // order. Both directions then reach callers in the same order.
                    val messages = if (newer) timMessages else timMessages?.reversed()
                    // With count 20, a page of 20 gives true, and a page of 13 or a null list
                    // gives false.
                    val more = (messages?.size ?: 0) >= count
                    onSuccess(
                        more,
                        QSIMMessageInfoUtil.convertTIMMessages2MessageInfos(messages)
                    )
                }
            }
            val option = V2TIMMessageListGetOption()
            if (group) {
                option.groupID = chatId
            } else {
                option.userID = chatId
            }
            if (newer) {
                option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
            } else {
                option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
            }
            option.count = count
            // A null or empty type list leaves the SDK's type filter unset.
            if (!msgTypeList.isNullOrEmpty()) {
                option.messageTypeList = msgTypeList
            }
            option.lastMsg = lastMsg
            option.lastMsgSeq = lastMsgSeq
            // The caller passes milliseconds and the option takes them divided by 1000. For
            // example, 5000 becomes 5.
            option.getTimeBegin = getTimeBegin / 1000
            V2TIMManager.getMessageManager().getHistoryMessageList(
                option,
                callback
            )
        }

        fun sendMessageReadReceipts(info: QSIMMessageInfo) {
            sendMessageReadReceipts(info.timMessage)
        }

        /**
         * Sends a receipt only for messages from others that asked for one. Null and self-sent
         * messages are skipped.
         */
        fun sendMessageReadReceipts(msg: V2TIMMessage?) {
            if (isNeedReadReceipt(msg)) {
                V2TIMManager.getMessageManager()
                    .sendMessageReadReceipts(listOf(msg), null)
            }
        }

        private fun isNeedReadReceipt(msg: V2TIMMessage?): Boolean {
            return msg != null && !msg.isSelf && msg.isNeedReadReceipt
        }

        /**
         * Fetches one-to-one history for userId, paging back from preLastTimMsg. The result goes
         * to a HistoryMsgByUserIdCallback built from mCallback and preLastTimMsg.
         */
        fun loadHistoryMsgByUserId(
            userId: String?, count: Int = MSG_PAGE_COUNT, preLastTimMsg: V2TIMMessage?,
            mCallback: QSIMChatHistorySimpleCallback
        ) {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(
                userId, count, preLastTimMsg,
                HistoryMsgByUserIdCallback(mCallback, preLastTimMsg)
            )
        }
    }
}
