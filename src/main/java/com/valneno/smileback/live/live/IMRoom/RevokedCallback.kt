/*
 * Callback for revoking a message that ignores both the result code and the text.
 */
package com.valneno.smileback.live.live.IMRoom

import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback

/**
 * 撤回消息回调，不做处理
 * */
class RevokedCallback : IJDSampleCallback {

    override fun callback(code: Int, msg: String?) {
    }

}
