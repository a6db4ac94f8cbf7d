/*
 * Wraps the process-wide TRTCCloud instance for one audio call. The constructor fills the room
 * parameters, registers one TRTCCloudListener that forwards each event to the current
 * CallRoomListener, and routes audio to the earpiece. enterRoom and exitRoom start and stop
 * capture around the room, and destroy detaches the listener and releases the shared instance.
 * Events that arrive before setTRTCListener are dropped, so the listener is best set before
 * enterRoom.
 */
package com.valneno.smileback.trtc.call;

import android.content.Context;
import android.os.Bundle;

import com.open.qskit.im.QSIM;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;

/**
 * An audio-only TRTC room for one call: the user, signature and room come from the constructor,
 * and the room's events go to the listener set by setTRTCListener.
 */
public class CallRoomManager {

    /**
     * Taken from TRTCCloud.sharedInstance, so it is the same object that any other sharedInstance
     * caller in the process gets.
     */
    private final TRTCCloud trtcCloud;
    /**
     * Built once in the constructor. enterRoom sends it unchanged, and playBGM reads its roomId.
     */
    private final TRTCCloudDef.TRTCParams params;
    /**
     * Null until setTRTCListener is called and again after destroy. Every forwarder below checks
     * it, so events in those gaps are dropped.
     */
    private CallRoomListener listener;

    // The sub-stream, audio-effect and first-frame events are not marked @Override: older TRTC
    // listener builds lack them.
    private final TRTCCloudListener cloudListener = new TRTCCloudListener() {
        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            if (listener != null) {
                listener.onError(errCode, errMsg, extraInfo);
            }
        }

        @Override
        public void onEnterRoom(long result) {
            if (listener != null) {
                listener.onEnterRoom(result);
            }
        }

        @Override
        public void onExitRoom(int reason) {
            if (listener != null) {
                listener.onExitRoom(reason);
            }
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            if (listener != null) {
                listener.onRemoteUserEnterRoom(userId);
            }
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            if (listener != null) {
                listener.onRemoteUserLeaveRoom(userId, reason);
            }
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            if (listener != null) {
                listener.onUserAudioAvailable(userId, available);
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            if (listener != null) {
                listener.onUserVideoAvailable(userId, available);
            }
        }

        public void onUserSubStreamAvailable(String userId, boolean available) {
            if (listener != null) {
                listener.onUserSubStreamAvailable(userId, available);
            }
        }

        public void onAudioEffectFinished(int effectId, int code) {
            if (listener != null) {
                listener.onAudioEffectFinished(effectId, code);
            }
        }

        public void onFirstAudioFrame(String userId) {
            if (listener != null) {
                listener.onFirstAudioFrame(userId);
            }
        }

        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            if (listener != null) {
                listener.onFirstVideoFrame(userId, streamType, width, height);
            }
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            if (listener != null) {
                listener.onNetworkQuality(localQuality, remoteQuality);
            }
        }
    };

    /**
     * sdkAppId comes from the IM kit, so the room uses the same app as the IM login, and userSig
     * has to be valid for userId under that app.
     */
    public CallRoomManager(Context context, String userId, String userSig, int roomId) {
        trtcCloud = TRTCCloud.sharedInstance(context);
        params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = QSIM.INSTANCE.getSdkAppID();
        params.userId = userId;
        params.userSig = userSig;
        params.roomId = roomId;
        // Registered here, before enterRoom, so the forwarders receive the room's events from the
        // first one on; destroy removes it.
        trtcCloud.addListener(cloudListener);
        // A call starts on the earpiece.
        enableAudioHandFree(false);
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding.
     */
    public void setTRTCListener(CallRoomListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the microphone and enters the room as a voice call.
     */
    public void enterRoom() {
        // The VOIP volume type and speech-quality capture are set before enterRoom, so the
        // microphone is already running when the room is joined in the audio-call scene.
        trtcCloud.setSystemVolumeType(TRTCCloudDef.TRTCSystemVolumeTypeVOIP);
        trtcCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL);
    }

    public void exitRoom() {
        // Capture stops before leaving, and the room's onExitRoom then reaches the listener
        // through the forwarder.
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
    }

    /**
     * Drops the listener before the shared instance goes, so no later event reaches the call.
     */
    public void destroy() {
        trtcCloud.removeListener(cloudListener);
        listener = null;
        TRTCCloud.destroySharedInstance();
    }

    public void muteLocalAudio(boolean mute) {
        // Muting stops sending the microphone's audio without stopping capture, so unmuting needs
        // no new startLocalAudio.
        trtcCloud.muteLocalAudio(mute);
    }

    public void enableAudioHandFree(boolean enable) {
        // true routes audio to the speaker, and false routes it to the earpiece.
        trtcCloud.setAudioRoute(enable ? TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER : TRTCCloudDef.TRTC_AUDIO_ROUTE_EARPIECE);
    }

    /**
     * Plays the file into the call, so the other side hears it too; the room id is the music id.
     */
    public void playBGM(String path) {
        // Because the music id is fixed to the room, every playBGM in the same room uses the same
        // id.
        TXAudioEffectManager.AudioMusicParam param = new TXAudioEffectManager.AudioMusicParam(params.roomId, path);
        param.publish = true;
        trtcCloud.getAudioEffectManager().startPlayMusic(param);
    }
}
