package com.valneno.smileback.main.media.service;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.valneno.smileback.R;
import com.valneno.smileback.app.AppContext;
import com.valneno.smileback.common.UIUtils;
import com.valneno.smileback.common.net.JDXLClient;
import com.valneno.smileback.main.MainVM;
import com.valneno.smileback.main.media.model.MediaDownload;
import com.valneno.smileback.main.media.model.MediaDownload_Table;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Status codes as this class uses them: 1 is queued, 2 is downloading, 3 is paused, 4 is completed
 * and 5 is failed. Start, pause and delete requests run in order on the "media_download" thread,
 * and delegate calls from them are posted to the MainVM handler.
 */
@Deprecated
public class MediaDownloadManager {
    /**
     * Running tasks, keyed by the item's aid. Each task carries the aid as tag 0 and the
     * MediaDownload itself as its plain tag.
     */
    private final Map<String, DownloadTask> tasks = new HashMap<>();
    private final List<Delegate> delegates = new ArrayList<>();
    private HandlerThread thread = new HandlerThread("media_download");
    private Handler handler;
    /**
     * The last network type the user accepted for downloads. It starts at -1, so the first
     * download on any type other than 1 asks for confirmation.
     */
    private int net = -1;

    private DownloadListener1 listener = new DownloadListener1() {

        @Override
        public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
            String aid = (String) task.getTag(0);
            tasks.put(aid, task);
            // 下载任务处理
            Object object = task.getTag();
            if (object instanceof MediaDownload) {
                MediaDownload item = (MediaDownload) object;
                // 下载状态
                item.status = 2;
                item.total = model.getTotalLength();
                item.create = System.currentTimeMillis();
                item.save();
                // 代理调用
                for (Delegate delegate : delegates) {
                    delegate.didStartDownload(item);
                }
            }
        }

        @Override
        public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        public void progress(DownloadTask task, long currentOffset, long totalLength) {
            Object object = task.getTag();
            // A paused or deleted task is removed from the map before it is cancelled. This check
            // drops its late progress callbacks so they cannot write status 2 over the stored 3 or
            // re-save a deleted row.
            if (object instanceof MediaDownload && tasks.containsValue(task)) {
                MediaDownload item = (MediaDownload) object;
                // 下载进度
                item.current = currentOffset;
                item.total = totalLength;
                // 下载状态
                item.status = 2;
                // 任务保存
                item.save();
                // 代理调用
                for (Delegate delegate : delegates) {
                    delegate.didProgress(item);
                }
            }
        }

        @Override
        public void retry(DownloadTask task, ResumeFailedCause cause) {

        }

        @Override
        public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, Listener1Assist.Listener1Model model) {
            // 剔除任务
            String aid = (String) task.getTag(0);
            tasks.remove(aid);
            // 下载任务处理
            Object object = task.getTag();
            if (object instanceof MediaDownload) {
                MediaDownload item = (MediaDownload) object;
                // 任务处理
                switch (cause) {
                    case COMPLETED:
                        // 下载状态
                        item.status = 4;
                        // 下载进度
                        item.current = model.getTotalLength();
                        item.total = model.getTotalLength();
                        // 任务保存
                        item.save();
                        // 代理调用
                        for (Delegate delegate : delegates) {
                            delegate.didEndDownload(item);
                        }
                        break;
                    // Pause and delete have already set and saved the item's status, so it is left
                    // as is.
                    case CANCELED: // 下载取消不做处理
                        break;
                    default:
                        // 下载状态
                        item.status = 5;
                        // 任务保存
                        item.save();
                        // 代理调用
                        for (Delegate delegate : delegates) {
                            delegate.didErrorDownload(realCause, item);
                        }
                        break;
                }
            }
            // 启动下一个等待中的任务
            final MediaDownload hasDownload = MediaDownload.getFirst(1);
            if (hasDownload != null) {
                handler.post(new StartRunnable(hasDownload));
            }
        }

    };

    public MediaDownloadManager() {
        thread.start();
        handler = new Handler(thread.getLooper());
        // Queued, running and failed rows from an earlier run have no live task, so they all
        // become paused.
        Integer[] downloads = new Integer[]{1, 2, 5};
        SQLite
                .update(MediaDownload.class)
                .set(MediaDownload_Table.status.is(3))
                .where(MediaDownload_Table.status.in(Arrays.asList(downloads)))
                .query();
    }

    public void addDelegate(Delegate delegate) {
        // Null and duplicate delegates are ignored.
        if (delegate == null || delegates.contains(delegate)) return;
        delegates.add(delegate);
    }

    public void removeDelegate(Delegate delegate) {
        delegates.remove(delegate);
    }

    public void startDownload(boolean toast, MediaDownload... items) {
        // root 设备不允许下载
        if (AppContext.getInstance().isRooted) {
            UIUtils.makeToast(MainVM.getInstance().currentActivity, R.string.media_download_root_hint);
            return;
        }
        // 获取网络类型
        final int newNet = MediaManager.getNetType();
        // 检查网络类型
        if (newNet == -1) {
            UIUtils.makeToast(MainVM.getInstance().currentActivity, R.string.common_net_error);
        } else if (newNet == net || newNet == 1) {
            net = newNet;
            handler.post(new StartRunnable(items));
            if (toast) UIUtils.makeToast(MainVM.getInstance().currentActivity, R.string.audio_download_hint);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainVM.getInstance().currentActivity);
            builder.setMessage(R.string.media_download_net_hint);
            builder.setPositiveButton(R.string.audio_download, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    net = newNet;
                    handler.post(new StartRunnable(items));
                    if (toast) UIUtils.makeToast(MainVM.getInstance().currentActivity, R.string.audio_download_hint);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
            builder.setNegativeButton(R.string.common_cancel, null);
            builder.create().show();
        }
    }

    class StartRunnable implements Runnable {
        private MediaDownload[] items;

        StartRunnable(MediaDownload... items) {
            this.items = items;
        }

        @Override
        public void run() {
            // 等待下载列表
            List<MediaDownload> willDownloads = new ArrayList<>();
            // 遍历下载任务
            for (MediaDownload item : items) {
                // Items without a src, or with status 2 or 4, are skipped.
                if (!TextUtils.isEmpty(item.src) && (item.status == 0 || item.status == 3 || item.status == 5 || item.status == 1)) {
                    willDownloads.add(item);
                }
            }
            // 等待列表处理
            for (MediaDownload item : willDownloads) {
                // 过滤下载任务
                if (item.status == 1) continue;
                // 下载状态
                item.status = 1;
                // 任务保存
                item.save();
            }
            // 无可下载任务时直接结束
            if (willDownloads.size() == 0) {
                handler.removeCallbacks(this);
                return;
            } else {
                // Delegates are told about only the accepted items, not every item that was passed
                // in.
                items = new MediaDownload[willDownloads.size()];
                willDownloads.toArray(items);
            }
            // 代理调用
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Delegate delegate : delegates) {
                        delegate.didWaitDownload(items);
                    }
                }
            });
            // 计算可下载数
            int doingCount = MediaDownload.getCount(2);
            // The cap is 4 concurrent downloads. For example, with 3 rows at status 2 only the
            // first item of this batch is started. The rest stay at status 1 until taskEnd picks
            // them up one by one. With 4 or more running, nothing starts here.
            int canDownloadCount = 4 - doingCount;
            // 遍历下载任务
            for (int i = 0; i < canDownloadCount && i < willDownloads.size(); i++) {
                MediaDownload item = willDownloads.get(i);
                // 下载地址
                String URL = JDXLClient.getFileURL(item.src);
                // 下载参数
                String parent = item.getParent(Utils.getApp());
                String filename = item.getName();
                // 构造下载任务
                DownloadTask.Builder builder = new DownloadTask.Builder(URL, parent, filename);
                // Progress saves the row on every callback, and this setting limits those
                // callbacks to at most one every 300 ms.
                builder.setMinIntervalMillisCallbackProcess(300);
                // If the file already finished downloading, the task ends as completed without
                // fetching it again.
                builder.setPassIfAlreadyCompleted(true);
                // 开始下载任务
                DownloadTask task = builder.build();
                task.setTag(item);
                // taskStart and taskEnd read the aid back from key 0 to maintain the tasks map.
                task.addTag(0, item.aid);
                task.enqueue(listener);
            }
            // 清除任务
            handler.removeCallbacks(this);
        }
    }

    public void pauseDownload(MediaDownload... items) {
        handler.post(new PauseRunnable(items));
    }

    class PauseRunnable implements Runnable {
        private MediaDownload[] items;

        PauseRunnable(MediaDownload... items) {
            this.items = items;
        }

        @Override
        public void run() {
            // 等待下载列表
            List<MediaDownload> willDownloads = new ArrayList<>();
            // 遍历下载任务
            List<MediaDownload> hasDownloads = Arrays.asList(items);
            // Queued items have no task yet, so they only need their status changed to 3.
            for (int i = hasDownloads.size() - 1; i >= 0; i--) {
                MediaDownload item = hasDownloads.get(i);
                // 等待列表处理
                if (item.status != 1) {
                    willDownloads.add(item);
                } else {
                    // 下载状态
                    item.status = 3;
                    // 任务保存
                    item.save();
                }
            }
            // 停止下载任务
            for (MediaDownload item : willDownloads) {
                // 过滤下载任务
                if (item.status != 2) continue;
                // 获得下载任务
                DownloadTask task = tasks.get(item.aid);
                if (task != null) {
                    // The task is removed from the map before cancelling so that its remaining
                    // progress callbacks are ignored.
                    tasks.remove(item.aid);
                    task.cancel();
                }
                // 下载状态
                item.status = 3;
                // 任务保存
                item.save();
            }
            // 代理调用
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Delegate delegate : delegates) {
                        delegate.didPauseDownload(items);
                    }
                }
            });
            // 清除任务
            handler.removeCallbacks(this);
        }
    }

    public void deleteDownload(MediaDownload... items) {
        handler.post(new DeleteRunnable(items));
    }

    class DeleteRunnable implements Runnable {
        private MediaDownload[] items;

        DeleteRunnable(MediaDownload... items) {
            this.items = items;
        }

        @Override
        public void run() {
            // 等待下载列表
            List<MediaDownload> willDownloads = new ArrayList<>();
            // 遍历下载任务
            List<MediaDownload> hasDownloads = Arrays.asList(items);
            for (int i = hasDownloads.size() - 1; i >= 0; i--) {
                MediaDownload item = hasDownloads.get(i);
                // 等待列表处理
                if (item.status != 1) {
                    willDownloads.add(item);
                } else {
                    // 下载状态
                    item.status = 0;
                    // 任务删除
                    item.delete();
                }
            }
            // 删除下载任务
            for (MediaDownload item : willDownloads) {
                // 获得下载任务
                DownloadTask task = tasks.get(item.aid);
                if (task != null) {
                    tasks.remove(item.aid);
                    task.cancel();
                }
                // 下载状态
                item.status = 0;
                // 任务删除
                item.delete();
                // 文件删除
                String parent = item.getParent(Utils.getApp());
                String filename = item.getName();
                File file = new File(parent + filename);
                if (file.exists()) file.delete();
            }
            // 代理调用
            MainVM.getInstance().handler.post(new Runnable() {
                @Override
                public void run() {
                    for (Delegate delegate : delegates) {
                        delegate.didDeleteDownload(items);
                    }
                }
            });
            // 清除任务
            handler.removeCallbacks(this);
        }
    }

    /**
     * Cancels every running task and forgets it. Stored statuses are not changed here. Each cancel
     * still reaches taskEnd, which can start a queued item.
     */
    public void stopDownload() {
        Set<String> keys = tasks.keySet();
        for (String key : keys) {
            DownloadTask task = tasks.get(key);
            if (task != null) {
                task.cancel();
            }
        }
        tasks.clear();
    }

    public interface Delegate {

        void didWaitDownload(MediaDownload... items);

        void didStartDownload(MediaDownload... items);

        void didProgress(MediaDownload... items);

        void didEndDownload(MediaDownload... items);

        void didPauseDownload(MediaDownload... items);

        void didErrorDownload(Exception e, MediaDownload... items);

        void didDeleteDownload(MediaDownload... items);

    }

}
