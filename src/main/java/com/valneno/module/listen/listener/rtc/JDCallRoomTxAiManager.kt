/*
 * Runs an audio-only call on the shared TRTCCloud SDK instance and forwards its events to the
 * QSRoomManager base through the onRoom* hooks. At construction it adds one listener and routes
 * audio to the earpiece. Incoming custom command messages are parsed to record the latest sender
 * of a type-10001 message and the latest "roundid". interruptAI later uses these two values to
 * send a type-20001 message on command 2, and muting the microphone triggers it. Expected order:
 * construct, joinRoom(sdkAppId, …), exitRoomImpl, then destroy, which detaches the listener and
 * releases the shared instance.
 */
package com.valneno.module.listen.listener.rtc

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.valneno.module.listen.ai.utils.MessageTracker
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.tracker.track.QSTrackerLog
import com.tencent.liteav.audio.TXAudioEffectManager
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener
import java.util.ArrayList
import org.json.JSONObject

class JDCallRoomTxAiManager(context: Context) : QSRoomManager() {

    /**
     * This is the process-wide SDK singleton, so destroy() releases it for every user and not only
     * for this manager.
     */
    private val mTRTCCloud = TRTCCloud.sharedInstance(context)

    /**
     * senderAI and roundId stay empty until a matching message arrives, and interruptAI sends
     * whatever they hold at that moment.
     */
    private var senderAI = ""
    private var roundId = ""
    /**
     * Last raw command text received; it is only written to logs.
     */
    private var msgData = ""
    private val messageTracker: MessageTracker = MessageTracker()

    private val cloudListener: TRTCCloudListener = object : TRTCCloudListener() {



        // Quality values 3, 4, 5 and 6 count as bad, and any other value or a null report does
        // not. For example, 2 gives false and 5 gives true.
        private fun checkNetworkQualityBad(quality: TRTCCloudDef.TRTCQuality?): Boolean {
            return  if (quality != null) {
                (quality.quality == 3 ||
                        quality.quality == 4 ||
                        quality.quality == 5 ||
                        quality.quality == 6)
            } else {
                false
            }

        }


        override fun onUserVideoAvailable(userId: String?, available: Boolean) {}
        // Maps SDK error codes onto the base class's codes. For example, -1316 becomes -101, both
        // -1317 and -1302 become -102, and any unlisted code falls back to -104. The error is
        // tracked before onRoomError is called.
        override fun onError(errCode: Int, errMsg: String?, extInfo: Bundle?) {
            logE("onError -> code:" + errCode + ", errMsg:" + errMsg)
            var cCode: Int = -104
            when (errCode) {
                -1315, -1314, -1301 -> cCode = -100
                -1316 -> cCode = -101
                -1317 -> cCode = -102
                -1319 -> cCode = -103
                -1302 -> cCode = -102
            }
            QSTrackerLog.track("ListenCall") {
                it.append("TRTCCloudListener-onError->TX ")
                it.append("errCode:")
                it.append(errCode)
                it.append(",")
                it.append("errMsg:")
                it.append(errMsg)
            }
            onRoomError(cCode)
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

        // A positive result counts as a successful entry and is passed on. Zero or a negative
        // value reports failure.
        override fun onEnterRoom(result: Long) {
            if (result > 0) {
                onRoomJoinSuccess(result)
            } else {
                onRoomJoinFail()
            }
        }

        override fun onExitRoom(reason: Int) {
            onRoomExit(reason)
        }

        override fun onRemoteUserEnterRoom(userId: String?) {
            onRoomRemoteUserEnter(userId)
        }

        override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
            onRoomRemoteUserLeave(userId, reason)
        }

        override fun onUserAudioAvailable(userId: String?, available: Boolean) {
            onRoomRemoteUserAudioAvailable(userId, available)
        }

        // Only the local report is checked, and remoteQuality is ignored. When it is bad, the base
        // is told with true, and a text notice goes out on command 3 so the peer's
        // onRecvCustomCmdMsg reports it with false.
        override fun onNetworkQuality(
            localQuality: TRTCCloudDef.TRTCQuality?,
            remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>?,
        ) {
            // 当前只关注弱网的情况
            if (checkNetworkQualityBad(localQuality)) {
                onRoomNetworkQualityBad(true, localQuality?.userId)
                sendCmdMessage(3, "当前对方网络不佳")
            }
        }


        // A command-3 message containing either network phrase is treated as the peer's
        // weak-network notice and is not forwarded. Every other message reaches
        // onRoomReceiveCmdMessage first and is then parsed for state.
        override fun onRecvCustomCmdMsg(
            userId: String?,
            cmdID: Int,
            seq: Int,
            message: ByteArray?,
        ) {
            if (cmdID == 3 && message != null) {
                val msg = String(message)
                if (msg.contains("网络不佳") || msg.contains("网络状况不佳")) { //网络状况不佳，对方网络不佳
                    onRoomNetworkQualityBad(false, userId)
                    return
                }
            }
            message?.apply {
                onRoomReceiveCmdMessage(cmdID, userId, this)
                msgData = String(this)
                LogUtils.d("txRTC收到消息${msgData}")
                // The "payload" object is read before the type check. If the payload is missing or
                // the text is not JSON, the exception is swallowed and neither senderAI nor
                // roundId changes.
                try {
                    val json = JSONObject(msgData)
                    val type = json["type"]
                    val message = json.getJSONObject("payload")
                    if (type == 10001) {
                        senderAI = json.getString("sender")
                    }
                    if (message.has("roundid")) {
                        roundId = message.getString("roundid")

                    }
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * The listener is registered before any room call so that no SDK event is lost, and the
     * default route is the earpiece.
     */
    init {
        setTRTCCloudListener()
        //是否启动免提模式（扬声器），true - 扬声器; false - 听筒
        enableAudioHandFree(false)
    }

    override fun setBeautyFaceImpl(open: Boolean) {}

    override fun setEncodeOrientation(landscape: Boolean) {}


    private fun setTRTCCloudListener() {
        mTRTCCloud.addListener(cloudListener)
    }

    /**
     * 打开或关闭本地静音
     * @param isMuteLocalAudio true - 打开静音; false - 关闭静音
     */
    override fun muteLocalAudioImpl(isMuteLocalAudio: Boolean) {

        // Only muting sends an interrupt. Unmuting just restores the microphone.
        mTRTCCloud.muteLocalAudio(isMuteLocalAudio)
        if (isMuteLocalAudio) {
            interruptAI()
        }

    }

    override fun muteLocalVideoImpl(isMuteLocalVideo: Boolean) {

    }

    override fun startLocalAudio() {
        /**
         * 开启本地音频的采集和上行
         * SDK 并不会默认开启本地的音频上行，您需要在合适的时机调用此接口以开启音频上行。
         * 此函数会检查麦克风权限，如果是第一次调用，系统会弹出权限申请的对话框。
         * 当开始视频通话时，必须调用 startLocalAudio 开启本地音频的采集和上行，否则主播在房间里听不到本地声音。
         * 当开始语音通话时，必须调用 startLocalAudio 开启本地音频的采集和上行，否则房间里的其他用户听不到本地声音。
         */
        mTRTCCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH)
    }

    override fun startLocalPreview(videoLayout: ViewGroup?) {

    }

    override fun startRemoteView(userId: String?, videoLayout: ViewGroup) {
    }

    override fun stopRemoteView(userId: String?) {
    }

    override fun joinRoom(roomId: String?, userId: String?, token: String?) {
    }

    /**
     * The VOIP volume type is set and capture is started before enterRoom, using the audio-call
     * scene. The outcome arrives later through onEnterRoom.
     */
    fun joinRoom(sdkAppId: Int, roomId: String?, userId: String?, token: String?) {
        //创建进房参数类
        val param = TRTCCloudDef.TRTCParams(sdkAppId, userId, token, roomId, "", "")

        //设置系统音量类型
        mTRTCCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP)

        startLocalAudio()

        mTRTCCloud.enterRoom(param, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL)
    }

    override fun exitRoomImpl() {
        mTRTCCloud.exitRoom()
    }

    /**
     * The listener is removed first so no callback reaches this object while the shared instance
     * is being released.
     */
    override fun destroy() {
        mTRTCCloud.removeListener(cloudListener)
        TRTCCloud.destroySharedInstance()
    }

    /**
     * A null data string sends a null payload. Both flags ask for reliable, ordered delivery, and
     * the SDK's boolean is returned as is.
     */
    override fun sendCmdMessage(cmdId: Int, data: String?): Boolean {
        return mTRTCCloud.sendCustomCmdMsg(cmdId, data?.toByteArray(), true, true)
    }

    /**
     * 开启免提模式
     *
     * @param bEnable true为免提模式
     *                false为听筒模式
     *
     */
    fun enableAudioHandFree(bEnable: Boolean) {
        if (bEnable) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    fun playBGM(localPath: String?, id: Int?) {
        // A null id becomes 0. With publish set to false, the music plays only on this device.
        val musicParam = TXAudioEffectManager.AudioMusicParam(id ?: 0, localPath)
        musicParam.publish = false // true：会传到远端，false：不会传到远端
        mTRTCCloud.audioEffectManager.startPlayMusic(musicParam)
    }

    /**
     * The interrupt is sent with the current user as sender, the recorded senderAI as the only
     * receiver, and roundId as payload id. The payload is stamped with the current time,
     * serialized with Gson and sent on command 2. The send result is only logged.
     */
    fun interruptAI() {
        val interruptMsg = TxCustomMsgData()
        interruptMsg.type = 20001
        interruptMsg.sender = JDUserHelper.get.userIdOrNull()
        interruptMsg.receiver = listOf(senderAI)

        interruptMsg.payload = TxCustomMsgPayloadData(
            id = roundId,
            message = null,
            System.currentTimeMillis()
        )
        LogUtils.d("txRTC=打断的消息-->${GsonUtils.toJson(interruptMsg)}")
        LogUtils.d("txRTC=是否中断成功${sendCmdMessage(2, GsonUtils.toJson(interruptMsg))}")
        LogUtils.d("txRTC=打断前${msgData}")
    }


}
