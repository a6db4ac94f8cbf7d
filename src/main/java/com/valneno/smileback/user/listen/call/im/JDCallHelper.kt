package com.valneno.smileback.user.listen.call.im

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMMessage
import com.valneno.smileback.R
import com.valneno.smileback.launch.JDLaunchActivity
import com.valneno.smileback.main.main.JDMainActivity
import com.valneno.smileback.net.JDResponse
import com.valneno.smileback.user.listen.ListenPermissionHelper
import com.valneno.smileback.user.listen.call.JDListenCallActivity
import com.valneno.smileback.user.listen.call.JDListenCallApi
import com.valneno.smileback.user.listen.call.JDListenCallResultDelegate
import com.valneno.smileback.user.listen.call.model.CallInfo
import com.valneno.smileback.user.listen.call.model.IMCustomMessage
import com.valneno.smileback.user.listen.utils.CallUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

/**
 * The hotline call that is going on, keyed by its record id: calls out, answers the calls that
 * come in as IM messages from "listen", and hands the later commands of the call (hangup, cancel,
 * ...) to the call screen once it has started, or keeps the ending ones until it does.
 */
class JDCallHelper private constructor() {

    /**
     * Non-empty while a call is going on; endCall clears it with the other flags.
     */
    var recordId: String? = null
        private set
    private var startCall = false
    private var notifyHandle = false

    /**
     * An end command that arrived before the call screen started, kept so the screen can apply it.
     */
    var needHandleExitCallInfo: CallInfo? = null
        private set

    /**
     * Held weakly, so a screen that never unregisters can still be collected.
     */
    private var refListener: WeakReference<OnCallMessageListener>? = null
    private var handler: Handler? = null

    val isCalling: Boolean
        get() = !recordId.isNullOrEmpty()

    fun registerOnCallMessageListener(listener: OnCallMessageListener) {
        refListener = WeakReference(listener)
    }

    fun unregisterOnCallMessageListener() {
        refListener = null
    }

    /**
     * Only custom messages from "listen" can be calls.
     */
    fun onRecvNewMessage(message: V2TIMMessage) {
        if (message.sender != "listen") return
        val data = message.customElem?.data ?: return
        val callInfo = try {
            val im = IMCustomMessage.parse(String(data))
            if (im.isCall()) im.parseCallInfo() else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        callInfo?.let { handleCallInfo(it) }
    }

    private fun handleCallInfo(callInfo: CallInfo) {
        val command = callInfo.command ?: return
        if (command == "call") {
            // An incoming call is answered "busy" while the system phone is in use.
            if (isBusy()) {
                JDListenCallApi.update("busy", callInfo.callId)
                return
            }
            answer(callInfo)
            return
        }
        // Other commands only matter for the current call.
        if (!isCalling || recordId != callInfo.recordId) return
        if (startCall) {
            refListener?.get()?.onCallMessage(callInfo)
        } else if (command == "no_response" || command == "cancel" || command == "hangup" || command == "error") {
            needHandleExitCallInfo = callInfo
            // Opened from the notification, no screen will pick this up: it ends here.
            if (notifyHandle) {
                JDListenCallResultDelegate.handle(callInfo)
                endCall()
            }
        }
    }

    private fun isBusy(): Boolean {
        return try {
            CallUtil.phoneIsInUse(Utils.getApp())
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Coming from the notification, recordId is still set, so notifyHandle lets this pass once.
     * Otherwise a second call during a call is ignored.
     */
    fun call(activity: Activity?, callInfo: CallInfo) {
        if (notifyHandle) {
            notifyHandle = false
        } else if (isCalling) {
            return
        }
        recordId = callInfo.recordId
        JDListenCallActivity.start(activity ?: Utils.getApp(), true, callInfo)
    }

    /**
     * The call screen opens only after the server accepts "receive".
     */
    fun answer(callInfo: CallInfo) {
        if (notifyHandle) {
            notifyHandle = false
        } else if (isCalling) {
            return
        }
        recordId = callInfo.recordId
        JDListenCallApi.update("receive", callInfo.callId, object : Observer<JDResponse<CallInfo>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(response: JDResponse<CallInfo>) {
                // An end command that arrived during the request is applied instead of opening the
                // screen.
                val exit = needHandleExitCallInfo
                if (exit != null) {
                    JDListenCallResultDelegate.handle(exit)
                    endCall()
                    return
                }
                val topActivity = ActivityUtils.getTopActivity()
                when (topActivity) {
                    null -> JDMainActivity.startShowCall(Utils.getApp(), callInfo)
                    is JDLaunchActivity -> {
                        JDMainActivity.startShowCall(topActivity, callInfo)
                        topActivity.finish()
                    }
                    else -> JDListenCallActivity.start(topActivity, false, callInfo)
                }
                checkStartCallActivityResult(callInfo)
            }

            override fun onError(e: Throwable) {
                val exit = needHandleExitCallInfo
                if (exit != null) {
                    JDListenCallResultDelegate.handle(exit)
                } else {
                    // An answer that fails counts as no response.
                    callInfo.command = "no_response"
                    JDListenCallResultDelegate.handle(callInfo)
                }
                endCall()
            }

            override fun onComplete() {
            }
        })
    }

    /**
     * 3 s after trying to open the call screen: startCall cancels this, so it acts only when the
     * screen never started (the app may not open screens from the background).
     */
    private fun checkStartCallActivityResult(callInfo: CallInfo) {
        val handler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
        handler.postDelayed({
            if (!startCall) {
                ActivityUtils.getTopActivity()?.let { ListenPermissionHelper.showBackstagePopupDialog(it) }
                val exit = needHandleExitCallInfo
                if (exit != null) {
                    JDListenCallResultDelegate.handle(exit)
                    endCall()
                } else {
                    notify(Utils.getApp(), callInfo)
                    notifyHandle = true
                }
            }
        }, 3000)
    }

    fun startCall() {
        startCall = true
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * After this, isCalling is false and the next call can be answered.
     */
    fun endCall() {
        recordId = null
        startCall = false
        notifyHandle = false
        needHandleExitCallInfo = null
    }

    interface OnCallMessageListener {
        fun onCallMessage(t: CallInfo)
    }

    companion object {
        private const val NOTIFICATION_ID = 1

        @JvmField
        val instance = JDCallHelper()

        fun getInstance() = instance

        /**
         * The call notification is posted when the call screen could not be opened; id 1 replaces
         * an earlier one.
         */
        private fun notify(context: Context, callInfo: CallInfo) {
            val intent = JDListenCallActivity.intentNotification(context, false, callInfo) ?: return
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, flags)
            val builder = NotificationCompat.Builder(context, context.packageName + ".listen")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("你有一个热线来电，点击进行接听")
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setVibrate(longArrayOf(0, 1000, 1000, 1000))
                .setDefaults(NotificationCompat.DEFAULT_ALL and NotificationCompat.DEFAULT_VIBRATE.inv())
                .setPriority(NotificationCompat.PRIORITY_MAX)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.notify(NOTIFICATION_ID, builder.build())
        }

        fun cancelCallNotification() {
            val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(NOTIFICATION_ID)
        }
    }
}
