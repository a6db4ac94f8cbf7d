// Stand-in for ByteRTC AudioEffectPlayerConfig (not served): how an audio effect is played.
package com.ss.bytertc.engine.data;

public class AudioEffectPlayerConfig {
    public AudioMixingType type;
    public int playCount;
    public int pitch;
    public int startPos;
}
