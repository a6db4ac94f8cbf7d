/*
 * Tracks file downloads keyed by URL so that each URL has at most one running okdownload task, and
 * lets several callers watch that task. downloadFile starts a task and registers its first
 * callback. registerDownloadFile either reports an already downloaded file or attaches to a
 * running task. Each IMDownloadTask keeps weak references to its callbacks, caches the latest
 * progress for callers that attach later, and removes itself from the shared map when it completes
 * or fails, which lets a later downloadFile start again.
 */
package com.open.qskit.im.message

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.exception.ServerCanceledException
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.open.qskit.extension.fixAndroidQConnectionError
import com.open.qskit.im.R
import java.io.File
import java.lang.ref.WeakReference

object QSIMDownloadFileHelper {
    /**
     * key: url, value: download task
     */
    private val downloadTasks: MutableMap<String, IMDownloadTask> = linkedMapOf()

    private const val DOWNLOAD_SUFFIX = "_tmp"

    interface DownloadStatusCallback {
        fun onDownloadProgress(info: QSIMDownloadInfo, currentSize: Long, totalSize: Long)
        fun onDownloadSuccess(info: QSIMDownloadInfo, download: Boolean)
        fun onDownloadFail(info: QSIMDownloadInfo, msg: String)
    }

    private fun removeDownloadInfo(filePath: String) {
        downloadTasks.remove(filePath)
    }

    fun unRegisterDownloadFile(statusCallback: DownloadStatusCallback) {
        for ((_, value) in downloadTasks.entries) {
            value.removeCallback(statusCallback)
        }
    }

    fun registerDownloadFile(info: QSIMDownloadInfo, statusCallback: DownloadStatusCallback) {
        // Detaching the callback from every task first means one callback watches at most one
        // download.
        unRegisterDownloadFile(statusCallback)

        if (info.isDownloaded()) {
            // The false flag marks a file that already existed, as opposed to the true flag that
            // completed passes after a fresh download.
            statusCallback.onDownloadSuccess(info, false)
            return
        }
        // When no task is running for the URL, nothing is reported and the caller has to call
        // downloadFile.
        downloadTasks[info.url]?.let {
            it.addCallback(statusCallback)
        }
    }

    fun downloadFile(info: QSIMDownloadInfo, statusCallback: DownloadStatusCallback) {
        val url = info.url
        // The callback given here is not attached to the running task, so a second caller must use
        // registerDownloadFile to follow it.
        if (downloadTasks[url] != null) {
            //目前正在下载
            return
        }

        val imDownloadTask = IMDownloadTask(this, info, statusCallback)
        downloadTasks[url] = imDownloadTask

        // 先下载到临时文件，完成后再重命名
        DownloadTask.Builder(
            url,
            File(info.downloadFile.absolutePath + DOWNLOAD_SUFFIX)
        )
            .fixAndroidQConnectionError()
            .setMinIntervalMillisCallbackProcess(100)
            .build()
            .enqueue(imDownloadTask)
    }


    /**
     * Bridges okdownload's listener events to every live DownloadStatusCallback for one download.
     * Only progress, error and completed are forwarded.
     */
    private class IMDownloadTask(
        private val helper: QSIMDownloadFileHelper,
        private val info: QSIMDownloadInfo,
        callback: DownloadStatusCallback,
    ) : DownloadListener3() {

        /**
         * Weak references let a watcher be garbage collected without unregistering; a cleared
         * reference returns null and is skipped.
         */
        private val callbacks = mutableListOf<WeakReference<DownloadStatusCallback>>()
        private var currentSize = 0L
        /**
         * The file size from the info is used until the first progress report replaces it.
         */
        private var totalSize = info.fileSize

        init {
            addCallback(callback)
        }

        fun addCallback(callback: DownloadStatusCallback) {
            callbacks.add(WeakReference(callback))
            // A watcher that joins late is brought up to date at once. For example, one attaching
            // after 40 of 100 bytes receives (40, 100).
            callback.onDownloadProgress(info, currentSize, totalSize)
        }

        fun removeCallback(callback: DownloadStatusCallback) {
            callbacks.forEach {
                // The reference is cleared in place rather than removed from the list, and the
                // emptied entry is skipped when events are delivered.
                if (it.get() == callback) {
                    it.clear()
                }
            }
        }

        override fun canceled(task: DownloadTask) {
        }

        override fun error(task: DownloadTask, e: Exception) {
            LogUtils.e("下载文件失败: ${task.url} ${e.message}")
            var msgId = R.string.qs_im_download_fail
            // Only a server cancel with response code 404 gets its own message; any other
            // exception uses the generic failure text.
            if (e is ServerCanceledException) {
                if (e.responseCode == 404) {
                    msgId = R.string.qs_im_download_fail_404
                }
            }
            for (callback in callbacks) {
                callback.get()?.onDownloadFail(info, StringUtils.getString(msgId))
            }
            helper.removeDownloadInfo(task.url)
        }

        override fun completed(task: DownloadTask) {
            LogUtils.e("下载文件成功: ${task.url} ${task.uri}")
            // The temporary file is renamed to the final file name in the same directory, so
            // partial data never sits at the final path.
            FileUtils.rename(info.downloadFile.absolutePath + DOWNLOAD_SUFFIX, info.downloadFile.name)
            for (callback in callbacks) {
                callback.get()?.onDownloadSuccess(info, true)
            }
            helper.removeDownloadInfo(task.url)
        }

        override fun connected(
            task: DownloadTask,
            blockCount: Int,
            currentOffset: Long,
            totalLength: Long,
        ) {
        }

        override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
            // The latest values are cached so that addCallback can replay them to watchers that
            // attach later.
            currentSize = currentOffset
            totalSize = totalLength
            for (callback in callbacks) {
                callback.get()?.onDownloadProgress(info, currentOffset, totalLength)
            }
        }

        override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
        }

        override fun started(task: DownloadTask) {
        }

        override fun warn(task: DownloadTask) {
        }
    }
}
