/*
 * Implements the room manager contract on top of the Tencent TRTC shared cloud instance. init
 * registers one listener and sets the audio route and beauty; the overridden methods forward
 * preview, mute, join, exit and remote-view calls to the instance; and the listener turns SDK
 * callbacks into the base class's onRoom* notifications. Bad local network quality is also told to
 * the peer: it is sent as custom command 3, and on receipt a command 3 whose text names bad
 * network becomes a remote bad-quality notice instead of a plain command message. destroy detaches
 * the listener and then releases the shared instance.
 */
package com.valneno.module.msg.videoConsult.rtc

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.open.qskit.extension.isLandscape
import com.open.qskit.im.QSIM
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

class QSRoomTxManager : QSRoomManager() {

    /**
     * A process-wide shared instance, which destroy releases through destroySharedInstance.
     */
    private val mTRTCCloud: TRTCCloud = TRTCCloud.sharedInstance(context)

    /**
     * Declared before init so that it is already set when init registers it.
     */
    private val cloudListener: TRTCCloudListener = object : TRTCCloudListener() {
        override fun onError(code: Int, errMsg: String?, extraInfo: Bundle?) {
            logE("onError -> code:$code, errMsg:$errMsg")
            // Maps SDK error codes onto the shared codes -100 to -104; any code not listed becomes
            // -104.
            val outCode = when (code) {
                -1302 -> -102
                -1301 -> -100
                -1319 -> -103
                -1318, -1317 -> -102
                -1316 -> -101
                -1315, -1314 -> -100
                else -> -104
            }
            onRoomError(outCode)
        }

        override fun onTryToReconnect() {
            onRoomTryToReconnect()
        }

        override fun onConnectionRecovery() {
            onRoomConnectionRecovery()
        }

        override fun onConnectionLost() {
            onRoomConnectionLost()
        }

        override fun onEnterRoom(result: Long) {
            // A positive result is passed on to onRoomJoinSuccess; zero or a negative result
            // counts as a failed join.
            if (result > 0) {
                onRoomJoinSuccess(result)
            } else {
                onRoomJoinFail()
            }
        }

        override fun onExitRoom(code: Int) {
            onRoomExit(code)
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            onRoomRemoteUserEnter(userId)
        }

        override fun onRemoteUserLeaveRoom(userId: String?, code: Int) {
            onRoomRemoteUserLeave(userId, code)
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            onRoomRemoteUserAudioAvailable(userId, available)
        }

        override fun onUserVideoAvailable(userId: String?, available: Boolean) {
            onRoomRemoteUserVideoAvailable(userId, available)
        }

        override fun onNetworkQuality(
            quality: TRTCCloudDef.TRTCQuality?,
            qualityList: ArrayList<TRTCCloudDef.TRTCQuality>?
        ) {
            // Only the local quality decides. On bad quality the local side is notified and the
            // peer is sent command 3, so its onRecvCustomCmdMsg reports the problem as remote.
            if (checkNetworkQualityBad(quality)) {
                onRoomNetworkQualityBad(true, quality?.userId)
                sendCmdMessage(3, "当前对方网络不佳")
            }
        }

        // Poor, bad, very bad and down count as bad quality
        private fun checkNetworkQualityBad(quality: TRTCCloudDef.TRTCQuality?): Boolean =
            when (quality?.quality) {
                3, 4, 5, 6 -> true
                else -> false
            }

        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            // A command 3 carrying either phrase is consumed as the peer's bad-network notice and
            // not forwarded; the text sent from onNetworkQuality contains the first phrase. Any
            // other command, or a command 3 with other text, goes on to onRoomReceiveCmdMessage.
            if (cmdID == 3 && message != null) {
                // This decoding and toByteArray in sendCmdMessage both use UTF-8 by default, so
                // the phrases match.
                val messageStr = String(message)
                if (messageStr.contains("网络不佳") || messageStr.contains("网络状况不佳")) {
                    onRoomNetworkQualityBad(false, userId)
                    return
                }
            }
            onRoomReceiveCmdMessage(cmdID, userId, message)
        }
    }

    init {
        setTRTCCloudListener()
        // Routes audio to the speaker from the start.
        enableAudioHandFree(true)
        setBeautyFace(isBeautyFace)
    }

    private fun setTRTCCloudListener() {
        mTRTCCloud.addListener(cloudListener)
    }

    override fun muteLocalAudioImpl(muted: Boolean) {
        mTRTCCloud.muteLocalAudio(muted)
    }

    override fun muteLocalVideoImpl(muted: Boolean) {
        mTRTCCloud.muteLocalVideo(0, muted)
    }

    override fun setBeautyFaceImpl(open: Boolean) {
        // Both branches set all four values, so switching off clears whatever the on branch set.
        if (open) {
            val beautyManager = mTRTCCloud.beautyManager
            beautyManager.setBeautyStyle(1)
            beautyManager.setBeautyLevel(5f)
            beautyManager.setWhitenessLevel(5f)
            beautyManager.setRuddyLevel(1f)
        } else {
            val beautyManager = mTRTCCloud.beautyManager
            beautyManager.setBeautyStyle(0)
            beautyManager.setBeautyLevel(0f)
            beautyManager.setWhitenessLevel(0f)
            beautyManager.setRuddyLevel(0f)
        }
    }

    override fun startLocalPreview(videoLayout: ViewGroup?) {
        // Encoder and sensor settings follow the top activity's orientation at the moment the
        // preview starts; later rotation goes through setEncodeOrientation.
        val topActivity = ActivityUtils.getTopActivity()
        val isLandscape = topActivity.isLandscape()
        setEncParam(isLandscape)
        setGravitySensorAdaptiveMode(isLandscape)
        // The local view is always filled and mirrored for preview.
        setLocalViewRenderParams(true)
        val txCloudVideoView = addVideoViewToVideoLayout(videoLayout)
        // true selects the front camera; a null layout yields a null view here.
        mTRTCCloud.startLocalPreview(true, txCloudVideoView)
    }

    override fun startLocalAudio() {
        mTRTCCloud.startLocalAudio(1)
    }

    override fun setEncodeOrientation(landscape: Boolean) {
        setEncParam(landscape)
        setGravitySensorAdaptiveMode(landscape)
    }

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
        // The SDK app id comes from QSIM, and userId and roomId are passed as strings, unlike the
        // numeric uid that QSRoomSwManager needs.
        val params = TRTCCloudDef.TRTCParams(QSIM.sdkAppID, userId, token, roomId, "", "")
        mTRTCCloud.enterRoom(params, 0)
    }

    override fun exitRoomImpl() {
        // Completion arrives through onExitRoom with the SDK's code.
        mTRTCCloud.exitRoom()
    }

    override fun destroy() {
        // The listener is removed before the shared instance is released.
        mTRTCCloud.removeListener(cloudListener)
        TRTCCloud.destroySharedInstance()
    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
        mTRTCCloud.setRemoteRenderParams(userId, 0, params)

        // Clearing first means the helper below always creates a fresh view, so a view left from
        // an earlier user is never reused.
        videoLayout.removeAllViews()
        val txCloudVideoView = addVideoViewToVideoLayout(videoLayout)
        mTRTCCloud.startRemoteView(userId, 0, txCloudVideoView)
    }

    override fun stopRemoteView(userId: String?) {
        mTRTCCloud.stopRemoteView(userId, 0)
    }

    override fun sendCmdMessage(cmdID: Int, message: String?): Boolean {
        // The two true flags ask for reliable, ordered delivery; the SDK's boolean result is
        // returned as it is.
        return mTRTCCloud.sendCustomCmdMsg(cmdID, message?.toByteArray(), true, true)
    }

    private fun addVideoViewToVideoLayout(videoLayout: ViewGroup?): TXCloudVideoView? {
        var txCloudVideoView: View? = null
        if (videoLayout != null) {
            val count = videoLayout.childCount
            if (count == 1) {
                txCloudVideoView = videoLayout.getChildAt(0)
            }
            // A single TXCloudVideoView child is reused; any other set of children is cleared and
            // replaced by one new full-size view.
            if (count != 1 || txCloudVideoView !is TXCloudVideoView) {
                if (videoLayout.childCount != 0) {
                    videoLayout.removeAllViews()
                }
                txCloudVideoView = TXCloudVideoView(context)
                videoLayout.addView(
                    txCloudVideoView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // Null only when videoLayout is null.
        return txCloudVideoView as TXCloudVideoView?
    }

    /**
     * isFill picks fill over fit; the local view is mirrored either way.
     */
    fun setLocalViewRenderParams(isFill: Boolean) {
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode =
            if (isFill) TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL else TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
        params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
        mTRTCCloud.setLocalRenderParams(params)
    }

    fun enableAudioHandFree(bEnable: Boolean) {
        if (bEnable) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    fun setEncParam(isLandscape: Boolean) {
        val encParam = TRTCCloudDef.TRTCVideoEncParam()
        if (isLandscape) {
            encParam.videoResolutionMode = TRTCCloudDef.VIDEO_RESOLUTION_MODE_LANDSCAPE
        } else {
            encParam.videoResolutionMode = TRTCCloudDef.VIDEO_RESOLUTION_MODE_PORTRAIT
        }
        // These are the same fixed 15 fps and 1300 bitrate that QSRoomSwManager sets; only the
        // resolution mode follows orientation.
        encParam.videoFps = 15
        encParam.videoBitrate = 1300
        mTRTCCloud.setVideoEncoderParam(encParam)
    }

    fun setGravitySensorAdaptiveMode(open: Boolean) {
        if (open) {
            mTRTCCloud.setGravitySensorAdaptiveMode(2)
        } else {
            mTRTCCloud.setGravitySensorAdaptiveMode(0)
        }
    }
}
