/*
 * Runs one local audio/video consultation at a time through a lazily created singleton.
 * startNewVideoRoom checks the room id and loads consult info through vm, which sets useSwSdk and
 * openSwitch. startService then binds JDVideoConsulService. On connection the binder gets
 * roomListener, and enterRoom joins with either a token fetched by vm (useSwSdk) or the QSIM
 * user's signature. While bound, a 10-second poll can switch SDK or close a finished room, and
 * after joining a 60-second timer reports progress. onRoomExit unbinds, clears state and drops the
 * singleton, so calls must follow startNewVideoRoom, startService, onServiceBind, enterRoom.
 */
package com.valneno.module.msg.videoConsult

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.blankj.utilcode.util.Utils
import com.valneno.module.msg.videoConsult.model.JDMsgVideoSdkTypeData
import com.valneno.module.msg.videoConsult.model.JDVideoConsultInfo
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.valneno.module.msg.videoConsult.videoLayout.QSVideoCallLayoutManager
import com.valneno.module.msg.videoConsult.videoLayout.QSVideoCallViewEntity
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.io
import com.open.qskit.extension.main
import com.open.qskit.extension.taskUi
import com.open.qskit.im.QSIM
import com.open.qskit.mvvm.core.UiStateCallback
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 本地音视频通话管理
 */
class JDVideoConsultManager {

    companion object {

        /**
         * Built on first sharedInstance call under a lock on the class object; destroyInstance
         * clears it so the next call creates a fresh manager.
         */
        private var instance: JDVideoConsultManager? = null

        fun sharedInstance(): JDVideoConsultManager {
            if (instance == null) {
                synchronized(JDVideoConsultManager::class) {
                    if (instance == null) {
                        instance = JDVideoConsultManager()
                    }
                }
            }
            return instance!!
        }

        fun destroyInstance() {
            instance = null
        }

        /**
         * Answers false when no manager exists, without creating one.
         */
        fun isCalling() = instance?.isCalling() ?: false
    }

    val vm = JDVideoConsultVM()

    /**
     * Lazy so the same connection object is passed to bindService and later to unbindService,
     * which Android requires to match.
     */
    private val conn by lazy { ConsultServiceConnection(this) }

    private var mRoomId: String? = null
    private var mType: String? = null

    /**
     * Holds the bindService result; it stops startService from binding twice and lets onRoomExit
     * skip teardown when nothing was bound.
     */
    private var hasBind = false

    /**
     * Set in onServiceConnected and cleared on disconnect or room exit; while it is null most
     * control methods do nothing and the getters return defaults.
     */
    private var mBinder: JDVideoConsulService.ViewCallBinder? = null

    private var mConsultListener: JDVideoConsultListener? = null

    private var querySdkType: Disposable? = null

    private var uploadProgressDisposable: Disposable? = null

    var useSwSdk = false
        private set

    var openSwitch = false
        private set

    /**
     * Set by closeRoom before the exit completes so poll and user-leave callbacks still in flight
     * ignore a room being closed; reset in onRoomExit.
     */
    var closeRoomSoon = false
        private set

    val roomId get() = mRoomId
    val type get() = mType

    /**
     * Needs both a room id and a connected binder, so it stays false between startNewVideoRoom and
     * the service connecting.
     */
    fun isCalling(): Boolean {
        return !mRoomId.isNullOrEmpty() && mBinder != null
    }

    private fun listenerInvoke(block: (JDVideoConsultListener) -> Unit) {
        mConsultListener?.let { block.invoke(it) }
    }

    fun setListener(listener: JDVideoConsultListener) {
        mConsultListener = listener
    }

    fun removeListener() {
        mConsultListener = null
    }

    /**
     * Reports error 1 for an empty id and 0 when a call is already running; otherwise the id and
     * type are stored before the query so later calls use them.
     */
    fun startNewVideoRoom(roomId: String?, type: String?) {
        if (roomId.isNullOrEmpty()) {
            listenerInvoke { it.onStartNewRoomError(1) }
            return
        }
        if (isCalling()) {
            listenerInvoke { it.onStartNewRoomError(0) }
            return
        }
        mRoomId = roomId
        mType = type
        listenerInvoke { it.onQueryRoomInfoStart() }
        // Only a successful, non-null result updates the SDK flags; on failure the stored room id
        // remains.
        vm.queryConsultInfo(mRoomId) { success, consult, throwable ->
            if (success && consult != null) {
                useSwSdk = consult.useSwSdk
                openSwitch = consult.openSwitch
                listenerInvoke { it.onQueryRoomInfoFinish(true, consult) }
            } else
                listenerInvoke { it.onQueryRoomInfoFinish(false, null, throwable) }
        }
    }

    fun startService() {
        if (!hasBind) {
            val intent = Intent(Utils.getApp(), JDVideoConsulService::class.java).apply {
                // useSwSdk is read at bind time, so it reflects the consult info only if that
                // query finished first.
                putExtra("sdkTypeBySw", useSwSdk)
            }
            hasBind = Utils.getApp().bindService(intent, conn, Context.BIND_AUTO_CREATE)
            startQuerySdkTypeInterval()
        }
    }

    private fun unBindService() {
        Utils.getApp().unbindService(conn)
    }

    /**
     * Disposes any earlier poll so only one subscription runs; the first tick comes after 10
     * seconds, not at once.
     */
    private fun startQuerySdkTypeInterval() {
        stopQuerySdkTypeInterval()
        // 每 10 秒轮询一次 SDK 类型及房间状态
        querySdkType = Observable.interval(10, TimeUnit.SECONDS)
            .io()
            .main()
            .subscribe {
                queryAndJudgeSdkType()
            }
    }

    /**
     * Results are ignored unless still calling and not closing. Example: local useSwSdk false,
     * server isSwSdk true gives callback(true), changeSdk(true), then a status check; equal values
     * give callback(false). A null openSwitch counts as false.
     */
    private fun queryAndJudgeSdkType(callback: ((changeSdk: Boolean) -> Unit)? = null) {
        vm.getSdkType(roomId).taskUi {
            onSuccess {
                if (isCalling() && !closeRoomSoon) {
                    vm.info?.useSwSdk = it.isSwSdk
                    if (useSwSdk != it.isSwSdk) {
                        callback?.invoke(true)
                        changeSdk(it.isSwSdk)
                        // Room status is only checked here, on the branch where the SDK changed.
                        changeFinished(it)
                    } else callback?.invoke(false)

                    val isOpen = it.openSwitch == true
                    if (openSwitch != isOpen) {
                        openSwitch = isOpen
                        listenerInvoke { listener -> listener.onOpenSwitchSdkChanged(openSwitch) }
                    }
                }
            }
        }
    }

    /**
     * Does nothing without cached info; otherwise copies the server status, closes the room and
     * passes the canceled flag to the listener.
     */
    private fun changeFinished(data: JDMsgVideoSdkTypeData) {
        val info = vm.info ?: return
        val finished = data.isFinished
        val canceled = data.isCanceled
        if (finished || canceled) {
            info.status = data.roomStatus
            closeRoom()
            listenerInvoke { it.onRoomFinished(canceled, info) }
        }
    }

    private fun stopQuerySdkTypeInterval() {
        querySdkType?.dispose()
        querySdkType = null
    }

    internal fun onServiceBind() {
        listenerInvoke {
            it.onServiceBind()
        }
    }

    fun refreshRoomInfo(callback: (success: Boolean, consult: JDVideoConsultInfo?, throwable: Throwable?) -> Unit) {
        vm.queryConsultInfo(mRoomId, callback)
    }

    /**
     * The token arrives asynchronously, so useSwSdk is checked again in both callbacks and the
     * result is dropped if the SDK switched meanwhile; the other branch uses the IM user's
     * signature directly.
     */
    fun enterRoom() {
        if (useSwSdk) {
            val userId = JDUserHelper.get.userId()
            vm.getSwToken(mRoomId, userId) {
                onSuccess {
                    if (useSwSdk) mBinder?.enterRoom(mRoomId, userId, it.user_sig)
                }
                onFail {
                    if (useSwSdk) roomListener.onRoomJoinFail()
                }
            }
        } else {
            mBinder?.enterRoom(mRoomId, QSIM.user?.userId, QSIM.user?.userSig)
        }
    }

    fun isEnteredRoom(): Boolean {
        return mBinder?.isEnteredRoom() == true
    }

    /**
     * The flag is set first so pending callbacks see it; the actual exit completes later through
     * onRoomExit.
     */
    fun closeRoom() {
        closeRoomSoon = true
        mBinder?.exitRoom()
        stopQuerySdkTypeInterval()
    }

    fun feedback(roomId: String?, isUser: Boolean, good: Boolean, tags: String, text: String, observer: JDObserver<Any>) {
        vm.feedback(roomId, isUser, good, tags, text, observer)
    }

    fun hasRemoteUserInfoRoom() = mBinder?.getOtherUsers()?.isNotEmpty() == true

    /**
     * First room user whose id differs from the current IM user; null with no binder or no such
     * user.
     */
    val remoteFirstUser: QSRoomManager.RoomUser? get() {
        return mBinder?.getOtherUsers()?.firstOrNull {
            it.userId != QSIM.user?.userId
        }
    }

    val managerLayout: QSVideoCallLayoutManager? get() = mBinder?.getManagerLayout()

    fun rollbackManagerLayout() {
        mBinder?.onLayoutRollback()
    }

    var mute: Boolean
        get() = mBinder?.getMute() ?: false
        set(value) {
            mBinder?.setMute(value)
        }

    var isBeautyFace: Boolean
        get() = mBinder?.isBeautyFace() ?: false
        set(value) {
            mBinder?.setBeautyFace(value)
        }

    fun startPreview() {
        mBinder?.startPreview()
    }

    fun toggleCamera(open: Boolean) {
        mBinder?.toggleCamera(open)
    }

    val isCamera: Boolean get() = mBinder?.isCamera() ?: false

    fun setOnVideoViewClickListener(listener: (v: QSVideoCallViewEntity) -> Unit) {
        mBinder?.setOnVideoViewClickListener(listener)
    }

    /**
     * Keeps layout and encoder orientation in step.
     */
    fun onScreenOrientationChanged(isLandscape: Boolean) {
        mBinder?.getManagerLayout()?.onScreenOrientationChanged(isLandscape)
        setEncodeOrientation(isLandscape)
    }

    fun setEncodeOrientation(isLandscape: Boolean) {
        mBinder?.setEncodeOrientation(isLandscape)
    }

    /**
     * The first report comes after 60 seconds; onRoomJoinSuccess uploads once right away to cover
     * that gap.
     */
    private fun startUploadProgressCountDown() {
        stopUploadProgressCountDown()
        // 每 60 秒上报一次进度
        uploadProgressDisposable = Observable.interval(60, TimeUnit.SECONDS)
            .io()
            .main()
            .subscribe {
                if (mBinder != null)
                    vm.uploadProgress(mRoomId)
            }
    }

    /**
     * 销毁当前的 Manager
     */
    fun destroy() {
        // Stops only the progress timer and clears the singleton; unbinding happens in onRoomExit.
        stopUploadProgressCountDown()
        destroyInstance()
    }

    private fun stopUploadProgressCountDown() {
        uploadProgressDisposable?.dispose()
        uploadProgressDisposable = null
    }

    fun sendCMDToast(cmdID: Int, message: String?) {
        mBinder?.sendCMDToast(cmdID, message)
    }

    /**
     * Attached to the binder in onServiceConnected; turns room events into listener callbacks and
     * server reports.
     */
    private val roomListener = object : QSRoomManager.Listener {
        override fun onRoomError(code: Int) {
            listenerInvoke { it.onRoomError(code) }
        }

        // On join: report entry, upload progress once, then start the 60-second timer.
        override fun onRoomJoinSuccess(cost: Long) {
            super.onRoomJoinSuccess(cost)
            vm.onEnterRoom(mRoomId)
            vm.uploadProgress(mRoomId)
            startUploadProgressCountDown()
            listenerInvoke { it.onEnterRoomSuccess() }
        }

        override fun onRoomJoinFail() {
            super.onRoomJoinFail()
            listenerInvoke { it.onEnterRoomFail() }
        }

        // Teardown runs only when bound, and the listener hears onExitRoom before it is cleared.
        // The final upload passes true. Every path resets closeRoomSoon, stops the poll and drops
        // the singleton.
        override fun onRoomExit(code: Int) {
            super.onRoomExit(code)
            if (hasBind) {
                stopUploadProgressCountDown()
                vm.onLeaveRoom(mRoomId)
                vm.uploadProgress(mRoomId, true)
                listenerInvoke { it.onExitRoom(code) }
                mRoomId = null
                mConsultListener = null
                unBindService()
                mBinder = null
                hasBind = false
            }
            closeRoomSoon = false
            stopQuerySdkTypeInterval()
            destroy()
        }

        override fun onRoomReceiveCmdMessage(cmdID: Int, userId: String?, cmdMessage: String?) {
            super.onRoomReceiveCmdMessage(cmdID, userId, cmdMessage)
            if (!cmdMessage.isNullOrEmpty()) {
                listenerInvoke { it.onRemoteCMDMessage(cmdMessage) }
            }
        }

        override fun onRoomNetworkQualityBad(isSelf: Boolean, userId: String?) {
            super.onRoomNetworkQualityBad(isSelf, userId)
            listenerInvoke { it.onRoomNetworkQualityBad(isSelf, userId) }
        }

        override fun onRoomConnectionLost() {
            super.onRoomConnectionLost()
        }

        override fun onRoomConnectionRecovery() {
            super.onRoomConnectionRecovery()
        }

        override fun onRoomTryToReconnect() {
            super.onRoomTryToReconnect()
            listenerInvoke { it.onTryToReconnect() }
        }

        override fun onRoomRemoteUserEnter(userId: String?) {
            listenerInvoke { it.onRemoteUserAvailable(userId ?: "", true) }
            // The consult start is committed only while vm still reports it as not started.
            if (vm.isNotStart) vm.commitConsultStart(mRoomId)
        }

        // The poll pauses while room info refreshes. Finished or canceled closes the room; a
        // different SDK triggers changeSdk and onRoomUserChangeSDK; otherwise onRoomUserLeave
        // fires, and the poll resumes in both open cases. A null consult resumes polling only
        // while calling.
        override fun onRoomRemoteUserLeave(userId: String?, reason: Int) {
            listenerInvoke { it.onRemoteUserAvailable(userId ?: "", false) }
            stopQuerySdkTypeInterval()
            refreshRoomInfo { _, consult, _ ->
                if (closeRoomSoon) return@refreshRoomInfo
                if (consult != null) {
                    if (consult.isFinished || consult.isCanceled) {
                        closeRoom()
                        listenerInvoke { it.onRoomUserLeave(consult) }
                    } else {
                        if (consult.useSwSdk != useSwSdk) {
                            changeSdk(consult.useSwSdk)
                            listenerInvoke { it.onRoomUserChangeSDK(consult) }
                        } else {
                            listenerInvoke { it.onRoomUserLeave(consult) }
                        }
                        startQuerySdkTypeInterval()
                    }
                } else if (isCalling()) startQuerySdkTypeInterval()
            }
        }

        override fun onRoomRemoteUserAudioAvailable(userId: String?, available: Boolean) {
            super.onRoomRemoteUserAudioAvailable(userId, available)
            listenerInvoke { it.onUserAudioAvailable(userId ?: "", available) }
        }

        override fun onRoomRemoteUserVideoAvailable(userId: String?, available: Boolean) {
            super.onRoomRemoteUserVideoAvailable(userId, available)
            listenerInvoke { it.onUserVideoAvailable(userId ?: "", available) }
        }
    }

    /**
     * The cast assumes the service's onBind returns a ViewCallBinder.
     */
    private class ConsultServiceConnection(val manager: JDVideoConsultManager) : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            // The binder is stored before the listener is set and onServiceBind fires, so a
            // handler calling enterRoom finds it.
            manager.mBinder = service as JDVideoConsulService.ViewCallBinder
            manager.mBinder?.listener = manager.roomListener
            manager.onServiceBind()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the binder is cleared; hasBind stays true, so a later startService will not
            // rebind.
            manager.mBinder = null
        }
    }

    /**
     * Closes the room only on success, but the callback always runs.
     */
    fun finishVideoConsult(callback: (success: Boolean, throwable: Throwable?) -> Unit) {
        vm.finishConsult(mRoomId) { success, throwable ->
            if (success) closeRoom()
            callback.invoke(success, throwable)
        }
    }

    /**
     * The poll stops during the switch request. On success an immediate query applies the new SDK
     * and polling resumes; on failure polling just resumes, and both only while calling and not
     * closing.
     */
    fun activeSwitchSdk(activity: Activity, callback: UiStateCallback<Boolean>) {
        stopQuerySdkTypeInterval()
        vm.switchSkd(mRoomId, useSwSdk) {
            addCallback(callback)
            onSuccess {
                if (isCalling() && !closeRoomSoon) {
                    queryAndJudgeSdkType()
                    startQuerySdkTypeInterval()
                }
            }
            onFail {
                if (isCalling() && !closeRoomSoon) {
                    startQuerySdkTypeInterval()
                }
            }
        }
    }

    /**
     * No-op when the value is unchanged. Entry state is read before switching: if entered with
     * false, changeSdk(true) switches the binder, then enterRoom fetches a token and rejoins.
     */
    fun changeSdk(swSdk: Boolean) {
        if (useSwSdk != swSdk)
            useSwSdk = swSdk
        else return
        val entered = mBinder?.isEnteredRoom() == true
        mBinder?.changeSdk(useSwSdk)
        if (entered) enterRoom()
    }


}
