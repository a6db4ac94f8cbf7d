// Stand-in for ByteRTC SubtitleErrorCode (not served): subtitle service errors (the stand-in has none).
package com.ss.bytertc.engine.type;

public enum SubtitleErrorCode {
}
