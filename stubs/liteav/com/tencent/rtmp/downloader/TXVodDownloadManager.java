// Stand-in for LiteAV TXVodDownloadManager (not served): downloads a URL (http(s) or a local file) as one
// file into the player cache folder on a worker thread; VOD file ids can't be resolved without the
// vendor's service and fail.
package com.tencent.rtmp.downloader;

import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.TXPlayerGlobalSetting;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TXVodDownloadManager {
    static final int ERR_UNSUPPORTED = -5001;
    static final int ERR_DOWNLOAD = -5002;

    private static final TXVodDownloadManager INSTANCE = new TXVodDownloadManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Map<String, TXVodDownloadMediaInfo> tasks = new HashMap<>();
    private volatile ITXVodDownloadListener listener;

    public static TXVodDownloadManager getInstance() {
        return INSTANCE;
    }

    public void setListener(ITXVodDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * No download starts; the returned task is already in STATE_ERROR, and onDownloadError follows
     * on the main thread, also for repeated requests.
     */
    public TXVodDownloadMediaInfo startDownload(TXVodDownloadDataSource dataSource) {
        TXVodDownloadMediaInfo info = task(fileIdKey(dataSource.appId, dataSource.fileId, dataSource.quality,
                dataSource.userName), dataSource, null);
        info.downloadState = TXVodDownloadMediaInfo.STATE_ERROR;
        main.post(() -> {
            ITXVodDownloadListener l = listener;
            if (l != null) {
                l.onDownloadError(info, ERR_UNSUPPORTED, "file ids need the VOD service");
            }
        });
        return info;
    }

    public TXVodDownloadMediaInfo startDownloadUrl(String url, long preferredResolution, String userName) {
        TXVodDownloadMediaInfo info = task(urlKey(url, preferredResolution, userName), null, url);
        if (info.downloadState == TXVodDownloadMediaInfo.STATE_START
                || info.downloadState == TXVodDownloadMediaInfo.STATE_FINISH) {
            return info;
        }
        info.downloadState = TXVodDownloadMediaInfo.STATE_START;
        worker.execute(() -> download(info));
        return info;
    }

    public synchronized TXVodDownloadMediaInfo getDownloadMediaInfo(int appId, String fileId, int quality, String userName) {
        return tasks.get(fileIdKey(appId, fileId, quality, userName));
    }

    public synchronized TXVodDownloadMediaInfo getDownloadMediaInfo(String url, long preferredResolution, String userName) {
        return tasks.get(urlKey(url, preferredResolution, userName));
    }

    /** The worker sees the state change and stops after the current chunk. */
    public void stopDownload(TXVodDownloadMediaInfo info) {
        if (info != null && info.downloadState == TXVodDownloadMediaInfo.STATE_START) {
            info.downloadState = TXVodDownloadMediaInfo.STATE_STOP;
        }
    }

    public synchronized boolean deleteDownloadMediaInfo(TXVodDownloadMediaInfo info) {
        if (info == null || tasks.remove(info.key) == null) {
            return false;
        }
        stopDownload(info);
        File file = new File(target(info));
        return !file.exists() || file.delete();
    }

    private synchronized TXVodDownloadMediaInfo task(String key, TXVodDownloadDataSource dataSource, String url) {
        TXVodDownloadMediaInfo info = tasks.get(key);
        if (info == null) {
            info = new TXVodDownloadMediaInfo(key, dataSource, url);
            tasks.put(key, info);
        }
        return info;
    }

    private void download(TXVodDownloadMediaInfo info) {
        notify(info, Event.START, 0, null);
        String path = target(info);
        File part = new File(path + ".part");
        try {
            part.getParentFile().mkdirs();
            long total;
            InputStream in;
            HttpURLConnection connection = null;
            // The URL is fetched as one byte stream, so an HLS playlist is saved as just that text
            // file with none of its segments, and hlsKeyVerify is never called.
            if (info.url.startsWith("http://") || info.url.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(info.url).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                total = connection.getContentLengthLong();
                in = connection.getInputStream();
            } else {
                File src = new File(info.url.startsWith("file://") ? info.url.substring("file://".length()) : info.url);
                total = src.length();
                in = new FileInputStream(src);
            }
            try (InputStream input = in; OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                long done = 0;
                int n;
                while ((n = input.read(buffer)) > 0) {
                    if (info.downloadState != TXVodDownloadMediaInfo.STATE_START) {
                        notify(info, Event.STOP, 0, null);
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        info.progress = Math.min(1f, (float) done / total);
                        notify(info, Event.PROGRESS, 0, null);
                    }
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            File file = new File(path);
            if (!part.renameTo(file)) {
                throw new IOException("can't move the download to " + path);
            }
            info.playPath = path;
            info.progress = 1f;
            info.downloadState = TXVodDownloadMediaInfo.STATE_FINISH;
            notify(info, Event.FINISH, 0, null);
        } catch (IOException | RuntimeException e) {
            part.delete();
            info.downloadState = TXVodDownloadMediaInfo.STATE_ERROR;
            notify(info, Event.ERROR, ERR_DOWNLOAD, String.valueOf(e.getMessage()));
        }
    }

    private enum Event { START, PROGRESS, STOP, FINISH, ERROR }

    private void notify(TXVodDownloadMediaInfo info, Event event, int code, String msg) {
        main.post(() -> {
            ITXVodDownloadListener l = listener;
            if (l == null) {
                return;
            }
            switch (event) {
                case START:
                    l.onDownloadStart(info);
                    break;
                case PROGRESS:
                    l.onDownloadProgress(info);
                    break;
                case STOP:
                    l.onDownloadStop(info);
                    break;
                case FINISH:
                    l.onDownloadFinish(info);
                    break;
                default:
                    l.onDownloadError(info, code, msg);
                    break;
            }
        });
    }

    private static String target(TXVodDownloadMediaInfo info) {
        String folder = TXPlayerGlobalSetting.getCacheFolderPath();
        if (folder == null) {
            folder = new File(System.getProperty("java.io.tmpdir"), "txvod").getPath();
        }
        String name = info.url == null ? "" : info.url;
        int query = name.indexOf('?');
        String base = query >= 0 ? name.substring(0, query) : name;
        int dot = base.lastIndexOf('.');
        String ext = dot > base.lastIndexOf('/') && dot >= 0 ? base.substring(dot) : "";
        return new File(new File(folder, "download"), Integer.toHexString(info.key.hashCode()) + ext).getPath();
    }

    private static String fileIdKey(int appId, String fileId, int quality, String userName) {
        return "file|" + appId + "|" + fileId + "|" + quality + "|" + userName;
    }

    private static String urlKey(String url, long preferredResolution, String userName) {
        return "url|" + url + "|" + preferredResolution + "|" + userName;
    }
}
