// Stand-in for ByteRTC IAudioEffectPlayer (not served): plays short audio effects.
package com.ss.bytertc.engine.audio;

import com.ss.bytertc.engine.IAudioEffectPlayerEventHandler;
import com.ss.bytertc.engine.data.AudioEffectPlayerConfig;

public interface IAudioEffectPlayer {
    void setEventHandler(IAudioEffectPlayerEventHandler handler);

    int start(int effectId, String filePath, AudioEffectPlayerConfig config);
}
