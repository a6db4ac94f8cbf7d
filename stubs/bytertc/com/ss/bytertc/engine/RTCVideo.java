// Stand-in for ByteRTC RTCVideo (not served): the engine without media; keeps capture, mute and route state
// and creates rooms.
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.audio.IAudioEffectPlayer;
import com.ss.bytertc.engine.data.AudioEffectPlayerConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.AudioScenarioType;

import org.json.JSONObject;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * In this stub, capture, mute, route and scenario calls only store their values, and no audio is
 * captured, played or routed. The ByteRTC engine acts on the device's audio.
 */
public class RTCVideo {
    private static RTCVideo instance;

    private final String appId;
    private final IRTCVideoEventHandler handler;
    private final Map<StreamIndex, Boolean> audioCaptureMuted = new EnumMap<>(StreamIndex.class);
    private final EffectPlayer effectPlayer = new EffectPlayer();
    private boolean audioCapture;
    private AudioRoute audioRoute;
    private AudioRoute defaultAudioRoute;
    private AudioScenarioType audioScenario;

    private RTCVideo(String appId, IRTCVideoEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    /** One engine per process; a second call answers the existing one. */
    public static synchronized RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                                       Object eglContext, JSONObject parameters) {
        // This stub ignores context, eglContext and parameters and raises no events to the
        // handler. The ByteRTC engine is built from the context and reports its state through the
        // handler.
        if (instance == null) {
            instance = new RTCVideo(appId, handler);
        }
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        instance = null;
    }

    public void startAudioCapture() {
        audioCapture = true;
    }

    public void stopAudioCapture() {
        audioCapture = false;
    }

    public void muteAudioCapture(StreamIndex index, boolean mute) {
        audioCaptureMuted.put(index, mute);
    }

    public int setAudioRoute(AudioRoute route) {
        audioRoute = route;
        return 0;
    }

    public int setDefaultAudioRoute(AudioRoute route) {
        defaultAudioRoute = route;
        return 0;
    }

    public void setAudioScenario(AudioScenarioType scenario) {
        audioScenario = scenario;
    }

    public RTCRoom createRTCRoom(String roomId) {
        return roomId == null || roomId.isEmpty() ? null : new RTCRoom(roomId);
    }

    public IAudioEffectPlayer getAudioEffectPlayer() {
        return effectPlayer;
    }

    /** Keeps the effects asked for; nothing is played. */
    private static final class EffectPlayer implements IAudioEffectPlayer {
        private final Map<Integer, String> started = new HashMap<>();
        private IAudioEffectPlayerEventHandler eventHandler;

        @Override
        public void setEventHandler(IAudioEffectPlayerEventHandler handler) {
            eventHandler = handler;
        }

        @Override
        public int start(int effectId, String filePath, AudioEffectPlayerConfig config) {
            // Only an empty path is refused here. The file is not played, and no state change
            // reaches the event handler, unlike ByteRTC, which plays the effect and reports its
            // state.
            if (filePath == null || filePath.isEmpty()) {
                return -1;
            }
            started.put(effectId, filePath);
            return 0;
        }
    }
}
