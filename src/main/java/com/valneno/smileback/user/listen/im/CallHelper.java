/*
 * Listens for new IM messages, picks out call commands sent by the "listen" account, and runs
 * incoming and outgoing call state in four fields of one shared instance. mRecordId marks an
 * active call, and mStartCall is set once the call screen calls startCall. mNotifyHandle is set
 * after falling back to a notification, and mNeedHandleExitCallInfo holds an end command that
 * arrived before the call screen started. A "call" command is refused when the phone is busy;
 * otherwise answer reports "receive" to the server, opens the call screen and schedules a
 * three-second check for a notification fallback. endCall resets the four fields.
 */
package com.valneno.smileback.user.listen.im;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.R;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.launch.JDLaunchActivity;
import com.valneno.smileback.main.MainActivity;
import com.valneno.smileback.user.listen.ListenPermissionHelper;
import com.valneno.smileback.user.listen.call.CallActivity;
import com.valneno.smileback.user.listen.call.CallApi;
import com.valneno.smileback.user.listen.call.CallResultDelegate;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.IMCustomMessage;
import com.valneno.smileback.user.listen.utils.CallUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

@SuppressWarnings("all")
public class CallHelper implements TIMMessageListener {

    private static final String TAG = "AppCallMessageListener";

    private static CallHelper INSTANCE;

    /**
     * Lazily creates the single shared instance; the second null check inside the lock keeps two
     * threads from each creating one.
     */
    public static CallHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (CallHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CallHelper();
                }
            }
        }
        return INSTANCE;
    }

    private CallHelper() {
    }

    /**
     * Record id of the current call; non-empty means isCalling() is true, and end commands are
     * matched against it.
     */
    private String mRecordId;
    /**
     * Set by startCall() once the call screen is running; while true, non-call commands go to the
     * registered listener instead of being handled here.
     */
    private boolean mStartCall;
    /**
     * True after the delayed check fell back to a notification; lets call/answer proceed despite
     * isCalling() and makes end commands finish the call at once.
     */
    private boolean mNotifyHandle;
    /**
     * End command (no_response, cancel, hangup, error) received before the call screen started,
     * kept for answer's callbacks and the delayed check to process.
     */
    private CallInfo mNeedHandleExitCallInfo;

    /**
     * Held weakly so this singleton does not keep the listener alive; if it has been collected,
     * forwarded messages are dropped.
     */
    private WeakReference<OnCallMessageListener> refListener;

    public String getRecordId() {
        return mRecordId;
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void registerOnCallMessageListener(OnCallMessageListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    public void unregisterOnCallMessageListener() {
        this.refListener = null;
    }

    public TIMMessageListener getCallMessageListener() {
        return this;
    }

    public interface OnCallMessageListener {

        void onCallMessage(CallInfo callInfo);

    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // Returns true as soon as one message is handled as a call message, so later messages in
        // the same batch are not examined.
        if (null != list) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (handleMessage(list.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean handleMessage(TIMMessage message) {
        String sender = message.getSender();
        // Only messages with at least one element from the sender "listen" are considered;
        // everything else is reported as not handled.
        if (message.getElementCount() == 0 || TextUtils.isEmpty(sender) || !sender.equals("listen")) {
            return false;
        }
        // Only the first element is inspected.
        TIMElem element = message.getElement(0);
        if (element.getType() != TIMElemType.Custom) {
            return false;
        }
        CallInfo callInfo = parseCallInfo((TIMCustomElem) element);
        if (callInfo != null) {
            handleCallInfo(callInfo);
            return true;
        }
        return false;
    }

    /**
     * Decodes the payload with the platform default charset; any exception from malformed data is
     * printed and yields null, so the message counts as not handled.
     */
    private CallInfo parseCallInfo(TIMCustomElem imCustomElem) {
        CallInfo result = null;
        try {
            byte[] data = imCustomElem.getData();
            IMCustomMessage im = IMCustomMessage.parse(new String(data));
            if (im != null && im.isCall()) {
                result = im.parseCallInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void handleCallInfo(CallInfo callInfo) {
        String command = callInfo.command;
        if (command == null) {
            return;
        }
        // "call" is an incoming call: if the system phone is in use the server is told "busy" for
        // that callId and nothing else happens.
        if (TextUtils.equals("call", command)) {
            if (isBusy()) {
                CallApi.update("busy", callInfo.callId);
                return;
            }
            answer(callInfo);
        } else {
            // Other commands are ignored unless a call is active and the record id matches, e.g. a
            // hangup for record B while record A is active is dropped.
            if (!isCalling()) return;
            if (!TextUtils.equals(mRecordId, callInfo.recordId)) return;
            if (mStartCall) {
                if (refListener != null) {
                    OnCallMessageListener listener = refListener.get();
                    if (listener != null) {
                        listener.onCallMessage(callInfo);
                    }
                }
            } else {
                // Maps the four end commands to 0–3; any other command keeps -1 and is dropped.
                int status = -1;
                switch (command) {
                    case "no_response":
                        status = 0;
                        break;
                    case "cancel":
                        status = 1;
                        break;
                    case "hangup":
                        status = 2;
                        break;
                    case "error":
                        status = 3;
                        break;
                }
                if (status == 0 || status == 1 || status == 2 || status == 3) {
                    mNeedHandleExitCallInfo = callInfo;
                    // After the notification fallback no call screen will pick up the stored
                    // result, so it is handled and the call ended here.
                    if (mNotifyHandle) {
                        // 未通话状态，被动打开 CallActivity，收到对方 cancel hangup no_response error，结束状态
                        CallResultDelegate.handle(callInfo);
                        this.endCall();
                    }
                }
            }
        }
    }

    public CallInfo getNeedHandleExitCallInfo() {
        return mNeedHandleExitCallInfo;
    }

    /**
     * Any exception from the phone-state check counts as not busy.
     */
    private boolean isBusy() {
        // 判断系统电话是否正在使用中
        boolean result = false;
        try {
            result = CallUtil.phoneIsInUse(Utils.getApp());
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Created lazily on the main looper and shared with startCall(), which clears its pending
     * tasks.
     */
    private Handler mHandler;

    /**
     * After 3000 ms, if startCall() has not run, shows the background popup on the top activity,
     * then either handles a stored end result or posts a notification and sets mNotifyHandle.
     */
    private void checkStartCallActivityResult(final CallInfo callInfo) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // 延时判断通话状态
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mStartCall) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity != null) {
                        ListenPermissionHelper.showBackstagePopupDialog(topActivity);
                    }
                    // 尝试开启 CallActivity 失败时，判断是否在接到的过程中通话结果提前返回
                    if (mNeedHandleExitCallInfo != null) {
                        // 尝试开启 CallActivity 失败时，获取到上次通话结果，直接处理
                        CallResultDelegate.handle(mNeedHandleExitCallInfo);
                        CallHelper.this.endCall();
                    } else {
                        // 尝试开启 CallActivity 失败时，未获取到上次通话结果，发送通知
                        CallHelper.notify(Utils.getApp(), callInfo);
                        // 通知中分离了 CallActivity，需要在此处设置 mNotifyHandle = true
                        mNotifyHandle = true;
                    }
                }
            }
        }, 3000);
    }

    /**
     * Uses notification id 1 and request code 0 with FLAG_UPDATE_CURRENT, so a newer incoming call
     * replaces the earlier notification and its intent extras.
     */
    private static void notify(Context context, CallInfo callInfo) {
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, CallActivity.intent(context, false, callInfo),
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The channel id is the package name plus ".listen".
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName() + ".listen");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText("你有一个热线来电，点击进行接听");
        builder.setContentIntent(pendingIntent);
        builder.setWhen(System.currentTimeMillis());
        // Pattern: no delay, vibrate 1000 ms, pause 1000 ms, vibrate 1000 ms; DEFAULT_VIBRATE is
        // removed from the defaults so this custom pattern applies.
        builder.setVibrate(new long[]{0, 1000, 1000, 1000});
        builder.setDefaults(NotificationCompat.DEFAULT_ALL & ~NotificationCompat.DEFAULT_VIBRATE);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, builder.build());
    }

    /**
     * Outgoing call: after a notification fallback it proceeds and clears the flag, otherwise it
     * is ignored while a call is active; mRecordId is set first so incoming commands match this
     * call.
     */
    public void call(Activity activity, CallInfo callInfo) {
        if (mNotifyHandle) {
            mNotifyHandle = false;
        } else if (isCalling()) {
            return;
        }
        mRecordId = callInfo.recordId;
        CallActivity.start(activity, true, callInfo);
    }

    /**
     * Same guard as call(); mRecordId is set before the server request so end commands arriving
     * meanwhile are matched and stored.
     */
    public void answer(final CallInfo callInfo) {
        if (mNotifyHandle) {
            mNotifyHandle = false;
        } else if (isCalling()) {
            return;
        }
        mRecordId = callInfo.recordId;
        CallApi.update("receive", callInfo.callId, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<CallInfo> response) {
                // An end command that arrived while the request was in flight is handled directly,
                // without showing any call screen.
                if (CallHelper.this.mNeedHandleExitCallInfo != null) {
                    // 接听前获取退出信息时，直接处理
                    CallResultDelegate.handle(CallHelper.this.mNeedHandleExitCallInfo);
                    CallHelper.this.endCall();
                } else {
                    // With no top activity the app context starts MainActivity; the launch screen
                    // is routed through MainActivity and finished; otherwise CallActivity opens on
                    // top.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    if (topActivity == null) {
                        MainActivity.startShowCall(Utils.getApp(), callInfo);
                    } else if (topActivity instanceof JDLaunchActivity) {
                        MainActivity.startShowCall(topActivity, callInfo);
                        topActivity.finish();
                    } else {
                        CallActivity.start(topActivity, false, callInfo);
                    }
                    checkStartCallActivityResult(callInfo);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Without a stored end result the failure is treated as no_response by rewriting
                // the passed-in callInfo's command; the call is ended either way.
                if (CallHelper.this.mNeedHandleExitCallInfo != null) {
                    CallResultDelegate.handle(CallHelper.this.mNeedHandleExitCallInfo);
                } else {
                    // 接听错误时，手动处理假没人接
                    callInfo.command = "no_response";
                    CallResultDelegate.handle(callInfo);
                }
                CallHelper.this.endCall();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public boolean isCalling() {
        return !TextUtils.isEmpty(mRecordId);
    }

    /**
     * Removes every pending task on the handler, which cancels the three-second check.
     */
    public void startCall() {
        mStartCall = true;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void endCall() {
        mRecordId = null;
        mStartCall = false;
        mNotifyHandle = false;
        mNeedHandleExitCallInfo = null;
    }

}
