/*
 * Wraps the shared TRTC cloud instance as a live-room controller that registers itself as the SDK
 * listener and turns SDK callbacks into caller callbacks and delegate events. enterRoom copies the
 * config into the room params and joins in live scene, and onEnterRoom and onExitRoom report the
 * outcome through the stored callbacks. Remote playback is tracked per user id in two maps, a
 * result callback and a timeout runnable posted on the main handler. Whichever comes first, the
 * first video frame or the timeout, reports the play result. Custom command ids 1 and 2 carry the
 * can-live and close-live signals in both directions.
 */
package com.valneno.smileback.live.live.compoments.av.trtc.impl

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.valneno.smileback.live.live.compoments.av.config.EnterRoomConfig
import com.valneno.smileback.live.live.compoments.av.trtc.IJDTRTCLiveRoom
import com.valneno.smileback.live.live.compoments.av.trtc.TRTCProtocol
import com.valneno.smileback.live.live.compoments.callback.IJDSampleCallback
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

/**
 * Receives remote user, stream and custom-message events; the caller's enter, exit and play
 * callbacks are kept separately in fields and maps.
 */
class JDTRTCLiveRoom(private val mDelegate: IJDTRTCRoomDelegate) : TRTCCloudListener(),
    IJDTRTCLiveRoom {

    private var enterRoomConfig: EnterRoomConfig? = null

    /**
     * Milliseconds startPlay waits for a first video frame before reporting -1 to the play
     * callback.
     */
    private val PLAY_TIME_OUT = 5000L // 播放超时

    private var mEnterRoomCallback: IJDSampleCallback? = null
    private var mExitRoomCallback: IJDSampleCallback? = null

    /**
     * Play timeouts and the delayed role switch in stopPush both run here, so exitRoom can cancel
     * every pending one with a single call.
     */
    private val mMainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The SDK instance is a process-wide singleton, so this class adds and removes itself as a
     * listener instead of owning the instance.
     */
    private val mTRTCCloud by lazy { TRTCCloud.sharedInstance(Utils.getApp()) }
    private val mTRTCParams by lazy { TRTCCloudDef.TRTCParams() }
    /**
     * Holds a user id only while its play is pending; removing the entry is what marks the result
     * as delivered.
     */
    private val mPlayCallbackMap by lazy { mutableMapOf<String, IJDSampleCallback?>() } // 播放结果监听器集合
    private val mPlayTimeoutRunnable by lazy { mutableMapOf<String, Runnable>() } // 播放超时任务
    private var mIsInRoom = false
    private var mIsFrontCamera = true


    /**
     * Only stores the callback and starts the join; success or failure reaches the callback later
     * through onEnterRoom. For example, liveRoomID "r1" and userId "u1" give streamId "r1_u1".
     */
    override fun enterRoom(config: EnterRoomConfig, callback: IJDSampleCallback?) {
        this.enterRoomConfig = config
        mEnterRoomCallback = callback
        mTRTCParams.sdkAppId = config.appId
        mTRTCParams.userId = config.userId
        mTRTCParams.userSig = config.userSig
        mTRTCParams.role = config.roleType
        mTRTCParams.roomId = config.roomId
        mTRTCParams.streamId =
            "${this.enterRoomConfig?.liveRoomID}_${this.enterRoomConfig?.userId}"
        // 美白功能
        val beautyManager = mTRTCCloud.beautyManager
        beautyManager.setBeautyLevel(5f)
        beautyManager.setWhitenessLevel(5f) //美白
        internalEnterRoom()
    }

    private fun internalEnterRoom() {
        // The listener must be registered before joining, otherwise onEnterRoom would not reach
        // this object.
        mTRTCCloud.addListener(this@JDTRTCLiveRoom)
        mTRTCCloud.enterRoom(mTRTCParams, TRTCCloudDef.TRTC_APP_SCENE_LIVE)
    }

    /**
     * Pending play callbacks are dropped without being called, so callers of startPlay get no
     * result. The exit callback fires later from onExitRoom, while mIsInRoom is cleared at once.
     */
    override fun exitRoom(callback: IJDSampleCallback?) {
        stopAllPlay()
        mExitRoomCallback = callback
        mMainHandler.removeCallbacksAndMessages(null)
        mPlayCallbackMap.clear()
        mPlayTimeoutRunnable.clear()
        mTRTCCloud.exitRoom()
        mIsInRoom = false
    }

    /**
     * 重置推流角色
     */
    fun stopPush() {
        // Drops to audience, then after 200 ms returns to anchor and reapplies the stream id and
        // beauty levels.
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);
        mMainHandler.postDelayed({
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
            mTRTCParams.streamId =
                "${this.enterRoomConfig?.liveRoomID}_${this.enterRoomConfig?.userId}"
            // 美白功能
            val beautyManager = mTRTCCloud.beautyManager
            beautyManager.setBeautyLevel(5f)
            beautyManager.setWhitenessLevel(5f) //美白
        }, 200L);
    }


    /**
     * If the room flag is false, it rejoins with the params stored by an earlier enterRoom.
     * Audience configs are promoted to anchor before encoding starts.
     */
    override fun startPublish(callback: IJDSampleCallback?) {
        if (!isEnterRoom()) {
            internalEnterRoom()
        }
        if (enterRoomConfig != null && enterRoomConfig!!.roleType == TRTCCloudDef.TRTCRoleAudience) {
            mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor)
        }
        val param = TRTCCloudDef.TRTCVideoEncParam()
        param.videoResolution = 112
        param.videoBitrate = 1800
        param.videoFps = 15
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL
        // Render params are set for the configured user's own id through the remote render call.
        mTRTCCloud.setRemoteRenderParams(
            enterRoomConfig?.userId,
            TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params
        );
        mTRTCCloud.setVideoEncoderParam(param)
        mTRTCCloud.startLocalAudio(2)
        // Success is reported right away and does not wait for any SDK confirmation.
        callback?.callback(0, "start publish success.")
    }

    override fun stopPublish(callback: IJDSampleCallback?) {
        mTRTCCloud.stopPublishing()
        mTRTCCloud.stopLocalAudio() // 关闭本地采集
        callback?.callback(0, "stop publish success.")
    }

    override fun startCameraPreview(
        isFront: Boolean,
        view: TXCloudVideoView?,
        callback: IJDSampleCallback?
    ) {
        mIsFrontCamera = isFront
        mTRTCCloud.startLocalPreview(isFront, view)
        callback?.callback(0, "success")
    }

    override fun stopCameraPreview() {
        mTRTCCloud.stopLocalPreview()
    }

    override fun switchCamera() {
        mIsFrontCamera = !mIsFrontCamera
        mTRTCCloud.deviceManager.switchCamera(mIsFrontCamera)
    }

    /**
     * Flow: a frame for this user at 3 s reaches onFirstVideoFrame and reports 0. If no frame
     * arrives by 5 s, the runnable removes the entry and reports -1 "timeout".
     */
    override fun startPlay(userId: String, view: TXCloudVideoView, callback: IJDSampleCallback?) {
        mPlayCallbackMap[userId] = callback
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
        // 延时播放超时
        val timeOutRunnable = Runnable {
            mPlayCallbackMap.remove(userId)
            callback?.callback(-1, "play $userId timeout.")
        }
        mPlayTimeoutRunnable[userId] = timeOutRunnable
        mMainHandler.postDelayed(timeOutRunnable, PLAY_TIME_OUT)
    }

    /**
     * Cancels the pending timeout and drops the callback before stopping the view, so neither a
     * late frame nor the timeout reports afterwards.
     */
    override fun stopPlay(userId: String, callback: IJDSampleCallback?) {
        mPlayCallbackMap.remove(userId)
        stopTimeoutRunnable(userId)
        mTRTCCloud.stopRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG)
        callback?.callback(0, "stop play success.")
    }

    /**
     * Only stops the SDK views; pending callbacks and timeouts stay until exitRoom clears them.
     */
    override fun stopAllPlay() {
        mTRTCCloud.stopAllRemoteView()
    }

    override fun isEnterRoom(): Boolean {
        return mIsInRoom
    }

    override fun switchLocalAudio(on: Boolean) {
        if (on) {
            mTRTCCloud.startLocalAudio(2)
        } else {
            mTRTCCloud.stopLocalAudio()
        }
    }

    override fun sendRoomCanLiveMsg() {
        mTRTCCloud.sendCustomCmdMsg(
            1,
            TRTCProtocol.getCanLiveJsonStr().toByteArray(Charsets.UTF_8),
            true,
            false
        )
    }

    override fun sendCloseLiveMsg() {
        mTRTCCloud.sendCustomCmdMsg(
            2,
            TRTCProtocol.getCloseLiveJsonStr().toByteArray(Charsets.UTF_8),
            true,
            false
        )
    }

    /**
     * 移除播放超时任务
     */
    private fun stopTimeoutRunnable(userId: String) {
        // With no timeouts tracked there is nothing to cancel.
        if (mPlayTimeoutRunnable.isEmpty()) return
        val timeOutRunnable = mPlayTimeoutRunnable[userId]
        timeOutRunnable?.let { mMainHandler.removeCallbacks(it) }
    }

    // 加入房间回调
    override fun onEnterRoom(code: Long) {
        // A positive code counts as joined; zero or negative is passed to the callback as the
        // error code.
        if (code > 0) {
            mIsInRoom = true
            mEnterRoomCallback?.callback(0, "enter room success.")
        } else {
            mIsInRoom = false
            mEnterRoomCallback?.callback(code.toInt(), "enter room fail")
        }
    }

    // 退出房间回调
    override fun onExitRoom(reason: Int) {
        super.onExitRoom(reason)
        // Detaching here stops the shared instance from calling this object after leaving.
        mTRTCCloud.removeListener(this)
        mIsInRoom = false
        mExitRoomCallback?.callback(0, "exit room success.")
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        mDelegate.onTRTCAnchorEnter(userId)
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        mDelegate.onTRTCAnchorExit(userId)
    }

    /**
     * A true flag becomes a stream-available event and false becomes stream-unavailable; the
     * delegate decides whether to play.
     */
    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        if (available) {
            mDelegate.onTRTCStreamAvailable(userId)
        } else {
            mDelegate.onTRTCStreamUnavailable(userId)
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        // Frames for users with no pending startPlay are ignored, so each startPlay reports
        // success at most once.
        if (userId.isNullOrEmpty() || !mPlayCallbackMap.containsKey(userId)) return
        stopTimeoutRunnable(userId)
        mPlayTimeoutRunnable.remove(userId)
        mPlayCallbackMap.remove(userId)?.callback(0, "play $userId success.")
    }

    /**
     * 接收自定义消息
     */
    override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
        // Ids match those sent by sendRoomCanLiveMsg (1) and sendCloseLiveMsg (2); the payload is
        // not read and other ids are ignored.
        when (cmdID) {
            1 -> { //可以直播
                mDelegate.onRecvCanLiveMsg()
            }
            2 -> { //停止直播
                mDelegate.onRecvCloseLiveMsg()
            }
        }
    }

    /**
     * A missed command is handled as if it had been received, so the delegate still reacts to the
     * live state change.
     */
    override fun onMissCustomCmdMsg(userId: String?, cmdID: Int, errCode: Int, missed: Int) {
        when (cmdID) {
            1 -> { //可以直播
                mDelegate.onRecvCanLiveMsg()
            }
            2 -> { //停止直播
                mDelegate.onRecvCloseLiveMsg()
            }
        }
    }

    override fun onUserAudioAvailable(userId: String?, available: Boolean) {
        super.onUserAudioAvailable(userId, available)
    }

    override fun onError(errCode: Int, errMsg: String?, extraInfo: Bundle?) {
        super.onError(errCode, errMsg, extraInfo)
    }
}
