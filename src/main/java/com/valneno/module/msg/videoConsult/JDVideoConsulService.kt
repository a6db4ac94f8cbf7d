/*
 * A bound foreground Android service that owns one real-time room manager and one video layout
 * manager for a video consultation call. The first onBind or onStartCommand picks the room
 * implementation from a boolean extra and registers the service as its listener, while onCreate
 * posts the foreground notification. Room events arrive through the Listener overrides, update the
 * layout (views, placeholders, remote rendering) and are then forwarded to whatever listener the
 * bound client put on the binder. The client drives the call through ViewCallBinder, which can
 * also swap the room implementation mid-session while keeping mute, camera and beauty state.
 */
package com.valneno.module.msg.videoConsult

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.valneno.module.msg.R
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.valneno.module.msg.videoConsult.rtc.QSRoomSwManager
import com.valneno.module.msg.videoConsult.rtc.QSRoomTxManager
import com.valneno.module.msg.videoConsult.videoLayout.QSVideoCallLayoutManager
import com.valneno.module.msg.videoConsult.videoLayout.QSVideoCallViewEntity
import com.open.qskit.im.QSIM
import com.open.qskit.utils.JDLogUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class JDVideoConsulService : Service(), QSRoomManager.Listener {
    companion object {
        const val EXTRA_SDK_TYPE_BY_SW = "sdkTypeBySw"

        private const val TAG = "JDVideoConsulService"
    }

    /**
     * Assigned only by initManager or changeSdk; every binder method and onDestroy read it without
     * an initialization check.
     */
    private lateinit var manager: QSRoomManager
    private val mLayoutManager: QSVideoCallLayoutManager by lazy { QSVideoCallLayoutManager(applicationContext) }
    private val mBinder: ViewCallBinder by lazy { ViewCallBinder() }
    private var mRoomId = ""

    override fun onBind(intent: Intent?): IBinder? {
        JDLogUtils.d(TAG, "onBind")
        initManager(intent)
        return mBinder
    }

    private fun initManager(intent: Intent?) {
        // Only the first bind or start intent chooses the implementation. For example, if the
        // service is started with sdkTypeBySw=true and later bound without the extra, it keeps the
        // Sw manager.
        if (!::manager.isInitialized) {
            // A null intent or a missing extra falls back to the Tx manager.
            manager = if (intent?.getBooleanExtra(EXTRA_SDK_TYPE_BY_SW, false) == true) {
                QSRoomSwManager()
            } else {
                QSRoomTxManager()
            }
            manager.listener = this
        }
    }

    override fun onCreate() {
        super.onCreate()
        JDLogUtils.d(TAG, "onCreate")
        createForegroundService()
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int,
    ): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        JDLogUtils.d(TAG, "onStartCommand")
        initManager(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        JDLogUtils.d(TAG, "onDestroy")
        // Views are cleared before the room is left, and the manager is destroyed only after it
        // has exited.
        mLayoutManager.clear()
        manager.exitRoom()
        manager.destroy()
        super.onDestroy()
    }

    private fun startLocalPreview() {
        // The local view is keyed by the IM user's id. Its camera placeholder is hidden and the
        // preview renders into that entity's SDK layout.
        val entity = mLayoutManager.createCloudView(QSIM.user?.userId ?: "")
        entity.setCameraHolderShow(false)
        val videoLayout = entity.getSdkVideoLayout()
        manager.startLocalPreview(videoLayout)
    }

    override fun onRoomError(errorType: Int) {
        super.onRoomError(errorType)
        mBinder.listener?.onRoomError(errorType)
    }

    override fun onRoomJoinSuccess(elapsed: Long) {
        super.onRoomJoinSuccess(elapsed)
        // Local audio starts only after the join succeeds, and before the client hears about the
        // join.
        manager.startLocalAudio()
        mBinder.listener?.onRoomJoinSuccess(elapsed)
    }

    override fun onRoomJoinFail() {
        super.onRoomJoinFail()
        mBinder.listener?.onRoomJoinFail()
    }

    override fun onRoomExit(code: Int) {
        super.onRoomExit(code)
        mLayoutManager.clear()
        mBinder.listener?.onRoomExit(code)
    }

    override fun onRoomReceiveCmdMessage(
        cmdID: Int,
        userId: String?,
        message: String?,
    ) {
        super.onRoomReceiveCmdMessage(cmdID, userId, message)
        mBinder.listener?.onRoomReceiveCmdMessage(cmdID, userId, message)
    }

    override fun onRoomNetworkQualityBad(
        self: Boolean,
        userId: String?,
    ) {
        super.onRoomNetworkQualityBad(self, userId)
        mBinder.listener?.onRoomNetworkQualityBad(self, userId)
    }

    override fun onRoomConnectionLost() {
        super.onRoomConnectionLost()
        mBinder.listener?.onRoomConnectionLost()
    }

    override fun onRoomTryToReconnect() {
        super.onRoomTryToReconnect()
        mBinder.listener?.onRoomTryToReconnect()
    }

    override fun onRoomConnectionRecovery() {
        super.onRoomConnectionRecovery()
        mBinder.listener?.onRoomConnectionRecovery()
    }

    override fun onRoomRemoteUserEnter(userId: String?) {
        // The layout is updated before the client is notified, so the remote user's view already
        // exists when the client reacts.
        onRemoteUserAvailable(userId, true)
        mBinder.listener?.onRoomRemoteUserEnter(userId)
    }

    override fun onRoomRemoteUserLeave(
        userId: String?,
        reason: Int,
    ) {
        onRemoteUserAvailable(userId, false)
        mBinder.listener?.onRoomRemoteUserLeave(userId, reason)
    }

    /**
     * 处理云端View
     */
    private fun onRemoteUserAvailable(
        userId: String?,
        available: Boolean,
    ) {
        // Null or blank ids are ignored, so no view is created or recycled for them.
        if (userId.isNullOrBlank()) return
        if (available) {
            mLayoutManager.createCloudView(userId)
            // Each newly entered remote user is made full screen, replacing whichever user held
            // that spot before.
            mLayoutManager.setUserFullScreen(userId)
        } else {
            mLayoutManager.recyclerCloudView(userId)
        }
    }

    override fun onRoomRemoteUserAudioAvailable(
        userId: String?,
        available: Boolean,
    ) {
        super.onRoomRemoteUserAudioAvailable(userId, available)
        mBinder.listener?.onRoomRemoteUserAudioAvailable(userId, available)
    }

    override fun onRoomRemoteUserVideoAvailable(
        userId: String?,
        available: Boolean,
    ) {
        super.onRoomRemoteUserVideoAvailable(userId, available)
        // This can be null if no view was created for the user, for example because the id was
        // blank. In that case remote rendering is not started, but stopRemoteView still runs when
        // video becomes unavailable.
        val entity = mLayoutManager.findCloudView(userId)
        if (available) {
            if (entity != null) manager.startRemoteView(userId, entity.getSdkVideoLayout())
        } else {
            manager.stopRemoteView(userId)
        }
        // The placeholder covers the view exactly when the remote user has no video.
        entity?.setCameraHolderShow(!available)
        mBinder.listener?.onRoomRemoteUserVideoAvailable(userId, available)
    }

    private fun createForegroundService() {
        try {
            JDLogUtils.d(TAG, "createForegroundService")
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let {
                // Channels exist only from API 26. The id here must match the one passed to the
                // builder below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.createNotificationChannel(NotificationChannel("videoConsult", "视频咨询", NotificationManager.IMPORTANCE_DEFAULT))
                }
            }
            val intent = Intent(this, JDVideoConsultActivity::class.java)
            PushAutoTrackHelper.hookIntentGetActivity(this, 0, intent, 0)
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 0, intent, 0)
            val notification: Notification =
                NotificationCompat.Builder(this, "videoConsult")
                    .setContentTitle("简单心理")
                    .setContentText("视频咨询中")
                    .setSmallIcon(R.drawable.jd_msg_notification)
                    .setContentIntent(pendingIntent)
                    .build()
            // Any exception here is logged and not rethrown, so onCreate still completes.
            startForeground(100, notification)
        } catch (e: Exception) {
            JDLogUtils.d(TAG, "createForegroundService failed: $e")
        }
    }

    inner class ViewCallBinder : Binder() {
        /**
         * Set by the bound client. While it is null, the service still does its own handling and
         * the events are simply not forwarded.
         */
        var listener: QSRoomManager.Listener? = null

        fun enterRoom(
            roomId: String?,
            userId: String?,
            token: String?,
        ) {
            // Null or empty room ids return silently without touching the manager.
            if (roomId.isNullOrEmpty()) return
            mRoomId = roomId
            manager.joinRoom(roomId, userId, token)
        }

        fun isEnteredRoom(): Boolean {
            return manager.isJoinRoom
        }

        fun exitRoom() {
            manager.exitRoom()
        }

        /**
         * 设置静音
         */
        fun setMute(mute: Boolean) {
            manager.muteLocalAudio(mute)
        }

        /**
         * 美颜
         */
        fun setBeautyFace(open: Boolean) {
            manager.setBeautyFace(open)
        }

        /**
         * 打开预览
         */
        fun startPreview() {
            startLocalPreview()
        }

        fun setEncodeOrientation(landscape: Boolean) {
            manager.setEncodeOrientation(landscape)
        }

        /**
         * 是否打开摄像头
         */
        fun toggleCamera(open: Boolean) {
            // Opening the camera unmutes local video and hides the self view's placeholder.
            // Closing it does the reverse.
            manager.muteLocalVideo(!open)
            mLayoutManager.findCloudViewIfSelf()?.setCameraHolderShow(!open)
        }

        fun getMute(): Boolean {
            return manager.isMuteAudio
        }

        fun isCamera(): Boolean {
            // A camera counts as on exactly when local video is not muted.
            return !manager.isMuteVideo
        }

        fun isBeautyFace(): Boolean {
            return manager.isBeautyFace
        }

        fun getManagerLayout(): QSVideoCallLayoutManager {
            JDLogUtils.d(TAG, "ViewCallBinder getManagerLayout")
            return mLayoutManager
        }

        fun onLayoutRollback() {
            mLayoutManager.moveVideoViewToInit()
        }

        fun getOtherUsers(): List<QSRoomManager.RoomUser> {
            return manager.remoteUsers
        }

        fun setOnVideoViewClickListener(listener: (QSVideoCallViewEntity) -> Unit) {
            mLayoutManager.setOnVideoViewClickListener(listener)
        }

        fun sendCMDToast(cmdID: Int, message: String?) {
            manager.sendCmdMessage(cmdID, message)
        }

        fun changeSdk(swSdk: Boolean) {
            // Requesting the implementation that is already active is a no-op.
            if (swSdk) {
                if (manager is QSRoomSwManager) return
            } else {
                if (manager is QSRoomTxManager) return
            }
            // The current state is read from the old manager before it is destroyed, so it can be
            // reapplied to the new one.
            val muteAudio = manager.isMuteAudio
            val muteVideo = manager.isMuteVideo
            val beautyFace = manager.isBeautyFace
            // The old manager is detached first, so callbacks it raises while exiting and being
            // destroyed are not handled by this service or forwarded to the client.
            manager.listener = null
            // Because onRoomExit is not handled during the swap, remote users' views are recycled
            // here by hand.
            manager.remoteUsers.forEach {
                mLayoutManager.recyclerCloudView(it.userId)
            }
            manager.exitRoom()
            manager.destroy()
            manager = if (swSdk) QSRoomSwManager() else QSRoomTxManager()
            manager.listener = this@JDVideoConsulService
            // The preview is restarted on the new manager, and then mute, camera and beauty are
            // restored through the same binder methods the client uses, which also keeps the self
            // placeholder in sync.
            startLocalPreview()
            setMute(muteAudio)
            toggleCamera(!muteVideo)
            setBeautyFace(beautyFace)
        }
    }
}
