/*
 * Runs the full-screen voice call screen for both outgoing and incoming calls, after intent() has
 * checked the logged-in user and the call data. Three event sources drive it: button taps,
 * signalling messages from CallHelper, and room callbacks from CallRoomManager. User actions and
 * room failures go to the server through CallApi.update with a command string, and the CallInfo
 * the server returns replaces the current one. exitRoom records the final CallInfo in
 * mHandleCallInfo, and onDestroy passes it to CallResultDelegate after teardown. While connected,
 * a one-second timer shows the elapsed time and sends an "ok" update on ticks 0, 30, 60 and so on.
 */
package com.valneno.smileback.user.listen.call;

import android.app.Activity;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valneno.smileback.R;
import com.valneno.smileback.base.JDBaseActivity;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.common.net.Response;
import com.valneno.smileback.common.net.ResponseError;
import com.valneno.smileback.common.utils.TimeUtil;
import com.valneno.smileback.trtc.call.CallRoomListener;
import com.valneno.smileback.trtc.call.CallRoomManager;
import com.valneno.smileback.trtc.utils.FileUtils;
import com.valneno.smileback.user.listen.ListenConfig;
import com.valneno.smileback.user.listen.im.CallHelper;
import com.valneno.smileback.user.listen.model.CallInfo;
import com.valneno.smileback.user.listen.model.ListenUser;
import com.open.qskit.media.QSMedia;
import com.tencent.trtc.TRTCCloudDef;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CallActivity extends JDBaseActivity implements View.OnClickListener, CallHelper.OnCallMessageListener, CallRoomListener {

    /**
     * Intent extra keys: intent() writes them and onViewCreated reads them back, so both sides
     * must use the same constants.
     */
    private static final String EXTRA_CALL = "call";
    private static final String EXTRA_USER_ID = "userId";
    private static final String EXTRA_USER_SIG = "userSig";
    private static final String EXTRA_CALL_INFO = "callInfo";
    private static final String LOCAL_BGM_FILE_NAME = "call_remind.mp3";
    /**
     * Absolute path of the reminder audio inside the app's external "bgm" files directory, worked
     * out once when the class loads; copyBGM fills it from assets and updateCallInfo plays it.
     */
    private static final String LOCAL_BGM_PATH = new File(Utils.getApp().getExternalFilesDir("bgm"), LOCAL_BGM_FILE_NAME).getAbsolutePath();

    /**
     * Returns null when there is no logged-in user, the token lacks a user id or token, or
     * callInfo or either of its two parties is missing. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
     * context, such as a service or receiver, launch the screen.
     */
    public static Intent intent(Context context, boolean call, CallInfo callInfo) {
        ListenUser user = ListenConfig.getInstance().getUser();
        if (user == null) return null;
        ListenUser.UserToken userToken = user.user;
        if (userToken == null || TextUtils.isEmpty(userToken.userId) || TextUtils.isEmpty(userToken.token) || callInfo == null || callInfo.oneself == null || callInfo.another == null) {
            return null;
        }
        Intent intent = new Intent(context, CallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_CALL, call);
        intent.putExtra(EXTRA_USER_ID, userToken.userId);
        intent.putExtra(EXTRA_USER_SIG, userToken.token);
        intent.putExtra(EXTRA_CALL_INFO, callInfo);
        return intent;
    }

    /**
     * When intent() returns null, nothing is shown and the CallHelper call is ended instead. A
     * JDBaseActivity context opens the screen with the modal animation; any other context falls
     * through to startActivity.
     */
    public static void start(Context context, boolean call, CallInfo callInfo) {
        Intent intent = intent(context, call, callInfo);
        if (intent == null) {
            CallHelper.getInstance().endCall();
            return;
        }
        if (context instanceof JDBaseActivity) {
            ((JDBaseActivity) context).show(intent, AnimType.MODAL);
            return;
        }
        if (context instanceof Activity) {
            context.startActivity(intent);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Created in initRoom and null whenever startCall refused the call, which is why exitRoom and
     * onDestroy check it.
     */
    private CallRoomManager manager;
    /**
     * True when this side placed the call. It decides whether an unanswered call ends with
     * "cancel" or "reject" and which buttons show at first.
     */
    private boolean call;
    private CallInfo callInfo;
    /**
     * Set only by exitRoom, and the last call wins. It stays null when the screen closes without
     * exitRoom, for example when CallHelper is no longer calling, and then no result is passed on.
     */
    private CallInfo mHandleCallInfo;
    /**
     * Keeps the reminder audio to one play per screen.
     */
    private boolean mPlayTip;
    private Vibrator vibrator;
    private Ringtone ringtone;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Set once room entry succeeds; from then on every exit path sends "hangup" instead of
     * "cancel" or "reject".
     */
    private boolean mInTheCall;
    /**
     * Timer tick count, not wall time: the first tick arrives one second after entry and carries
     * 0.
     */
    private long mCallTime;
    private SensorEventListener mSensorEventListener;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Starts at 0, so the first bad-quality report always shows a toast.
     */
    private long mLastQualityToast;
    /**
     * Set when an incoming screen opens for a record id that CallHelper no longer holds. onDestroy
     * then leaves CallHelper's listener and call state untouched.
     */
    private boolean mStaleCall;

    private TextView timeView;
    private TextView muteView;
    private TextView handsFreeView;
    private TextView acceptView;
    private TextView hangUpView;


    @Override
    public Integer onCreateViewId() {
        return R.layout.activity_call;
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        Intent intent = getIntent();
        // The extras must be read before startCall, which uses call and callInfo. When startCall
        // returns false, views, room, receiver and sensor are never set up, so onDestroy must cope
        // with every one of them being null.
        call = intent.getBooleanExtra(EXTRA_CALL, true);
        String userId = intent.getStringExtra(EXTRA_USER_ID);
        String userSig = intent.getStringExtra(EXTRA_USER_SIG);
        callInfo = (CallInfo) intent.getSerializableExtra(EXTRA_CALL_INFO);
        if (!startCall()) return;
        showWhenLock();
        QSMedia.INSTANCE.pause();
        setAnimType(AnimType.MODAL);
        initView();
        initRoom(userId, userSig);
        initBroadcast();
        registerWakeLockListener();
        muteView.setVisibility(View.GONE);
        handsFreeView.setVisibility(View.GONE);
        // Outgoing calls hide Accept and label hang-up as cancel. Incoming calls show Accept,
        // label hang-up as reject and also vibrate. The ringtone plays in both cases, subject to
        // ringer mode.
        if (call) {
            timeView.setText(R.string.call_outgoing);
            acceptView.setVisibility(View.GONE);
            hangUpView.setText(R.string.common_cancel);
            UIUtils.makeToast(this, R.string.call_hands_free_normal_toast);
        } else {
            timeView.setText("");
            acceptView.setVisibility(View.VISIBLE);
            hangUpView.setText(R.string.call_reject);
            playCallVibrator();
        }
        playCallRingtone();
        copyBGM();
    }

    /**
     * Returns false when the screen is already closing. For incoming calls, a recordId that
     * differs from CallHelper's is exited as "cancel", and a pending exit CallInfo from CallHelper
     * is handed on instead. Both directions then require CallHelper.isCalling(); otherwise the
     * screen dismisses with no result. Only after these checks does this screen register as the
     * message listener and start the call.
     */
    private boolean startCall() {
        CallHelper callHelper = CallHelper.getInstance();
        if (!call) {
            if (!TextUtils.equals(callHelper.getRecordId(), callInfo.recordId)) {
                mStaleCall = true;
                callInfo.command = "cancel";
                exitRoom(callInfo);
                return false;
            }
            CallInfo exitCallInfo = callHelper.getNeedHandleExitCallInfo();
            if (exitCallInfo != null) {
                exitRoom(exitCallInfo);
                return false;
            }
        }
        if (!callHelper.isCalling()) {
            dismiss();
            return false;
        }
        callHelper.registerOnCallMessageListener(this);
        callHelper.startCall();
        return true;
    }

    private void showWhenLock() {
        // API 27 and later use the Activity methods and ask the keyguard to dismiss; older
        // versions get the same effect from window flags. Both keep the screen on for the whole
        // call.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
            KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
            km.requestDismissKeyguard(this, null);
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void playCallVibrator() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Skipped only in silent mode, so vibrate mode and normal mode both vibrate.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) return;
        if (vibrator == null) vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Pattern with repeat index 1: wait 400 ms, vibrate 400 ms, pause 600 ms, then loop from
        // index 1 (vibrate 400, pause 600) until stopRingAndVibrator cancels it.
        long[] pattern = new long[]{400, 400, 600};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect vibrationEffect = VibrationEffect.createWaveform(pattern, 1);
            vibrator.vibrate(vibrationEffect);
        } else {
            vibrator.vibrate(pattern, 1);
        }
    }

    private void playCallRingtone() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Rings only in normal ringer mode. Looping needs API 28, so on older versions the
        // ringtone plays once.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) return;
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(this, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ringtone.setLooping(true);
        }
        ringtone.play();
    }

    private void initView() {
        ImageView avatarView = findViewById(R.id.call_avatar);
        TextView nameView = findViewById(R.id.call_name);
        timeView = findViewById(R.id.call_time);
        muteView = findViewById(R.id.call_mute);
        muteView.setOnClickListener(this);

        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Hands-free starts disabled and dimmed while Bluetooth A2DP or a wired headset is active;
        // the broadcast receiver updates the button later.
        boolean enableHandFree = !(manager.isBluetoothA2dpOn() || manager.isWiredHeadsetOn());

        handsFreeView = findViewById(R.id.call_hands_free);
        handsFreeView.setOnClickListener(this);
        handsFreeView.setEnabled(enableHandFree);
        handsFreeView.setAlpha(enableHandFree ? 1.0f : 0.6f);

        acceptView = findViewById(R.id.call_accept);
        acceptView.setOnClickListener(this);

        hangUpView = findViewById(R.id.call_hang_up);
        hangUpView.setOnClickListener(this);

        CallInfo.CallUser another = callInfo.another;
        nameView.setText(another.displayname);

        String url = JDXLClient.getImageURL(another.avatar);
        // An empty image URL shows the default avatar directly; otherwise Glide crops the image to
        // a circle and shows the default avatar until it loads.
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageResource(R.drawable.default_avatar);
        } else {
            Glide.with(avatarView).load(url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.default_avatar)).into(avatarView);
        }
    }

    private void initRoom(String userId, String userSig) {
        // Creates the room connection without entering it. Entry waits for the server's accept
        // reply or an "answer" signal.
        manager = new CallRoomManager(CallActivity.this, userId, userSig, callInfo.roomId);
        manager.setTRTCListener(this);
    }


    private void initBroadcast() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Becoming noisy means output is leaving a headset for the speaker, so hands-free
                // is enabled again.
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(action)) {
                    handsFreeView.setEnabled(true);
                    handsFreeView.setAlpha(1.0f);
                } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    // A "state" of 0 means unplugged, which enables hands-free. HEADSET_PLUG is
                    // sticky, so the last value also arrives right after registration.
                    boolean state = intent.getIntExtra("state", 0) == 0;
                    handsFreeView.setEnabled(state);
                    handsFreeView.setAlpha(state ? 1.0f : 0.6f);
                } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    // Reads the headset profile state from the adapter rather than the intent
                    // extras, and dims hands-free while a headset is connected.
                    int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
                    boolean isDisconnected = BluetoothAdapter.STATE_CONNECTED != state;
                    handsFreeView.setEnabled(isDisconnected);
                    handsFreeView.setAlpha(isDisconnected ? 1.0f : 0.6f);
                } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action) || Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
                    if (mInTheCall) {
                        exitCommand("hangup");
                    } else {
                        if (call) {
                            exitCommand("cancel");
                        } else {
                            exitCommand("reject");
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        registerReceiver(broadcastReceiver, filter);
    }

    private void registerWakeLockListener() {
        SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            mSensorEventListener = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    PowerManager.WakeLock wakeLock = getWakeLock();
                    // A reading of exactly 0.0 counts as near. While near, the proximity wake lock
                    // turns the screen off, with a one-hour cap (1000 * 60 * 60 = 3,600,000 ms);
                    // moving away releases it.
                    if (event.values[0] == 0.0) {
                        if (!wakeLock.isHeld()) {
                            wakeLock.acquire(1000 * 60 * 60);
                        }
                    } else {
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {
                }
            };
            sm.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Created lazily on the first sensor event and then reused, so isHeld checks always refer to
     * the same lock.
     */
    private PowerManager.WakeLock getWakeLock() {
        if (mWakeLock == null) {
            PowerManager manager = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = manager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "jdxl:callwakelock");
        }
        return mWakeLock;
    }

    /**
     * Safe to call when registration never happened. The wake lock is released and dropped only if
     * it is held.
     */
    private void unregisterWakeLockListener() {
        if (mSensorEventListener != null) {
            SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sm.unregisterListener(mSensorEventListener);
            mSensorEventListener = null;
        }
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
            mWakeLock = null;
        }
    }

    private void copyBGM() {
        File file = new File(LOCAL_BGM_PATH);
        // Copies the asset only when the file is missing, on AsyncTask's background executor, so
        // the main thread is not blocked.
        if (file.exists()) return;
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.copyFromAssetToSdcard(CallActivity.this, LOCAL_BGM_FILE_NAME, LOCAL_BGM_PATH);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. The teardown ends the room, detaches from CallHelper and
        // ends its call unless this screen was for a stale call, and only then passes the exit
        // result on.
        stopRingAndVibrator();
        unregisterWakeLockListener();
        // The receiver is null when startCall returned false, because initBroadcast never ran.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (manager != null) {
            manager.exitRoom();
            manager.destroy();
        }
        if (!mStaleCall) {
            CallHelper.getInstance().unregisterOnCallMessageListener();
            CallHelper.getInstance().endCall();
        }
        if (mHandleCallInfo != null) {
            CallResultDelegate.handle(mHandleCallInfo);
        }
    }

    /**
     * Nulls both fields, so repeat calls from accept, the "answer" signal, hang-up and destroy do
     * nothing.
     */
    private void stopRingAndVibrator() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Left empty so Back cannot close the screen; it closes only through a call command or signal.
     */
    @Override
    protected void doOnBackPressed() {

    }

    @Override
    public void onClick(View v) {
        // Ignores taps once exitRoom has begun dismissing, so a second command is not sent.
        if (isFinishing()) return;
        switch (v.getId()) {
            case R.id.call_accept:
                callAccept();
                break;
            case R.id.call_hang_up:
                callHangUp();
                break;
            case R.id.call_mute:
                muteLocalAudio();
                break;
            case R.id.call_hands_free:
                enableAudioHandFree();
                break;
            default:
                break;
        }
    }

    /**
     * Room entry waits for acceptCommand's server reply; this step only silences the ringing and
     * switches the UI to "connecting".
     */
    private void callAccept() {
        stopRingAndVibrator();
        acceptView.setVisibility(View.GONE);
        timeView.setText(R.string.call_tip_connect);
        acceptCommand();
    }

    /**
     * Chooses "hangup" once connected, otherwise "cancel" for the caller or "reject" for the
     * callee.
     */
    private void callHangUp() {
        stopRingAndVibrator();
        if (mInTheCall) {
            exitCommand("hangup");
        } else {
            if (call) {
                exitCommand("cancel");
            } else {
                exitCommand("reject");
            }
        }
    }

    private void muteLocalAudio() {
        // The view's selected state is the only record of mute; it is toggled first and then
        // passed to the room.
        boolean selected = !muteView.isSelected();
        muteView.setSelected(selected);
        Drawable drawable = getDrawable(selected ? R.drawable.call_mute_on : R.drawable.call_mute_off);
        muteView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        manager.muteLocalAudio(selected);
        if (selected) {
            UIUtils.makeToast(this, R.string.call_mute_selected_toast);
        } else {
            UIUtils.makeToast(this, R.string.call_mute_normal_toast);
        }
    }

    private void enableAudioHandFree() {
        // Selected state is the record of hands-free; onFirstAudioFrame reapplies it once audio
        // arrives.
        boolean selected = !handsFreeView.isSelected();
        handsFreeView.setSelected(selected);
        Drawable drawable = getDrawable(selected ? R.drawable.call_handsfree_on : R.drawable.call_handsfree_off);
        handsFreeView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        manager.enableAudioHandFree(selected);
        if (selected) {
            UIUtils.makeToast(this, R.string.call_hands_free_selected_toast);
        } else {
            UIUtils.makeToast(this, R.string.call_hands_free_normal_toast);
        }
    }

    private void acceptCommand() {
        CallApi.update("answer", callInfo.callId, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Greys hang-up and accept only; mute and hands-free are still hidden before the
                // room is entered.
                disabledButton(false);
            }

            @Override
            public void onNext(Response<CallInfo> callInfoResponse) {
                CallInfo info = callInfoResponse.data;
                // The server's CallInfo replaces the current one before room entry; onEnterRoom
                // continues the flow.
                CallActivity.this.callInfo = info;
                enabledButton();
                manager.enterRoom();
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.makeToast(CallActivity.this, ResponseError.errorCloud(e).detail);
                // On failure the local CallInfo is stamped "cancel" and the screen closes.
                callInfo.command = "cancel";
                exitRoom(callInfo);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void exitCommand(final String command) {
        CallApi.update(command, callInfo.callId, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Disables every button, so no second command can be sent while this one is
                // pending.
                disabledButton(true);
            }

            @Override
            public void onNext(Response<CallInfo> callInfoResponse) {
                CallInfo info = callInfoResponse.data;
                // On success the server's CallInfo, with its own command, becomes the exit result.
                callInfo = info;
                exitRoom(callInfo);
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.makeToast(CallActivity.this, ResponseError.errorCloud(e).detail);
                // On failure the requested command is written onto the local CallInfo, so the
                // result handler still sees what was asked. Both paths end in exitRoom, so the
                // screen always closes.
                callInfo.command = command;
                exitRoom(callInfo);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void disabledButton(boolean exit) {
        hangUpView.setEnabled(false);
        hangUpView.setAlpha(0.6f);

        acceptView.setEnabled(false);
        acceptView.setAlpha(0.6f);

        // With exit true, mute and hands-free are greyed too.
        if (exit) {
            muteView.setEnabled(false);
            muteView.setAlpha(0.6f);

            handsFreeView.setEnabled(false);
            handsFreeView.setAlpha(0.6f);
        }
    }

    /**
     * Restores only hang-up and accept; mute and hands-free keep their current state.
     */
    public void enabledButton() {
        hangUpView.setEnabled(true);
        hangUpView.setAlpha(1.0f);

        acceptView.setEnabled(true);
        acceptView.setAlpha(1.0f);
    }

    private void exitRoom(CallInfo callInfo) {
        // Stores the result before dismiss, because onDestroy reads it afterwards to pass it on.
        mHandleCallInfo = callInfo;
        if (manager != null) {
            manager.exitRoom();
        }
        dismiss();
    }

    @Override
    public void onCallMessage(CallInfo callInfo) {
        // Messages that arrive while finishing, or without a command, are dropped. Otherwise the
        // message replaces callInfo before the switch, so later API calls use its callId.
        if (isFinishing()) return;
        String command = callInfo.command;
        if (command == null) return;
        this.callInfo = callInfo;
        switch (command) {
            case "receive":
                break;
            // The other side accepted an outgoing call: stop ringing and enter the room.
            case "answer":
                stopRingAndVibrator();
                timeView.setText(R.string.call_tip_connect);
                manager.enterRoom();
                break;
            case "ok":
                // "ok" closes the screen only when isIntercept is set; "receive" does nothing, and
                // any other command closes the screen.
                if (callInfo.isIntercept()) {
                    exitRoom(callInfo);
                }
                break;
            default:
                exitRoom(callInfo);
                break;
        }
    }

    @Override
    public void onEnterRoom(long result) {
        // A result of 0 or more means entry succeeded; a negative result sends "error" to the
        // server, which then closes the screen.
        if (result >= 0) {
            mInTheCall = true;
            timeView.setText(getString(R.string.call_ing, TimeUtil.formatTimeBySecond(0)));
            hangUpView.setText(R.string.call_hang_up);
            acceptView.setVisibility(View.GONE);
            muteView.setVisibility(View.VISIBLE);
            handsFreeView.setVisibility(View.VISIBLE);
            // Emits 0, 1, 2 and so on, one per second, starting a second after subscribing and
            // delivered on the main thread. takeWhile stops it at the first tick after the
            // activity starts finishing.
            Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile(e -> !isFinishing())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long time) {
                            mCallTime = time;
                            timeView.setText(getString(R.string.call_ing, TimeUtil.formatTimeBySecond(time)));
                            // Runs at ticks 0, 30, 60 and so on; tick 0 sends an update right
                            // away.
                            if (mCallTime % 30 == 0) {
                                updateCallInfo();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            exitCommand("error");
        }
    }

    private void updateCallInfo() {
        // Sends an "ok" update, and its reply replaces callInfo. Errors are ignored, and the next
        // 30-tick update tries again.
        CallApi.update("ok", callInfo.callId, new Observer<Response<CallInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Response<CallInfo> callInfoResponse) {
                CallInfo callResponse = callInfoResponse.data;
                callInfo = callResponse;
                // Plays the reminder once, when remaining is between 120 and 180 inclusive and
                // this user has listener identity. For example, a reply with remaining 150 plays
                // it and sets mPlayTip; a later reply with 125 does not play it again.
                if (!mPlayTip && callResponse.remaining <= 180 && callResponse.remaining >= 120) {
                    if (callResponse.oneself.hasListenerIdentity()) {
                        mPlayTip = true;
                        manager.playBGM(LOCAL_BGM_PATH);
                    }
                }
                // Closes the screen whenever the server's reply marks the call as exited.
                if (callResponse.isExit()) {
                    exitRoom(callResponse);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        // Any room error is reported to the server as "error", and either outcome closes the
        // screen.
        exitCommand("error");
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {

    }

    @Override
    public void onUserSubStreamAvailable(String userId, boolean available) {

    }

    @Override
    public void onAudioEffectFinished(int effectId, int code) {

    }

    @Override
    public void onExitRoom(int reason) {

    }

    @Override
    public void onFirstAudioFrame(String userId) {
        // Reapplies the hands-free choice once remote audio starts, so the audio route matches the
        // button.
        manager.enableAudioHandFree(handsFreeView.isSelected());
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {

    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {

    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        // The remote user leaving is treated as a hangup. No server command is sent; the current
        // CallInfo is stamped and passed on.
        callInfo.command = "hangup";
        exitRoom(callInfo);
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
        long currentTimeMillis = System.currentTimeMillis();
        // Allows at most one warning per 15 s. A toast at t = 0 blocks a bad report at 10 s, and a
        // bad report at 16 s shows. Good reports do not reset the clock.
        if (currentTimeMillis - mLastQualityToast < 15 * 1000) return;
        // Local quality of Bad or worse takes priority; otherwise the first remote user at Bad or
        // worse triggers the remote warning.
        if (trtcQuality.quality >= TRTCCloudDef.TRTC_QUALITY_Bad) {
            UIUtils.makeToast(this, R.string.call_net_local_toast);
            mLastQualityToast = currentTimeMillis;
        } else if (arrayList != null) {
            for (TRTCCloudDef.TRTCQuality quality : arrayList) {
                if (quality.quality >= TRTCCloudDef.TRTC_QUALITY_Bad) {
                    UIUtils.makeToast(this, R.string.call_net_remote_toast);
                    mLastQualityToast = currentTimeMillis;
                    break;
                }
            }
        }
    }
}
