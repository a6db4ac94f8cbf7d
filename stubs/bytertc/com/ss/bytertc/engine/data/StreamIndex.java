// Stand-in for ByteRTC StreamIndex (not served): main or screen stream.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN
}
