// Stand-in for LiteAV TXTrackInfo (not served): one subtitle track of a stream.
package com.tencent.rtmp;

public class TXTrackInfo {
    final int trackIndex;
    final String name;

    TXTrackInfo(int trackIndex, String name) {
        this.trackIndex = trackIndex;
        this.name = name;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public String getName() {
        return name;
    }
}
