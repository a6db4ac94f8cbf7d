// Stand-in for ByteRTC AudioRoute (not served): the audio output device.
package com.ss.bytertc.engine.data;

public enum AudioRoute {
    AUDIO_ROUTE_EARPIECE,
    AUDIO_ROUTE_SPEAKERPHONE
}
