/*
 * Runs a voice-only room on the ByteRTC engine behind the QSRoomManager base, turning engine
 * callbacks into the base class's onRoom notifications. The constructor creates the engine and
 * starts microphone capture. joinRoom then creates and enters a room, and exitRoomImpl or destroy
 * tear it down, so send methods only reach a peer while a room exists. Outgoing control commands
 * are JSON framed as a tag, a big-endian length and UTF-8 content, and incoming binary room
 * messages are unframed by unpack and forwarded. msgId and businessType are shared between the
 * send path and the send-result callback to confirm one pending request.
 */
package com.valneno.module.listen.listener.rtc

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.ss.bytertc.engine.IAudioEffectPlayerEventHandler
import com.ss.bytertc.engine.RTCRoom
import com.ss.bytertc.engine.RTCRoomConfig
import com.ss.bytertc.engine.RTCVideo
import com.ss.bytertc.engine.UserInfo
import com.ss.bytertc.engine.audio.IAudioEffectPlayer
import com.ss.bytertc.engine.data.AudioEffectPlayerConfig
import com.ss.bytertc.engine.data.AudioMixingType
import com.ss.bytertc.engine.data.AudioRoute
import com.ss.bytertc.engine.data.StreamIndex
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler
import com.ss.bytertc.engine.type.AudioScenarioType
import com.ss.bytertc.engine.type.ChannelProfile
import com.ss.bytertc.engine.type.MediaStreamType
import com.ss.bytertc.engine.type.MessageConfig
import com.ss.bytertc.engine.type.NetworkQualityStats
import com.ss.bytertc.engine.type.RTCRoomStats
import com.ss.bytertc.engine.type.SubtitleErrorCode
import com.ss.bytertc.engine.type.SubtitleMessage
import com.ss.bytertc.engine.type.SubtitleState
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets
import kotlin.math.max
import org.json.JSONException
import org.json.JSONObject

/**
 * The optional sdkAppId replaces APP_ID for the engine and also switches behaviour: when null,
 * binary room messages are parsed; when non-null, user text messages go to cozeReceived instead.
 */
class JDCallRoomHsAiManager(context: Context, sdkAppId: String? = null) : QSRoomManager() {
    companion object {
        const val APP_ID = "YOUR_RTC_APP_ID"
        const val APP_KEY = "YOUR_RTC_APP_KEY"
    }

    private var rtcRoom: RTCRoom? = null
    /**
     * The engine reads this handler once, during init, so assigning a new handler after
     * construction does not reach the engine.
     */
    var videoEventHandler: IRTCVideoEventHandler = object : IRTCVideoEventHandler() {}

    var rtcRoomEventHandler: IRTCRoomEventHandler
    var effectPlayerEventHandler: IAudioEffectPlayerEventHandler

    private var rtcVideo: RTCVideo? = null
    private var effectPlayer: IAudioEffectPlayer? = null

    /**
     * Holds the id returned by the latest sendUserBinaryMessage call, or 0 when no room existed;
     * each send overwrites it, so only the latest request can be matched in
     * onUserMessageSendResult.
     */
    private var msgId: Long = 0

    /**
     * Non-empty while a sendFinishRecognitionMessage result is awaited, and cleared to an empty
     * string once its success arrives.
     */
    private var businessType: String? = ""

    init {
        rtcRoomEventHandler = object : IRTCRoomEventHandler() {
            override fun onUserPublishStream(uid: String?, type: MediaStreamType?) {
                super.onUserPublishStream(uid, type)
            }

            override fun onRoomMessageSendResult(msgid: Long, error: Int) {
                super.onRoomMessageSendResult(msgid, error)
                LogUtils.d("火山==onRoomMessageSendResult()")
            }

            override fun onRoomStateChanged(
                roomId: String?,
                uid: String?,
                state: Int,
                extraInfo: String?
            ) {
                super.onRoomStateChanged(roomId, uid, state, extraInfo)
                // Every state change lands here: state 0 reports success with 1, and any nonzero
                // state is reported as a join failure.
                if (state == 0) {
                    onRoomJoinSuccess(1)
                } else {
                    onRoomJoinFail()
                }
                LogUtils.d("火山==onRoomStateChanged()==>\n" + "roomId:" + roomId + "====uid" + uid + "===state" + state + "====extraInfo" + extraInfo)
            }

            override fun onLeaveRoom(stats: RTCRoomStats?) {
                super.onLeaveRoom(stats)
                onRoomExit(0)
            }

            override fun onUserJoined(userInfo: UserInfo?, elapsed: Int) {
                super.onUserJoined(userInfo, elapsed)
                onRoomRemoteUserEnter(userInfo?.uid)
                LogUtils.d("火山==onUserJoined()==>\n" + "userInfo:" + userInfo?.uid + "info==" + userInfo?.extraInfo + "====延迟：" + elapsed)
            }

            override fun onUserLeave(uid: String?, reason: Int) {
                super.onUserLeave(uid, reason)
                onRoomRemoteUserLeave(uid.toString(), reason)
            }

            override fun onRoomStats(stats: RTCRoomStats?) {
                super.onRoomStats(stats)
                val rtt = stats?.rtt
                val users = stats?.users
                LogUtils.d("火山==onRoomStats()==>\n" + "客户端到服务端数据传输的往返时延Rtt:" + rtt + "===房间人数：" + users)
            }

            override fun onRoomBinaryMessageReceived(uid: String?, message: ByteBuffer) {
                super.onRoomBinaryMessageReceived(uid, message)
                LogUtils.d("火山==onRoomBinaryMessageReceived()==>")
                // Runs only when no sdkAppId was given; a frame that fails unpack is dropped
                // without notice.
                sdkAppId ?: run {
                    val result = StringBuilder()
                    if (unpack(message, result)) {
                        parseData(result.toString(), uid)
                    }
                }
            }

            override fun onUserBinaryMessageReceived(uid: String?, message: ByteBuffer?) {
                super.onUserBinaryMessageReceived(uid, message)
                LogUtils.d("火山==onUserBinaryMessageReceived()==>\n" + "message:" + message)
            }

            override fun onUserMessageSendResult(msgid: Long, error: Int) {
                super.onUserMessageSendResult(msgid, error)
                LogUtils.d("火山==onUserMessageSendResult()==>\n" + "msgid:" + msgid + "===error:" + error)
                // All three checks must hold: a finish request is pending, the id matches the
                // latest send, and error is 0. For example, calling interruptAI after
                // sendFinishRecognitionMessage replaces msgId, so the finish result no longer
                // matches and businessType stays set.
                if (!businessType.isNullOrEmpty() && msgId == msgid && error == 0) {
                    // 消息发送成功的回调
                    sendMsgStatus(true)
                    businessType = ""
                }
            }

            override fun onSubtitleMessageReceived(subtitles: Array<SubtitleMessage>?) {
                super.onSubtitleMessageReceived(subtitles)
                LogUtils.d("火山==onSubtitleMessageReceived()=>\n$subtitles")


            }

            override fun onSubtitleStateChanged(
                state: SubtitleState?,
                errorCode: SubtitleErrorCode?,
                errorMessage: String?
            ) {
                super.onSubtitleStateChanged(state, errorCode, errorMessage)
                LogUtils.d("火山==onSubtitleStateChanged()=>\nstate:" + state + "\nerrorCode:" + errorCode + "\nmsg" + errorMessage)

            }

            override fun onUserMessageReceived(uid: String?, message: String?) {
                super.onUserMessageReceived(uid, message)
                LogUtils.d("火山==onUserMessageReceived()==>\nmessage:$message")
                // Runs only when sdkAppId is non-null, the reverse of the binary path above.
                sdkAppId?.run {
                    cozeReceived(message)
                }
            }

            override fun onRoomMessageReceived(uid: String?, message: String?) {
                super.onRoomMessageReceived(uid, message)
                LogUtils.d("火山==onRoomMessageReceived()==>\nmessage:$message")
            }

            override fun onNetworkQuality(
                localQuality: NetworkQualityStats,
                remoteQualities: Array<NetworkQualityStats>
            ) {
                super.onNetworkQuality(localQuality, remoteQualities)
                // With no remote peers, neither side is judged, even when local quality is poor.
                if (remoteQualities.isEmpty()) {
                    return
                }
                val stats = remoteQualities.first()
                // Each side's score is the larger of its send and receive values, and only the
                // first remote entry counts. For example, local tx 2 and rx 4 give 4, which
                // exceeds 3 and reports the local side as bad without checking the remote.
                val local = max(localQuality.txQuality, localQuality.rxQuality)
                val remote = max(stats.txQuality, stats.rxQuality)
                if (local > 3) {
                    // 本端网络差
                    onRoomNetworkQualityBad(true, "")
                    return
                }
                if (remote > 3) {
                    // 对端网络差
                    onRoomNetworkQualityBad(false, "")
                    return
                }
            }

        }
        effectPlayerEventHandler = IAudioEffectPlayerEventHandler { effectId, state, error ->
            String.format("onAudioEffectPlayerStateChanged, effectId:%d, state:%s, error:%s",
                effectId,
                state.toString(),
                error.toString())
        }

        // Falls back to the constant when the caller supplies no id.
        val mAppId = sdkAppId ?: APP_ID

        // The handlers are built first because videoEventHandler is passed in here and
        // effectPlayerEventHandler is attached just below; capture starts at once, before any room
        // is joined.
        rtcVideo = RTCVideo.createRTCVideo(context, mAppId, videoEventHandler, null, null)
        LogUtils.d("火山==引擎初始化成功")
        rtcVideo?.startAudioCapture()
        effectPlayer = rtcVideo?.audioEffectPlayer
        effectPlayer?.setEventHandler(effectPlayerEventHandler)
    }

    fun unpack(message: ByteBuffer, subtitles: StringBuilder): Boolean {
        // The check guarantees the 4-byte tag and 4-byte length reads below cannot underflow.
        if (message.remaining() < 8) { // 至少需要8个字节来读取标识符和内容长度
            return false
        }

        // 读取标识符
        val identifierBytes = ByteArray(4)
        // Reading advances the buffer position, so a rejected frame has already been partly
        // consumed.
        message[identifierBytes]
        val identifier = String(identifierBytes, StandardCharsets.UTF_8)
        if ("conv" != identifier && "subv" != identifier) { // 检查标识符是否有效
            return false
        }

        // 读取内容长度
        val contentLength = message.int
        // Strict equality means trailing bytes after the content reject the frame, as does a short
        // one. Example: a 13-byte buffer with length field 5 leaves exactly 5 bytes and passes.
        if (message.remaining() != contentLength) { // 检查内容长度是否正确
            return false
        }

        // 读取内容
        val contentBytes = ByteArray(contentLength)
        message[contentBytes]
        // Appends rather than replaces, so the caller passes a fresh builder for each frame.
        subtitles.append(String(contentBytes, StandardCharsets.UTF_8))
        return true // 解析成功
    }

    /**
     * 字幕数据回调
     */
    fun parseData(msg: String, userId: String?) {
        LogUtils.d("解析======$msg")
        // Passes the latest outgoing msgId, converted with toInt, as the command id rather than
        // any id from the incoming frame, along with the text re-encoded as UTF-8.
        onRoomReceiveCmdMessage(msgId.toInt(), userId, msg.toByteArray())
    }

    override fun setBeautyFaceImpl(open: Boolean) {}

    override fun startLocalAudio() {}

    override fun startLocalPreview(videoLayout: ViewGroup?) {}

    /**
     * 开启外放模式
     */
    fun enableAudioHandFree(bEnable: Boolean) {
        // True selects the speakerphone and false the earpiece, which is also the default route
        // set in joinRoom.
        if (bEnable) {
            rtcVideo?.setAudioRoute(AudioRoute.AUDIO_ROUTE_SPEAKERPHONE)
        } else {
            rtcVideo?.setAudioRoute(AudioRoute.AUDIO_ROUTE_EARPIECE)
        }
    }

    override fun muteLocalVideoImpl(muted: Boolean) {}

    override fun muteLocalAudioImpl(muted: Boolean) {
        // Acts only on the main stream index; the startAudioCapture from init is not undone here.
        rtcVideo?.muteAudioCapture(StreamIndex.STREAM_INDEX_MAIN, muted)
    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {}

    override fun stopRemoteView(userId: String?) {}

    override fun sendCmdMessage(cmdID: Int, message: String?): Boolean {
        return true
    }

    override fun setEncodeOrientation(landscape: Boolean) {

    }

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
        rtcRoom = rtcVideo?.createRTCRoom(roomId)
        // The handler is attached before joinRoom below so that the state callback reporting the
        // join result is received.
        rtcRoom?.setRTCRoomEventHandler(rtcRoomEventHandler)
        val uInfo = UserInfo(userId, "")
        val config = RTCRoomConfig(
            ChannelProfile.CHANNEL_PROFILE_CHAT,
            true,
            true,
            false
        )
        // The audio scenario and the default earpiece route are set before the room is entered.
        rtcVideo?.setAudioScenario(AudioScenarioType.AUDIO_SCENARIO_COMMUNICATION)
        rtcVideo?.setDefaultAudioRoute(AudioRoute.AUDIO_ROUTE_EARPIECE)
        rtcRoom?.joinRoom(token, uInfo, config)
    }

    /**
     * 关闭房间
     */
    override fun exitRoomImpl() {
        // Leaves before destroying and nulls the field, so later sends find no room and record
        // msgId 0.
        rtcRoom?.run {
            leaveRoom()
            destroy()
            rtcRoom = null
        }
    }

    /**
     * 关闭音视频
     */
    override fun destroy() {
        // Stops the capture started in init, then releases any room and the engine.
        rtcVideo?.run {
            stopAudioCapture()
        }
        rtcRoom?.run {
            destroy()
            rtcRoom = null
        }
        RTCVideo.destroyRTCVideo()
    }

    fun sendFinishRecognitionMessage(userId: String, type: String? = null) {
        val obj = JSONObject()
        try {
            // Builds {"Command":"FinishSpeechRecognition"} and rethrows a JSONException unchecked.
            obj.put("Command", "FinishSpeechRecognition")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        val msg: String = obj.toString()
        val str = buildBinaryMessage("ctrl", msg)
        // Stored before sending so that the result callback, which compares against it and msgId,
        // sees the pending request.
        businessType= type
        sendUserBinaryMessage(userId, str)
    }

    fun interruptAI(userId: String) {
        val obj = JSONObject()
        try {
            obj.put("Command", "interrupt")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        val msg: String = obj.toString()
        // Does not set businessType, so its send result never triggers sendMsgStatus, but it does
        // replace msgId.
        sendUserBinaryMessage(userId, buildBinaryMessage("ctrl", msg))
    }

    private fun buildBinaryMessage(magicNumber: String, content: String): ByteArray {
        val magicNumberBytes = magicNumber.toByteArray(StandardCharsets.UTF_8)
        val contentBytes = content.toByteArray(StandardCharsets.UTF_8)
        val contentLength = contentBytes.size

        // init ByteBuffer to combine magic number and content
        val buffer = ByteBuffer.allocate(magicNumberBytes.size + 4 + contentLength)
        // The size is the tag bytes plus a 4-byte length plus the content. For interruptAI, "ctrl"
        // is 4 bytes and {"Command":"interrupt"} is 23, giving 31 bytes with length field 00 00 00
        // 17.
        buffer.order(ByteOrder.BIG_ENDIAN)

        // put Magic number and content into ByteBuffer
        buffer.put(magicNumberBytes)
        buffer.putInt(contentLength)
        // The capacity equals the bytes written, so the backing array returned below is filled
        // exactly.
        buffer.put(contentBytes)

        // return combine message
        return buffer.array()
    }

    /**
     * 发送消息给特定用户
     */
    private fun sendUserBinaryMessage(userId: String?, buffer: ByteArray) {
        // Sent with reliable ordered delivery; the returned id is what onUserMessageSendResult
        // later compares.
        msgId = this.rtcRoom?.sendUserBinaryMessage(
            userId,
            buffer,
            MessageConfig.RELIABLE_ORDERED
        ) ?: 0
    }

    fun playBGM(path: String?, id: Int?) {
        val config = AudioEffectPlayerConfig()
        config.type = AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT
        config.startPos = 0
        config.playCount = 1
        config.pitch = 0
        // A null id falls back to effect id 22222; the clip plays once from position 0 with pitch
        // 0.
        effectPlayer?.start((id ?: 22222), path, config)
    }



    private fun cozeReceived(message: String?) {

    }
}
