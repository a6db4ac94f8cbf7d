// Stand-in for ByteRTC SubtitleMessage (not served): one subtitle line (the stand-in produces none).
package com.ss.bytertc.engine.type;

public class SubtitleMessage {
}
