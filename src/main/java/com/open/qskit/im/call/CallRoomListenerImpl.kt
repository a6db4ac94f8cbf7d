/*
 * Forwards five TRTC room callbacks to listener unchanged, on the thread they arrive on; other
 * TRTCCloudListener callbacks keep their defaults.
 */
package com.open.qskit.im.call

import android.os.Bundle
import com.tencent.trtc.TRTCCloudListener

/**
 * Passes the TRTC room events of a call on to its CallRoomListener.
 */
class CallRoomListenerImpl(private val listener: CallRoomListener) : TRTCCloudListener() {

    override fun onEnterRoom(result: Long) {
        listener.onEnterRoom(result)
    }

    override fun onExitRoom(reason: Int) {
        listener.onExitRoom(reason)
    }

    /**
     * The Bundle of extra error details is dropped, since CallRoomListener.onError takes only the
     * code and the message.
     */
    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        listener.onError(errCode, errMsg)
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        listener.onRemoteUserEnterRoom(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        listener.onRemoteUserLeaveRoom(userId, reason)
    }
}
