/*
 * Runs an audio call room on Tencent TRTC behind the QSRoomManager contract. It uses the shared
 * TRTCCloud instance and registers its listener in the constructor, starting on the earpiece.
 * joinRoom enters the room given to the constructor. Listener callbacks are mapped onto the base
 * class's onRoom notifications, with SDK error codes folded into the base codes. Bad local quality
 * is reported locally and also sent to the peer as command 3, and the peer's side turns matching
 * text back into a remote bad-quality report.
 */
package com.valneno.module.listen.listener.rtc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.open.qskit.im.QSIM
import com.open.qskit.tracker.track.QSTrackerLog
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

import java.util.ArrayList

class JDCallRoomTxManager(context: Context?, userId: String?, userSig: String?, val roomId: Int) : QSRoomManager() {
    private val mTRTCCloud: TRTCCloud = TRTCCloud.sharedInstance(context)
    /**
     * Built lazily on the first joinRoom from the constructor's user id, signature and room id,
     * reading QSIM's sdkAppID at that moment. The two empty strings are passed as given.
     */
    private val mTRTCParams by lazy { TRTCCloudDef.TRTCParams(QSIM.get.sdkAppID, userId, userSig, roomId, "", "") }

    /**
     * 腾讯云的监听
     */
    private val cloudListener = object : TRTCCloudListener() {
        override fun onError(code: Int, errMsg: String?, extraInfo: Bundle?) {
            logE("onError -> code:$code, errMsg:$errMsg")
            // Example: -1318 and -1317 both become -102, -1316 becomes -101, and any unlisted code
            // becomes -104. The raw code and message are tracked before the mapped code is
            // reported.
            val handledErrCode = when (code) {
                -1302 -> -102
                -1301 -> -100
                -1319 -> -103
                -1318, -1317 -> -102
                -1316 -> -101
                -1315, -1314 -> -100
                else -> -104
            }
            QSTrackerLog.track("ListenCall") {
                it.append("TRTCCloudListener-onError->TX ")
                it.append("errCode:$code,")
                it.append("errMsg:$errMsg")
            }
            onRoomError(handledErrCode)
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

        //进入房间
        override fun onEnterRoom(result: Long) {
            // A result above 0 counts as success and is passed on. A result of 0 or below is a
            // failed join.
            if (result > 0) {
                onRoomJoinSuccess(result)
            } else {
                onRoomJoinFail()
            }
        }

        //退出房间
        override fun onExitRoom(code: Int) {
            onRoomExit(code)
        }

        //远端用户进房
        override fun onRemoteUserEnterRoom(userId: String?) {
            onRoomRemoteUserEnter(userId)
        }

        //远端用户退房
        override fun onRemoteUserLeaveRoom(userId: String?, code: Int) {
            onRoomRemoteUserLeave(userId, code)
        }

        //远端用户有无音频送达
        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            onRoomRemoteUserAudioAvailable(userId, available)
        }

        //通话中实时网络质量统计回调
        override fun onNetworkQuality(quality: TRTCCloudDef.TRTCQuality?, qualityList: ArrayList<TRTCCloudDef.TRTCQuality>?) {
            // 检测本地网络状况，3 及以上就认为网络不佳
            if (checkNetworkQualityBad(quality)) {
                onRoomNetworkQualityBad(true, quality?.userId)
                sendCmdMessage(3, "当前对方网络不佳")
            }
        }

        /**
         * 判断网络状态
         */
        private fun checkNetworkQualityBad(quality: TRTCCloudDef.TRTCQuality?): Boolean {
            // A null report counts as not bad.
            quality ?: return false
            val currentQuality = quality.quality
            return currentQuality == TRTCCloudDef.TRTC_QUALITY_VBAD
                    || currentQuality == TRTCCloudDef.TRTC_QUALITY_DOWN
                    || currentQuality == TRTCCloudDef.TRTC_QUALITY_POOR
                    || currentQuality == TRTCCloudDef.TRTC_QUALITY_BAD
        }

        override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
            // For command 3 text containing either phrase, the sender is reported as having a bad
            // network. All other command 3 text and all other commands go to
            // onRoomReceiveCmdMessage. Bytes are decoded as UTF-8.
            if (cmdID == 3 && message != null) {
                val cmdMessage = String(message)
                if (cmdMessage.contains("网络不佳") || cmdMessage.contains("网络状况不佳")) {
                    onRoomNetworkQualityBad(false, userId)
                } else {
                    onRoomReceiveCmdMessage(cmdID, userId, message)
                }
            } else {
                onRoomReceiveCmdMessage(cmdID, userId, message)
            }
        }

        //远端用户是否存在可播放的视频流
        override fun onUserVideoAvailable(userId: String?, available: Boolean) {}

    }

    /**
     * The listener is added before any join so that enter and error callbacks reach this manager.
     */
    init {
        setTRTCCloudListener()
        //默认使用听筒
        enableAudioHandFree(false)
    }

    /**
     * 配置监听回调
     */
    private fun setTRTCCloudListener() {
        mTRTCCloud.addListener(cloudListener)
    }


    override fun muteLocalVideoImpl(muted: Boolean) {}


    override fun muteLocalAudioImpl(muted: Boolean) {
        mTRTCCloud.muteLocalAudio(muted)
    }


    override fun setEncodeOrientation(landscape: Boolean) {}

    override fun startLocalAudio() {
        //开启本地音频的采集和上行
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    override fun startLocalPreview(videoLayout: ViewGroup?) {}

    override fun setBeautyFaceImpl(open: Boolean) {}

    /**
     * 是否开启扬声器
     *
     * @param bEnable 是否开启
     */
    fun enableAudioHandFree(bEnable: Boolean) {
        if (bEnable) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)

        }

    }

    /**
     * 播放BGM
     *
     * @param path   音乐地址
     * @param roomId 音乐ID，为空时使用 0
     */
    fun playBGM(path: String?, roomId: Int?) {
        // The roomId argument serves as the music id, and null becomes 0. publish = true makes
        // remote users hear the music too.
        val musicId = roomId ?: 0
        val playJiaoYouVideo = TXAudioEffectManager.AudioMusicParam(musicId, path).apply {
            publish = true
        }
        mTRTCCloud.audioEffectManager.startPlayMusic(playJiaoYouVideo)
    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {}

    override fun stopRemoteView(userId: String?) {}

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
        // The roomId, userId and token arguments are not used. The volume type and local audio
        // capture are set before enterRoom, so audio is live on entry.
        mTRTCCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP)
        startLocalAudio()
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
    }

    override fun exitRoomImpl() {
        mTRTCCloud.exitRoom()
    }

    override fun destroy() {
        // The listener is removed first, and then the process-wide shared instance is destroyed,
        // which affects every holder of sharedInstance.
        mTRTCCloud.removeListener(cloudListener)
        TRTCCloud.destroySharedInstance()
    }

    override fun sendCmdMessage(cmdID: Int, message: String?): Boolean {
        // Sent reliable and ordered, and the SDK's boolean result is returned. The message is
        // UTF-8 encoded, or null if the message is null.
        return mTRTCCloud.sendCustomCmdMsg(cmdID, message?.toByteArray(), true, true)
    }

}
