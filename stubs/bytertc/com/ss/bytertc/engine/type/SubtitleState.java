// Stand-in for ByteRTC SubtitleState (not served): state of the subtitle service (the stand-in has none).
package com.ss.bytertc.engine.type;

public enum SubtitleState {
}
