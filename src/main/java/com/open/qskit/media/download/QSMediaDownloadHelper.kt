/*
 * Queues video downloads for the Tencent VOD download manager and mirrors each download's state
 * into QSMediaItem records in the database. Public calls change item status in an async Realm
 * transaction, then on the UI thread edit two in-memory queues: downloadList holds waiting (src,
 * tag) pairs and downloadingList holds active ones, up to DOWNLOADING_MAX. startDownloadNext moves
 * pairs from the waiting queue to the active one and starts QSMediaDownloadService. The manager's
 * finish and error callbacks free a slot and call startDownloadNext again. Weakly held listeners
 * are told when the active set may have changed.
 */
package com.open.qskit.media.download

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.open.qskit.media.QSMedia
import com.open.qskit.media.QSMediaDatabase
import com.open.qskit.media.notification.QSMediaNotificationConfig
import com.open.qskit.media.player.QSFileIdSignResult
import com.open.qskit.media.player.QSMediaItem
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.rtmp.downloader.ITXVodDownloadListener
import com.tencent.rtmp.downloader.TXVodDownloadDataSource
import com.tencent.rtmp.downloader.TXVodDownloadManager
import com.tencent.rtmp.downloader.TXVodDownloadMediaInfo
import java.lang.ref.WeakReference
import java.util.LinkedList

internal object QSMediaDownloadHelper {

    /**
     * lateinit, so reading it before something assigns it throws.
     */
    lateinit var config: QSMediaNotificationConfig

    /**
     * Weak references let a registered listener be garbage-collected without calling
     * removeListener; cleared entries are pruned on the next add or remove.
     */
    private val listeners = arrayListOf<WeakReference<QSMediaDownloadListener>>()

    fun removeListener(listener: QSMediaDownloadListener) {
        // Also drops every entry whose referent has already been collected.
        listeners.removeAll { it.get() == null || it.get() == listener }
    }

    fun addListener(listener: QSMediaDownloadListener) {
        // Removing first keeps at most one entry per listener, so a listener added twice is
        // notified once.
        removeListener(listener)
        listeners.add(WeakReference(listener))
    }

    private var cacheManager: TXVodDownloadManager? = null
    /**
     * Fetches the SDK singleton and attaches the callbacks on first read only; later reads return
     * the cached instance.
     */
    private val manager: TXVodDownloadManager
        get() {
            if (cacheManager == null) {
                cacheManager = TXVodDownloadManager.getInstance().apply {
                    setListener(object : ITXVodDownloadListener {
                        override fun onDownloadStart(medialInfo: TXVodDownloadMediaInfo) {
                        }

                        override fun onDownloadProgress(medialInfo: TXVodDownloadMediaInfo) {
                            // The lookup key must equal the src stored on the item: the fileId for
                            // data-source downloads, otherwise the URL.
                            val src = medialInfo.getMediaUrl()
                            QSMediaItem.updateBySrc(src) {
                                // Progress is stored as bytes by scaling the item's size: a size
                                // of 1000 with a reported 0.25 stores 250.
                                it.progress = (it.size * medialInfo.progress).toLong()
                            }
                        }

                        override fun onDownloadStop(medialInfo: TXVodDownloadMediaInfo) {
                        }

                        override fun onDownloadFinish(medialInfo: TXVodDownloadMediaInfo) {
                            val src = medialInfo.getMediaUrl()
                            QSMediaItem.updateBySrc(src) {
                                it.path = medialInfo.playPath
                                it.status = QSMediaItem.STATUS_COMPLETED
                            }
                            // Queue edits are posted to the UI thread, where the public calls also
                            // edit the queues.
                            ThreadUtils.runOnUiThread {
                                // The slot must be freed before startDownloadNext, or the size
                                // check would still count this finished download.
                                downloadingList.removeAll { it.first == src }
                                startDownloadNext()
                            }
                        }

                        override fun onDownloadError(
                            medialInfo: TXVodDownloadMediaInfo,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                            val src = medialInfo.getMediaUrl()
                            QSMediaItem.updateBySrc(src) {
                                it.status = QSMediaItem.STATUS_FAILED
                            }
                            ThreadUtils.runOnUiThread {
                                downloadingList.removeAll { it.first == src }
                                startDownloadNext()
                            }
                        }

                        override fun hlsKeyVerify(
                            medialInfo: TXVodDownloadMediaInfo,
                            url: String?,
                            data: ByteArray?
                        ): Int {
                            return 0
                        }
                    })
                }
            }
            return cacheManager!!
        }


    /**
     * Both queues hold (src, tag) pairs and are matched by src only.
     */
    val downloadList = LinkedList<Pair<String?, String?>>()
    val downloadingList = LinkedList<Pair<String?, String?>>()

    //同时下载的最大项数
    private const val DOWNLOADING_MAX = 5

    /**
     * The database rows are marked paused asynchronously, while the SDK downloads are stopped and
     * both queues are cleared right away on the caller's thread.
     */
    fun pauseAllDownloading() {
        QSMediaDatabase.query().executeTransactionAsync { realm ->
            QSMediaItem.getAllDownloading(realm).forEach { item ->
                item.status = QSMediaItem.STATUS_PAUSE
            }
        }
        downloadingList.forEach {
            getDownloadMediaInfo(it.first)?.let { info ->
                manager.stopDownload(info)
            }
        }
        downloadList.clear()
        downloadingList.clear()
        listeners.forEach { it.get()?.onDownloadingChanged() }
    }

    private fun TXVodDownloadMediaInfo.getMediaUrl(): String {
        // Same key rule as the callbacks: the fileId when a data source is present, otherwise the
        // URL.
        return if (dataSource != null) dataSource.fileId else url
    }

    /**
     * Each call starts at most one waiting pair and then recurses while pairs remain, until the
     * active queue is full. With 3 active and 4 waiting, two pairs start and 2 stay waiting. When
     * the active queue is already full, nothing happens and listeners are not notified.
     */
    private fun startDownloadNext() {
        if (downloadingList.size < DOWNLOADING_MAX) {
            downloadList.poll()?.let {
                // start ignores a blank src without taking a slot, so the recursion simply polls
                // the next pair.
                start(it.first, it.second)
            }
            listeners.forEach { it.get()?.onDownloadingChanged() }
            if (downloadingList.isNotEmpty()) {
                val context = Utils.getApp()
                // Runs on every step that leaves something active, so the service may receive
                // several start requests.
                context.startService(Intent(context, QSMediaDownloadService::class.java))
            }
            if (downloadList.isNotEmpty()) {
                startDownloadNext()
            }
        }
    }

    /**
     * True only for a downloaded item that also carries the given filter.
     */
    fun isDownloaded(item: QSMediaItem?, filter: String): Boolean {
        item ?: return false
        return (item.isDownloaded() && item.containsFilter(filter))
    }

    /**
     * A null item, an item without the filter, or one with no download state all count as not
     * downloaded.
     */
    fun isDownloadNull(item: QSMediaItem?, filter: String): Boolean {
        item ?: return true
        return (!item.containsFilter(filter) || item.isDownloadNull())
    }

    fun toggleDownload(item: QSMediaItem?) {
        // The id is read on the caller's thread because the item cannot be read inside the
        // transaction, which runs on Realm's background thread.
        val id = item?.id
        QSMediaDatabase.query().executeTransactionAsync { realm ->
            QSMediaItem.get(id, realm)?.let {
                // src and tag are copied out as plain strings so the UI-thread block does not
                // touch the managed object.
                val src = it.src
                val tag = it.tag
                // Queued or downloading items become paused; any other status, including failed or
                // completed, becomes queued.
                val pause = if (it.isDownloadQueued() || it.isDownloading()) {
                    it.status = QSMediaItem.STATUS_PAUSE
                    true
                } else {
                    it.status = QSMediaItem.STATUS_QUEUED
                    false
                }
                ThreadUtils.runOnUiThread {
                    if (pause)
                        pause(src)
                    else
                        downloadList.add(Pair(src, tag))
                    startDownloadNext()
                }
            }
        }
    }

    fun startDownload(item: QSMediaItem?, filter: String) {
        item ?: return
        startDownload(
            listOf(item),
            filter
        )
    }

    /**
     * Every item gets the filter, but only items that are new, paused or failed are queued; items
     * already queued, downloading or completed are left as they are.
     */
    fun startDownload(
        items: List<QSMediaItem>?,
        filter: String,
        dialogContext: Context? = null,
        listener: (() -> Unit)? = null
    ) {
        val dialog = showLoading(dialogContext)
        val ids = ids(items)
        QSMediaDatabase.query().executeTransactionAsync { realm ->
            val toDownload = arrayListOf<Pair<String?, String?>>()
            var downloadTime = System.currentTimeMillis()
            QSMediaItem.getByIds(ids, realm).forEach {
                it.addFilter(filter)
                if (it.downloadTime == 0L) {
                    it.downloadTime = downloadTime
                    // Incrementing gives the items stamped in one call distinct, increasing times
                    // in list order: starting at 1000, three new items get 1000, 1001 and 1002. An
                    // item keeps any earlier non-zero time.
                    downloadTime++
                }
                // A completed item still receives the filter and a time but is not queued again.
                if (it.isDownloaded()) return@forEach
                if (!it.isDownloadNull() && !it.isDownloadPause() && !it.isDownloadFail()) {
                    return@forEach
                }
                it.status = QSMediaItem.STATUS_QUEUED
                toDownload.add(Pair(it.src, it.tag))
            }
            // The dialog is dismissed and the listener called only after the queues have been
            // updated and the next downloads started.
            ThreadUtils.runOnUiThread {
                downloadList.addAll(toDownload)
                startDownloadNext()
                dialog?.dismiss()
                listener?.invoke()
            }
        }
    }

    /**
     * 暂停指定资源
     */
    fun pauseDownload(item: QSMediaItem?) {
        item ?: return
        pauseDownload(
            listOf(item),
            null
        )
    }

    /**
     * Only queued or downloading items are paused; the rest are skipped.
     */
    fun pauseDownload(items: List<QSMediaItem>?, dialogContext: Context? = null) {
        val dialog = showLoading(dialogContext)
        val ids = ids(items)
        QSMediaDatabase.query().executeTransactionAsync { realm ->
            val toPause = arrayListOf<String?>()
            QSMediaItem.getByIds(ids, realm).forEach {
                if (!it.isDownloadQueued() && !it.isDownloading()) return@forEach
                it.status = QSMediaItem.STATUS_PAUSE
                toPause.add(it.src)
            }
            ThreadUtils.runOnUiThread {
                toPause.forEach {
                    pause(it)
                }
                startDownloadNext()
                dialog?.dismiss()
            }
        }
    }

    /**
     * 删除指定资源
     */
    fun removeDownload(item: QSMediaItem?, filter: String) {
        item ?: return
        removeDownload(
            listOf(item),
            filter,
            null
        )
    }

    /**
     * The filter is removed from each item first; what happens to the download then depends on
     * whether other filters still refer to it.
     */
    fun removeDownload(items: List<QSMediaItem>?, filter: String, dialogContext: Context? = null) {
        val dialog = showLoading(dialogContext)
        val ids = ids(items)
        QSMediaDatabase.query().executeTransactionAsync { realm ->
            val toPause = arrayListOf<String?>()
            val toRemove = arrayListOf<String?>()
            QSMediaItem.getByIds(ids, realm).forEach { item ->
                item.removeFilter(filter)
                // The record is reset and its files deleted only when no filter refers to it any
                // more. Otherwise an unfinished download is only paused, and a finished one
                // (STATUS_COMPLETED) is kept.
                if (item.isEmptyFilter()) {
                    item.progress = 0L
                    item.downloadTime = 0L
                    item.path = null
                    item.status = QSMediaItem.STATUS_NONE
                    toRemove.add(item.src)
                } else if (item.status != QSMediaItem.STATUS_COMPLETED) {
                    item.status = QSMediaItem.STATUS_PAUSE
                    toPause.add(item.src)
                }
            }
            ThreadUtils.runOnUiThread {
                // count tracks pause and remove calls not yet finished; next decrements it and,
                // when the last one ends, advances the queue and dismisses the dialog. Two pauses
                // and one remove give 3, and the third callback fires both.
                var count = toPause.size + toRemove.size
                val next = {
                    count--
                    if (count <= 0) {
                        startDownloadNext()
                        dialog?.dismiss()
                    }
                }
                // With nothing to pause or remove, next is called directly so the queue still
                // advances and the dialog is still dismissed.
                if (count == 0) {
                    next()
                } else {
                    toPause.forEach { pause(it, next) }
                    toRemove.forEach { remove(it, next) }
                }
            }
        }
    }

    /**
     * Without a context no dialog is shown and null is returned, which callers handle with
     * dialog?.dismiss().
     */
    private fun showLoading(context: Context?): QMUITipDialog? {
        context ?: return null
        return QMUITipDialog.Builder(context).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .create(false).apply {
                show()
            }
    }

    private fun start(src: String?, tag: String?) {
        // A blank src never takes a slot.
        if (src.isNullOrBlank()) return
        // The slot is taken before the background work starts, so startDownloadNext counts this
        // download at once.
        downloadingList.offer(Pair(src, tag))
        QSMediaItem.updateBySrc(src) {
            it.status = QSMediaItem.STATUS_DOWNLOADING
        }
        executeByIo {
            // A fileId download reuses the data source the manager already holds for it; otherwise
            // the app is asked for a sign through fileIdSignResultListener.
            if (QSMedia.isFileId(src)) {
                val dataSource = getDownloadMediaInfo(src)?.dataSource
                if (dataSource != null) {
                    manager.startDownload(dataSource)
                } else {
                    ThreadUtils.runOnUiThread {
                        QSMedia.fileIdSignResultListener?.invoke(
                            QSFileIdSignResult(src, tag) { fileId, sign ->
                                if (downloadingList.indexOfFirst { it.first == fileId } < 0) return@QSFileIdSignResult
                                // A blank sign marks the item failed and frees its slot for the
                                // next waiting pair.
                                if (sign.isNullOrBlank()) {
                                    QSMediaItem.updateBySrc(src) {
                                        it.status = QSMediaItem.STATUS_FAILED
                                    }
                                    downloadingList.removeAll { it.first == src }
                                    startDownloadNext()
                                    return@QSFileIdSignResult
                                }
                                val fileInfo = TXVodDownloadDataSource(
                                    QSMedia.appId,
                                    fileId,
                                    0,
                                    sign,
                                    "default"
                                )
                                manager.startDownload(fileInfo)
                            }
                        )
                    }
                }
            } else {
                // getDownloadMediaInfo uses the same arguments, so later stop and delete calls
                // find this download.
                manager.startDownloadUrl(
                    src,
                    921600,
                    "default"
                )
            }
        }
    }

    /**
     * Uses the same keys as start, so a src maps back to the entry that start created.
     */
    private fun getDownloadMediaInfo(src: String?): TXVodDownloadMediaInfo? {
        src ?: return null
        if (QSMedia.isFileId(src)) {
            return manager.getDownloadMediaInfo(
                QSMedia.appId,
                src,
                0,
                "default"
            )
        } else {
            return manager.getDownloadMediaInfo(
                src,
                921600,
                "default"
            )
        }
    }

    /**
     * Removes src from both queues; the SDK download is stopped only if it was active. onEnd runs
     * on the main thread after the stop, or at once on the caller's thread when nothing was
     * active.
     */
    private fun pause(src: String?, onEnd: (() -> Unit)? = null) {
        downloadList.removeAll { it.first == src }
        if (downloadingList.removeAll { it.first == src }) {
            executeByIo(onEnd) {
                getDownloadMediaInfo(src)?.let {
                    manager.stopDownload(it)
                }
            }
        } else {
            onEnd?.invoke()
        }
    }

    /**
     * Unlike pause, the SDK record is always looked up and deleted, even if the src was only
     * waiting.
     */
    private fun remove(src: String?, onEnd: (() -> Unit)? = null) {
        downloadList.removeAll { it.first == src }
        downloadingList.removeAll { it.first == src }
        executeByIo(onEnd) {
            getDownloadMediaInfo(src)?.let {
                // 正在下载时先停止再删除
                if (it.downloadState == 1) {
                    manager.stopDownload(it)
                }
                manager.deleteDownloadMediaInfo(it)
            }
        }
    }

    /**
     * block runs on an IO thread; onEnd runs from onSuccess, which ThreadUtils delivers on the
     * main thread after block returns.
     */
    private fun executeByIo(onEnd: (() -> Unit)? = null, block: () -> Unit) {
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Unit>() {
            override fun doInBackground() {
                block()
            }

            override fun onSuccess(result: Unit?) {
                onEnd?.invoke()
            }
        })
    }

    /**
     * Null items give null ids, and items without an id are dropped.
     */
    private fun ids(items: List<QSMediaItem>?): Array<String>? {
        return items?.mapNotNull { it.id }?.toTypedArray()
    }

}
