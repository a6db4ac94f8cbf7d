/*
 * Implements the room manager contract on top of the Agora RtcEngine. The constructor builds one
 * engine with a fixed encoder setup and registers an event handler. The overridden methods forward
 * mute, beauty, preview, join, leave and remote-view requests to that engine, and the handler
 * turns engine callbacks into the base class's onRoom* notifications. User ids are strings in the
 * base class but Int uids in the engine, so outgoing ids are parsed and incoming uids are turned
 * back into strings. Two pieces of state are shared: the local bad-network flag, which gates
 * remote network warnings, and a lazily created data stream id used for command messages.
 */
package com.valneno.module.msg.videoConsult.rtc

import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import com.open.qskit.model.QSEnv
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.DataStreamConfig
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class QSRoomSwManager : QSRoomManager() {

    private val mRtcEngine: RtcEngine
    /**
     * Holds the latest verdict on the local user's own uplink or downlink; while it is true, bad
     * quality reported for remote uids is not passed on.
     */
    private var networkQualityBadBySelf = false
    /**
     * Data stream used by sendCmdMessage; a negative value means no stream has been created yet or
     * the last creation failed, so the next send tries again.
     */
    private var streamId = -1

    /**
     * Declared before init because property initializers run in order: init puts this handler into
     * the engine config, and it must already be set by then.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            super.onError(err)
            logE("onError -> $err")
            // Maps engine error codes onto the shared codes -100 to -104: 0 is ignored, 17 becomes
            // a join failure, and any code not listed becomes -104.
            when (err) {
                0 -> {}
                9, 1501 -> onRoomError(-100)
                17 -> onRoomJoinFail()
                1005 -> onRoomError(-103)
                1011, 1012 -> onRoomError(-102)
                else -> onRoomError(-104)
            }
        }

        override fun onConnectionLost() {
            super.onConnectionLost()
            // The engine signals only the loss here, so both the lost and the try-to-reconnect
            // notifications are sent, in that order; recovery arrives later through
            // onRejoinChannelSuccess.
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
            // Leaving is always reported with code 0, since this callback carries no exit code.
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

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            onRoomRemoteUserVideoAvailable(uid.toString(), !muted)
        }

        override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
            super.onNetworkQuality(uid, txQuality, rxQuality)
            // uid 0 is the local user. Example: local rx GOOD and tx POOR sets the flag and
            // reports bad quality for self with an empty user id; a later POOR report for uid 42
            // is then dropped until a local report clears the flag.
            if (uid == 0) {
                networkQualityBadBySelf =
                    checkNetworkQualityBad(rxQuality) || checkNetworkQualityBad(txQuality)
                if (networkQualityBadBySelf) onRoomNetworkQualityBad(true, "")
            } else {
                if (!networkQualityBadBySelf && (checkNetworkQualityBad(rxQuality) || checkNetworkQualityBad(
                        txQuality
                    ))
                )
                    onRoomNetworkQualityBad(false, uid.toString())
            }
        }

        override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
            super.onStreamMessage(uid, streamId, data)
            // The data stream id is passed in the command id slot of the base class notification.
            onRoomReceiveCmdMessage(streamId, uid.toString(), data)
        }

        private fun checkNetworkQualityBad(quality: Int): Boolean =
            when (quality) {
                Constants.QUALITY_BAD, Constants.QUALITY_POOR, Constants.QUALITY_VBAD, Constants.QUALITY_DOWN -> true
                else -> false
            }
    }

    init {
        val config = RtcEngineConfig()
        config.mContext = context
        config.mAppId = if (QSEnv.isRelease()) "YOUR_AGORA_RELEASE_APP_ID"
        else "YOUR_AGORA_DEBUG_APP_ID"
        config.mEventHandler = mRtcEventHandler
        // The engine is created with the handler already attached, so callbacks can arrive before
        // the setup below has finished.
        mRtcEngine = RtcEngine.create(config)
        mRtcEngine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_960x540,// 视频编码分辨率为宽960，高540
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,//帧数
                1300,//视频的码率 单位Kbps
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE
            )
        )
        mRtcEngine.setAudioScenario(3)
        // Applies the base class's current beauty setting to the new engine.
        setBeautyFace(isBeautyFace)
    }

    override fun muteLocalAudioImpl(muted: Boolean) {
        mRtcEngine.muteLocalAudioStream(muted)
    }

    override fun muteLocalVideoImpl(muted: Boolean) {
        mRtcEngine.muteLocalVideoStream(muted)
    }

    override fun setBeautyFaceImpl(open: Boolean) {
        mRtcEngine.setBeautyEffectOptions(open, BeautyOptions())
    }

    override fun startLocalPreview(videoLayout: ViewGroup?) {
        // Video is enabled before the preview starts; with a null layout the preview runs, but no
        // local view is bound.
        mRtcEngine.enableVideo()
        mRtcEngine.startPreview()
        if (videoLayout != null) {
            val textureView = addVideoViewToVideoLayout(videoLayout)
            // uid 0 in the canvas binds the view to the local user; hidden mode crops the picture
            // to fill the view.
            mRtcEngine.setupLocalVideo(VideoCanvas(textureView, Constants.RENDER_MODE_HIDDEN, 0))
        }
    }

    // Reuses a single TextureView child if present, otherwise replaces the layout's children with a new one
    private fun addVideoViewToVideoLayout(videoLayout: ViewGroup?): TextureView? {
        var textureView: View? = null
        if (videoLayout != null) {
            val count = videoLayout.childCount
            if (count == 1) {
                textureView = videoLayout.getChildAt(0)
            }
            // Example: a single TextureView child is reused, while one child of another type, no
            // children or two children all end with the layout holding one new full-size
            // TextureView.
            if (count != 1 || textureView !is TextureView) {
                if (videoLayout.childCount != 0) {
                    videoLayout.removeAllViews()
                }
                textureView = TextureView(context)
                videoLayout.addView(
                    textureView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
        // Null only when videoLayout is null.
        return textureView as TextureView?
    }

    override fun startLocalAudio() {
        // nothing
    }

    override fun setEncodeOrientation(landscape: Boolean) {
        // nothing
    }

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
        // The engine takes numeric uids, so a null or non-numeric userId such as "abc" makes the
        // call return without joining and without any join callback.
        val realUserId = userId?.toIntOrNull() ?: return
        val channelMediaOptions = ChannelMediaOptions()
        // 设置频道场景
        channelMediaOptions.channelProfile =
            Constants.CHANNEL_PROFILE_COMMUNICATION
        // 设置用户角色为主播
        channelMediaOptions.clientRoleType =
            Constants.CLIENT_ROLE_BROADCASTER
        // 音频自定义负载类型
        mRtcEngine.setParameters("{\"che.audio.custom_payload_type\":120}")
        // The result comes back through onJoinChannelSuccess or onError.
        mRtcEngine.joinChannel(token, roomId, realUserId, channelMediaOptions)
    }

    override fun exitRoomImpl() {
        // Completion is reported through onLeaveChannel.
        mRtcEngine.leaveChannel()
    }

    override fun destroy() {
        RtcEngine.destroy()
    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {
        // Non-numeric ids are ignored, as in joinRoom.
        val realUserId = userId?.toIntOrNull() ?: return
        val textureView = addVideoViewToVideoLayout(videoLayout)
        mRtcEngine.setupRemoteVideo(
            VideoCanvas(
                textureView,
                Constants.RENDER_MODE_FIT,
                realUserId
            )
        )
    }

    override fun stopRemoteView(userId: String?) {
        val realUserId = userId?.toIntOrNull() ?: return
        // A canvas with a null view unbinds rendering for that uid.
        mRtcEngine.setupRemoteVideo(
            VideoCanvas(
                null,
                Constants.RENDER_MODE_FIT,
                realUserId
            )
        )
    }

    /**
     * Creates the data stream on first use and caches its id. A failed creation returns false and
     * leaves the negative id stored, so the next call retries. Returns true only when the send
     * reports 0.
     */
    override fun sendCmdMessage(cmdID: Int, message: String?): Boolean {
        var streamId = streamId
        if (streamId < 0) {
            streamId = mRtcEngine.createDataStream(DataStreamConfig())
            this.streamId = streamId
            if (streamId < 0) return false
        }
        return mRtcEngine.sendStreamMessage(streamId, message?.toByteArray()) == 0
    }
}
