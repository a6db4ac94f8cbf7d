// Stand-in for ByteRTC IAudioEffectPlayerEventHandler (not served): audio effect player state changes.
package com.ss.bytertc.engine;

public interface IAudioEffectPlayerEventHandler {
    void onAudioEffectPlayerStateChanged(int effectId, int state, int error);
}
