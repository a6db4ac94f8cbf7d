// Stand-in for LiteAV TXVodDownloadMediaInfo (not served): state of one download task.
package com.tencent.rtmp.downloader;

public class TXVodDownloadMediaInfo {
    static final int STATE_INIT = 0;
    static final int STATE_START = 1;
    static final int STATE_STOP = 2;
    static final int STATE_ERROR = 3;
    static final int STATE_FINISH = 4;

    final String key;
    final TXVodDownloadDataSource dataSource;
    final String url;
    volatile String playPath;
    volatile float progress;
    volatile int downloadState = STATE_INIT;

    TXVodDownloadMediaInfo(String key, TXVodDownloadDataSource dataSource, String url) {
        this.key = key;
        this.dataSource = dataSource;
        this.url = url;
    }

    /** null for a task started from a URL. */
    public TXVodDownloadDataSource getDataSource() {
        return dataSource;
    }

    public String getUrl() {
        return url;
    }

    /** The downloaded file once finished. */
    public String getPlayPath() {
        return playPath;
    }

    /** 0..1. */
    public float getProgress() {
        return progress;
    }

    /** 0 init, 1 downloading, 2 stopped, 3 failed, 4 finished. */
    public int getDownloadState() {
        return downloadState;
    }
}
