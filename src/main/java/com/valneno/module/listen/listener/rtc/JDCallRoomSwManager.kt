/*
 * Runs an audio-only call room on the Agora RtcEngine behind the QSRoomManager contract. The
 * constructor builds one engine with the event handler attached, and the join, leave, mute,
 * speaker and music calls all act on that engine. Engine callbacks become the base class's onRoom
 * notifications, with error codes remapped and network quality filtered. The video, preview and
 * beauty hooks are empty. Custom commands go out over one data stream, which is created on the
 * first send and reused after that.
 */
package com.valneno.module.listen.listener.rtc

import android.view.ViewGroup

import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.open.qskit.model.QSEnv
import com.open.qskit.tracker.track.QSTrackerLog

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.DataStreamConfig
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig

class JDCallRoomSwManager : QSRoomManager() {
    /**
     * Holds the data stream id from createDataStream. -1 means no stream yet. If creation fails,
     * the value stays negative, so the next sendCmdMessage tries again.
     */
    private var streamId = -1

    /* 自己的网络是否不佳 */
    private var networkQualityBadBySelf = false

    /**
     * Engine callbacks are forwarded to QSRoomManager notifications, and numeric uids are turned
     * into strings for the base API.
     */
    private val mRtcEventHandler = object : IRtcEngineEventHandler() {

        override fun onError(err: Int) {
            super.onError(err)
            logE("onError -> $err")
            // Engine codes are folded into the base codes. 0 is ignored and 17 counts as a refused
            // join. For example, 1011 and 1012 both become -102, and any code not listed becomes
            // -104.
            when (err) {
                0 -> {}
                9, 1501 -> onRoomError(-100)
                17 -> onRoomJoinFail() // 加入频道被拒绝
                1005 -> onRoomError(-103)
                1011, 1012 -> onRoomError(-102)
                else -> onRoomError(-104)
            }

            QSTrackerLog.track("ListenCall") {
                it.append("TRTCCloudListener-onError->SW ")
                it.append("errCode:$err,")
            }
        }

        // This is reported as lost and then as reconnecting. Only a later onRejoinChannelSuccess
        // reports recovery.
        override fun onConnectionLost() {
            super.onConnectionLost()
            onRoomConnectionLost()
            onRoomTryToReconnect()
        }

        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            onRoomJoinSuccess(elapsed.toLong())
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onRejoinChannelSuccess(channel, uid, elapsed)
            onRoomConnectionRecovery()
        }

        override fun onLeaveChannel(stats: RtcStats?) {
            super.onLeaveChannel(stats)
            // Exit is always reported with code 0, and the stats are not used.
            onRoomExit(0)
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            onRoomRemoteUserEnter(uid.toString())
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            onRoomRemoteUserLeave(uid.toString(), reason)
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            onRoomRemoteUserAudioAvailable(uid.toString(), !muted)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            // Each local report replaces the flag, so it clears once both directions are good
            // again. Example: tx QUALITY_POOR with good rx sets true and reports (true, "").
            if (uid == 0) {//uid==0 是自己的
                // 3 及以上就认为网络不佳
                networkQualityBadBySelf = checkNetworkQualityBad(rxQuality) || checkNetworkQualityBad(txQuality)
                if (networkQualityBadBySelf) {
                    onRoomNetworkQualityBad(true, "")
                }
            } else {
                // A bad remote link is reported only when the last local report was not bad.
                if (!networkQualityBadBySelf) {
                    // 自己网络正常
                    // 检测到对方网络不佳
                    if (checkNetworkQualityBad(rxQuality) || checkNetworkQualityBad(txQuality)) {
                        onRoomNetworkQualityBad(false, uid.toString())
                    }
                }
            }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            // The stream id is passed where the base class expects a command id, because
            // sendCmdMessage does not transmit cmdID.
            onRoomReceiveCmdMessage(streamId, uid.toString(), data)
        }

        // POOR, BAD, VBAD and DOWN count as bad. Any other value does not.
        private fun checkNetworkQualityBad(quality: Int): Boolean {
            return quality == Constants.QUALITY_BAD
                    || quality == Constants.QUALITY_POOR
                    || quality == Constants.QUALITY_VBAD
                    || quality == Constants.QUALITY_DOWN
        }
    }

    private val mRtcEngine: RtcEngine

    init {
        val config = RtcEngineConfig().apply {
            mContext = context  //上下文
            mAppId = if (QSEnv.isRelease()) {
                //生产环境
                "YOUR_AGORA_RELEASE_APP_ID"
            } else {
                //测试环境
                "YOUR_AGORA_TEST_APP_ID"
            }
            mEventHandler = mRtcEventHandler
        }

        // The config already holds the handler when the engine is created. The audio scenario is
        // then set once for the engine's lifetime.
        mRtcEngine = RtcEngine.create(config)

        mRtcEngine.setAudioScenario(Constants.AUDIO_SCENARIO_GAME_STREAMING)
    }

    override fun setEncodeOrientation(landscape: Boolean) {}

    override fun startLocalAudio() {}

    override fun startLocalPreview(videoLayout: ViewGroup?) {}

    override fun muteLocalAudioImpl(muted: Boolean) {
        mRtcEngine.muteLocalAudioStream(muted)
    }

    override fun muteLocalVideoImpl(muted: Boolean) {}

    override fun setBeautyFaceImpl(open: Boolean) {}

    fun enableAudioHandFree(handFree: Boolean) {
        mRtcEngine.setEnableSpeakerphone(handFree)
    }

    fun playBGM(path: String?) {
        // Plays the file once (cycle 1). With loopback off, the music is also mixed into what the
        // channel hears.
        mRtcEngine.startAudioMixing(path, false, 1)
    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {}

    override fun stopRemoteView(userId: String?) {}

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
        val channelId = roomId
        val mToken = token
        // The user id must parse as an Int. "1234" joins as uid 1234, while null or "u12" makes
        // joinRoom return without joining and without any callback.
        val uid = if (userId != null) userId.toIntOrNull() ?: return else return

        val options = ChannelMediaOptions()
        options.clientRoleType = Constants.CLIENT_ROLE_BROADCASTER
        options.channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION
        options.publishMicrophoneTrack = true
        options.autoSubscribeAudio = true

        // The earpiece route and the engine parameter are applied before joinChannel so that they
        // hold for this join.
        mRtcEngine.setDefaultAudioRoutetoSpeakerphone(false)
        mRtcEngine.setParameters("{\"che.audio.custom_payload_type\":120}")
        mRtcEngine.joinChannel(mToken, channelId, uid, options)
    }

    override fun exitRoomImpl() {
        mRtcEngine.leaveChannel()
    }

    override fun destroy() {
        RtcEngine.destroy()
    }

    /**
     * 发送自定消息
     *
     * @param cmdID   消息ID
     * @param message 消息内容
     * @return 是否成功
     */
    override fun sendCmdMessage(cmdID: Int, message: String?): Boolean {
        // cmdID is not used. Only the message bytes are sent, UTF-8 encoded by toByteArray, and a
        // null message is passed on as null.
        var sent = false
        if (streamId < 0) {
            streamId = mRtcEngine.createDataStream(DataStreamConfig())
            if (streamId < 0) {
                return false
            }

        }
        // streamId 由 createDataStream 获取
        if (mRtcEngine.sendStreamMessage(streamId, message?.toByteArray()) == 0) {
            sent = true
        }
        return sent
    }
}
