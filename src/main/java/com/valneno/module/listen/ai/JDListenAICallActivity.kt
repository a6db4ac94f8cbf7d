/*
 * Runs an outgoing voice call between the user and an AI listener over one of two RTC room
 * managers, chosen by the aiType in the launch data (1 uses the Tx manager, any other value the Hs
 * manager). Startup sends a DIAL request for room parameters and then joins the room. On join
 * success a once-per-second timer drives the clock, the periodic UPDATE report, the countdown tips
 * and the automatic hang-up at the granted duration. Incoming room messages become subtitles and
 * AI state changes, which switch the status text, wave animation and rotating ring between
 * listening, thinking and speaking. When autoTalkRound() is false, finished user sentences are
 * buffered and sent with the talk-end button, and exitRoom reports HANGUP only after the room was
 * joined.
 */
package com.valneno.module.listen.ai

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.KeyguardManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.AsyncTask
import android.os.Build
import android.os.PowerManager
import android.os.Vibrator
import android.telephony.TelephonyManager
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.valneno.module.common.dialog.center.JDCenterDialogBuilder
import com.valneno.module.listen.ai.model.JDListenAIIntroData
import com.valneno.module.listen.ai.utils.MessageTracker
import com.valneno.module.listen.listener.rtc.JDCallRoomHsAiManager
import com.valneno.module.listen.listener.rtc.JDCallRoomTxAiManager
import com.valneno.module.listen.listener.rtc.SubtitleMsgData
import com.valneno.module.listen.listener.rtc.TxCustomMsgData
import com.valneno.module.listen.listener.rtc.TxCustomMsgPayloadData
import com.valneno.module.listen.listener.rtc.TypeMsgData
import com.valneno.module.listen.main.model.JDListenCallAIData
import com.valneno.module.msg.videoConsult.rtc.QSRoomManager
import com.valneno.smileback.R
import com.valneno.smileback.base.JDBaseActivity
import com.valneno.smileback.common.utils.TimeUtil
import com.valneno.smileback.databinding.JdListenAiCallActivityBinding
import com.valneno.smileback.net.JDObserver
import com.valneno.smileback.net.JDResponseException
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.token.JDUserHelper
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.getString
import com.open.qskit.extension.lazyCreateBinding
import com.open.qskit.extension.loadImage
import com.open.qskit.extension.onClick
import com.open.qskit.extension.show
import com.open.qskit.im.utils.FileAssetUtils
import com.open.qskit.media.QSMedia
import com.open.qskit.utils.QSToastUtil
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

//智能倾听呼出页面
class JDListenAICallActivity : JDBaseActivity(), QSRoomManager.Listener {

    private var ringtone: Ringtone? = null
    private var mWakeLock: PowerManager.WakeLock? = null
    private var vibrator: Vibrator? = null
    /**
     * Elapsed call seconds, taken from the timer's emission value.
     */
    private var mCallTime = 0L
    /**
     * Set once the room is joined; exitRoom only leaves the room and reports HANGUP when this is
     * true.
     */
    private var mInTheCall = false
    private var rtcManager: QSRoomManager? = null
    private var aiData: JDListenAIIntroData? = null
    /**
     * Prompt id sent with every aiCall request; 0 when the launch data has none.
     */
    private var aiPrompt = 0L
    private var roomId = ""
    /**
     * Selects the room manager: 1 is the Tx manager, 3 the Hs manager built with the response's
     * sdkAppId, any other value the Hs manager joined with zjUserIdSn. Every cast of rtcManager
     * below depends on this value.
     */
    private var rtcTpe = 1
    /**
     * User id of the AI peer, taken from the latest AI message; used as the receiver of sent text
     * and as the target of Hs interrupts.
     */
    private var senderAI = ""
    private var mPlayTip = false
    /**
     * Set when the granted time runs out; stops the timer through takeWhile and keeps
     * exitRoom(true) from running a second time.
     */
    private var timeOnTip = false
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Granted call length in seconds from the DIAL response; 0 disables both the three-minute tip
     * and the automatic hang-up.
     */
    private var callTotalTime: Int = 0
    /**
     * Becomes true on the first speaking state; until then listening-state updates are ignored.
     */
    private var userTalked = false
    private var rotateAnimator: ObjectAnimator? = null
    private var hasShownThreeMinuteTip = false
    /**
     * Seconds the tip banner stays up, counted down by the call timer; 0 means no countdown is
     * running.
     */
    private var tipsSecondsLeft = 0
    private enum class TipsType { NONE, THREE_MINUTE, BUTTON }
    /**
     * Last text given to setAIStatusText, used to skip re-fading the same status.
     */
    private var currentStatusText: String? = null
    /**
     * Finished user sentences gathered since the last send, each followed by a full-width comma.
     */
    private var userSpeakMsg = ""
    /**
     * 0 right after a successful send, -1 otherwise; handleEndOfRound uses the 0 to clear the
     * buffer once and then resets it.
     */
    private var sendMsgFlag = -1
    /**
     * Allows one interruptAI per sent message: cleared when an interrupt is sent, set again after
     * a send succeeds.
     */
    private var interruptFlag = true
    private var tipsType = TipsType.NONE
    /**
     * Text currently on the tip banner, so updateTipsText only touches the view when the countdown
     * number changes.
     */
    private var lastTipsText = ""

    /**
     * The order matters: initView reads the launch data that requestRoomParams needs for aiPrompt
     * and rtcTpe.
     */
    override fun onViewCreated(rootView: View) {
        super.onViewCreated(rootView)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        QSMedia.stopMediaAndPictureInPicture()
        initView()
        initBroadcast()
        copyBGM()
        requestRoomParams()
    }

    private fun initView() {
        // Reads the extra stored by start; a missing aiType defaults to 1, which selects the Tx
        // manager.
        aiData = intent.getSerializableExtra(AI_CALL_DATA) as JDListenAIIntroData
        aiData?.let {
            aiPrompt = it.aiPrompt ?: 0L
            rtcTpe = it.aiType ?: 1
        }
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Hands-free is offered only when audio isn't routed to Bluetooth A2DP or a wired headset;
        // the receiver from initBroadcast updates this later.
        val isEnableHandsFree = !(audioManager.isBluetoothA2dpOn || audioManager.isWiredHeadsetOn)
        binding.handsFreeView.isEnabled = isEnableHandsFree
        binding.handsFreeView.alpha = if (isEnableHandsFree) 1f else 0.6f

        // All call controls stay hidden until onRoomJoinSuccess; before that only the cancel
        // button is shown.
        binding.layoutHangUp.visibility = View.GONE
        binding.layoutTalkEnd.visibility = View.GONE
        binding.layoutTalkAI.visibility = View.GONE
        binding.layoutMute.visibility = View.GONE
        binding.layoutHandsFree.visibility = View.GONE

        binding.timeView.setText(R.string.call_outgoing)
        binding.hangUpView.setText(R.string.common_cancel)
        binding.hangUpView.onClick { showExitDialog() }
        binding.handsFreeView.onClick { enableAudioHandFree() }
        binding.muteView.onClick { muteLocalAudio() }
        binding.imgTimerClose.onClick { binding.layoutTimerTips.visibility = View.GONE }
        binding.btTalkAI.onClick { interruptAI() }
        binding.btTalkEnd.onClick {
            // An empty buffer means no finished user sentence since the last send, so a 3-second
            // tip is shown instead of sending.
            if (userSpeakMsg.isEmpty()) {
                showTimerTips("咦，好像没收到你的声音呢~再试一次吧！", 3, TipsType.BUTTON, false)
                return@onClick
            }
            // Tx path: sends the buffer as a custom message of type 20000 addressed to the AI
            // user, with the round id of the last finished sentence.
            if (rtcTpe == 1) {
                val data = TxCustomMsgData().apply {
                    type = 20000
                    sender = JDUserHelper.get.userIdOrNull()
                    receiver = listOf(senderAI)
                    payload =
                        TxCustomMsgPayloadData(userSpeakRoundId, userSpeakMsg, System.currentTimeMillis())
                }
                LogUtils.d("传给txRtc的数据====" + GsonUtils.toJson(data))
                // The buffer is cleared here only when sendCmdMessage returns true; on false the
                // text stays for the next press.
                if ((rtcManager as JDCallRoomTxAiManager).sendCmdMessage(2, GsonUtils.toJson(data))) {
                    userSpeakMsg = ""
                    sendMsgFlag = 0
                    fadeOutView(binding.layoutTalkEnd)
                    interruptFlag = true
                }
            } else {
                // Hs path sends a finish-recognition request; sendMsgStatus performs the same
                // reset as the Tx branch when the room manager reports a successful send.
                LogUtils.d("传给hsRtc的数据====\n" + senderAI)
                val manager = rtcManager as JDCallRoomHsAiManager
                manager.sendFinishRecognitionMessage(senderAI, "talkEnd")
            }
        }
        binding.imgSoundGif.loadImage(R.drawable.jd_listen_ai_sound_play)
        // Gives these buttons a pressed look by dimming them while touched.
        setButtonActionDownType(binding.hangUpView)
        setButtonActionDownType(binding.muteView)
        setButtonActionDownType(binding.btTalkEnd)
        setButtonActionDownType(binding.btTalkAI)
    }

    /**
     * Acts only in manual rounds (autoTalkRound() false), and only once until interruptFlag is set
     * again after a send. Afterwards the talk-AI button is replaced by the talk-end button.
     */
    private fun interruptAI() {
        if (aiData?.autoTalkRound() == false && interruptFlag) {
            interruptFlag = false
            if (rtcTpe == 1) {
                (rtcManager as JDCallRoomTxAiManager).interruptAI()
            } else {
                (rtcManager as JDCallRoomHsAiManager).interruptAI(senderAI)
            }
            binding.layoutTalkAI.visibility = View.GONE
            fadeInView(binding.layoutTalkEnd)
        }
    }
    /**
     * Used by the hang-up button in every phase; confirming leaves the room and closes the page.
     */
    private fun showExitDialog() {
        JDCenterDialogBuilder(this)
            .setShowClose(false)
            .setCancelAble(false)
            .setTitle("确定结束通话吗？")
            .setConfirmBtn("确定") { dialog ->
                dialog.dismiss()
                exitRoom()
            }
            .setCancelBtn("取消") { dialog -> dialog.dismiss() }
            .build().show()
    }

    /**
     * Returning false leaves the event unconsumed, so the view's click listener still runs after
     * the alpha change.
     */
    private fun setButtonActionDownType(view: View) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.alpha = 0.5f
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                v.alpha = 1f
            }
            return@setOnTouchListener false
        }
    }

    private fun setupRotationAnimation() {
        // One full turn every 3.6 s, repeated without end; the listening state pauses it, and
        // thinking or speaking resume it.
        rotateAnimator = ObjectAnimator.ofFloat(binding.imgAiOval, "rotation", 0f, 360f)
        rotateAnimator?.duration = 3600
        rotateAnimator?.repeatCount = ObjectAnimator.INFINITE
        rotateAnimator?.interpolator = LinearInterpolator()
        rotateAnimator?.start()
    }

    private fun resumeListeningAnimation() {
        rotateAnimator?.resume()
    }

    private fun stopListeningAnimation() {
        rotateAnimator?.pause()
    }
    /**
     * muteIn is the state before the toggle: true means the mic was muted and is now turned back
     * on. Example: a first press with isSelected false mutes, shows the resume icon and the label
     * "继续", and hides the wave, sound gif and status text.
     */
    private fun muteLocalAudio() {
        val muteIn = binding.muteView.isSelected
        binding.muteView.setSelected(!muteIn)
        val drawableId =  if (muteIn) R.drawable.jd_listen_ai_stop else R.drawable.jd_listen_ai_resume
        val drawable = getDrawable(drawableId)
        binding.muteView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        rtcManager?.muteLocalAudio(!muteIn)
        // With rtcTpe 2, every toggle also asks the Hs manager to interrupt the AI.
        if (rtcTpe == 2)(rtcManager as JDCallRoomHsAiManager).interruptAI(senderAI)
        if (muteIn) {
            binding.muteView.setText("暂停")
            // Unmuting redraws the listening UI, which updateListeningState skips until the AI has
            // spoken once.
            updateListeningState()
        } else {
            binding.muteView.setText("继续")
            binding.waveAniView.visibility = View.GONE
            binding.imgPauseLine.visibility = View.VISIBLE
            fadeOutView(binding.imgSoundGif)
            fadeOutView(binding.textAIStatus)
        }
        // In manual rounds, unmuting brings back the talk-end button only if text is waiting to be
        // sent; muting hides both round buttons.
        if (aiData?.autoTalkRound() == false) {
            if (muteIn) {
                if (userSpeakMsg.isNotEmpty()) {
                    fadeInView(binding.layoutTalkEnd)
                }
            } else {
                binding.layoutTalkAI.visibility = View.GONE
                binding.layoutTalkEnd.visibility = View.GONE
            }
        }
    }

    //耳机监听
    private fun initBroadcast() {
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                // Audio becoming noisy means output has left the headphones, so hands-free is
                // offered again.
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                    binding.handsFreeView.setEnabled(true)
                    binding.handsFreeView.alpha = 1f
                } else if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                    // A state extra of 0 means the wired headset was unplugged; any other value
                    // disables hands-free.
                    val isPlugin = intent.getIntExtra("state", 0) == 0
                    binding.handsFreeView.setEnabled(isPlugin)
                    binding.handsFreeView.alpha = if (isPlugin) 1f else 0.6f
                } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED == intent.action) {
                    // Asks the adapter for the current headset-profile state rather than reading
                    // the broadcast's extras; with no adapter btState is null and hands-free stays
                    // enabled.
                    val btState = BluetoothAdapter.getDefaultAdapter()
                        ?.getProfileConnectionState(BluetoothHeadset.HEADSET)
                    val isPlugin = (BluetoothHeadset.STATE_CONNECTED != btState)
                    binding.handsFreeView.setEnabled(isPlugin)
                    binding.handsFreeView.alpha = if (isPlugin) 1f else 0.6f
                } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED == intent.action) {
                } else if (Intent.ACTION_NEW_OUTGOING_CALL == intent.action) {
                }
            }
        }
        val intentFilter = IntentFilter().apply {
            addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(Intent.ACTION_HEADSET_PLUG)
            addAction(Intent.ACTION_NEW_OUTGOING_CALL)
            addAction("android.intent.action.AI_PHONE_STATE")
        }
        // Unregistered in onDestroy.
        registerReceiver(broadcastReceiver, intentFilter)
    }

    //获取房间信息
    private fun requestRoomParams() {
        // On success the loading dialog stays up until onRoomJoinSuccess or onRoomJoinFail hides
        // it.
        showLoadingDialog("连接中...")
        // Sends 1 when aiAgreementStatus is 0, otherwise null.
        val disableSkipPrologue = if (aiData?.aiAgreementStatus == 0) 1 else null
        JDListenCallApi.aiCall("DIAL", aiPrompt, "", disableSkipPrologue, object : JDObserver<JDListenCallAIData>() {
            override fun onSuccess(data: JDListenCallAIData?) {
                // A status of 0 in a successful response is a refusal: its message is shown and
                // the page closes without joining.
                if (data?.status != null && data.status == 0) {
                    QSToastUtil.show(data.message)
                    dismiss()
                    return
                }
                roomId = data?.roomId ?: ""
                // A missing duration gives 0, which the timer treats as no time limit.
                callTotalTime = data?.duration ?: 0
                // The Tx manager joins with sdkAppId parsed to Int, the logged-in user id and the
                // signature; hands-free is turned on right after the join call.
                if (rtcTpe == 1) {
                    rtcManager = JDCallRoomTxAiManager(this@JDListenAICallActivity).apply {
                        joinRoom(
                            data?.sdkAppId?.toInt() ?: 0,
                            data?.roomId ?: "",
                            JDUserHelper.get.userIdOrNull() ?: "",
                            data?.userSig ?: ""
                        )
                    }
                    (rtcManager as JDCallRoomTxAiManager).enableAudioHandFree(true)
                    (rtcManager as JDCallRoomTxAiManager).listener = this@JDListenAICallActivity
                } else {
                    // rtcTpe 3 passes sdkAppId to the Hs manager and joins with the logged-in user
                    // id; any other value joins with zjUserIdSn from the response.
                    if (rtcTpe == 3) {
                        rtcManager = JDCallRoomHsAiManager(this@JDListenAICallActivity,data?.sdkAppId?:"").apply {
                            joinRoom(
                                data?.roomId ?: "",
                                JDUserHelper.get.userIdOrNull() ?: "",
                                data?.userSig ?: ""
                            )
                        }
                    } else {
                        rtcManager = JDCallRoomHsAiManager(this@JDListenAICallActivity).apply {
                            joinRoom(
                                data?.roomId ?: "",
                                data?.zjUserIdSn ?: "",
                                data?.userSig ?: ""
                            )
                        }
                    }
                    (rtcManager as JDCallRoomHsAiManager).listener = this@JDListenAICallActivity
                }
            }

            override fun onFail(e: Throwable) {
                hideLoadingDialog()
                // Error code 6001 gets a dialog that closes the page on confirm; any other failure
                // shows a toast and closes at once.
                if (e is JDResponseException && e.code == 6001) {
                    showQpsFullDialog(e.message)
                } else {
                    QSToastUtil.show(e.message)
                    dismiss()
                }
            }
        })
    }

    private fun showQpsFullDialog(content: String?) {
        JDCenterDialogBuilder(this)
            .setTitle(content)
            .setText(null)
            .setShowClose(false)
            .setConfirmBtn("确定") { dialog ->
                dialog.dismiss()
                dismiss()
            }
            .build().show()
    }
    /**
     * A negative elapsed value is treated as a failed join; mInTheCall is still false, so exitRoom
     * only closes the page.
     */
    override fun onRoomJoinSuccess(elapsed: Long) {
        //加入失败
        if (elapsed < 0) {
            hideLoadingDialog()
            binding.layoutHandsFree.visibility = View.GONE
            binding.handsFreeView.visibility = View.GONE
            binding.layoutMute.visibility = View.GONE
            binding.muteView.visibility = View.GONE
            exitRoom()
            return
        }
        // Marks the call live first, so any later exitRoom leaves the room and reports HANGUP.
        mInTheCall = true
        hideLoadingDialog()
        setupRotationAnimation()
        binding.layoutHangUp.visibility = View.VISIBLE
        binding.layoutCenterBt.visibility = View.VISIBLE
        binding.layoutMute.visibility = View.VISIBLE
        binding.muteView.visibility = View.VISIBLE
        binding.timeView.text = TimeUtil.formatTimeBySecond(0)
        binding.hangUpView.text = "结束"
        // interval emits 0, 1, 2 and so on, starting one second after subscription, so each value
        // is the elapsed second count shown on the clock.
        val observable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // isFinishing and timeOnTip are checked on each emission, so the counter stops at the
        // first tick after the activity starts finishing or the time limit is reached.
        observable.takeWhile { !isFinishing && !timeOnTip }
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(time: Long) {
                    mCallTime = time
                    binding.timeView.text = TimeUtil.formatTimeBySecond(time)
                    // Reports UPDATE at seconds 0, 30, 60 and so on.
                    if (mCallTime % 30 == 0L) updateCallStatus("UPDATE")
                    // Window for the three-minute tip, in whole minutes of the duration. Example:
                    // 900 s gives perMin 15, so the tip shows once at the first tick between
                    // second 720 and 780. With duration 0 the window is negative and never
                    // matches.
                    val perMin = callTotalTime / 60
                    if (!hasShownThreeMinuteTip && mCallTime >= (perMin - 3) * 60 && mCallTime <= (perMin - 2) * 60) {
                        showTimerTips("3分钟后，本次倾听会自动结束", 5, TipsType.THREE_MINUTE, true)
                        hasShownThreeMinuteTip = true
                    }
                    // Counts the active tip down after any new tip was set this tick. Example: the
                    // three-minute tip starts at 5, drops to 4 in the same tick and shows "（4）",
                    // then 3, 2, 1, and is hidden on its fifth tick. A 3-second button tip is
                    // hidden on its third tick without text updates.
                    if (tipsSecondsLeft > 0) {
                        tipsSecondsLeft--
                        if (tipsType == TipsType.THREE_MINUTE && tipsSecondsLeft > 0) {
                            updateTipsText(tipsSecondsLeft)
                        }
                        if (tipsSecondsLeft == 0) {
                            binding.layoutTimerTips.visibility = View.GONE
                            tipsType = TipsType.NONE
                            lastTipsText = ""
                        }
                    }
                    // Example: with duration 900, the tick with value 900 hangs up and shows the
                    // time-up dialog; timeOnTip then ends the stream at the next emission.
                    if (callTotalTime != 0 && callTotalTime <= mCallTime && !timeOnTip) {
                        timeOnTip = true
                        exitRoom(true)
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Replaces any tip on screen; showCountdown appends the seconds on a second line.
     */
    private fun showTimerTips(text: String, seconds: Int, type: TipsType, showCountdown: Boolean = false) {
        tipsSecondsLeft = seconds
        tipsType = type
        if (showCountdown) {
            val displayText = "$text\n（$seconds）"
            binding.textTips.text = displayText
            lastTipsText = displayText
        } else {
            binding.textTips.text = text
            lastTipsText = text
        }
        binding.layoutTimerTips.visibility = View.VISIBLE
    }

    /**
     * The text must match the format built in showTimerTips so the countdown continues the same
     * banner.
     */
    private fun updateTipsText(secondsLeft: Int) {
        val newText = "3分钟后，本次倾听会自动结束\n（$secondsLeft）"
        if (lastTipsText != newText) {
            binding.textTips.text = newText
            lastTipsText = newText
        }
    }

    /**
     * Hides the loading dialog left by requestRoomParams and leaves through exitRoom.
     */
    override fun onRoomJoinFail() {
        super.onRoomJoinFail()
        hideLoadingDialog()
        exitRoom()
    }

    /**
     * Fire-and-forget report to the same aiCall endpoint; both results and errors are ignored.
     */
    private fun updateCallStatus(operationType: String) {
        JDListenCallApi.aiCall(operationType, aiPrompt, roomId, null, object : JDObserver<JDListenCallAIData>() {
            override fun onSuccess(data: JDListenCallAIData?) {}
            override fun onFail(e: Throwable) {}
        })
    }

    /**
     * Any room error ends the call at once, without the time-up dialog.
     */
    override fun onRoomError(errorType: Int) {
        exitRoom()
    }

    /**
     * cmdID is not checked; parsing depends on rtcTpe, and any exception is logged, so a malformed
     * message is dropped instead of propagating.
     */
    override fun onRoomReceiveCmdMessage(cmdID: Int, userId: String?, message: String?) {
        super.onRoomReceiveCmdMessage(cmdID, userId, message)
        try {
            if (rtcTpe == 1) {
                processTxMessage(message)
            } else {
                processHsMessage(message)
            }
        } catch (e: Exception) {
            LogUtils.e(e.message.toString())
        }
    }

    private fun processTxMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        val tempMsg = String(message.toByteArray(), StandardCharsets.UTF_8)
        LogUtils.d("txRTC收到消息$tempMsg")
        try {
            val json = JSONObject(tempMsg)
            val type = json.getInt("type")
            val sender = json.getString("sender")
            val payload = json.getJSONObject("payload")
            // Senders whose id starts with "ai" are labelled as the AI, all others as the user.
            val identity = if (sender.startsWith("ai")) "AI说：\n" else "用户说：\n"
            // Type 10000 carries subtitles and 10001 the AI state; other types are ignored.
            when (type) {
                10000 -> handleTxRtcRealTimeSubTitle(payload, identity,sender)
                10001 -> handleTxRtcAIStateUpdate(payload, sender)
            }
        } catch (e: JSONException) {
            LogUtils.e("JSON parsing error: " + e.message)
        }
    }

    private fun processHsMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        // A message that isn't a JSON object throws here and is caught in onRoomReceiveCmdMessage.
        val json = Gson().fromJson(message, JsonObject::class.java)
        val tempMsg = String(message.toByteArray(), StandardCharsets.UTF_8)
        LogUtils.d("HsRTC收到消息$tempMsg")
        // Subtitle messages carry a type field and state messages a Stage field; a message with
        // both is handled as a subtitle.
        if (json.has("type")) {
            handleHsRtcSubtitle(json)
            LogUtils.d("hs字幕===" + json)
        } else if (json.has("Stage")) {
            handleHsRtcStage(json)
            LogUtils.d("字幕状态===" + tempMsg)
        }
    }

    private fun handleTxRtcAIStateUpdate(payload: JSONObject, sender: String) {
        // Each state message refreshes senderAI, so sends and interrupts go to the last AI that
        // reported a state.
        senderAI = sender
        val state = payload.getInt("state")
        binding.textAIStatus.visibility = View.VISIBLE
        // States 1, 2 and 3 map to listening, thinking and speaking; other values only make the
        // status text visible.
        when (state) {
            1 -> updateListeningState()
            2 -> updateThinkingState()
            3 -> updateSpeakingState()
        }
    }
    /**
     * Ignored until the AI has spoken once. While muted it hides the status text and shows the
     * pause line instead of the listening wave; in manual rounds it offers the talk-end button.
     */
    private fun updateListeningState() {
        if (!userTalked) return
        if (!binding.muteView.isSelected) setAIStatusText("正在倾听")
        else binding.textAIStatus.visibility = View.GONE
        if (!binding.muteView.isSelected) {
            binding.waveAniView.visibility = View.VISIBLE
            binding.imgPauseLine.visibility = View.GONE
            binding.waveAniView.setAnimation(R.raw.jd_listen_ai_listen)
            binding.waveAniView.repeatCount = ValueAnimator.INFINITE
            binding.waveAniView.playAnimation()
        } else {
            binding.waveAniView.visibility = View.GONE
            binding.imgPauseLine.visibility = View.VISIBLE
        }
        stopListeningAnimation()
        if (aiData?.autoTalkRound() == false) {
            binding.layoutTalkAI.visibility = View.GONE
            fadeInView(binding.layoutTalkEnd)
        }
    }
    private fun setAIStatusText(status: String) {
        // Skips the fade when the same text is already showing, so repeated state messages don't
        // flicker.
        if (status == currentStatusText && binding.textAIStatus.visibility == View.VISIBLE) return
        currentStatusText = status
        binding.textAIStatus.text = status
        fadeInView(binding.textAIStatus)
    }

    /**
     * Thinking hides the wave and sound gif and restarts the ring rotation.
     */
    private fun updateThinkingState() {
        setAIStatusText("思考中")
        resumeListeningAnimation()
        binding.waveAniView.visibility = View.GONE
        binding.imgPauseLine.visibility = View.VISIBLE
        binding.imgSoundGif.visibility = View.GONE
    }
    /**
     * Marks that the AI has spoken, which unlocks updateListeningState, and in manual rounds
     * replaces the talk-end button with the talk-AI button.
     */
    private fun updateSpeakingState() {
        userTalked = true
        setAIStatusText("说话中")
        binding.imgPauseLine.visibility = View.GONE
        binding.waveAniView.visibility = View.VISIBLE
        if (!binding.muteView.isSelected) {
            binding.waveAniView.setAnimation(R.raw.jd_listen_ai_speak)
            binding.waveAniView.repeatCount = ValueAnimator.INFINITE
            binding.waveAniView.playAnimation()
        } else {
            binding.waveAniView.visibility = View.GONE
            binding.imgPauseLine.visibility = View.VISIBLE
        }
        resumeListeningAnimation()
        binding.imgSoundGif.visibility = View.GONE
        if (aiData?.autoTalkRound() == false) {
            binding.layoutTalkEnd.visibility = View.GONE
            fadeInView(binding.layoutTalkAI)
        }
    }
    /**
     * Round id of the last finished user sentence, sent with the Tx custom message.
     */
    private var userSpeakRoundId = ""
    /**
     * Escaped text is decoded before display; empty text keeps the current subtitle. Only
     * non-empty user lines with end set to true, received while unmuted, reach the send buffer.
     */
    private fun handleTxRtcRealTimeSubTitle(payload: JSONObject, identity: String,sender: String) {
        val text = payload.getString("text")
        val roundId = payload.getString("roundid")
        if (text.isNotEmpty()) binding.textContent.text = identity + decodeUnicode(text)
        if (!binding.muteView.isSelected) {
            if (!sender.startsWith("ai") && text.isNotEmpty()) {
                binding.imgSoundGif.visibility = View.VISIBLE
                if (payload.getBoolean("end")) {
                    userSpeakRoundId = roundId
                    handleEndOfRound(text, sender)
                }
            }
        }
    }

    /**
     * After a successful send, sendMsgFlag 0 clears the buffer and resets the flag instead of
     * appending. Example: after a send, sentence "A" is not kept, then "B" makes the buffer "B，".
     * A non-empty buffer from a user line then interrupts the AI.
     */
    private fun handleEndOfRound(msg: String, sender: String) {
        if (sendMsgFlag == 0) {
            userSpeakMsg = ""
            sendMsgFlag = -1
        } else {
            if (!binding.muteView.isSelected) {
                userSpeakMsg += "$msg，"
            }
        }
        if ((userSpeakMsg.isNotEmpty() && !sender.startsWith("ai"))) {
            interruptAI()
        }
        if (aiData?.autoTalkRound() == false) {
            fadeInView(binding.layoutTalkEnd)
        }
    }

    /**
     * Only the first entry decides the speaker label and the shown text; a first entry from the AI
     * also updates senderAI.
     */
    private fun handleHsRtcSubtitle(jsonObject: JsonObject) {
        if (jsonObject.getString("type") == "subtitle") {
            var msgList = ArrayList<SubtitleMsgData>()
            msgList = GsonUtils.fromJson(
                jsonObject.getAsJsonArray("data").toString(),
                object : TypeToken<List<SubtitleMsgData?>?>() {}.type
            )
            LogUtils.e("msgList==$msgList")
            if (msgList != null && msgList.isNotEmpty()) {
                val identity =
                    if (msgList[0].userId.startsWith("ai")) "AI说：\n" else "用户说：\n"
                if (msgList[0].userId.startsWith("ai")){
                    senderAI = msgList[0].userId
                }
                binding.textContent.text = identity + msgList[0].text
                // The Tx path waits for the end flag, but here the last entry goes to
                // handleEndOfRound whenever it is a non-empty user line and the mic is unmuted.
                val data = msgList.lastOrNull()
                if (!binding.muteView.isSelected &&(data != null && data.userId?.startsWith("ai") == false && !data.text.isNullOrEmpty())) {
                    binding.imgSoundGif.visibility = View.VISIBLE
                    handleEndOfRound(data.text ?: "",data.userId?:"")
                }
            }
        }
    }

    /**
     * Code values 1, 2 and 3 map to listening, thinking and speaking; any other code hides the
     * status text and the sound gif.
     */
    private fun handleHsRtcStage(jsonObject: JsonObject) {
        val hsData = GsonUtils.fromJson(jsonObject.toString(), TypeMsgData::class.java)
        binding.textAIStatus.visibility = View.VISIBLE
        when (hsData.Stage.Code) {
            1 -> updateListeningState()
            2 -> updateThinkingState()
            3 -> updateSpeakingState()
            else -> {
                binding.textAIStatus.visibility = View.GONE
                binding.imgSoundGif.visibility = View.GONE
            }
        }
    }

    /**
     * Same reset as a successful Tx send: clears the buffer, sets sendMsgFlag so handleEndOfRound
     * clears it once more, hides talk-end and allows the next interrupt.
     */
    override fun sendMsgStatus(isSuccess: Boolean) {
        super.sendMsgStatus(isSuccess)
        if (isSuccess) {
            userSpeakMsg = ""
            sendMsgFlag = 0
            fadeOutView(binding.layoutTalkEnd)
            interruptFlag = true
        }
    }

    private fun fadeInVisibleView(view: View) {
        if (view.visibility == View.VISIBLE) return
        view.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { view.visibility = View.VISIBLE }
        })
    }

    private fun fadeInView(view: View) {
        // Stops any running fade and restores full opacity in case a fade left the view partly
        // transparent.
        if (view.visibility == View.VISIBLE) {
            // The listener is removed before cancel because cancelling still delivers
            // onAnimationEnd, and the fade-out callback would then set the view GONE.
            view.animate().setListener(null).cancel()
            view.alpha = 1f
            return
        }
        // Starts fully transparent and fades to full opacity over 500 ms.
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(500).setListener(null)
    }

    private fun fadeOutView(view: View) {
        // The view stays VISIBLE for the 500 ms fade. During that time fadeInView treats it as
        // visible, stops the fade and resets its alpha.
        if (view.visibility == View.GONE) return
        view.animate().alpha(0f).setDuration(500).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { view.visibility = View.GONE }
        })
    }

    // 把文本中的 \uXXXX 转义还原为字符
    private fun decodeUnicode(input: String): String {
        val builder = StringBuilder()
        var i = 0
        while (i < input.length) {
            // A backslash-u needs four more characters; a shorter tail is copied character by
            // character. Four non-hex characters are written back unchanged, and either way six
            // input characters are consumed.
            if (input[i] == '\\' && i + 1 < input.length && input[i + 1] == 'u' && i + 6 <= input.length) {
                val unicodeStr = input.substring(i + 2, i + 6)
                try {
                    builder.append(Integer.parseInt(unicodeStr, 16).toChar())
                } catch (e: NumberFormatException) {
                    builder.append("\\u$unicodeStr")
                }
                i += 6
            } else {
                builder.append(input[i])
                i++
            }
        }
        return builder.toString()
    }

    /**
     * isSelected is the state before the toggle; the new state goes to whichever manager rtcTpe
     * selects, and a toast confirms it.
     */
    private fun enableAudioHandFree() {
        val isSelected = binding.handsFreeView.isSelected
        binding.handsFreeView.isSelected = !isSelected
        val drawableId =
            if (isSelected) R.drawable.call_handsfree_off else R.drawable.call_handsfree_on
        val drawable = ContextCompat.getDrawable(this, drawableId)
        binding.handsFreeView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        if (rtcTpe == 1) {
            (rtcManager as JDCallRoomTxAiManager).enableAudioHandFree(!isSelected)
        } else {
            (rtcManager as JDCallRoomHsAiManager).enableAudioHandFree(!isSelected)
        }
        if (!isSelected) {
            QSToastUtil.show(R.string.call_hands_free_selected_toast)
        } else {
            QSToastUtil.show(R.string.call_hands_free_normal_toast)
        }
    }
    /**
     * Called from the confirm dialog, join failures, room errors and the timer. With timeOn true
     * the call UI is cleared and the time-up dialog closes the page on confirm; otherwise the page
     * closes at once.
     */
    private fun exitRoom(timeOn: Boolean? = false) {
        if (mInTheCall) {
            rtcManager?.exitRoom()
            updateCallStatus("HANGUP")
        }
        if (timeOn == true) {
            binding.imgSoundGif.visibility = View.GONE
            binding.textAIStatus.visibility = View.GONE
            binding.btTalkEnd.visibility = View.GONE
            binding.waveAniView.visibility = View.GONE
            binding.layoutTimerTips.visibility = View.GONE
            showTimeOnDialog()
            stopListeningAnimation()
        } else {
            dismiss()
        }
    }
    /**
     * The minutes in the title are callTotalTime/60 rounded down; for example, 900 s shows 15.
     */
    private fun showTimeOnDialog() {
        JDCenterDialogBuilder(this)
            .setShowClose(false)
            .setCancelAble(false)
            .setTitle("本次倾诉服务时间已满${callTotalTime/60}分钟，感谢您的使用！如有需要，欢迎再次拨打，我们将继续为您提供支持")
            .setConfirmBtn("确定") { dialog ->
                dialog.dismiss()
                dismiss()
            }
            .build().show()
    }

    /**
     * On 8.1 and later it uses the activity's lock-screen APIs and asks to dismiss the keyguard;
     * earlier versions use the matching window flags. Keep-screen-on is set in both cases.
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
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
    }
    /**
     * Creates the proximity wake lock lazily and reuses it until wakeLockRelease clears it.
     */
    private fun getWakeLock(): PowerManager.WakeLock {
        if (mWakeLock == null) {
            val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock = powerManager.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "jdxl:callwakelock"
            )
        }
        return mWakeLock!!
    }
    private fun wakeLockAcquire() {
        getWakeLock().let {
            if (!it.isHeld) {
                // Held for at most one hour, after which the system releases it.
                it.acquire(60 * 60 * 1000L)
            }
        }
    }
    private fun wakeLockRelease() {
        mWakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
            // Dropped after release so the next acquire builds a new lock.
            mWakeLock = null
        }
    }
    private fun playCallRingtone() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Plays only in normal ringer mode, so silent and vibrate modes stay quiet.
        if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = RingtoneManager.getRingtone(this, uri)
        // Looping is only available from Android P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone?.isLooping = true
        }
        ringtone?.play()
    }
    /**
     * Copies the asset once to the app's external bgm folder on a background thread; an existing
     * file is kept.
     */
    private fun copyBGM() {
        val bgmFile = File(LOCAL_BGM_PATH)
        if (bgmFile.exists()) return
        AsyncTask.execute {
            FileAssetUtils.copyFromAssetToSdcard(this, LOCAL_BGM_FILE_NAME, LOCAL_BGM_PATH)
        }
    }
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
     * Leaves and destroys the manager even if exitRoom already ran, so a page closed by the system
     * still releases the room.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (rtcManager != null) {
            rtcManager?.exitRoom()
            rtcManager?.destroy()
        }
        broadcastReceiver?.let { unregisterReceiver(it) }
        binding.waveAniView.removeAllAnimatorListeners()
        rotateAnimator?.cancel()
        hasShownThreeMinuteTip = false
    }
    override fun doOnBackPressed() {}
    override fun hasTopBar(): Boolean {
        return false
    }

    private val binding: JdListenAiCallActivityBinding by lazyCreateBinding()

    companion object {
        private const val AI_CALL_DATA = "aiCallData"
        private const val LOCAL_BGM_FILE_NAME = "call_remind.mp3"
        // Resolved once from the application context into the app-specific external "bgm"
        // directory.
        private val LOCAL_BGM_PATH = File(
            Utils.getApp().getExternalFilesDir("bgm"),
            LOCAL_BGM_FILE_NAME
        ).absolutePath

        // Stores data under AI_CALL_DATA, which initView casts back to JDListenAIIntroData.
        @JvmStatic
        fun start(
            context: Context,
            data: JDListenAIIntroData?,
        ) {
            val intent = Intent(context, JDListenAICallActivity::class.java)
            intent.putExtra(AI_CALL_DATA, data)
            context.show(intent)
        }
    }

    private val messageTracker  = MessageTracker()
}
