// Stand-in for LiteAV TXVodDownloadDataSource (not served): a VOD file id to download.
package com.tencent.rtmp.downloader;

public class TXVodDownloadDataSource {
    final int appId;
    final String fileId;
    final int quality;
    final String pSign;
    final String userName;

    public TXVodDownloadDataSource(int appId, String fileId, int quality, String pSign, String userName) {
        this.appId = appId;
        this.fileId = fileId;
        this.quality = quality;
        this.pSign = pSign;
        this.userName = userName;
    }

    public String getFileId() {
        return fileId;
    }
}
