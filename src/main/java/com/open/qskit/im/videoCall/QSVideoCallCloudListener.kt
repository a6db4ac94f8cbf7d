package com.open.qskit.im.videoCall

import android.os.Bundle
import com.tencent.trtc.TRTCCloudDef

/**
 * The TRTC events of a video call, as QSVideoCallManager passes them on.
 */
interface QSVideoCallCloudListener {

    fun onError(code: Int, errMsg: String?, extraInfo: Bundle?)

    /**
     * result > 0: milliseconds the entry took; otherwise an error code.
     */
    fun onEnterRoom(result: Long)

    /**
     * code is -1 when the room was never entered.
     */
    fun onExitRoom(code: Int)

    /**
     * A remote user entered (true) or left (false) the room.
     */
    fun onRemoteUserAvailable(userId: String, available: Boolean)

    fun onUserAudioAvailable(userId: String, available: Boolean)

    fun onUserVideoAvailable(userId: String, available: Boolean)

    fun onNetworkQuality(quality: TRTCCloudDef.TRTCQuality, qualityList: ArrayList<TRTCCloudDef.TRTCQuality>)

    fun onSpeedTest(currentResult: TRTCCloudDef.TRTCSpeedTestResult, finishedCount: Int, totalCount: Int)

    fun onConnectionLost()

    fun onTryToReconnect()

    fun onConnectionRecovery()

    fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?)
}
