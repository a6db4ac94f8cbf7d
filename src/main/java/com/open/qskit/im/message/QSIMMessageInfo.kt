/*
 * Wraps one IM SDK message as a flat model for display, with its type, send status, time, sender
 * and content info. Values in the `MSG_TYPE_` and `MSG_STATUS_` constants decide which actions are
 * offered. Values below 0x10 are tip-style rows, and values from 0x100 up are real content. Revoke
 * and re-edit windows are measured against `msgTime` using the current clock. Deletion and local
 * custom data go through the wrapped `V2TIMMessage`, so they do nothing when `timMessage` is null.
 */
package com.open.qskit.im.message

import androidx.annotation.IntDef
import com.open.qskit.im.QSIMUtil
import com.open.qskit.im.utils.QSIMUserNameUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.UUID
import org.json.JSONObject

class QSIMMessageInfo {

    var id: String = UUID.randomUUID().toString()
    var timMessage: V2TIMMessage? = null

    //visual
    var msgType: Int = 0
    var status: Int = 0 //0 消息发送状态 正常 1 发送中 2 发送成功 3 发送失败
    var msgTime: Long = System.currentTimeMillis()
    var extra: String? = null
    var self = false
    var group = false
    var peerRead = false       //双方已读
    var read = false           //当前消息是否被阅读
    var json: JSONObject? = null

    //消息来源
    var fromUser: String? = null
    var userId: String? = null

    //内容
    var imageInfo: QSIMImageInfo? = null

    var videoInfo: QSIMVideoInfo? = null

    //文件单独封装
    var downloadInfo: QSIMDownloadInfo? = null

    //名片
    var cardInfo: QSIMCardInfo? = null

    //自定义数据
    var cloudCustomData: QSIMCloudCustomData? = null

    //是否需要切换menu
    var switchConversation: Boolean? = null

    /**
     * Reads and writes the SDK message's local custom int; reads give 0 and writes are dropped
     * while `timMessage` is null.
     */
    var customInt: Int
        get() = timMessage?.localCustomInt ?: 0
        set(value) {
            timMessage?.localCustomInt = value
        }

    /**
     * Returns true as soon as local deletion is requested, without waiting for the SDK callback's
     * outcome.
     */
    fun remove(): Boolean {
        if (timMessage == null) {
            return false
        }
        V2TIMManager.getMessageManager().deleteMessageFromLocalStorage(timMessage, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
        return true
    }

    val userName: String?
        get() = QSIMUserNameUtil.get(timMessage)

    val faceUrl: String?
        get() = QSIMUtil.getUserPhotoUrl(timMessage?.faceUrl)

    //是否是消息提示
    val isTipMsgType: Boolean get() {
        // True for `MSG_TYPE_TIPS` (1) and `MSG_TYPE_REVOKE` (2); `MSG_TYPE_NOT_SUPPORT` (0x10) is
        // not a tip.
        return msgType < 0x10
    }

    /**
     * Offers revoke only for own content messages (type at least 0x100, which includes card,
     * question and quote) that were sent successfully no more than 120000 ms ago. For example, a
     * message sent 90 s ago passes, while one with a future `msgTime` gives a negative diff and
     * fails.
     */
    fun isCanShowRevoke(): Boolean {
        if (!self) {
            return false
        }
        if (msgType < MSG_TYPE_TEXT) {
            return false
        }
        if (status != MSG_STATUS_SEND_SUCCESS) {
            return false
        }
        val diff = System.currentTimeMillis() - msgTime
        return diff in 0..120000
    }

    /**
     * Milliseconds left to re-edit an own revoked text message, within 300000 ms of `msgTime`. For
     * example, a diff of 60000 returns 240000. A diff of 0 or one beyond the window returns 0.
     */
    val revokeEditTime: Long get() {
        if (!self) {
            return 0L
        }
        if (msgType != MSG_TYPE_REVOKE) {
            return 0L
        }
        if (timMessage?.elemType != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return 0L
        }
        val diff = System.currentTimeMillis() - msgTime
        if (diff in 1..299999) {
            return 300000L - diff
        }
        return 0L
    }


    /**
     * One of the MSG_STATUS_ values.
     */
    @IntDef(MSG_STATUS_NORMAL, MSG_STATUS_SENDING, MSG_STATUS_SEND_SUCCESS, MSG_STATUS_SEND_FAIL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class MessageStatus

    companion object {
        const val MSG_STATUS_NORMAL = 0
        const val MSG_STATUS_SENDING = 1
        const val MSG_STATUS_SEND_SUCCESS = 2
        const val MSG_STATUS_SEND_FAIL = 3

        const val MSG_TYPE_TEXT = 0x100
        const val MSG_TYPE_FILE = 0x102
        const val MSG_TYPE_IMAGE = 0x101
        const val MSG_TYPE_VIDEO = 0x103
        const val MSG_TYPE_NOT_SUPPORT = 0x10
        const val MSG_TYPE_TIPS = 0x01
        const val MSG_TYPE_REVOKE = 0x02

        /**
         * 0x100 shl 4 = 0x1000, so card is 0x1000 and question is 0x1001; both still count as
         * content types.
         */
        const val MSG_TYPE_CARD = MSG_TYPE_TEXT shl 4
        const val MSG_TYPE_QUESTION = (MSG_TYPE_TEXT shl 4) + 1
        const val MSG_TYPE_TEXT_QUOTE = 0x500
    }
}
