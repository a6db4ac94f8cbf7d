// Stand-in for Tencent IM V2TIMVideoElem (not served): local video and snapshot; URLs exist once sent,
// and a download copies the sent file.
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMVideoElem extends V2TIMElem {
    final String videoPath;
    final String snapshotPath;
    final int duration;
    final int snapshotWidth;
    final int snapshotHeight;
    String videoUrl;
    String snapshotUrl;

    V2TIMVideoElem(String videoPath, int duration, String snapshotPath, int snapshotWidth, int snapshotHeight) {
        this.videoPath = videoPath;
        this.duration = duration;
        this.snapshotPath = snapshotPath;
        this.snapshotWidth = snapshotWidth;
        this.snapshotHeight = snapshotHeight;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getSnapshotPath() {
        return snapshotPath;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        IMStore.INSTANCE.answerUrl(videoUrl, callback);
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        IMStore.INSTANCE.answerUrl(snapshotUrl, callback);
    }

    /** Copies the sent video file to {@code path}, reporting progress per chunk. */
    public void downloadVideo(String path, V2TIMDownloadCallback callback) {
        IMStore store = IMStore.INSTANCE;
        store.post(() -> {
            File src = videoPath == null ? null : new File(videoPath);
            // Fails unless the message was sent from here and its local file still exists, whereas
            // the SDK downloads the video from the server and needs no local source.
            if (videoUrl == null || src == null || !src.isFile() || path == null) {
                if (callback != null) {
                    callback.onError(IMStore.ERR_INVALID_PARAMETERS, "video not available for download");
                }
                return;
            }
            long total = src.length();
            long done = 0;
            byte[] buffer = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(path)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (callback != null) {
                        callback.onProgress(new V2ProgressInfo(done, total));
                    }
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(IMStore.ERR_IO_OPERATION_FAILED, String.valueOf(e.getMessage()));
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
