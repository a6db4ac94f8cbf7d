/*
 * Converts Tencent IM SDK messages into the app's QSIMMessageInfo model and builds outgoing text,
 * image, video and file messages. Incoming messages go from convertTIMMessages2MessageInfos
 * through convertTIMMessage2MessageInfo into createMessageInfo, which maps SDK element types onto
 * app msgType codes and then sets the send status. The codes are 256 text, 257 image, 258 file,
 * 259 video, 1 tip, 2 revoked, 16 unsupported, 4096 card and 4097 link. The builders create the
 * SDK message through V2TIMManager, mark it as sent by the login user, and fill media details
 * through setMessageFileInfo. Quote helpers turn a successfully sent message into a QSIMQuoteInfo
 * and store it as Gson-serialized cloud custom data, which createMessageInfo parses back for text
 * messages.
 */
package com.open.qskit.im.message

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.open.qskit.im.QSIM
import com.open.qskit.im.utils.QSIMUserNameUtil
import com.open.qskit.tracker.track.QSTrackerLog
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File
import org.json.JSONObject

/**
 * Keeps no state of its own; results depend only on the arguments, the V2TIMManager login user and
 * the QSIM listener.
 */
object QSIMMessageInfoUtil {

    /**
     * 转换为引用消息信息
     */
    fun convertQuoteInfo(message: QSIMMessageInfo): QSIMQuoteInfo? {
        // 只有发送成功的消息才能引用
        if (message.status != QSIMMessageInfo.MSG_STATUS_SEND_SUCCESS) {
            return null
        }
        val quoteInfo = QSIMQuoteInfo()
        quoteInfo.setLocalChatInfo(message.group, message.userId)
        quoteInfo.messageID = message.id
        quoteInfo.senderId = message.fromUser
        quoteInfo.messageSender = getQuoteSender(message)
        // Maps the app msgType to the quote's messageType: 256→0, 257→1, 258→2, 259→3. Any other
        // type, such as a tip, card or revoked message, makes the whole quote null.
        when (message.msgType) {
            256 -> {
                quoteInfo.messageType = 0
                quoteInfo.text = message.extra
            }
            257 -> {
                quoteInfo.messageType = 1
                // If imageInfo is null, the quote is still returned with type 1 but has no image
                // fields.
                message.imageInfo?.let {
                    quoteInfo.imageLocalPath = it.localPath
                    quoteInfo.imageThumbUrl = it.imageThumbUrl
                    quoteInfo.imageLargeUrl = it.imageLargeUrl
                    quoteInfo.imageSize = it.getImageSize()
                }
            }
            258 -> {
                quoteInfo.messageType = 2
                message.downloadInfo?.let {
                    quoteInfo.fileLocalPath = it.localPath
                    quoteInfo.fileUrl = it.url
                    quoteInfo.fileName = it.fileName
                    quoteInfo.fileSize = it.fileSize
                }
            }
            259 -> {
                quoteInfo.messageType = 3
                message.videoInfo?.let {
                    // A quoted video reuses the image fields with its snapshot, so both the thumb
                    // URL and the large URL point at the same snapshotUrl.
                    quoteInfo.imageLocalPath = it.snapshotPath
                    quoteInfo.imageThumbUrl = it.snapshotUrl
                    quoteInfo.imageLargeUrl = it.snapshotUrl
                    quoteInfo.imageSize = it.videoSize
                }
            }
            else -> {
                return null
            }
        }
        return quoteInfo
    }

    /**
     * Prefers the sender's group name card and falls back to the nickname when the card is blank.
     * Returns null when the message has no SDK message attached.
     */
    private fun getQuoteSender(message: QSIMMessageInfo): String? {
        var messageSender: String? = null
        message.timMessage?.let { timMessage ->
            messageSender = timMessage.nameCard
            if (messageSender.isNullOrBlank()) {
                messageSender = timMessage.nickName
            }
        }
        return messageSender
    }

    /**
     * 为消息添加引用信息
     */
    fun appendMessageQuoteInfo(message: QSIMMessageInfo, info: QSIMQuoteInfo?) {
        info?.let {
            // The quote is kept both on the app model and as JSON on the SDK message. The JSON
            // copy is what createMessageInfo parses back on the receiving side; with no SDK
            // message, only the local model changes.
            val cloudCustomData = QSIMCloudCustomData(info)
            message.cloudCustomData = cloudCustomData
            message.timMessage?.cloudCustomData = GsonUtils.toJson(cloudCustomData)
        }
    }

    /**
     * 设置消息的@用户信息
     */
    fun setAtUsers(message: QSIMMessageInfo, users: List<String>?) {
        // A null or empty user list leaves the message untouched.
        if (users.isNullOrEmpty()) {
            return
        }
        message.timMessage?.let {
            // Replaces timMessage with the new SDK message this call returns.
            // appendMessageQuoteInfo writes onto whichever SDK object is current when it is
            // called, so the order of these two calls decides which object carries the quote.
            message.timMessage = V2TIMManager.getMessageManager().createAtSignedGroupMessage(it, users)
        }
    }

    /**
     * 创建文本消息
     */
    fun buildTextMessage(message: String): QSIMMessageInfo {
        val info = QSIMMessageInfo()
        // Text messages keep their raw text in extra, which convertQuoteInfo later copies as the
        // quote text.
        info.msgType = 256
        info.self = true
        info.fromUser = V2TIMManager.getInstance().loginUser
        info.extra = message
        info.timMessage = V2TIMManager.getMessageManager().createTextMessage(message)
        return info
    }

    /**
     * 创建图片消息
     */
    fun buildImageMessage(filePath: String): QSIMMessageInfo {
        val message = QSIMMessageInfo()
        message.msgType = 257
        message.self = true
        message.fromUser = V2TIMManager.getInstance().loginUser
        val timMessage = V2TIMManager.getMessageManager().createImageMessage(filePath)
        // For non-text messages, extra holds a fixed placeholder summary instead of content.
        message.extra = "[图片]"
        message.timMessage = timMessage
        setMessageFileInfo(message, timMessage)
        return message
    }

    /**
     * 创建视频消息,只支持mp4格式
     */
    fun buildVideoMessage(imagePath: String, videoPath: String, duration: Long): QSIMMessageInfo {
        val message = QSIMMessageInfo()
        message.msgType = 259
        message.self = true
        message.fromUser = V2TIMManager.getInstance().loginUser
        // Duration arrives in milliseconds and is integer-divided into whole seconds, so 2999 ms
        // becomes 2. imagePath is passed as the snapshot.
        val timMessage = V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4", (duration / 1000).toInt(), imagePath)
        message.extra = "[视频]"
        message.timMessage = timMessage
        setMessageFileInfo(message, timMessage)
        return message
    }

    /**
     * 创建文件消息
     */
    fun buildFileMessage(filePath: String, fileName: String? = null): QSIMMessageInfo {
        val file = File(filePath)
        val message = QSIMMessageInfo()
        message.msgType = 258
        message.self = true
        message.fromUser = V2TIMManager.getInstance().loginUser
        // The name defaults to the file's own name on disk. A non-blank fileName overrides it:
        // ("/a/x.tmp", "report.pdf") gives "report.pdf", while a blank "  " keeps "x.tmp".
        var name = file.name
        if (!fileName.isNullOrBlank()) {
            name = fileName
        }
        val timMessage = V2TIMManager.getMessageManager().createFileMessage(filePath, name)
        message.extra = "[文件]"
        message.timMessage = timMessage
        setMessageFileInfo(message, timMessage)
        return message
    }

    /**
     * 转换为聊天消息
     */
    fun convertTIMMessages2MessageInfos(timMessages: List<V2TIMMessage?>?): MutableList<QSIMMessageInfo> {
        val messageList = mutableListOf<QSIMMessageInfo>()
        // A null list yields an empty list. Null entries and messages the converter rejects are
        // dropped, and the order of the rest is kept.
        timMessages?.forEach { timMessage ->
            val message = convertTIMMessage2MessageInfo(timMessage)
            if (message != null) {
                messageList.add(message)
            }
        }
        return messageList
    }

    /**
     * 转换为聊天消息
     */
    fun convertTIMMessage2MessageInfo(timMessage: V2TIMMessage?): QSIMMessageInfo? {
        timMessage?.let {
            // 4: 已删除, 0: 无元素
            if (it.status == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED || it.elemType == 0) {
                return null
            }

            return createMessageInfo(it)
        }
        return null
    }

    /**
     * Returns null when the message should be hidden: group tips that setGroupTips rejects, custom
     * data that is blank, custom data equal to "createConversation", assistManual messages with a
     * nonzero value, and unknown JSON types flagged hide. Unlike convertTIMMessage2MessageInfo, it
     * does not check for deleted or empty messages.
     */
    fun createMessageInfo(timMessage: V2TIMMessage): QSIMMessageInfo? {
        val message = QSIMMessageInfo()

        // A non-empty groupID marks a group message, and in that case userId holds the group ID
        // rather than the peer's ID.
        val isGroup = !timMessage.groupID.isNullOrEmpty()
        val fromUser = timMessage.sender
        message.id = timMessage.msgID
        message.group = isGroup
        message.self = fromUser == V2TIMManager.getInstance().loginUser
        message.userId = if (isGroup) timMessage.groupID else timMessage.userID
        message.fromUser = fromUser
        // The SDK timestamp is in seconds and is stored in milliseconds; for example, 1000 becomes
        // 1000000.
        message.msgTime = timMessage.timestamp * 1000
        message.timMessage = timMessage
        message.peerRead = timMessage.isPeerRead
        message.read = timMessage.isRead
        when (timMessage.elemType) {
            // 文本
            1 -> {
                message.msgType = 256
                message.extra = timMessage.textElem.text
                try {
                    // Absent or malformed custom data is swallowed, so the text still shows
                    // without a quote. The quote is rebound to this conversation through
                    // setLocalChatInfo.
                    val cloudCustomData = GsonUtils.fromJson<QSIMCloudCustomData>(timMessage.cloudCustomData, QSIMCloudCustomData::class.java)
                    if (cloudCustomData != null) {
                        cloudCustomData.messageQuote?.setLocalChatInfo(message.group, message.userId)
                        message.cloudCustomData = cloudCustomData
                    }
                } catch (e: Throwable) {
                }
            }
            // 图片
            3 -> {
                message.msgType = 257
                message.extra = "[图片]"
                setMessageFileInfo(message, timMessage)
            }
            // 视频
            5 -> {
                message.msgType = 259
                message.extra = "[视频]"
                setMessageFileInfo(message, timMessage)
            }
            // 文件
            6 -> {
                message.msgType = 258
                message.extra = "[文件]"
                setMessageFileInfo(message, timMessage)
            }
            // 群提示
            9 -> {
                // When setGroupTips returns false, the whole message is discarded.
                if (!setGroupTips(message, timMessage.groupTipsElem)) {
                    return null
                }
            }
            // 自定义消息
            2 -> {
                // Null or blank payloads are dropped before any parsing.
                val data = byte2String(timMessage.customElem.data)
                if (data.isNullOrBlank()) {
                    return null
                }
                val customElem = timMessage.customElem
                // For this description, the payload itself is used as the large image URL; there
                // is no thumbnail or local path.
                if (customElem.description == "doubleWriteSendPics") {
                    message.msgType = 257
                    message.extra = "[图片]"
                    message.imageInfo = QSIMImageInfo(imageLargeUrl = data)
                } else if (data == "createConversation") {
                    //创建会话
                    return null
                } else {
                    // The flag is cleared only when a known JSON type renders. Unknown types
                    // without hide, and any parse failure, fall through to notSupport below.
                    var isNotSupportMsg = true
                    try {
                        val json = JSONObject(data)
                        when (json.optString("type")) {
                            "assistManual" -> {
                                // optInt returns 0 when "value" is missing, so a missing value is
                                // treated as the manual session having ended.
                                if (json.optInt("value") == 0) {
                                    isNotSupportMsg = false
                                    message.msgType = 1
                                    message.extra = "本次人工对话已结束"
                                } else {
                                    //接收自定义消息已转人工的状态
                                    return null
                                }
                            }
                            "switch" -> {
                                isNotSupportMsg = false
                                // optBoolean defaults to false, so a missing value shows the
                                // conversation-ended text.
                                val value = json.optBoolean("value")
                                message.msgType = 1
                                message.extra = if (value) "会话已开启" else "本次会话已结束"
                                message.switchConversation = value
                            }
                            "card" -> {
                                // optString gives an empty string for missing keys, so an
                                // incomplete card still builds, with empty fields.
                                val info = QSIMCardInfo(
                                    json.optString("title"),
                                    json.optString("content"),
                                    json.optString("image"),
                                    json.optString("link")
                                )
                                isNotSupportMsg = false
                                message.msgType = 4096
                                message.extra = info.title
                                message.cardInfo = info
                            }
                            "link" -> {
                                isNotSupportMsg = false
                                message.msgType = 4097
                                message.extra = json.optString("content")
                                // The whole parsed JSON is kept so the link can be rendered from
                                // fields beyond content.
                                message.json = json
                            }
                            else -> {
                                // Unknown types are hidden only when they set hide to true;
                                // otherwise they show as unsupported.
                                if (json.optBoolean("hide")) {
                                    return null
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // The message ID, sender, element type and raw payload are logged, and the
                        // message then displays as unsupported.
                        e.printStackTrace()
                        QSTrackerLog.track("IM") {
                            it.append("私信自定义消息解析异常-> ")
                            it.append("msgID").append(":").append(timMessage.msgID)
                            it.append(",")
                            it.append("sender").append(":").append(timMessage.sender)
                            it.append(",")
                            it.append("elemType").append(":").append(timMessage.elemType)
                            it.append(",")
                            it.append("data").append(":").append(data)
                        }
                    }
                    if (isNotSupportMsg) {
                        notSupport(message)
                    }
                }
            }
            else -> {
                // Any unhandled element type is shown with the update prompt and tracked with its
                // elemType.
                notSupport(message)
                QSTrackerLog.track("IM") {
                    it.append("私信未知消息-> ")
                    it.append("msgID").append(":").append(timMessage.msgID)
                    it.append(",")
                    it.append("sender").append(":").append(timMessage.sender)
                    it.append(",")
                    it.append("elemType").append(":").append(timMessage.elemType)
                }
            }
        }
        // 6: 已撤回
        if (timMessage.status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            // The revoke check runs before the self check, so one's own revoked message never
            // keeps a sending or failed status. changeToRevokeMessage overwrites the type-specific
            // msgType and extra set above.
            message.status = QSIMMessageInfo.MSG_STATUS_SEND_SUCCESS
            changeToRevokeMessage(message)
        } else if (message.self) {
            // 1: 发送中, 2: 发送成功, 3: 发送失败
            when (timMessage.status) {
                // Any other SDK status value leaves the model's status at its default.
                1 -> message.status = QSIMMessageInfo.MSG_STATUS_SENDING
                2 -> message.status = QSIMMessageInfo.MSG_STATUS_SEND_SUCCESS
                3 -> message.status = QSIMMessageInfo.MSG_STATUS_SEND_FAIL
            }
        } else {
            // Received messages always count as sent successfully, which lets convertQuoteInfo
            // quote them.
            message.status = QSIMMessageInfo.MSG_STATUS_SEND_SUCCESS
        }
        return message
    }

    /**
     * 设置为不支持的消息
     */
    private fun notSupport(message: QSIMMessageInfo) {
        // 16 is the app code for unsupported messages and pairs with the update prompt text.
        message.msgType = 16
        message.extra = notSupportText()
    }

    /**
     * 设置消息文件的相关信息(图片、视频、文件)
     */
    fun setMessageFileInfo(message: QSIMMessageInfo, timMessage: V2TIMMessage) {
        when (timMessage.elemType) {
            // With SDK status 2 (sent), server data is read from imageList. Entry type 0 supplies
            // the original width and height, 1 the thumbnail URL and 2 the large URL. Any other
            // status reads the size from the local file.
            3 -> {
                val imageElem = timMessage.imageElem
                if (timMessage.status == 2) {
                    val path = imageElem.path
                    var thumbUrl: String? = null
                    var largeUrl: String? = null
                    // Stays at 0×0 when no type 0 entry exists, and a missing entry leaves its URL
                    // null.
                    var imageSize = intArrayOf(0, 0)
                    imageElem.imageList?.forEach {
                        when (it.type) {
                            0 -> {
                                imageSize[0] = it.width
                                imageSize[1] = it.height
                            }
                            1 -> {
                                thumbUrl = it.url
                            }
                            2 -> {
                                largeUrl = it.url
                            }
                        }
                    }
                    message.imageInfo = QSIMImageInfo(path, thumbUrl, largeUrl, imageSize)
                } else {
                    val path = imageElem.path
                    val imageSize = ImageUtils.getSize(path)
                    message.imageInfo = QSIMImageInfo(path, imageSize = imageSize)
                }
            }
            5 -> {
                val videoElem = timMessage.videoElem
                // The video model is built straight from the SDK video element.
                message.videoInfo = QSIMVideoInfo(videoElem)
            }
            6 -> {
                val fileElem = timMessage.fileElem
                if (timMessage.status == 2) {
                    // getUrl answers asynchronously, so downloadInfo is usually still unset when
                    // this method returns and is filled in later. If it fails, downloadInfo is set
                    // with an empty URL. If it returns a null URL, downloadInfo is never set.
                    fileElem.getUrl(object : V2TIMValueCallback<String> {
                        override fun onSuccess(url: String?) {
                            url?.let {
                                message.downloadInfo = QSIMDownloadInfo(url, fileElem.fileName, fileElem.fileSize, fileElem.path)
                            }
                        }

                        override fun onError(code: Int, desc: String?) {
                            message.downloadInfo = QSIMDownloadInfo("", fileElem.fileName, fileElem.fileSize, fileElem.path)
                            QSTrackerLog.track("IM") {
                                it.append("私信文件地址获取失败-> ")
                                it.append("msgID").append(":").append(timMessage.msgID)
                                it.append(",")
                                it.append("code").append(":").append(code)
                                it.append(",")
                                it.append("desc").append(":").append(desc)
                            }
                        }
                    })
                } else {
                    // An unsent file takes its size from the local file, where File.length gives 0
                    // if the file is missing. The empty URL marks that there is no remote copy.
                    val path = fileElem.path
                    val fileSize = File(path).length()
                    message.downloadInfo = QSIMDownloadInfo("", fileElem.fileName, fileSize, fileElem.path)
                }
            }
        }
    }

    /**
     * 设置群提示信息
     */
    private fun setGroupTips(message: QSIMMessageInfo, tipsElem: V2TIMGroupTipsElem?): Boolean {
        // Every tip uses msgType 1. A null tipsElem still returns true, with extra left unset.
        message.msgType = 1
        if (tipsElem != null) {
            // In single-type groups, only profile-change tips (type 7) are shown, with wording
            // that depends on isGroupSingleTypeCurrentUser. All other tips there are dropped.
            if (QSIM.imListener.isGroupSingleType(message.userId)) {
                //唯客服对接类型信息更新
                if (tipsElem.type == 7) {
                    if (QSIM.imListener.isGroupSingleTypeCurrentUser(message.userId)) {
                        message.extra = "对方修改了个人资料"
                    } else {
                        message.extra = "管理员修改了群资料"
                    }
                } else {
                    return false
                }
            } else {
                // Types 1 and 2 share the invited-to-join text, 3 uses the operator's quit text,
                // and 4 to 8 each have fixed wording. Any other type returns false so the tip is
                // discarded.
                when (tipsElem.type) {
                    1 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已邀请", "加入群聊")
                    }
                    2 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已邀请", "加入群聊")
                    }
                    3 -> {
                        message.extra = appendGroupTipsTextByQuit(tipsElem)
                    }
                    4 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已将", "移出群聊")
                    }
                    5 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已将", "设置为管理员")
                    }
                    6 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已取消", "的管理员")
                    }
                    7 -> {
                        val infoList: MutableList<V2TIMGroupChangeInfo>? = tipsElem.groupChangeInfoList
                        // Only a change list with exactly one entry gets specific text (1 for the
                        // name, 4 for the avatar). Several changes at once fall back to the
                        // generic text.
                        val changeInfo = if (infoList?.size == 1) {
                            infoList[0]
                        } else {
                            null
                        }
                        // 1: 群名称, 4: 群头像
                        if (changeInfo != null && changeInfo.type == 1) {
                            message.extra = "管理员已将群名称修改为\"${changeInfo.value}\""
                        } else if (changeInfo != null && changeInfo.type == 4) {
                            message.extra = "管理员修改了群头像"
                        } else {
                            message.extra = "管理员修改了群资料"
                        }
                    }
                    8 -> {
                        message.extra = appendGroupTipsText(tipsElem, "管理员已修改", "的群资料")
                    }
                    else -> {
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * The quitting member is opMember. It is rendered as "您" for the current user, otherwise as a
     * quoted display name.
     */
    private fun appendGroupTipsTextByQuit(tipsElem: V2TIMGroupTipsElem): String {
        val stringBuilder = StringBuilder()
        if (QSIM.isCurrentUser(tipsElem.opMember?.userID)) {
            stringBuilder.append("您")
        } else {
            stringBuilder.append("\"").append(QSIMUserNameUtil.get(tipsElem.opMember)).append("\"")
        }
        return stringBuilder.append("已退出群聊").toString()
    }

    private fun appendGroupTipsText(tipsElem: V2TIMGroupTipsElem, start: String, end: String): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(start)
        // If any listed member is the current user, the whole list collapses to "您", so [me, B]
        // gives "管理员已邀请您加入群聊". Otherwise all names go inside one pair of quotes joined by "、", so
        // [A, B] gives 管理员已将"A、B"移出群聊.
        if (tipsElem.memberList.firstOrNull { QSIM.isCurrentUser(it.userID) } != null) {
            stringBuilder.append("您")
        } else {
            stringBuilder.append("\"")
            tipsElem.memberList?.forEachIndexed { index, it ->
                if (index != 0) {
                    stringBuilder.append("、")
                }
                stringBuilder.append(QSIMUserNameUtil.get(it))
            }
            stringBuilder.append("\"")
        }
        return stringBuilder.append(end).toString()
    }

    /**
     * 改变为撤回消息显示
     */
    fun changeToRevokeMessage(info: QSIMMessageInfo) {
        // 2 is the app's revoked code. The self case is checked first; in groups the sender is
        // named by userName unless isGroupSingleTypeCurrentUser holds, and every other case says
        // "对方".
        info.msgType = 2
        if (info.self) {
            info.extra = "你撤回了一条消息"
        } else if (info.group && !QSIM.imListener.isGroupSingleTypeCurrentUser(info.userId)) {
            info.extra = "\"${info.userName}\"撤回了一条消息"
        } else {
            info.extra = "对方撤回了一条消息"
        }
    }

    /**
     * Null input gives null, and bytes are decoded with String(ByteArray) using the platform
     * default charset.
     */
    private fun byte2String(data: ByteArray?): String? {
        //可以换成其他可逆的变换
        return data?.let { String(data) }
    }

    /**
     * A fixed prompt shown for unsupported messages, asking the user to update the app.
     */
    private fun notSupportText(): String {
        return "当前版本暂不支持该消息类型，请更新到最新版本后查看"
    }
}
