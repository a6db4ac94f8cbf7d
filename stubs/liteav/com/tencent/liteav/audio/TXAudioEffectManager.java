// Stand-in for LiteAV TXAudioEffectManager (not served): keeps the background music requests (no audio is played).
package com.tencent.liteav.audio;

import java.util.HashMap;
import java.util.Map;

public class TXAudioEffectManager {
    private final Map<Integer, AudioMusicParam> playing = new HashMap<>();

    public static class AudioMusicParam {
        public int id;
        public String path;
        /** Whether remote users would hear the music. */
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    public boolean startPlayMusic(AudioMusicParam param) {
        if (param == null || param.path == null || param.path.isEmpty()) {
            return false;
        }
        playing.put(param.id, param);
        return true;
    }
}
