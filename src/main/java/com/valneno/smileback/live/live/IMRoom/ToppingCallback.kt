/*
 * Handles the result of a topping request for one message and does nothing once the fragment is
 * detached. Code 0 makes the message helper send a topping message to the fragment's group with
 * the sender's name. Any other code shows the error text, or a fallback string when that text is
 * empty.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.R
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.valneno.smileback.live.live.compoments.im.entity.JDLiveMessage
import com.open.qskit.utils.QSToastUtil

/**
 * 置顶请求接口回调（成功: 0，失败其它）
 * */
class ToppingCallback(
    private val fragment: JDLiveIMGroupFragment,
    private val message: JDLiveMessage<Any>,
) : IJDSampleCallback {

    override fun callback(errorCode: Int, errorMessage: String?) {
        if (fragment.isDetached) {
            return
        }

        if (errorCode == 0) {
            // The message's msgEntrust must be a String here, or the cast throws.
            fragment.mMsgHelper.sendToppingMsg(
                fragment.groupId,
                message.userInfo?.userName ?: "",
                message.msgEntrust as String,
                null
            )
        } else {
            QSToastUtil.show(
                if (!errorMessage.isNullOrEmpty()) errorMessage
                else fragment.getString(R.string.live_im_in_other_device)
            )
        }
    }

}
