/*
 * Follows one outgoing chat message through the IM send, updating its status and fields and asking
 * the fragment to redraw that item on progress, success and failure. Success stores the IM message
 * id and object and adds one to sendMsgCount. Failure shows a toast chosen by error code and, when
 * an IM message came back, removes that message from local history through mMsgHelper.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.R
import com.valneno.smileback.live.live.compoments.callback.IJDMessageSendCallback
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveImageMessage
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.open.qskit.utils.QSToastUtil
import com.tencent.imsdk.v2.V2TIMMessage

class SendMsgCallback(
    private val message: JDLiveMessage<Any>,
    private val fragment: JDLiveIMGroupFragment,
) : IJDMessageSendCallback {

    override fun onSuccess(timMessage: V2TIMMessage?) {
        // 0: 发送成功
        message.status = 0
        // messageId stays null when the SDK passes no message.
        message.messageId = timMessage?.msgID
        message.timMessage = timMessage
        fragment.notifyItemChanged(message)

        fragment.sendMsgCount += 1
    }

    override fun onFail(code: Int, msg: String?, timMessage: V2TIMMessage?) {
        // 2: 发送失败
        message.status = 2
        fragment.notifyItemChanged(message)

        when (code) {
            //被踢了
            6014 -> {
                QSToastUtil.show(fragment.getString(R.string.live_im_in_other_device))
            }
            //被禁言
            10017 -> {
                QSToastUtil.show(fragment.getString(R.string.live_estoppel_input_hint))
            }
            //包含敏感词
            80001 -> {
                QSToastUtil.show(fragment.getString(R.string.live_group_msg_sensitive))
            }
            else -> {
                // Any other code shows the SDK's own text, which may be null.
                QSToastUtil.show(msg)
            }
        }

        if (timMessage != null) {
            fragment.mMsgHelper.deleteMessageHistory(timMessage)
        }
    }

    override fun onProgress(progress: Int) {
        val entrust = message.msgEntrust
        // 3: 图片消息
        if (message.type == 3 && entrust is JDLiveImageMessage) {
            // Only a local image with progress above 0 and not equal to 100 is updated. Progress
            // values of 0 and 100 are ignored, so the final status comes from onSuccess or onFail.
            if (!entrust.imagePath.isNullOrEmpty() && progress > 0 && progress != 100) {
                // 1: 发送中
                message.status = 1
                entrust.progress = progress
                fragment.notifyItemChanged(message)
            }
        }
    }

}
