// Stand-in for LiteAV TRTCCloud (not served): a room without media. enterRoom -> onEnterRoom, exitRoom ->
// onExitRoom, local audio/video/mute state is kept; remote users exist only when the package-level hooks
// below report them. Events run on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TRTCCloud {
    static final int ERR_ROOM_ID_INVALID = -3318;
    static final int ERR_USER_ID_INVALID = -3319;
    /** Reason given to onExitRoom after exitRoom. */
    static final int EXIT_REASON_BY_USER = 0;

    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<TRTCCloudListener> listeners = new CopyOnWriteArrayList<>();
    private TRTCCloudListener listener;
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();

    private TRTCCloudDef.TRTCParams params;
    private boolean inRoom;
    private int role = TRTCCloudDef.TRTCRoleAnchor;
    private boolean localAudio;
    private boolean localAudioMuted;
    private boolean localPreview;
    private boolean localVideoMuted;
    private boolean publishing;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private int systemVolumeType;
    private boolean earMonitoring;
    private boolean autoRecvAudio = true;
    private boolean autoRecvVideo = true;
    private int gSensorMode;
    private TRTCCloudDef.TRTCRenderParams localRenderParams;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private final List<String> experimentalApiCalls = new ArrayList<>();
    private final Set<String> remoteUsers = new LinkedHashSet<>();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, TRTCCloudDef.TRTCRenderParams> remoteRenderParams = new HashMap<>();
    private boolean speedTesting;
    private int cmdSeq;

    TRTCCloud() {
    }

    /**
     * The context argument is ignored in this stub, whereas the LiteAV SDK uses it to set itself
     * up on first call.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    /** Leaves the room silently and drops the instance with its listeners. */
    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.listener = null;
            instance.listeners.clear();
            instance.inRoom = false;
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void addListener(TRTCCloudListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TRTCCloudListener listener) {
        listeners.remove(listener);
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long started = SystemClock.uptimeMillis();
        if (params == null || params.userId == null || params.userId.isEmpty()) {
            fireError(ERR_USER_ID_INVALID, "userId is empty");
            return;
        }
        if (params.roomId == 0 && (params.strRoomId == null || params.strRoomId.isEmpty())) {
            fireError(ERR_ROOM_ID_INVALID, "no room id");
            return;
        }
        this.params = params;
        this.role = params.role;
        inRoom = true;
        remoteUsers.clear();
        main.post(() -> {
            long elapsed = Math.max(1, SystemClock.uptimeMillis() - started);
            for (TRTCCloudListener l : targets()) {
                l.onEnterRoom(elapsed);
            }
        });
    }

    private void fireError(int code, String msg) {
        main.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onError(code, msg, new Bundle());
                l.onEnterRoom(code);
            }
        });
    }

    /** Reports onExitRoom only when a room was entered. */
    public void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        publishing = false;
        remoteUsers.clear();
        remoteViews.clear();
        main.post(() -> {
            for (TRTCCloudListener l : targets()) {
                l.onExitRoom(EXIT_REASON_BY_USER);
            }
        });
    }

    public void switchRole(int role) {
        this.role = role;
        if (role == TRTCCloudDef.TRTCRoleAudience) {
            publishing = false;
        }
    }

    public void stopPublishing() {
        publishing = false;
    }

    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        this.autoRecvAudio = autoRecvAudio;
        this.autoRecvVideo = autoRecvVideo;
    }

    public void setSystemVolumeType(int type) {
        this.systemVolumeType = type;
    }

    public void setAudioRoute(int route) {
        this.audioRoute = route;
    }

    public void enableAudioEarMonitoring(boolean enable) {
        this.earMonitoring = enable;
    }

    public String callExperimentalAPI(String jsonStr) {
        experimentalApiCalls.add(jsonStr);
        return "";
    }

    /**
     * The quality argument is ignored and no microphone is opened, unlike the LiteAV SDK, which
     * starts capturing and sending audio; here only the flags change.
     */
    public void startLocalAudio(int quality) {
        localAudio = true;
        publishing = role == TRTCCloudDef.TRTCRoleAnchor;
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    /**
     * The view is ignored and no camera is opened, so nothing is ever drawn into it, whereas the
     * LiteAV SDK renders the local camera picture there; only the camera choice reaches the device
     * manager.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        localPreview = true;
        deviceManager.switchCamera(frontCamera);
    }

    public void stopLocalPreview() {
        localPreview = false;
    }

    public void muteLocalVideo(int streamType, boolean mute) {
        localVideoMuted = mute;
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        this.localRenderParams = params;
    }

    public void setRemoteRenderParams(String userId, int streamType, TRTCCloudDef.TRTCRenderParams params) {
        remoteRenderParams.put(userId, params);
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        this.encParam = param;
    }

    public void setGSensorMode(int mode) {
        this.gSensorMode = mode;
    }

    public void setGravitySensorAdaptiveMode(int mode) {
        this.gSensorMode = mode;
    }

    /**
     * Only remembers the view per user; the stream type is ignored and no remote video is ever
     * rendered into the view, unlike the LiteAV SDK.
     */
    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void stopRemoteView(String userId, int streamType) {
        remoteViews.remove(userId);
    }

    public void stopAllRemoteView() {
        remoteViews.clear();
    }

    /** false outside a room; there is nobody to deliver to besides hook-made remote users. */
    public boolean sendCustomCmdMsg(int cmdID, byte[] data, boolean reliable, boolean ordered) {
        // Nothing is transmitted: the bytes never reach remoteCustomCmd or any listener, whereas
        // the LiteAV SDK sends them to the other users in the room.
        return inRoom && data != null;
    }

    /** No server to measure against: the test runs until stopped and reports no result. */
    public void startSpeedTest(int sdkAppId, String userId, String userSig) {
        speedTesting = true;
    }

    public void stopSpeedTest() {
        speedTesting = false;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    // region hooks for tests in this package: a remote user's actions

    void remoteUserEnter(String userId) {
        if (inRoom && remoteUsers.add(userId)) {
            dispatch(l -> l.onRemoteUserEnterRoom(userId));
        }
    }

    void remoteUserLeave(String userId, int reason) {
        if (remoteUsers.remove(userId)) {
            remoteViews.remove(userId);
            dispatch(l -> l.onRemoteUserLeaveRoom(userId, reason));
        }
    }

    void remoteUserAudio(String userId, boolean available) {
        if (remoteUsers.contains(userId)) {
            dispatch(l -> l.onUserAudioAvailable(userId, available));
        }
    }

    void remoteUserVideo(String userId, boolean available) {
        if (remoteUsers.contains(userId)) {
            dispatch(l -> l.onUserVideoAvailable(userId, available));
        }
    }

    void remoteCustomCmd(String userId, int cmdID, byte[] message) {
        if (remoteUsers.contains(userId)) {
            int seq = ++cmdSeq;
            dispatch(l -> l.onRecvCustomCmdMsg(userId, cmdID, seq, message));
        }
    }

    // endregion

    private interface Event {
        void send(TRTCCloudListener l);
    }

    private void dispatch(Event event) {
        main.post(() -> {
            for (TRTCCloudListener l : targets()) {
                event.send(l);
            }
        });
    }

    private List<TRTCCloudListener> targets() {
        List<TRTCCloudListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        for (TRTCCloudListener l : listeners) {
            if (!all.contains(l)) {
                all.add(l);
            }
        }
        return all;
    }
}
