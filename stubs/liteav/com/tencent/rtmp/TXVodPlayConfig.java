// Stand-in for LiteAV TXVodPlayConfig (not served): VOD player options; the stand-in uses the progress interval.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private int progressInterval;
    private float maxBufferSize;
    private float maxPreloadSize;
    private boolean smoothSwitchBitrate;
    private long preferredResolution;

    /** Milliseconds between progress events; 0 = the player's default. */
    public int getProgressInterval() {
        return progressInterval;
    }

    public void setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
    }

    /**
     * Buffer, preload, bitrate-switch and resolution values are only stored; nothing in the player
     * reads them.
     */
    public float getMaxBufferSize() {
        return maxBufferSize;
    }

    public void setMaxBufferSize(float maxBufferSize) {
        this.maxBufferSize = maxBufferSize;
    }

    public float getMaxPreloadSize() {
        return maxPreloadSize;
    }

    public void setMaxPreloadSize(float maxPreloadSize) {
        this.maxPreloadSize = maxPreloadSize;
    }

    public boolean isSmoothSwitchBitrate() {
        return smoothSwitchBitrate;
    }

    public void setSmoothSwitchBitrate(boolean smoothSwitchBitrate) {
        this.smoothSwitchBitrate = smoothSwitchBitrate;
    }

    public long getPreferredResolution() {
        return preferredResolution;
    }

    public void setPreferredResolution(long preferredResolution) {
        this.preferredResolution = preferredResolution;
    }
}
