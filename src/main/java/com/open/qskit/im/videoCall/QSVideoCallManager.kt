/*
 * Wraps the shared TRTC SDK instance for a video call. It covers entering and leaving a room,
 * local audio and camera control, remote video rendering, custom command messages and network
 * speed tests. Creating the manager registers one SDK listener and applies beauty levels and the
 * speaker route. Every SDK callback is logged and forwarded to a single QSVideoCallCloudListener.
 * isEnteredRoom changes only inside the onEnterRoom and onExitRoom callbacks, and exitRoom reads
 * it to decide whether to report the exit itself. destory detaches the listener and destroys the
 * shared instance, so it belongs at the end of a call.
 */
package com.open.qskit.im.videoCall

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.open.qskit.im.QSIM
import com.open.qskit.utils.JDLogUtils
import com.tencent.rtmp.ui.TXCloudVideoView
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import com.tencent.trtc.TRTCCloudListener

class QSVideoCallManager {

    private val TAG = "QSVideoCallManager"

    /**
     * sharedInstance returns a process-wide instance, so every manager drives the same SDK object
     * and replaces its listener. The lazy delegate still resolves during construction, because
     * init reads it.
     */
    private val mTRTCCloud: TRTCCloud by lazy {
        TRTCCloud.sharedInstance(Utils.getApp())
    }

    /**
     * Set true only by onEnterRoom with a positive result. Cleared by a failed entry or by
     * onExitRoom.
     */
    var isEnteredRoom = false
        private set

    /**
     * Holds one receiver. Because it is assigned after construction, SDK events that arrive before
     * setListener are dropped.
     */
    private var listener: QSVideoCallCloudListener? = null

    init {
        // Registered before the beauty and audio-route settings, so any SDK error raised while
        // applying them already goes through the logging callback.
        setTRTCCloudListener()
        val beautyManager = mTRTCCloud.beautyManager
        //磨皮设置
        beautyManager.setBeautyLevel(5f)
        //设置美白级别
        beautyManager.setWhitenessLevel(5f)
        //默认使用扬声器播放
        enableAudioHandFree(true)
    }

    fun setListener(listener: QSVideoCallCloudListener) {
        this.listener = listener
    }

    /**
     * 进入房间
     * @param userId：用户标识
     * @param userSig：用户签名
     * @param roomId：房间号
     */
    fun enterRoom(userId: String?, userSig: String?, roomId: String?) {
        // If userId or userSig is null or empty, or roomId is null, nothing happens and no
        // callback follows. The caller then never gets onEnterRoom.
        if (!userId.isNullOrEmpty() && !userSig.isNullOrEmpty() && roomId != null) {
            val params = TRTCCloudDef.TRTCParams(QSIM.sdkAppID, userId, userSig, roomId, "", "")
            mTRTCCloud.enterRoom(params, 0)
        }
    }

    /**
     * 开始SDK测速
     * @param userId：用户标识
     * @param userSig：用户签名
     */
    fun startSpeedTest(userId: String?, userSig: String?) {
        if (!userId.isNullOrEmpty() && !userSig.isNullOrEmpty()) {
            mTRTCCloud.startSpeedTest(QSIM.sdkAppID, userId, userSig)
        }
    }

    /**
     * 停止SDK测速
     */
    fun stopSpeedTest() {
        mTRTCCloud.stopSpeedTest()
    }

    /**
     * 启动本地音频的采集和上行。
     */
    fun startLocalAudio() {
        mTRTCCloud.startLocalAudio(2)
    }

    /**
     * 关闭本地音频的采集和上行
     */
    fun stopLocalAudio() {
        mTRTCCloud.stopLocalAudio()
    }

    /**
     * 静音本地音频
     * @param mute
     */
    fun setMuteAudio(mute: Boolean) {
        mTRTCCloud.muteLocalAudio(mute)
    }

    /**
     * 关闭本地摄像头预览画面
     */
    fun stopLocalPreview() {
        mTRTCCloud.stopLocalPreview()
    }

    /**
     * 开启本地摄像头预览画面
     * @param view：承载画面的控件
     * @param mIsFrontCamera：是否为前置摄像头
     */
    fun startLocalPreview(view: TXCloudVideoView, mIsFrontCamera: Boolean = true) {
        mTRTCCloud.startLocalPreview(mIsFrontCamera, view)
    }

    /**
     * 设置本地预览画面的渲染参数：填充模式、开启镜像模式
     * @param isFill：是否铺满视频画面
     */
    fun setLocalViewRenderParams(isFill: Boolean) {
        // Each call builds new render params, so the mirror setting is reapplied every time
        // together with the chosen fill mode.
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = if (isFill) TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL else TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
        // Mirroring is enabled whatever the value of isFill, and whichever camera
        // startLocalPreview was given.
        params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE
        mTRTCCloud.setLocalRenderParams(params)
    }

    /**
     * 启用/禁用手机的扬声器播放
     * @param bEnable true：使用手机的扬声器播放; false: 使用手机的听筒播放
     */
    fun enableAudioHandFree(bEnable: Boolean) {
        if (bEnable) {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER)
        } else {
            mTRTCCloud.setAudioRoute(TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE)
        }
    }

    /**
     * 按屏幕方向设置视频编码器的分辨率模式
     * @param isLandscape：屏幕是否为横屏
     */
    fun setEncParam(isLandscape: Boolean) {
        // Only the resolution mode is set here. Every other encoder field keeps the default of a
        // new TRTCVideoEncParam.
        val param = TRTCCloudDef.TRTCVideoEncParam()
        if (isLandscape) {
            param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_LANDSCAPE
        } else {
            param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        }
        mTRTCCloud.setVideoEncoderParam(param)
    }

    /**
     * 设置重力感应模式
     * @param open
     */
    fun setGSensorMode(open: Boolean) {
        // true selects the UIFIXLAYOUT gravity-sensor mode, false turns gravity sensing off.
        if (open) {
            mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_UIFIXLAYOUT)
        } else {
            mTRTCCloud.setGSensorMode(TRTCCloudDef.TRTC_GSENSOR_MODE_DISABLE)
        }
    }

    /**
     * 发送自定义消息
     * @param cmdID：自定义命令字
     * @param message：待发送的消息数据
     */
    fun sendCMD(cmdID: Int, message: ByteArray) {
        // In the SDK signature the two booleans are reliable and ordered delivery, so commands are
        // retransmitted and arrive in send order.
        mTRTCCloud.sendCustomCmdMsg(cmdID, message, true, true)
    }

    /**
     * 订阅远端的视频流并显示画面
     * @param userId：需要显示的视频的用户ID
     * @param view：承载画面的控件
     */
    fun startRemoteView(userId: String, view: TXCloudVideoView) {
        val params = TRTCCloudDef.TRTCRenderParams()
        params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
        // The render params are applied to the big stream before it is subscribed, so the first
        // frames already use FIT.
        mTRTCCloud.setRemoteRenderParams(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, params)
        mTRTCCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, view)
    }

    /**
     * 停止显示指定用户的画面
     * @param userId
     */
    fun stopRemoteView(userId: String) {
        mTRTCCloud.stopRemoteView(userId)
    }

    /**
     * 退出房间
     */
    fun exitRoom() {
        // The SDK exitRoom is called in both branches. When no entry has succeeded, the listener
        // also gets onExitRoom(-1) directly, so callers still receive an exit notice after a
        // failed or skipped entry.
        if (isEnteredRoom) {
            mTRTCCloud.exitRoom()
        } else {
            mTRTCCloud.exitRoom()
            listener?.onExitRoom(-1)
        }
    }

    fun destory() {
        // The listener is removed before the shared instance is destroyed, so teardown callbacks
        // no longer reach this manager or its listener.
        mTRTCCloud.setListener(null)
        TRTCCloud.destroySharedInstance()
    }

    private fun setTRTCCloudListener() {
        mTRTCCloud.setListener(object : TRTCCloudListener() {
            override fun onError(code: Int, errMsg: String?, extraInfo: Bundle?) {
                JDLogUtils.d(TAG, "sdk callback onError,code:$code,errMsg:$errMsg")
                listener?.onError(code, errMsg, extraInfo)
            }

            //进房结果：result > 0 时为进房耗时[ms]，否则为进房错误码
            override fun onEnterRoom(result: Long) {
                // A result of 850 means the entry succeeded and took 850 ms, and it sets the flag.
                // A result of -100 or 0 means failure, and the value is logged as an error code.
                // In both cases the flag is updated before forwarding, so the listener reads the
                // new state.
                if (result > 0) {
                    isEnteredRoom = true
                    JDLogUtils.d(TAG, "进房成功，总计耗时[$result]ms")
                } else {
                    isEnteredRoom = false
                    JDLogUtils.d(TAG, "进房失败，错误码[$result]")
                }
                listener?.onEnterRoom(result)
            }

            //通知房间里有新主播进入，此时可以订阅该主播的画面
            override fun onRemoteUserEnterRoom(userId: String?) {
                // Callbacks with a null or empty user id are ignored, which lets the listener's
                // userId parameters take non-null strings.
                if (userId.isNullOrEmpty()) {
                    return
                }
                JDLogUtils.d(TAG, "onRemoteUserEnterRoom userId:$userId")
                // A remote user entering maps to onRemoteUserAvailable(true). Leaving maps to
                // false, and the leave code is logged but not forwarded.
                listener?.onRemoteUserAvailable(userId, true)
            }

            override fun onRemoteUserLeaveRoom(userId: String?, code: Int) {
                if (userId.isNullOrEmpty()) {
                    return
                }
                JDLogUtils.d(TAG, "onRemoteUserLeaveRoom userId:$userId,code:$code")
                listener?.onRemoteUserAvailable(userId, false)
            }

            override fun onUserAudioAvailable(userId: String?, available: Boolean) {
                if (userId.isNullOrEmpty()) {
                    return
                }
                JDLogUtils.d(TAG, "onUserAudioAvailable userId:$userId,available:$available")
                listener?.onUserAudioAvailable(userId, available)
            }

            override fun onUserVideoAvailable(userId: String?, available: Boolean) {
                if (userId.isNullOrEmpty()) {
                    return
                }
                JDLogUtils.d(TAG, "onUserVideoAvailable userId:$userId,available:$available")
                listener?.onUserVideoAvailable(userId, available)
            }

            // Forwarded unchanged. The log line records only that the event happened, not the
            // quality values.
            override fun onNetworkQuality(quality: TRTCCloudDef.TRTCQuality, qualityList: ArrayList<TRTCCloudDef.TRTCQuality>) {
                JDLogUtils.d(TAG, "onNetworkQuality")
                listener?.onNetworkQuality(quality, qualityList)
            }

            override fun onSpeedTest(currentResult: TRTCCloudDef.TRTCSpeedTestResult, finishedCount: Int, totalCount: Int) {
                JDLogUtils.d(TAG, "onSpeedTest")
                listener?.onSpeedTest(currentResult, finishedCount, totalCount)
            }

            override fun onExitRoom(code: Int) {
                JDLogUtils.d(TAG, "onExitRoom")
                // Cleared before forwarding, so the listener already sees isEnteredRoom false, and
                // a later exitRoom call reports -1 itself.
                isEnteredRoom = false
                listener?.onExitRoom(code)
            }

            override fun onConnectionLost() {
                JDLogUtils.d(TAG, "onConnectionLost")
                listener?.onConnectionLost()
            }

            override fun onTryToReconnect() {
                JDLogUtils.d(TAG, "onTryToReconnect")
                listener?.onTryToReconnect()
            }

            override fun onConnectionRecovery() {
                JDLogUtils.d(TAG, "onConnectionRecovery")
                listener?.onConnectionRecovery()
            }

            override fun onRecvCustomCmdMsg(userId: String?, cmdID: Int, seq: Int, message: ByteArray?) {
                // Unlike the user callbacks, this one is neither logged nor filtered, so userId
                // and message reach the listener even when null.
                listener?.onRecvCustomCmdMsg(userId, cmdID, seq, message)
            }
        })
    }
}
