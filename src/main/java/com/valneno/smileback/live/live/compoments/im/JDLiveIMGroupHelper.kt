/*
 * Manages one live-room chat group on top of the Tencent IM SDK, acting as a go-between for the
 * SDK and a weakly held IJDLiveIMGroupDelegate. Building the helper binds it to a group ID: it
 * registers with JDIMGroupListener for group events and with the SDK message manager for new and
 * revoked messages, and a lifecycle observer undoes both on ON_DESTROY. Outgoing traffic goes from
 * JDLiveMessage or IMProtocol JSON into V2TIMMessage objects sent to the group or to one user.
 * Incoming and historical messages are filtered and mapped back into JDLiveMessage values whose
 * numeric type tells the UI how to render them.
 */
package com.valneno.smileback.live.live.compoments.im

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.valneno.module.user.db.JDUser
import com.valneno.qskit_umeng.JDCrashUtil
import com.valneno.smileback.live.live.compoments.callback.IJDMessageSendCallback
import com.valneno.smileback.live.live.compoments.callback.IJDReadHistoryMsgCallback
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveIMUserInfo
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveTextReplyMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveWebLinkMessage
import com.valneno.smileback.live.live.compoments.im.impl.IJDGroupListener
import com.valneno.smileback.live.live.compoments.im.impl.IMProtocol
import com.valneno.smileback.live.live.compoments.im.impl.JDIMGroupListener
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.utils.JDLogUtils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback

import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Listens both as an SDK advanced message listener, for new and revoked messages, and as an
 * IJDGroupListener, for REST custom data and member enter or leave events; each event is forwarded
 * to the delegate if it is still alive.
 */
class JDLiveIMGroupHelper(groupId: String, mDelegate: IJDLiveIMGroupDelegate, lifecycle: Lifecycle) :
    V2TIMAdvancedMsgListener(), IJDGroupListener {
    /**
     * Only a weak reference is held, so the helper does not keep the delegate alive; once it is
     * collected, every forwarding call below silently does nothing.
     */
    private val mDelegateWek: WeakReference<IJDLiveIMGroupDelegate> =
        WeakReference<IJDLiveIMGroupDelegate>(mDelegate)
    /**
     * Starts empty and is set only by bindGroupListener; enterGroup, setNameCard and the
     * new-message filter all read it, so it must be set before they can do anything useful.
     */
    var groupId = ""
        private set

    /**
     * The observer captures the constructor's groupId argument, so on ON_DESTROY it quits and
     * unregisters that group, then detaches the message listener that bindGroupListener added.
     */
    init {
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                exitGroup(groupId, null)
                V2TIMManager.getMessageManager().removeAdvancedMsgListener(this@JDLiveIMGroupHelper)
            }
        })
        bindGroupListener(groupId)
    }

    /**
     * An empty ID leaves the helper unbound: groupId stays empty, no listeners are added, and
     * onRecvNewMessage then drops every message.
     */
    private fun bindGroupListener(groupId: String) {
        if (groupId.isEmpty()) {
            return
        }
        // If a group is already bound it is quit first, so one helper only listens to one group at
        // a time.
        if (this.groupId.isNotEmpty()) {
            exitGroup(this.groupId, null)
        }
        this.groupId = groupId
        addGroupListener(groupId)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(this)
    }

    /**
     * Checks that the group exists before joining it; an empty info result is sent into this
     * callback's own onError, so the caller gets -1 with a "get group info error" text, the same
     * as for an SDK failure.
     */
    fun enterGroup(callback: IJDSampleCallback?) {
        //加群
        V2TIMManager.getGroupManager()
            .getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(timGroupDetailInfoResults: List<V2TIMGroupInfoResult>?) {
                    if (timGroupDetailInfoResults.isNullOrEmpty()) {
                        onError(-1, null)
                        return
                    }
                    // The join request carries an empty message; on success the caller is told
                    // first and the member name card is set afterwards.
                    V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
                        override fun onSuccess() {
                            callback?.callback(
                                0, "joinGroup ${groupId} success"
                            )
                            setNameCard()
                        }

                        override fun onError(code: Int, msg: String?) {
                            // Routing this code to onSuccess gives the caller the same code 0 as a
                            // fresh join and still sets the name card.
                            if (code == 10013) { //允许重复加群
                                onSuccess()
                            } else {
                                callback?.callback(code, msg ?: "apply join group fail")
                            }
                        }
                    })
                }

                override fun onError(code: Int, msg: String?) {
                    callback?.callback(
                        -1, "get group info error, enter room fail. code:${code} msg:${msg}"
                    )
                }
            })
    }

    /**
     * Builds a comma-joined tag list from the user record: a member whose identities text holds
     * the quoted word alumni gets "vip,xy", a non-member alumnus gets "xy", and a user with
     * neither gets an empty string.
     */
    private fun getNameCard(user: JDUser): String {
        val nameCardBuilder = StringBuilder()
        if (user.member) {
            nameCardBuilder.append("vip")
        }
        // The match is on the quoted form, so identities is searched as raw text for a JSON-style
        // string element, not split into a list.
        if (!user.identities.isNullOrEmpty() && user.identities!!.contains("\"alumni\"")) {
            if (nameCardBuilder.isNotEmpty()) {
                nameCardBuilder.append(",")
            }
            nameCardBuilder.append("xy")
        }
        return nameCardBuilder.toString()
    }


    /**
     * Does nothing when no user is logged in; the SDK result is ignored either way, so a failed
     * name-card update is not reported to anyone.
     */
    internal fun setNameCard() {
        val user = JDUserHelper.get.user() ?: return
        val v2FullInfo = V2TIMGroupMemberFullInfo()
        v2FullInfo.userID = user.uid
        v2FullInfo.nameCard = getNameCard(user)
        V2TIMManager.getGroupManager()
            .setGroupMemberInfo(groupId, v2FullInfo, object : V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                }

                override fun onSuccess() {
                }
            })
    }

    /**
     * Registers this helper for group-level events of the given ID; exitGroup removes the same
     * entry.
     */
    private fun addGroupListener(groupId: String) {
        JDIMGroupListener.addGroupDelegates(
            groupId, this@JDLiveIMGroupHelper
        )
    }

    /**
     * The payload bytes are decoded as a string and parsed as a JSON object; only the "action"
     * values "4" and "6" are handled and every other action is ignored.
     */
    override fun onReceiveRESTCustomData(groupID: String, customData: ByteArray) {
        val strCustomData = String(customData)
        val jsonData = JSONObject(strCustomData)
        val action = jsonData.optString("action")
        if (action == "4") {
            mDelegateWek.get()?.let {
                // For action "4" the affected user comes from the payload's "userId" field, which
                // is empty when absent because optString is used.
                val userId = jsonData.optString("userId")
                it.onGroupRecvLiveForbiddenUserMsg(groupID, userId)
            }
        } else if (action == "6") {
            mDelegateWek.get()?.let {
                it.onGroupBagEjectChanged()
            }
        }
    }

    /**
     * Each joining member is reported in its own delegate call, with null ID, nick name and avatar
     * URL turned into empty strings.
     */
    override fun onMemberEnter(groupId: String?, memberList: List<V2TIMGroupMemberInfo>) {
        for (member in memberList) {
            mDelegateWek.get()?.onAudienceEnter(
                groupId ?: "", JDLiveIMUserInfo(
                    member.userID ?: "", member.nickName ?: "", member.faceUrl ?: ""
                )
            )
        }

    }

    override fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo) {
        mDelegateWek.get()?.onAudienceExit(
            groupId ?: "", JDLiveIMUserInfo(
                member.userID ?: "", member.nickName ?: "", member.faceUrl ?: ""
            )
        )
    }

    /**
     * Null or empty IDs are ignored with no callback. The group-event registration is removed
     * before the quit request, so events stop even if quitting keeps failing.
     */
    fun exitGroup(groupId: String?, callback: IJDSampleCallback?) {
        if (groupId.isNullOrEmpty()) {
            return
        }
        JDIMGroupListener.removeGroupDelegates(groupId, this@JDLiveIMGroupHelper)
        V2TIMManager.getInstance().quitGroup(groupId, object : V2TIMCallback {
            // Lives in the anonymous callback, so the count is per exitGroup call: one first
            // attempt plus up to three retries, and the -1 result is reported only after the
            // fourth failure.
            var retryCount = 0;
            override fun onSuccess() {
                callback?.callback(0, "exit group ${groupId} success")
            }

            override fun onError(code: Int, msg: String?) {
                if (retryCount < 3) {
                    retryCount++;
                    // Passing this callback again keeps the same retryCount across attempts.
                    V2TIMManager.getInstance().quitGroup(groupId, this)
                } else {
                    callback?.callback(-1, "exit group ${groupId} fail")
                }
            }
        })
    }

    /**
     * Chooses how to build the SDK message from myMessage.type and checks that the entrust object
     * has the matching class; a wrong class, an empty text or an empty image path leaves the
     * result null and the caller gets onFail(-1) without any send.
     */
    fun sendNormalGroupMsg(
        groupID: String, myMessage: JDLiveMessage<*>, callback: IJDMessageSendCallback?
    ) {
        val senderInfo = myMessage.msgEntrust
        val timMessage: V2TIMMessage? = when (myMessage.type) {
            //文本消息
            0 -> {
                if (senderInfo is String && senderInfo.isNotEmpty()) {
                    val textMsgTemp =
                        V2TIMManager.getMessageManager().createTextMessage(senderInfo)
                    // The created SDK message is kept on myMessage so the caller can later revoke
                    // or delete it, or use it as the paging anchor in getGroupHistoryMsg.
                    myMessage.timMessage = textMsgTemp
                    textMsgTemp
                } else {
                    null
                }
            }
            //图片消息
            3 -> {
                if (senderInfo is JDLiveImageMessage && senderInfo.imagePath.isNotEmpty()) {
                    val imageMsgTemp =
                        V2TIMManager.getMessageManager().createImageMessage(senderInfo.imagePath)
                    myMessage.timMessage = imageMsgTemp
                    imageMsgTemp
                } else {
                    null
                }
            }
            //文本回复消息
            5 -> {
                if (senderInfo is JDLiveTextReplyMessage) {
                    val replyMsgTemp = V2TIMManager.getMessageManager()
                        .createCustomMessage(IMProtocol.getTextReplyMsgJsonStr(senderInfo).toByteArray())
                    myMessage.timMessage = replyMsgTemp
                    replyMsgTemp
                } else {
                    null
                }
            }
            // Web link messages are also sent as custom JSON and read back under action 302.
            2 -> {
                if (senderInfo is JDLiveWebLinkMessage) {
                    val webLinkMsgTemp = V2TIMManager.getMessageManager()
                        .createCustomMessage(IMProtocol.getRoomWebLinkMsgJsonStr(senderInfo).toByteArray())
                    myMessage.timMessage = webLinkMsgTemp
                    webLinkMsgTemp
                } else {
                    null
                }
            }
            else -> {
                null
            }
        }
        if (timMessage != null) {
            sendGroupMessage(groupID, timMessage, callback)
        } else {
            callback?.onFail(-1, "消息内容不能为空！")
        }
    }

    /**
     * 向指定用户单聊发送 estoppel 自定义消息
     */
    fun sendEstoppelMsg(userID: String, callback: IJDMessageSendCallback?) {
        // Sent as a one-to-one custom message; onRecvNewMessage on the receiving side accepts
        // messages without a group ID only when they carry this kind of payload.
        val myTimMessage =
            V2TIMManager.getMessageManager().createCustomMessage(IMProtocol.getEstoppelMsgJsonStr().toByteArray())
        sendC2CMessage(userID, myTimMessage, callback)
    }

    /**
     * 发送置顶消息
     */
    fun sendToppingMsg(
        groupId: String, toppingSenderName: String, topMsg: String, callback: IJDMessageSendCallback?
    ) {
        // Both texts go into the custom JSON payload, which onRecvNewMessage passes to
        // IMProtocol.parseToppingMsg under action 305.
        val myTimMessage = V2TIMManager.getMessageManager()
            .createCustomMessage(IMProtocol.getToppingMsgJsonStr(toppingSenderName, topMsg).toByteArray())
        sendGroupMessage(groupId, myTimMessage, callback)
    }

    /**
     * 发送取消置顶消息
     */
    fun sendCancleToppingMsg(groupId: String, callback: IJDMessageSendCallback?) {
        // Read back under action 306 by onRecvNewMessage, which passes only the group ID to the
        // delegate.
        val myTimMessage =
            V2TIMManager.getMessageManager().createCustomMessage(IMProtocol.getCancelToppingMsgJsonStr().toByteArray())
        sendGroupMessage(groupId, myTimMessage, callback)
    }

    /**
     *  撤回消息
     */
    fun sendRevokeMessage(msg: V2TIMMessage?, callback: IJDMessageSendCallback?) {
        // A null message returns without any callback; otherwise onProgress(0) is reported before
        // the revoke request is made.
        if (msg == null) return
        callback?.onProgress(0)
        V2TIMManager.getMessageManager().revokeMessage(msg, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                callback?.onFail(code, desc, msg)
            }

            override fun onSuccess() {
                callback?.onSuccess(msg)
            }
        })
    }


    /**
     * The receiver argument is empty and the group ID is set, which makes the SDK send to the
     * group; on failure the original message is handed back so the caller can match it up.
     */
    private fun sendGroupMessage(
        groupId: String, message: V2TIMMessage, callback: IJDMessageSendCallback?
    ) {
        V2TIMManager.getMessageManager().sendMessage(message, "", groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage?) {
                callback?.onSuccess(t)
            }

            override fun onProgress(progress: Int) {
                callback?.onProgress(progress)
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFail(code, desc, message)
            }
        })
    }

    /**
     * The mirror of sendGroupMessage with the user ID as receiver and an empty group ID; unlike
     * the group path, onFail here does not pass the message back.
     */
    private fun sendC2CMessage(
        userId: String, message: V2TIMMessage, callback: IJDMessageSendCallback?
    ) {
        V2TIMManager.getMessageManager().sendMessage(message, userId, "", V2TIMMessage.V2TIM_PRIORITY_NORMAL, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(t: V2TIMMessage?) {
                callback?.onSuccess(t)
            }

            override fun onProgress(progress: Int) {
                callback?.onProgress(progress)
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onFail(code, desc)
            }
        })
    }

    /**
     * Pages backwards through history until at least 20 entries are collected or the SDK has no
     * more. Each new page is inserted at index 0, so earlier pages end up in front of later ones;
     * for example a first page of 8 usable entries with more available triggers a second fetch,
     * and 15 more makes 23, which stops paging.
     */
    fun getGroupHistoryMsg(
        groupId: String,
        isAdmin: Boolean,
        lastMessage: JDLiveMessage<*>?,
        callback: IJDReadHistoryMsgCallback?
    ) {
        val msgArray = arrayListOf<JDLiveMessage<*>>()
        // The first page starts from the SDK message stored on lastMessage; with no lastMessage or
        // no stored message the anchor is null.
        invokeGetHistoryMsg(groupId, isAdmin, lastMessage?.timMessage, object : IJDReadHistoryMsgCallback {
            override fun onSuccess(msg: List<JDLiveMessage<*>>, hasMore: Boolean, lastTimMessage: V2TIMMessage?) {
                if (msg.isNotEmpty()) {
                    msgArray.addAll(0, msg)
                }
                // The count includes the type-1 marker entries added by invokeGetHistoryMsg, so
                // fewer than 20 real messages may come back.
                if (msgArray.size < 20 && hasMore && lastTimMessage != null) {
                    invokeGetHistoryMsg(groupId, isAdmin, lastTimMessage, this)
                } else {
                    // The anchor passed to the caller is always null here; callers page on by
                    // passing the first returned JDLiveMessage's timMessage as lastMessage.
                    callback?.onSuccess(msgArray, hasMore, null)
                }
            }

            override fun onFail(code: Int, msg: String?) {
                // A failure after at least one page still succeeds with what was collected, and
                // hasMore is reported as false.
                if (msgArray.isEmpty()) {
                    callback?.onFail(code, msg)
                } else {
                    callback?.onSuccess(msgArray, false, null)
                }
            }
        })
    }

    /**
     * Fetches one page of 20 messages before lastTimMessage and maps them into JDLiveMessage
     * entries in the reverse of the SDK's list order. Entries that cannot be mapped are dropped,
     * but hasMore is computed from the raw page size, so a full page of 20 reports more even if
     * every entry was filtered out.
     */
    internal fun invokeGetHistoryMsg(
        groupId: String,
        isAdmin: Boolean,
        lastTimMessage: V2TIMMessage?,
        callback: IJDReadHistoryMsgCallback?
    ) {
        V2TIMManager.getMessageManager()
            .getGroupHistoryMessageList(groupId, 20, lastTimMessage, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(timMessages: List<V2TIMMessage>?) {
                    val msgArrayResult: ArrayList<JDLiveMessage<*>> = arrayListOf()
                    timMessages?.indices?.reversed()?.forEach { i ->
                        val it = timMessages[i]
                        val status = it.status
                        // Deleted messages are always skipped; locally revoked ones are kept only
                        // for admins, who see them as type 6 entries with empty content.
                        if (status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED || (status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED && !isAdmin)) {
                            return@forEach
                        }
                        val senderInfo = JDLiveIMUserInfo(
                            it.sender ?: "", it.nickName ?: "", it.faceUrl ?: ""
                        )
                        val myMessage: JDLiveMessage<*>? = when {
                            status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED && isAdmin -> {
                                JDLiveMessage(
                                    "",
                                    it.timestamp,
                                    it.isSelf,
                                    senderInfo,
                                    6,
                                    0,
                                    it.msgID,
                                    it.groupID,
                                    it
                                )
                            }
                            it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                                JDLiveMessage(
                                    it.textElem.text,
                                    it.timestamp,
                                    it.isSelf,
                                    senderInfo,
                                    0,
                                    0,
                                    it.msgID,
                                    it.groupID, it
                                )
                            }
                            it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                                try {
                                    // Only actions 302 and 303 become history entries; any other
                                    // action, including the estoppel and topping actions handled
                                    // live, is dropped.
                                    val messageEntity = JSONObject(String(it.customElem.data))
                                    when (messageEntity.optInt("action")) {
                                        302 -> {
                                            JDLiveMessage(
                                                IMProtocol.parseWebLinkMsg(
                                                    messageEntity
                                                ), it.timestamp, it.isSelf, senderInfo,
                                                2,
                                                0,
                                                it.msgID,
                                                it.groupID, it
                                            )
                                        }
                                        303 -> {
                                            JDLiveMessage(
                                                IMProtocol.parseReplyMsg(
                                                    messageEntity
                                                ), it.timestamp, it.isSelf, senderInfo,
                                                5,
                                                0,
                                                it.msgID,
                                                it.groupID, it
                                            )
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A payload that fails to parse is logged, reported as a crash
                                    // along with its raw text, and then dropped, so the rest of
                                    // the page still loads.
                                    JDLogUtils.logEx(e)
                                    JDCrashUtil.generateCrash(e)
                                    JDCrashUtil.generateCrash(
                                        "解析直播间自定义消息(读取历史记录)时发生异常，此次解析的消息数据为：${String(
                                            it.customElem.data
                                        )}"
                                    )
                                    null
                                }
                            }
                            it.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                                JDLiveMessage(
                                    JDLiveImageMessage(imageInfos = it.imageElem.imageList),
                                    it.timestamp,
                                    it.isSelf,
                                    senderInfo,
                                    3,
                                    0,
                                    it.msgID,
                                    it.groupID,
                                    it
                                )
                            }
                            else -> {
                                null
                            }
                        }
                        // A type-1 marker entry holding only a timestamp is placed before the
                        // first kept message and again whenever a message is at least 300 after
                        // the latest marker; with a marker at 1000, messages at 1200 and 1299 add
                        // none and one at 1300 adds a new marker.
                        if (myMessage != null) {
                            if (msgArrayResult.size == 0) {
                                msgArrayResult.add(
                                    JDLiveMessage(
                                        "", myMessage.timestamp, false, null, 1
                                    )
                                )
                            } else {
                                val lastSupport = msgArrayResult.findLast {
                                    it.type == 1
                                }
                                if (lastSupport != null && (myMessage.timestamp - lastSupport.timestamp) >= (5 * 60L)) {
                                    msgArrayResult.add(
                                        JDLiveMessage(
                                            "", myMessage.timestamp, false, null, 1
                                        )
                                    )
                                }
                            }
                            msgArrayResult.add(myMessage)
                        }
                    }
                    // The anchor for the next page is the last element of the raw SDK list, taken
                    // before filtering, so skipped messages do not make a page be fetched twice.
                    callback?.onSuccess(msgArrayResult, (timMessages?.size ?: 0) >= 20,
                        if (timMessages.isNullOrEmpty() ) null else timMessages.last() )
                }

                override fun onError(code: Int, desc: String?) {
                    callback?.onFail(code, desc)
                }
            })
    }

    /**
     * 删除本地存储中的聊天记录，并不删除服务端的聊天记录
     */
    fun deleteMessageHistory(timeMessage: V2TIMMessage?, callback: IJDSampleCallback? = null) {
        // A null message is ignored with no callback; a non-null one is removed only from the
        // local store through the SDK.
        if (timeMessage != null) {
            V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(timeMessage, object :
                V2TIMCallback {
                override fun onError(code: Int, desc: String?) {
                    callback?.callback(code, desc)
                }

                override fun onSuccess() {
                    callback?.callback(0, "success")
                }
            })
        }
    }

    /**
     * Returns true only for a custom message whose JSON action is 304; non-custom or unparsable
     * data yields false instead of throwing.
     */
    private fun isEstoppelMsg(msg: V2TIMMessage): Boolean {
        if (msg.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) return false
        return try {
            JSONObject(String(msg.customElem.data)).optInt("action") == 304
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Accepts a message only when a group is bound and the message either belongs to that group or
     * has no group ID and passes isEstoppelMsg; messages sent by this user are then dropped as
     * well.
     */
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        if (msg == null) return
        if (groupId.isEmpty()) return
        if (msg.groupID.isNullOrEmpty()) {
            if (!isEstoppelMsg(msg)) return
        } else if (groupId != msg.groupID) return
        try {
            if (msg.isSelf) return
            val senderInfo = JDLiveIMUserInfo(
                msg.sender ?: "", msg.nickName ?: "", msg.faceUrl ?: ""
            )
            when (msg.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    mDelegateWek.get()?.onGroupRecvLiveNormalMsg(
                        JDLiveMessage(
                            msg.textElem.text,
                            msg.timestamp,
                            msg.isSelf,
                            senderInfo,
                            0, 0,
                            msg.msgID,
                            msg.groupID, msg
                        )
                    )
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    try {
                        val messageEntity = JSONObject(String(msg.customElem.data))
                        // Actions 302 and 303 become normal chat messages of types 2 and 5, while
                        // 304 to 306 go to dedicated delegate callbacks; any other action is
                        // ignored.
                        when (messageEntity.optInt("action")) {
                            302 -> {
                                mDelegateWek.get()?.onGroupRecvLiveNormalMsg(
                                    JDLiveMessage(
                                        IMProtocol.parseWebLinkMsg(messageEntity),
                                        msg.timestamp,
                                        msg.isSelf,
                                        senderInfo,
                                        2, 0,
                                        msg.msgID,
                                        msg.groupID,
                                        msg
                                    )
                                )
                            }

                            303 -> {
                                mDelegateWek.get()?.onGroupRecvLiveNormalMsg(
                                    JDLiveMessage(
                                        IMProtocol.parseReplyMsg(
                                            messageEntity
                                        ), msg.timestamp, msg.isSelf, senderInfo, 5, 0, msg.msgID, msg.groupID, msg
                                    )
                                )
                            }
                            304 -> {
                                // The user ID is taken from the SDK message, not from the JSON
                                // payload.
                                mDelegateWek.get()?.onRecvEstoppelMsg(msg.userID)
                            }
                            305 -> {
                                mDelegateWek.get()?.onRecvToppingMsg(msg.groupID, IMProtocol.parseToppingMsg(messageEntity))
                            }
                            306 -> {
                                mDelegateWek.get()?.onRecvCancelToppingMsg(msg.groupID)
                            }
                        }
                    } catch (e: Exception) {
                        JDLogUtils.logEx(e)
                        JDCrashUtil.generateCrash(e)
                        // A parse failure is logged and reported with the raw payload and the
                        // sender, and the message is then dropped.
                        JDCrashUtil.generateCrash("解析直播间自定义消息(正常接收时)发生异常，此次解析的消息数据为：${String(
                            msg.customElem.data
                        )},senderInfo:${senderInfo}"
                        )
                    }
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> { //收到图片消息
                    // Only the SDK image list is filled in; the path is empty and the other fields
                    // are null and 0, unlike the history path, which sets the list by name.
                    mDelegateWek.get()?.onGroupRecvLiveNormalMsg(
                        JDLiveMessage(
                            JDLiveImageMessage("", null, msg.imageElem.imageList, 0),
                            msg.timestamp,
                            msg.isSelf,
                            senderInfo,
                            3, 0,
                            msg.msgID,
                            msg.groupID, msg
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // The outer catch only logs, so errors from reading message elements outside the
            // custom branch are not reported as crashes.
            JDLogUtils.logEx(e)
        }
    }

    /**
     * Revocations are forwarded by message ID alone, without checking the bound group; null or
     * empty IDs are dropped.
     */
    override fun onRecvMessageRevoked(msgID: String?) {
        if(msgID.isNullOrEmpty()) return
        mDelegateWek.get()?.onRecvMasgRevoked(msgID)
    }
}
