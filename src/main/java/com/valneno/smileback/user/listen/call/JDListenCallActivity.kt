/*
 * Runs the screen for a single voice call, outgoing or incoming, from ringing through the live
 * call to teardown. onViewCreated reads a CallInfo from the intent and checks with the
 * JDCallHelper singleton that the call is still current. It then starts ringing, builds a room
 * manager and registers receivers. After that the call moves forward on three kinds of input: taps
 * that post commands through JDListenCallApi.update, signalling messages in onCallMessage, and
 * room callbacks from the QSRoomManager listener. Each ending path goes through exitRoom, which
 * stores the final CallInfo and dismisses the page; onDestroy then frees resources and hands that
 * CallInfo to JDListenCallResultDelegate unless the IM login was lost.
 */
package com.valneno.smileback.user.listen.call

import android.app.Activity
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.hardware.SensorEventListener
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.valneno.module.listen.bytedance.utils.JDListenCallUtils
import com.valneno.module.listen.listener.rtc.JDCallRoomSwManager
import com.valneno.module.listen.listener.rtc.JDCallRoomTxManager
import com.valneno.module.listen.listener.utils.JDListenLogUtils
import com.valneno.module.msg.im.JDIMHelper
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.net.ResponseError
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.call.im.JDCallHelper
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.open.qskit.extension.QSAnimType
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.QSIM
import com.open.qskit.im.QSIMEventListener
import com.open.qskit.im.utils.FileAssetUtils
import com.open.qskit.media.QSMedia
import com.open.qskit.net.QSObserver
import com.open.qskit.tracker.base.QSScreenAutoTrackerDefault
import com.open.qskit.tracker.track.QSTrackerLog
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/**
 * Implements the call-message, service-connection, page-tracking, IM-event and room listener
 * interfaces, so this one object receives every event that moves the call along; the flags below
 * are shared between those callbacks.
 */
class JDListenCallActivity : JDBaseActivity(),
    JDCallHelper.OnCallMessageListener, ServiceConnection,
    QSScreenAutoTrackerDefault, QSIMEventListener, QSRoomManager.Listener {
    /**
     * True when this side placed the call and false when it is answering an incoming one; an
     * intent without the extra counts as outgoing.
     */
    private val call by lazy { intent.getBooleanExtra(EXTRA_CALL, true) }

    /**
     * The current call record. Server replies and signalling messages replace it, so later
     * requests use the latest callId and roomId.
     */
    private var callInfo: CallInfo? = null
    /**
     * Built in initRoom from callSdkType; it stays null when the type is neither 1 nor 2, and
     * calls made on it with ?. are then skipped.
     */
    private var rtcManager: QSRoomManager? = null
    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null
    /**
     * Set once the room join succeeds. It decides whether hang-up sends hangup or cancel/reject,
     * and it stops a second join callback from starting another timer.
     */
    private var mInTheCall = false
    /**
     * Set when the reminder track has played, so it plays at most once per page.
     */
    private var mPlayTip = false
    /**
     * The final CallInfo saved by exitRoom; if it is present in onDestroy, the call ended through
     * an exit path and its result is handed on.
     */
    private var mHandleCallInfo: CallInfo? = null
    /**
     * Set when the IM connection is forced offline; exitRoom then shows the offline dialog and
     * onDestroy skips result handling.
     */
    private var imError = false
    /**
     * Set when an incoming page no longer matches the helper's current record; onDestroy then
     * leaves the helper's listener and call alone.
     */
    private var mStaleCall = false
    /**
     * Holds the latest value from the per-second timer, which starts at 0 on the first tick one
     * second after the join.
     */
    private var mCallTime = 0L
    private var mWakeLock: PowerManager.WakeLock? = null
    private var mSensorEventListener: SensorEventListener? = null
    private var broadcastReceiver: BroadcastReceiver? = null

    override fun onCreateViewId(): Int {
        return R.layout.activity_call
    }

    /**
     * Sets the page up in a fixed order: resolve the CallInfo, validate it with the helper, then
     * prepare the lock screen, views, room, receivers and sound. Either early failure finishes the
     * page before receivers, ringing or the service binding are set up.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)

        // extra
        callInfo = intent.getSerializableExtra(EXTRA_CALL_INFO) as CallInfo?
        if (callInfo == null && !call) {
            // Only an incoming call with no Serializable extra looks for the JSON form, which
            // intentNotification writes.
            val callInfoJson = intent.getStringExtra(EXTRA_CALL_INFO_JSON)
            if (!callInfoJson.isNullOrBlank()) {
                callInfo = GsonUtils.fromJson(callInfoJson, CallInfo::class.java)
            }
        }
        // Without a CallInfo there is no callId or roomId for any later request, so the page
        // closes at once.
        if (callInfo == null) {
            finish()
            return
        }

        // 开始通话前置条件
        if (!startCall()) {
            // A false result means the incoming call is stale, an exit is already pending in the
            // helper, or the helper no longer reports a call in progress.
            finish()
            return
        }

        // 取消来电通知
        JDCallHelper.cancelCallNotification()

        // 锁屏上显示
        showWhenLock()

        // 停止视频
        QSMedia.stopMediaAndPictureInPicture()

        // view
        initView()

        // room
        intent.getStringExtra(EXTRA_USER_ID)
        intent.getStringExtra(EXTRA_USER_SIG)
        // A null callSdkType falls back to type 1.
        initRoom(callInfo?.callSdkType ?: 1)

        initBroadcast()

        // 静音/免提
        findViewById<TextView>(R.id.muteView).visibility = View.GONE
        // Mute and hands-free stay hidden until onRoomJoinSuccess shows them after the room is
        // joined.
        findViewById<TextView>(R.id.handsFreeView).visibility = View.GONE

        // UI
        if (call) {
            // Outgoing: there is no accept button, and the hang-up button cancels the pending
            // call.
            findViewById<TextView>(R.id.timeView).setText(R.string.call_outgoing)
            findViewById<TextView>(R.id.acceptView).visibility = View.GONE
            findViewById<TextView>(R.id.hangUpView).setText(R.string.common_cancel)
            QSToastUtil.show(R.string.call_hands_free_normal_toast)
        } else {
            // Incoming: accept is shown and the hang-up button rejects. Only incoming calls
            // vibrate; the ringtone below plays in both directions.
            findViewById<TextView>(R.id.timeView).setText("")
            findViewById<TextView>(R.id.acceptView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.hangUpView).setText(R.string.call_reject)
            // play vibrator
            playCallVibrator()
        }
        // play ringtone
        playCallRingtone()

        // bgm
        copyBGM()

        // 绑定通话服务
        bindService(Intent(this, JDListenCallService::class.java), this, BIND_AUTO_CREATE)

        JDListenLogUtils.appendLog(this, "打开了通话页面")
    }

    /**
     * For an incoming call, the helper's recordId must equal this page's recordId. Otherwise the
     * page is marked stale and exits with a local cancel command. If the helper already holds a
     * needHandleExitCallInfo, that exit is processed instead. Last, the helper must still report
     * isCalling. Only then is this page registered for call messages and the helper's startCall
     * invoked.
     */
    private fun startCall(): Boolean {
        val instance = JDCallHelper.getInstance()
        if (!call) {
            // 防错验证
            if (!TextUtils.equals(instance.recordId, callInfo?.recordId)) {
                mStaleCall = true
                callInfo?.command = "cancel"
                exitRoom(callInfo)
                return false
            } else {
                instance.needHandleExitCallInfo?.let {
                    exitRoom(it)
                    return false
                }
            }
        }
        if (!instance.isCalling) {
            return false
        }
        instance.registerOnCallMessageListener(this)
        instance.startCall()
        return true
    }

    /**
     * From API 27 the activity-level setters and requestDismissKeyguard take the place of the
     * window flags used on older versions. Both branches show the page over the lock screen, turn
     * the screen on and keep it on.
     */
    private fun showWhenLock() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }

    /**
     * Only silent mode skips this, so vibrate mode still vibrates. The vibrator service is fetched
     * once and kept in the field so stopRingAndVibrator can cancel it.
     */
    private fun playCallVibrator() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            // 静音模式
            return
        }
        if (vibrator == null) {
            vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // The pattern waits 400 ms, vibrates 400 ms, then pauses 600 ms. Repeat index 1 loops from
        // the 400 ms vibration onward until cancel is called.
        val pattern = longArrayOf(400, 400, 600)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createWaveform(pattern, 1)
            vibrator?.vibrate(vibrationEffect)
        } else {
            vibrator?.vibrate(pattern, 1)
        }
    }

    /**
     * Plays only in normal ringer mode, so silent and vibrate modes stay quiet. Looping exists
     * only from API 28; on older versions the default ringtone plays once.
     */
    private fun playCallRingtone() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            return
        }
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(this, uri)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone?.isLooping = true
        }
        ringtone?.play()
    }

    /**
     * Wires the buttons and fills in the other party's name and avatar from callInfo.another.
     */
    private fun initView() {
        findViewById<TextView>(R.id.muteView).onClick { muteLocalAudio() }


        // 蓝牙、有线耳机不能设置免提
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Hands-free starts disabled, at 0.6 alpha, while Bluetooth A2DP or a wired headset is on.
        // The receiver in initBroadcast updates the same view when devices change.
        val enabled = (!audioManager.isBluetoothA2dpOn) && (!audioManager.isWiredHeadsetOn)

        findViewById<TextView>(R.id.handsFreeView).onClick { enableAudioHandFree() }
        findViewById<TextView>(R.id.handsFreeView).isEnabled = enabled
        findViewById<TextView>(R.id.handsFreeView).alpha = if (enabled) 1f else 0.6f

        findViewById<TextView>(R.id.acceptView).onClick { callAccept() }
        findViewById<TextView>(R.id.hangUpView).onClick { callHangUp() }
        val another = callInfo?.another
        findViewById<TextView>(R.id.nameView).text = another?.displayname
        findViewById<QMUIRadiusImageView>(R.id.avatarView).loadImage(another?.avatar, placeholder = R.drawable.default_avatar)
        // Registers for IM events such as onForceOffline; onDestroy removes it again.
        JDIMHelper.addListener(this)
    }
    /**
     * Losing the IM login ends the call with a command that depends on the stage: error while in
     * the room, cancel for an unanswered outgoing call, reject for an unanswered incoming one.
     * imError is set first, so the exitRoom that follows shows the offline dialog and onDestroy
     * skips result handling.
     */
    override fun onForceOffline() {
        super.onForceOffline()
        LogUtils.e("IM被踢下线")
        try {
            imError = true
            if (mInTheCall) {
                exitCommand("error")
            } else {
                if (call) {
                    exitCommand("cancel")
                } else {
                    exitCommand("reject")
                }
            }
            QSTrackerLog.track("ListenCall") { it.append("IM被踢下线") }
            JDListenLogUtils.appendLog(this, "IM被踢下线")
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * Picks the room implementation from the type: 2 gives JDCallRoomSwManager; 1 gives
     * JDCallRoomTxManager, built with the IM user's id and sig and the room id (empty strings or 0
     * when absent); any other type leaves rtcManager null. The activity becomes the listener for
     * join and error callbacks.
     */
    private fun initRoom(sdkType: Int?) {
        rtcManager = when (sdkType) {
            2 -> {
                JDCallRoomSwManager().also { JDListenLogUtils.appendLog(this, "声网SDK初始化") }
            }
            1 -> {
                JDCallRoomTxManager(this, QSIM.user?.userId ?: "", QSIM.user?.userSig ?: "", callInfo?.roomId ?: 0).also{ JDListenLogUtils.appendLog(this, "腾讯SDK初始化")}
            }
            else -> {
                null
            }
        }
        rtcManager?.listener = this

    }

    /**
     * Joins the room once both sides have agreed, building a manager first only if none exists.
     * For type 2 a token is fetched first and passed as the signature, and a failed fetch calls
     * onRoomJoinFail. Every other type joins straight away with the IM user signature.
     */
    private fun enterRoom(sdkType: Int) {
        if (rtcManager == null) {
            initRoom(sdkType)
        }

        if (sdkType == 2) {
            JDListenCallApi.getSwToken(callInfo?.roomId.toString(), QSIM.user?.userId ?: "") {
                it.onSuccess {
                    (rtcManager as JDCallRoomSwManager).joinRoom(callInfo?.roomId.toString(), QSIM.user?.userId ?: "", it.user_sig)
                    JDListenLogUtils.appendLog(this@JDListenCallActivity, "声网进房api")
                }
                it.onFail {
                    onRoomJoinFail()
                    JDListenLogUtils.appendLog(this@JDListenCallActivity, "声网获取token失败")
                }
            }
        } else {
            (rtcManager as JDCallRoomTxManager).joinRoom(callInfo?.roomId.toString(), QSIM.user?.userId ?: "", QSIM.user?.userSig)
            JDListenLogUtils.appendLog(this, "腾讯进房api")
        }
    }

    /**
     * Keeps the hands-free button in step with audio routing. Becoming-noisy re-enables it, a
     * headset plug event sets it from the plug state, and a Bluetooth headset change disables it
     * while a headset profile is connected. Phone-state and outgoing-call broadcasts are only
     * logged to the tracker, with the current call stage.
     */
    private fun initBroadcast() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                val action = intent.action
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == action) {
                    findViewById<TextView>(R.id.handsFreeView).isEnabled = true
                    findViewById<TextView>(R.id.handsFreeView).alpha = 1f
                } else if (Intent.ACTION_HEADSET_PLUG == action) {
                    // For ACTION_HEADSET_PLUG, state 1 means plugged and 0 unplugged. Plugging in
                    // gives 1, so enabled is false and alpha becomes 0.6.
                    val enabled = 0 == intent.getIntExtra("state", 0)
                    findViewById<TextView>(R.id.handsFreeView).isEnabled = enabled
                    findViewById<TextView>(R.id.handsFreeView).alpha = if (enabled) {
                        1f
                    } else {
                        0.6f
                    }
                } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == action) {
                    val state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(
                            BluetoothProfile.HEADSET
                        )
                    val enabled =
                        BluetoothProfile.STATE_CONNECTED != state
                    findViewById<TextView>(R.id.handsFreeView).isEnabled = enabled
                    findViewById<TextView>(R.id.handsFreeView).alpha = if (enabled) {
                        1f
                    } else {
                        0.6f
                    }
                } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == action || Intent.ACTION_NEW_OUTGOING_CALL == action) {
                    QSTrackerLog.track("ListenCall") {
                        it.append("倾诉收到广播-> ")
                            .append("时间:")
                            .append(
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                    .format(System.currentTimeMillis())
                            )
                            .append(",")
                            .append("mInTheCall:")
                            .append(mInTheCall)
                            .append(",")
                            .append("call:")
                            .append(call)
                            .append(",")

                            .append("action:")
                            .append(action)
                            .append(",")
                            .append("state:")
                            .append(intent.getStringExtra("state"))
                            .append(",")

                    }
                }
            }

        }
        // Registered here and unregistered in onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL)
        intentFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
        registerReceiver(broadcastReceiver, intentFilter)
    }

    /**
     * Creates the proximity wake lock lazily and caches it, so acquire and release act on the same
     * instance. While held, the screen turns off when the proximity sensor is covered.
     */
    private fun getWakeLock(): PowerManager.WakeLock {
        return mWakeLock ?: (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "jdxl:callwakelock"
        ).also {
            mWakeLock = it
        }
    }

    /**
     * Acquired on room join. The isHeld check prevents a double acquire, and the timeout of 60 *
     * 60 * 1000 = 3,600,000 ms releases the lock after one hour even if it is never released by
     * hand.
     */
    private fun wakeLockAcquire() {
        getWakeLock().let {
            if (!it.isHeld) {
                it.acquire(60 * 60 * 1000L)
            }
        }
    }

    /**
     * The cached lock is cleared after release, so a later getWakeLock builds a fresh one.
     */
    private fun wakeLockRelease() {
        mWakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
            mWakeLock = null
        }
    }

    /**
     * Copies the reminder track from assets into the app's external files directory on a
     * background thread, so it is on disk before updateCallInfo may play it. Nothing is copied
     * when the file already exists.
     */
    private fun copyBGM() {
        if (File(LOCAL_BGM_PATH).exists()) {
            // 文件已经存在、不需要copy
            return
        }
        AsyncTask.execute {
            FileAssetUtils.copyFromAssetToSdcard(
                this@JDListenCallActivity,
                LOCAL_BGM_FILE_NAME,
                LOCAL_BGM_PATH
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ringing stops and the lock and receiver are released before the room is left. The
        // helper's call is ended on every destroy, unless the page was for a stale call.
        stopRingAndVibrator()
        wakeLockRelease()
        broadcastReceiver?.let {
            unregisterReceiver(it)
        }
        rtcManager?.let {
            it.exitRoom()
            it.destroy()
            JDListenLogUtils.appendLog(this, "退出房间成功")
        }
        if (!mStaleCall) {
            JDCallHelper.getInstance().unregisterOnCallMessageListener()
            JDCallHelper.getInstance().endCall()
        }
        JDIMHelper.removeListener(this)
        // Result handling runs only when an exit path stored mHandleCallInfo and the IM login was
        // not lost. The log is shared last, so it includes the exit entries.
        mHandleCallInfo?.let {
            if (!imError) {
                JDListenCallResultDelegate.handle(it)
            }
        }

        JDListenLogUtils.appendLog(this, "退出页面")
        JDListenLogUtils.shareListenLog(this)
    }

    /**
     * Each resource is stopped and then nulled, so accept, hang-up, the answer message and
     * onDestroy can all call this in any order.
     */
    private fun stopRingAndVibrator() {
        ringtone?.let {
            it.stop()
            ringtone = null
        }
        vibrator?.let {
            it.cancel()
            vibrator = null
        }
    }

    /**
     * Ringing stops and accept hides at once, but the room is entered only after the server
     * confirms the answer in acceptCommand.
     */
    private fun callAccept() {
        stopRingAndVibrator()
        findViewById<TextView>(R.id.acceptView).visibility = View.GONE
        findViewById<TextView>(R.id.timeView).setText(R.string.call_tip_connect)
        acceptCommand()
    }

    /**
     * Uses the same command choice as onForceOffline, except that hangup replaces error once in
     * the room.
     */
    private fun callHangUp() {
        JDListenLogUtils.appendLog(this, "点击了挂断")
        stopRingAndVibrator()
        if (mInTheCall) {
            exitCommand("hangup")
        } else {
            if (call) {
                exitCommand("cancel")
            } else {
                exitCommand("reject")
            }
        }
    }

    /**
     * The view's selected state is the only record of whether audio is muted. Each tap flips it,
     * and the icon, the manager call and the toast all follow the new value.
     */
    private fun muteLocalAudio() {
        val selected = !findViewById<TextView>(R.id.muteView).isSelected
        findViewById<TextView>(R.id.muteView).isSelected = selected
        findViewById<TextView>(R.id.muteView).setCompoundDrawablesWithIntrinsicBounds(
            null,
            getDrawable(if (selected) R.drawable.call_mute_on else R.drawable.call_mute_off),
            null,
            null
        )
        rtcManager?.muteLocalAudio(selected)
        if (selected) {
            QSToastUtil.show(R.string.call_mute_selected_toast)
        } else {
            QSToastUtil.show(R.string.call_mute_normal_toast)
        }
        JDListenLogUtils.appendLog(this, "点击了静音$selected")
    }

    /**
     * Same toggle pattern as mute, sent to whichever manager class is in use.
     */
    private fun enableAudioHandFree() {
        val selected = !findViewById<TextView>(R.id.handsFreeView).isSelected
        findViewById<TextView>(R.id.handsFreeView).isSelected = selected
        findViewById<TextView>(R.id.handsFreeView).setCompoundDrawablesWithIntrinsicBounds(
            null,
            getDrawable(if (selected) R.drawable.call_handsfree_on else R.drawable.call_handsfree_off),
            null,
            null
        )
        if (rtcManager is JDCallRoomSwManager) {
            (rtcManager as JDCallRoomSwManager).enableAudioHandFree(selected)
        } else {
            (rtcManager as JDCallRoomTxManager).enableAudioHandFree(selected)
        }
        if (selected) {
            QSToastUtil.show(R.string.call_hands_free_selected_toast)
        } else {
            QSToastUtil.show(R.string.call_hands_free_normal_toast)
        }
        JDListenLogUtils.appendLog(this, "点击了免提$selected")
    }

    /**
     * Sends answer. On success the returned CallInfo replaces the local one, the buttons are
     * re-enabled, and the room is entered with the returned callSdkType (1 if null). On failure
     * the error detail is shown, and the call closes locally with command cancel.
     */
    private fun acceptCommand() {
        JDListenCallApi.update("answer", callInfo?.callId, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onResponse(t: JDResponse<CallInfo>) {
                callInfo = t.data
                enabledButton()
                enterRoom(callInfo?.callSdkType ?: 1)
                JDListenLogUtils.appendLog(this@JDListenCallActivity, "接听成功=>command:ANSWER||callId:${callInfo?.callId ?: ""}||roomId:${callInfo?.roomId}")
            }

            override fun onFail(throwable: Throwable) {
                QSToastUtil.show(ResponseError.errorCloud(throwable).detail)
                callInfo?.command = "cancel"
                exitRoom(callInfo)
                JDListenLogUtils.appendLog(this@JDListenCallActivity, "接听失败=>command:CANCEL")
            }
        })
    }

    /**
     * Disables the controls first, so a second tap cannot send another command. Both outcomes lead
     * to exitRoom: success passes the server's CallInfo, and failure passes the local one stamped
     * with the requested command.
     */
    private fun exitCommand(command: String) {
        disabledButton(true)
        JDListenCallApi.update(command, callInfo?.callId, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onResponse(t: JDResponse<CallInfo>) {
                callInfo = t.data
                exitRoom(callInfo)
            }

            override fun onFail(throwable: Throwable) {
                QSToastUtil.show(ResponseError.errorCloud(throwable).detail)
                callInfo?.command = command
                exitRoom(callInfo)
            }
        })
    }

    /**
     * With end true, as exitCommand passes, mute and hands-free are disabled as well as accept and
     * hang-up.
     */
    private fun disabledButton(end: Boolean) {
        findViewById<TextView>(R.id.hangUpView).isEnabled = false
        findViewById<TextView>(R.id.hangUpView).alpha = 0.6f
        findViewById<TextView>(R.id.acceptView).isEnabled = false
        findViewById<TextView>(R.id.acceptView).alpha = 0.6f
        if (end) {
            findViewById<TextView>(R.id.muteView).isEnabled = false
            findViewById<TextView>(R.id.muteView).alpha = 0.6f

            findViewById<TextView>(R.id.handsFreeView).isEnabled = false
            findViewById<TextView>(R.id.handsFreeView).alpha = 0.6f
        }
    }

    fun enabledButton() {
        findViewById<TextView>(R.id.hangUpView).isEnabled = true
        findViewById<TextView>(R.id.hangUpView).alpha = 1f
        findViewById<TextView>(R.id.acceptView).isEnabled = true
        findViewById<TextView>(R.id.acceptView).alpha = 1f
    }

    /**
     * The common end of each exit path. It stores the CallInfo for onDestroy, leaves the room and
     * dismisses the page; the manager itself is destroyed later in onDestroy.
     */
    private fun exitRoom(callInfo: CallInfo?) {
        mHandleCallInfo = callInfo
        rtcManager?.exitRoom()
        dismiss()
        if (imError){
            JDListenCallUtils.showIMOfflineDialog()
        }
    }

    /**
     * Messages that arrive while finishing, or without a command, are ignored and leave callInfo
     * unchanged; otherwise callInfo is replaced first. receive does nothing, answer enters the
     * room, and ok exits only when isIntercept is true. Any other command, such as cancel, reject
     * or hangup, ends the call.
     */
    override fun onCallMessage(t: CallInfo) {
        if (isFinishing) {
            return
        }
        val command = t.command ?: return
        callInfo = t
        when (command) {
            "receive" -> {
            }
            "answer" -> {
                // Uses the message's callSdkType to enter the room, rather than the value read
                // when the page opened.
                stopRingAndVibrator()
                findViewById<TextView>(R.id.timeView).setText(R.string.call_tip_connect)
                // 进房间
                enterRoom(t.callSdkType)
            }
            "ok" -> {
                if (t.isIntercept()) {
                    exitRoom(callInfo)
                }
            }
            else -> {
                exitRoom(callInfo)
            }
        }
    }

    /**
     * A non-negative elapsed value means the join succeeded; a negative one is logged as a timeout
     * and ends the call with error. The mInTheCall check makes repeated success callbacks
     * harmless.
     */
    override fun onRoomJoinSuccess(elapsed: Long) {
        if (elapsed >= 0) {
            // 进房成功
            if (mInTheCall) return
            mInTheCall = true
            wakeLockAcquire()

            // UI
            findViewById<TextView>(R.id.timeView).text =
                getString(R.string.call_ing, TimeUtil.formatTimeBySecond(0))
            findViewById<TextView>(R.id.hangUpView).setText(R.string.call_hang_up)
            findViewById<TextView>(R.id.acceptView).visibility = View.GONE
            findViewById<TextView>(R.id.muteView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.handsFreeView).visibility = View.VISIBLE

            // timer
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { !isFinishing }
                .subscribe(object : Observer<Long> {
                    override fun onComplete() {
                    }
                    override fun onSubscribe(d: Disposable) {
                    }
                    // Ticks once per second on the main thread until the page is finishing. Values
                    // 0, 30, 60 and so on report ok to the server, so the first report goes out
                    // one second after the join and then every 30 seconds.
                    override fun onNext(time: Long) {
                        mCallTime = time
                        findViewById<TextView>(R.id.timeView).text = getString(R.string.call_ing, TimeUtil.formatTimeBySecond(time))
                        if (mCallTime % 30L == 0L) {
                            updateCallInfo()
                        }
                    }
                    override fun onError(e: Throwable) {
                    }
                })
            JDListenLogUtils.appendLog(this, "进房成功")
        } else {
            QSTrackerLog.track("ListenCall") {
                it.append("进房失败-超时-> ")
                    .append("elapsed:")
                    .append(elapsed)
            }
            exitCommand("error")
        }
    }

    /**
     * Reports ok as a heartbeat and refreshes callInfo from the reply. The reminder track plays
     * once when remaining is between 120 and 180 inclusive and this user has the listener
     * identity; a reply with remaining 150 triggers it, and one with 100 does not. A reply marked
     * as exiting closes the page with that CallInfo.
     */
    private fun updateCallInfo() {
        JDListenCallApi.update("ok", callInfo?.callId, object : QSObserver<JDResponse<CallInfo>>() {
            override fun onResponse(t: JDResponse<CallInfo>) {
                t.data?.let {
                    callInfo = it
                    // bgm
                    if (!mPlayTip && it.remaining in 120L..180L && it.oneself.hasListenerIdentity()){
                        mPlayTip = true
                        if (rtcManager is JDCallRoomSwManager) {
                            (rtcManager as JDCallRoomSwManager).playBGM(LOCAL_BGM_PATH)
                        } else {
                            (rtcManager as JDCallRoomTxManager).playBGM(LOCAL_BGM_PATH, callInfo?.roomId)
                        }
                        JDListenLogUtils.appendLog(this@JDListenCallActivity, "播放背景BGM")
                    }

                    // exit
                    if (it.isExit()) {
                        exitRoom(it)
                    }
                }

                JDListenLogUtils.appendLog(this@JDListenCallActivity, "每30s请求接口=>成功||roomId:${callInfo?.roomId}||recordId:${callInfo?.recordId}||action:${callInfo?.action}")
            }

            override fun onFail(throwable: Throwable) {
                // Only a failure whose detail equals this exact server message sends error and
                // closes the page. Other failures are just logged, and the timer keeps reporting.
                if (ResponseError.errorCloud(throwable).detail == "该通话已结束"){
                    exitCommand("error")
                }
                QSTrackerLog.track("ListenCall") {
                    it.append("定时上报OK异常-> ")
                        .append("时间:")
                        .append(
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                                .format(System.currentTimeMillis())
                        )
                        .append(",")
                        .append("callId:")
                        .append(callInfo?.callId)
                        .append(",")
                        .append("error:")
                        .append(throwable.message)
                }
                JDListenLogUtils.appendLog(this@JDListenCallActivity, "通话失败updateCallInfo=>callId:${callInfo?.callId}||errorMsg:${ResponseError.errorCloud(throwable).detail}")
            }
        })
    }

    /**
     * Any room error ends the call with error, whatever the code i is.
     */
    override fun onRoomError(i: Int) {
        exitCommand("error")
    }

    /**
     * The binding made in onViewCreated keeps JDListenCallService created while the page is bound;
     * neither callback uses the binder.
     */
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
    }

    override fun onServiceDisconnected(className: ComponentName?) {
    }

    /**
     * Left empty so the back key cannot leave the page; it closes only through the exit paths.
     */
    override fun doOnBackPressed() {
        // 通话中屏蔽返回键
    }

    /**
     * These four values are fixed identifiers reported by the page tracker.
     */
    override fun getTrackPageUrl(): String {
        return "/listen/call"
    }

    override fun getTrackPageName(): String {
        return "倾诉通话页面"
    }

    override fun getTrackPageId(): String? {
        return "listen_call"
    }

    override fun getTrackPageItemType(): String? {
        return "listen"
    }

    companion object {
        private const val EXTRA_CALL = "call"
        private const val EXTRA_USER_ID = "userId"
        private const val EXTRA_USER_SIG = "userSig"
        private const val EXTRA_CALL_INFO = "callInfo"
        private const val EXTRA_CALL_INFO_JSON = "callInfoJson"

        private const val LOCAL_BGM_FILE_NAME = "call_remind.mp3"
        /**
         * Worked out once, when the companion is first used; copyBGM and both playBGM calls share
         * it.
         */
        private val LOCAL_BGM_PATH = File(Utils.getApp().getExternalFilesDir("bgm"), LOCAL_BGM_FILE_NAME).absolutePath

        /**
         * Builds the launch intent with the CallInfo as a Serializable extra, or returns null when
         * either party is missing. FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity
         * start it.
         */
        fun intent(context: Context?, call: Boolean, callInfo: CallInfo): Intent? {
            val oneself = callInfo.oneself
            val another = callInfo.another
            if (oneself == null || another == null) {
                return null
            }
            val audioActivityIntent = Intent(context, JDListenCallActivity::class.java)
            audioActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            audioActivityIntent.putExtra(EXTRA_CALL, call)
            audioActivityIntent.putExtra(EXTRA_USER_ID, QSIM.user?.userId)
            audioActivityIntent.putExtra(EXTRA_USER_SIG, QSIM.user?.userSig)
            audioActivityIntent.putExtra(EXTRA_CALL_INFO, callInfo)
            return audioActivityIntent
        }

        /**
         * Same as intent, but it carries the CallInfo as JSON under EXTRA_CALL_INFO_JSON, the form
         * onViewCreated reads only for incoming calls.
         */
        fun intentNotification(context: Context?, call: Boolean, callInfo: CallInfo): Intent? {
            val oneself = callInfo.oneself
            val another = callInfo.another
            if (oneself == null || another == null) {
                return null
            }
            val audioActivityIntent = Intent(context, JDListenCallActivity::class.java)
            audioActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            audioActivityIntent.putExtra(EXTRA_CALL, call)
            audioActivityIntent.putExtra(EXTRA_USER_ID, QSIM.user?.userId)
            audioActivityIntent.putExtra(EXTRA_USER_SIG, QSIM.user?.userSig)
            audioActivityIntent.putExtra(EXTRA_CALL_INFO_JSON, GsonUtils.toJson(callInfo))
            return audioActivityIntent
        }

        /**
         * When no intent can be built, the helper's call is ended rather than left without a page.
         * A JDBaseActivity opens the page with a modal animation; any other context uses
         * startActivity, which the NEW_TASK flag allows.
         */
        fun start(context: Context, call: Boolean, callInfo: CallInfo) {
            val intent = intent(context, call, callInfo)
            if (intent == null) {
                JDCallHelper.getInstance().endCall()
                return
            }
            if (context is JDBaseActivity) {
                context.show(intent, QSAnimType.Modal, false)
            } else if (context is Activity) {
                context.startActivity(intent)
            } else {
                context.startActivity(intent)
            }
        }
    }
}
