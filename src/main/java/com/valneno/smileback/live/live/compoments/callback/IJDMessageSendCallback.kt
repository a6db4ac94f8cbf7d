/*
 * Callback contract for one message send: progress updates, then success with the sent message or
 * failure.
 */
package com.valneno.smileback.live.live.compoments.callback

import com.tencent.imsdk.v2.V2TIMMessage

interface IJDMessageSendCallback {
    fun onProgress(progress: Int)

    /**
     * 发送成功
     */
    fun onSuccess(timMessage: V2TIMMessage?)

    /**
     * 发送失败
     */
    fun onFail(code: Int, msg: String?, timMessage: V2TIMMessage? = null)
}
