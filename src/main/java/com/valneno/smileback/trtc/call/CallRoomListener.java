package com.valneno.smileback.trtc.call;

import android.os.Bundle;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

/**
 * Events of a one-to-one call room, as CallRoomManager passes them on from TRTC.
 */
public interface CallRoomListener {

    /**
     * result >= 0: the room was entered; a negative result is an entry error.
     */
    void onEnterRoom(long result);

    void onError(int errorCode, String errorMsg, Bundle extraInfo);

    void onUserAudioAvailable(String userId, boolean available);

    void onUserVideoAvailable(String userId, boolean available);

    void onUserSubStreamAvailable(String userId, boolean available);

    void onAudioEffectFinished(int effectId, int code);

    void onExitRoom(int reason);

    void onFirstAudioFrame(String userId);

    void onFirstVideoFrame(String userId, int streamType, int width, int height);

    void onRemoteUserEnterRoom(String userId);

    void onRemoteUserLeaveRoom(String userId, int reason);

    void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList);
}
