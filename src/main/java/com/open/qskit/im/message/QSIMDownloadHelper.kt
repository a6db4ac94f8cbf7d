/*
 * Tracks download state for instant-messaging attachments and loads images into ImageViews through
 * a local file cache. Each download path maps to one shared IMDownloadCallback kept in a static
 * map. Helpers register with that callback, get its current state replayed at once, and then
 * receive start, progress, success and error events through weak references. download() calls the
 * API only when the shared callback is idle or failed, handing it a ".tmp" path that onSuccess
 * renames to the final path. Image loading tries an in-memory url-to-path map, then a given local
 * file, then an MD5-named cache file, and otherwise fetches through Glide and copies the result
 * into the cache.
 */
package com.open.qskit.im.message

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.open.qskit.im.QSIMConstants
import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import java.io.File
import java.lang.ref.WeakReference

/**
 * 下载文件
 */
open class QSIMDownloadHelper {

    /**
     * Changed only by the on* callbacks below, so it reflects the last event delivered by the
     * shared callback.
     */
    private var state = STATE_IDLE

    val isDownloaded get() = state == STATE_SUCCESS
    val isDownloading get() = state == STATE_START || state == STATE_PROGRESS


    /**
     * Kept so unregister can detach this helper from the shared callback before it registers for
     * another path.
     */
    private var imCallback: IMDownloadCallback? = null

    /**
     * 最新的下载地址
     */
    var downloadPath = ""
        /**
         * Set only in onDownloadSuccess, so it holds a local file path: either register's
         * localPath or the callback's final path.
         */
        private set

    /**
     * @param downloadPath 下载地址
     * @param localPath 本地地址 (优先使用，不使用[downloadPath])
     */
    fun register(downloadPath: String, localPath: String? = null) {
        // Detaching first stops a reused helper from still receiving events for the path it
        // watched before.
        unregister()
        // A non-blank local path counts as already downloaded, so the helper reports success and
        // attaches to no callback.
        if (localPath.isNullOrBlank().not()) {
            onDownloadSuccess(localPath!!)
            return
        }
        // addHelper replays the callback's current state into this helper, so its state is correct
        // before any new event arrives.
        imCallback = getIMCallback(downloadPath).apply { addHelper(this@QSIMDownloadHelper) }
    }

    fun unregister() {
        imCallback?.removeHelper(this)
        imCallback = null
    }

    fun download(
        downloadPath: String,
        localPath: String? = null,
        apiInvoke: (tmpPath: String, callback: V2TIMDownloadCallback) -> Unit
    ) {
        if (localPath.isNullOrBlank().not()) {
            return
        }
        val cb = getIMCallback(downloadPath)
        // Only an idle or failed callback triggers the API, so several helpers calling download
        // for one path start a single transfer.
        if (cb.isNeedDownload) {
            // setStart runs before apiInvoke, so attached helpers see the start and a repeated
            // call finds isNeedDownload false.
            cb.setStart()
            apiInvoke(getDownloadTmpPath(downloadPath), cb)
        }
    }

    /**
     * 空闲
     */
    open fun onDownloadIdle() {
        //没下载
        state = STATE_IDLE
    }

    /**
     * 下载开始
     **/
    open fun onDownloadStart() {
        // A start is recorded as in progress, so isDownloading is true as soon as a transfer
        // begins.
        state = STATE_PROGRESS
    }

    /**
     * 下载进度
     * @param currentSize 当前大小
     * @param totalSize 总大小
     */
    open fun onDownloadProgress(currentSize: Long, totalSize: Long) {
        state = STATE_PROGRESS
    }

    /**
     * 下载成功
     */
    open fun onDownloadSuccess(path: String) {
        downloadPath = path
        state = STATE_SUCCESS
    }

    /**
     * 下载失败
     */
    open fun onDownloadError() {
        state = STATE_ERROR
    }

    companion object {

        private const val STATE_IDLE = 0
        private const val STATE_START = 1
        private const val STATE_PROGRESS = 2
        private const val STATE_SUCCESS = 3
        private const val STATE_ERROR = 4

        /**
         * Keyed by download path and never cleared, so one callback per path keeps its last state
         * for the life of the process.
         */
        private val map = mutableMapOf<String, IMDownloadCallback>()

        private fun getDownloadTmpPath(downloadPath: String) = "$downloadPath.tmp"

        private fun getIMCallback(downloadPath: String): IMDownloadCallback {
            return map[downloadPath] ?: IMDownloadCallback(
                downloadPath,
                getDownloadTmpPath(downloadPath)
            ).apply {
                // A file already at the final path marks the callback as succeeded, so download
                // skips it and new helpers get onDownloadSuccess at once.
                if (File(downloadPath).exists())
                    setSuccess()
                map[downloadPath] = this
            }
        }

        private const val COLOR_PLACEHOLDER = 0x29999999

        /**
         * 加载图片
         * @param width 宽度
         * @param height 高度
         */
        fun loadImage(
            view: ImageView,
            url: String?,
            localPath: String? = null,
            width: Int = 0,
            height: Int = 0
        ) = load(false, view, url, localPath, width, height)

        /**
         * 加载视频快照
         * @param view 图片View
         * @param url 地址
         * @param localPath 本地地址
         * @param width 宽度
         * @param height 高度
         */
        fun loadVideoSnapshot(
            view: ImageView,
            url: String?,
            localPath: String? = null,
            width: Int = 0,
            height: Int = 0
        ) = load(true, view, url, localPath, width, height)

        private fun load(
            videoSnapshot: Boolean,
            imageView: ImageView,
            url: String?,
            localPath: String? = null,
            w: Int = 0,
            h: Int = 0
        ) {
            // The tag records the url this view last asked for, and the async listener compares
            // against it so a reused view does not show a stale image.
            imageView.tag = url
            // With no url, the local file is shown directly and nothing is cached.
            if (url.isNullOrBlank() && localPath.isNullOrBlank().not()) {
                showImage(imageView, localPath!!, w, h)
                return
            }
            images[url]?.let {
                showImage(imageView, it, w, h)
                return
            }
            if (localPath.isNullOrBlank().not()) {
                if (File(localPath!!).exists()) {
                    images[url] = localPath
                    showImage(imageView, localPath, w, h)
                    return
                }
            }
            // The cache file name is the MD5 hex of the url plus ".jpg", in the snapshot or image
            // directory depending on the caller.
            val fileName = "${EncryptUtils.encryptMD5ToString(url)}.jpg"
            val file = if (videoSnapshot)
                QSIMConstants.imVideoSnapshotFile(fileName) else
                QSIMConstants.imImageFile(fileName)
            val imagePath = file.absolutePath
            if (file.exists()) {
                images[url] = imagePath
                showImage(imageView, imagePath, w, h)
                return
            }
            imageView.setImageDrawable(ColorDrawable(COLOR_PLACEHOLDER))
            val reference = WeakReference(imageView)
            // asFile yields the downloaded file rather than a bitmap, and submit() runs without a
            // view target, so display happens later through showImage.
            Glide.with(imageView)
                .asFile()
                .load(url)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false leaves Glide's default failure handling in place, and
                        // the placeholder stays visible.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File,
                        model: Any,
                        target: Target<File>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The cache map and the view are updated only after a successful copy, and
                        // both are posted to the UI thread.
                        if (saveImage(resource, file)) {
                            ThreadUtils.runOnUiThread {
                                images[url] = imagePath
                                reference.get()?.let {
                                    if (it.tag == url) {//tag如果相同，显示，没改变，不显示
                                        showImage(it, imagePath, w, h)
                                    }
                                }
                            }
                        }
                        return false
                    }

                })
                .submit()
        }

        /**
         * Process-wide url-to-file map; the key is nullable, so all null urls share one entry.
         */
        private val images = mutableMapOf<String?, String>()//url->filePath

        /**
         * Copies only when the target does not exist yet, so an existing file counts as success; a
         * thrown copy error returns false, and the caller then neither caches nor shows the file.
         */
        internal fun saveImage(src: File?, out: File): Boolean {
            if (src == null) return false
            if (out.exists().not()) {
                try {
                    src.copyTo(out)
                } catch (e: Throwable) {
                    return false
                }
            }
            return true

        }

        internal fun showImage(imageView: ImageView, url: String, w: Int = 0, h: Int = 0) {
            val context = imageView.context
            // No Glide request is started for a view whose Activity is finishing.
            if (context is Activity && context.isFinishing) return
            var rb = Glide.with(imageView)
                .load(url)
                .placeholder(ColorDrawable(COLOR_PLACEHOLDER))
            // The size override applies only when both sides are positive, so the default 0 lets
            // Glide size from the view.
            if (w > 0 && h > 0) {
                rb = rb.override(w, h)
            }
            rb.into(imageView)
        }

    }

    /**
     * Shared V2TIM download listener for one path: it keeps the latest state and progress and
     * passes each event to every live helper attached to it.
     */
    class IMDownloadCallback(
        private val downloadPath: String,
        private val downloadTmpPath: String
    ) : V2TIMDownloadCallback {

        private var state = STATE_IDLE
        private var currentSize = 0L
        /**
         * With these defaults, a helper replayed in the progress state before any real progress
         * report gets 0 of 100.
         */
        private var totalSize = 100L

        private val _helpers = mutableListOf<WeakReference<QSIMDownloadHelper>>()

        fun addHelper(helper: QSIMDownloadHelper) {
            //init
            when (state) {
                STATE_IDLE -> helper.onDownloadIdle()

                STATE_START -> {
                    helper.onDownloadStart()
                }

                STATE_PROGRESS -> {
                    helper.onDownloadStart()
                    helper.onDownloadProgress(currentSize, totalSize)
                }

                // A finished download hands the path over and does not keep the helper, since no
                // further events will follow.
                STATE_SUCCESS -> {
                    helper.onDownloadSuccess(downloadPath)
                    return
                }

                // A newcomer sees an earlier failure as idle, not as an error.
                STATE_ERROR -> helper.onDownloadIdle()

            }
            _helpers.add(WeakReference(helper))
        }

        fun removeHelper(helper: QSIMDownloadHelper) {
            // Drops entries for this helper and also entries whose helper has already been
            // collected.
            _helpers.removeAll { it.get()?.let { it == helper } ?: true }
        }

        fun setSuccess() {
            state = STATE_SUCCESS
        }

        val isNeedDownload
            get() = state == STATE_IDLE || state == STATE_ERROR

        fun setStart() {
            state = STATE_START
            callback { it.onDownloadStart() }
        }

        override fun onSuccess() {
            setSuccess()
            //下载成功之后要修改文件名
            File(downloadTmpPath).renameTo(File(downloadPath))
            callback { it.onDownloadSuccess(downloadPath) }
        }

        override fun onError(code: Int, desc: String?) {
            state = STATE_ERROR
            callback { it.onDownloadError() }
        }

        override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {
            state = STATE_PROGRESS
            // A null progress info still sets the progress state, but it keeps the old sizes and
            // notifies no one.
            if (progressInfo != null) {
                this.currentSize = progressInfo.currentSize
                this.totalSize = progressInfo.totalSize
                callback { it.onDownloadProgress(currentSize, totalSize) }
            }
        }

        private fun callback(block: (QSIMDownloadHelper) -> Unit) {
            // Cleared references are skipped here and removed only by removeHelper.
            _helpers.forEach { reference -> reference.get()?.let { block(it) } }
        }
    }

}
