// Stand-in for ByteRTC AudioMixingType (not served): where mixed audio goes.
package com.ss.bytertc.engine.data;

public enum AudioMixingType {
    AUDIO_MIXING_TYPE_PLAYOUT
}
