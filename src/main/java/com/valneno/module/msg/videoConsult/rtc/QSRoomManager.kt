/*
 * Defines a common room controller for audio and video calls: subclasses supply the SDK-specific
 * work through the abstract methods, while this base keeps the shared state. Public setters such
 * as muteLocalAudio and setBeautyFace record the requested value first and then call the matching
 * Impl method. Subclasses report SDK events by calling the protected callbacks, which switch to
 * the UI thread, update the join flag or the remote user list, and then forward to the single
 * listener. exitRoom reads that join flag, so only a prior join success callback leads to a real
 * exit.
 */
package com.valneno.module.msg.videoConsult.rtc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/**
 * 统一音视频房间管理器
 */
abstract class QSRoomManager {

    /**
     * Negative codes that subclasses pass to onRoomError; a listener compares errorType against
     * these constants.
     */
    companion object {
        /** 摄像头开启失败 */
        const val ERROR_TYPE_CAMERA_FAIL = -100

        /** 摄像头被占用 */
        const val ERROR_TYPE_CAMERA_OCCUPY = -101

        /** 麦克风开启失败 */
        const val ERROR_TYPE_MIC_FAIL = -102

        /** 麦克风被占用 */
        const val ERROR_TYPE_MIC_OCCUPY = -103

        /** 其他 */
        const val ERROR_TYPE_OTHER = -104
    }

    /**
     * Both flags start false and change only through the remote audio and video available
     * callbacks, and only while this user is in the remote list.
     */
    class RoomUser(val userId: String?) {
        var audioAvailable = false
        var videoAvailable = false
    }


    /**
     * Becomes true only in the join success callback and false in the join fail or exit callbacks,
     * all on the UI thread; exitRoom uses it to decide whether the subclass must tear down.
     */
    private var _isJoinRoom = false
    val isJoinRoom: Boolean get() = _isJoinRoom
    /**
     * The mute flags hold the last requested state, set before the implementation runs, not a
     * confirmation from the SDK.
     */
    private var _isMuteAudio = false
    val isMuteAudio: Boolean get() = _isMuteAudio
    private var _isMuteVideo = false
    val isMuteVideo: Boolean get() = _isMuteVideo
    var listener: Listener? = null
    /**
     * Taken from the application rather than any Activity, so subclasses can use it without
     * holding a screen.
     */
    protected val context: Context = Utils.getApp()
    protected val cacheConfig = QSRoomConfig()

    private val _remoteUsers = mutableListOf<RoomUser>()
    val remoteUsers: List<RoomUser> get() = _remoteUsers

    /**
     * Initializers run in declaration order, so cacheConfig must stay declared above this line or
     * it would still be null when read here.
     */
    private var _isBeautyFace: Boolean = cacheConfig.beauty
    val isBeautyFace: Boolean get() = _isBeautyFace

    /**
     * The base class clears none of its own state here; the join flag and remote list change only
     * through the callbacks below.
     */
    abstract fun destroy()

    // region Public

    /**
     * 进入房间
     *
     * @param roomId 房间号
     * @param userId 用户id
     * @param token 验证token
     */
    abstract fun joinRoom(roomId: String?, userId: String?, token: String?)

    /**
     * 启动音频采集和推流，默认启动。
     * 如果之前调用过 [muteLocalAudio] 取消发布本地音频流， SDK也会停止音频采集。
     * 使用该接口恢复音频的采集和发送。
     */
    abstract fun startLocalAudio()

    /**
     * 开始渲染本地视频
     *
     * 加入房间后，必须调用该接口，否则远端看不到本端的视频画面。
     */
    abstract fun startLocalPreview(videoLayout: ViewGroup?)

    /**
     * 开始接收并渲染远端用户视频，需要接收到收 [Listener.onRoomRemoteUserVideoAvailable] 回调，
     * 才能调用该方法。
     */
    abstract fun startRemoteView(userId: String?, videoLayout: ViewGroup)

    /**
     * 停止显示/接收/解码指定的远端用户的视频流
     *
     */
    abstract fun stopRemoteView(userId: String?)

    /**
     * 取消或恢复发布本地音频流
     *
     * @param muted 静音
     */
    fun muteLocalAudio(muted: Boolean) {
        // The flag is stored before the Impl call, so isMuteAudio already reads the new value
        // while the implementation runs.
        logD((if (muted) "取消" else "恢复") + "发布本地音频流")
        _isMuteAudio = muted
        muteLocalAudioImpl(muted)
    }

    /**
     * 取消或恢复发布本地视频流
     *
     * @param muted 静音
     */
    fun muteLocalVideo(muted: Boolean) {
        logD((if (muted) "取消" else "恢复") + "发布本地视频流")
        _isMuteVideo = muted
        muteLocalVideoImpl(muted)
    }


    /**
     * 设置编码分辨率的方向（横屏、竖屏）
     *
     * @param landscape 是否为横屏
     */
    abstract fun setEncodeOrientation(landscape: Boolean)

    /**
     * 发送自定义消息
     */
    abstract fun sendCmdMessage(cmdID: Int, message: String?): Boolean

    /**
     * 开启美颜
     */
    fun setBeautyFace(open: Boolean) {
        logD("${if (open) "开启" else "关闭"}美颜效果")
        _isBeautyFace = open
        // Writes the choice back into cacheConfig, the same object the starting value was read
        // from.
        cacheConfig.beauty = open
        setBeautyFaceImpl(_isBeautyFace)
    }

    /**
     * 离开房间
     */
    fun exitRoom() {
        // When not joined, the listener hears onRoomExit(0) at once, on the caller's thread and
        // without any UI-thread switch; when joined, the exit callback arrives later once the
        // subclass reports it.
        if (_isJoinRoom) exitRoomImpl()
        else listener?.onRoomExit(0)
    }


    /**
     * 事件监听器
     */
    interface Listener {

        /**
         * 出错回调
         *
         * @param errorType 类型，[ERROR_TYPE_CAMERA_FAIL]等
         */
        fun onRoomError(errorType: Int) {}

        /**
         * 加入房间成功
         *
         * @param elapsed 加入房间耗时，ms
         */
        fun onRoomJoinSuccess(elapsed: Long) {}

        /**
         * 加入房间失败
         */
        fun onRoomJoinFail() {}

        /**
         * 退出房间
         *
         * @param code 退出房间原因
         */
        fun onRoomExit(code: Int) {}

        /**
         * 房间收到自定义消息回调
         */
        fun onRoomReceiveCmdMessage(cmdID: Int, userId: String?, message: String?) {}

        /**
         * 上下行网络质量回调，质量差时触发
         *
         */
        fun onRoomNetworkQualityBad(self: Boolean, userId: String?) {}

        /**
         * 连接服务器失败，可以提示用户网络断开连接，长时间取不回流
         */
        fun onRoomConnectionLost() {}

        /**
         * 已经断开连接，正在重连服务器
         */
        fun onRoomTryToReconnect() {}

        /**
         * 重新加入房间成功
         */
        fun onRoomConnectionRecovery() {}

        /**
         * 当房间中有新用户加入时，会收到此回调
         */
        fun onRoomRemoteUserEnter(userId: String?) {}

        /**
         * 有成员离开当前房间
         *
         * @param userId    离开房间的成员id
         * @param reason    离开原因
         */
        fun onRoomRemoteUserLeave(userId: String?, reason: Int) {}

        /**
         * 有以下情况，会收到此回调：
         * - 主动调用 [muteLocalAudio] 后，会收到 available 为 false 的事件。
         * - 远端用户调用 [QSRoomManager.muteLocalAudio] 后，会收到 available 为 false 的事件。
         * - 初始默认状态下，只有远端不进行采集发布，才会收到 available 为 false 的事件。
         *
         * @param userId    用户id
         * @param available  是否可用
         */
        fun onRoomRemoteUserAudioAvailable(userId: String?, available: Boolean) {}

        /**
         * 有以下情况，会收到此回调：
         * - 主动调用 [muteLocalVideo] 后，会收到 available 为 false 的事件。
         * - 远端用户调用 [QSRoomManager.muteLocalVideo] 后，会收到 available 为 false 的事件。
         * - 初始默认状态下，只有远端不进行采集发布，才会收到 available 为 false 的事件。
         *
         */
        fun onRoomRemoteUserVideoAvailable(userId: String?, available: Boolean) {}

        /**
         * 发给对端（AI）的消息发送结果
         */
        fun sendMsgStatus(isSuccess: Boolean) {}
    }

    // endregion Public

    // region Protected

    /**
     * 创建view，并添加到父布局
     *
     * @param parent 父布局
     * @param createBlock 创建T的方法
     * @return T
     */
    protected inline fun <reified T: View> createViewToLayout(
        parent: ViewGroup?,
        crossinline createBlock: () -> T
    ): T? {
        // Reuses the view only when the parent has exactly one child of type T, which needs the
        // reified type for the is check. For example, a single TextView child with T as a
        // SurfaceView is removed and a new view is added; the -1 width and height mean match
        // parent.
        parent ?: return null
        if (parent.childCount == 1) {
            val child = parent.getChildAt(0)
            if (child is T) return child
        }
        if (parent.childCount != 0) parent.removeAllViews()
        return createBlock().also { parent.addView(it, -1, -1) }
    }

    protected fun logD(text: String) {
    }

    protected fun logE(text: String) {
    }

    /**
     * 在ui线程中执行
     *
     * @param action 执行体
     */
    private fun runOnUiThread(action: Runnable) {
        // Every callback below goes through here, so the state changes and listener calls all
        // happen on the main thread.
        ThreadUtils.runOnUiThread(action)
    }

    // region Callback

    protected fun onRoomError(errorType: Int) {
        runOnUiThread {
            listener?.onRoomError(errorType)
        }
    }

    protected fun onRoomJoinSuccess(elapsed: Long) {
        runOnUiThread {
            logD("进房成功，总计耗时${elapsed}ms")
            // The flag is set inside the runnable, so it turns true just before the listener is
            // told, not when the subclass made the call.
            _isJoinRoom = true
            listener?.onRoomJoinSuccess(elapsed)
        }
    }

    protected fun onRoomJoinFail() {
        runOnUiThread {
            logD("进房失败")
            _isJoinRoom = false
            listener?.onRoomJoinFail()
        }
    }

    protected fun onRoomExit(code: Int) {
        runOnUiThread {
            logD("退出房间: $code")
            _isJoinRoom = false
            listener?.onRoomExit(code)
        }
    }

    protected fun onRoomReceiveCmdMessage(cmdID: Int, userId: String?, message: ByteArray?) {
        runOnUiThread {
            // A null payload becomes an empty string; bytes are decoded with the platform default
            // charset, which is UTF-8 on Android.
            val msg = if (message != null) String(message) else ""
            logD("收到消息 -> id:$cmdID, userId:$userId, message:$msg")
            listener?.onRoomReceiveCmdMessage(cmdID, userId, msg)
        }
    }

    protected fun onRoomNetworkQualityBad(self: Boolean, userId: String?) {
        runOnUiThread {
            // The self flag only picks the wording; the listener gets the same two arguments
            // either way.
            if (self) logD("当前设备${userId}网络较差")
            else logD("远端设备${userId}网络较差")
            listener?.onRoomNetworkQualityBad(self, userId)
        }
    }

    protected fun sendMsgStatus(isSuccess: Boolean) {
        runOnUiThread {
            listener?.sendMsgStatus(isSuccess)
        }
    }

    protected fun onRoomConnectionLost() {
        runOnUiThread {
            logD("网络断开连接")
            listener?.onRoomConnectionLost()
        }
    }

    protected fun onRoomTryToReconnect() {
        runOnUiThread {
            logD("正在重新连接服务器")
            listener?.onRoomTryToReconnect()
        }
    }

    protected fun onRoomConnectionRecovery() {
        runOnUiThread {
            logD("连接已恢复")
            listener?.onRoomConnectionRecovery()
        }
    }

    protected fun onRoomRemoteUserEnter(userId: String?) {
        runOnUiThread {
            logD("用户${userId}进入房间")
            // No duplicate check is made, so a user who enters twice is listed twice until a leave
            // removes both.
            _remoteUsers.add(RoomUser(userId))
            listener?.onRoomRemoteUserEnter(userId)
        }
    }

    protected fun onRoomRemoteUserLeave(userId: String?, reason: Int) {
        runOnUiThread {
            logD("用户${userId}离开房间, reason: $reason")
            // removeAll drops every entry with a matching id, including entries whose id is null
            // when userId is null.
            _remoteUsers.removeAll { it.userId == userId }
            listener?.onRoomRemoteUserLeave(userId, reason)
        }
    }

    protected fun onRoomRemoteUserAudioAvailable(userId: String?, available: Boolean) {
        runOnUiThread {
            logD("用户${userId}上行音频数据状态: $available")
            // Only the first matching entry is updated; for a user not in the list nothing
            // changes, but the listener is still notified.
            _remoteUsers.firstOrNull { it.userId == userId }?.audioAvailable = available
            listener?.onRoomRemoteUserAudioAvailable(userId, available)
        }
    }

    protected fun onRoomRemoteUserVideoAvailable(userId: String?, available: Boolean) {
        runOnUiThread {
            logD("用户${userId}上行视频数据状态: $available")
            // Same lookup as the audio case, so a video state event for an unknown user updates
            // nothing locally.
            _remoteUsers.firstOrNull { it.userId == userId }?.videoAvailable = available
            listener?.onRoomRemoteUserVideoAvailable(userId, available)
        }
    }
    // endregion Callback

    // endregion Protected

    // region Data

    /**
     * 提供[muteLocalAudio]功能
     */
    protected abstract fun muteLocalAudioImpl(muted: Boolean)

    /**
     * 提供[muteLocalVideo]功能
     */
    protected abstract fun muteLocalVideoImpl(muted: Boolean)


    /**
     * 提供[setBeautyFace]功能
     */
    protected abstract fun setBeautyFaceImpl(open: Boolean)


    /**
     * 提供[exitRoom]功能
     */
    protected abstract fun exitRoomImpl()
    // endregion Data
}
