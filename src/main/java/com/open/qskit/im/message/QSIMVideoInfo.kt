/*
 * Wraps an SDK video element for a chat bubble, exposing its duration, local paths, remote URLs
 * and sizes. Construction starts two asynchronous URL lookups. Their callbacks fill `snapshotUrl`,
 * `videoUrl` and the local download path, so all three stay null or empty until the callbacks run.
 * Pixel sizes come from snapshot metadata or the snapshot file and are cached, and the bubble size
 * scales them into a 160 dp box. Downloading is handed to `QSIMDownloadHelper`, keyed by the
 * derived download path.
 */
package com.open.qskit.im.message

import android.graphics.BitmapFactory
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.im.QSIMConstants
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMVideoElem

/**
 * 视频信息封装
 */
class QSIMVideoInfo(private val elem: V2TIMVideoElem) {
    /**
     * The element reports seconds; for example, 15 becomes 15000 ms.
     */
    val duration: Long = elem.duration * 1000L

    val snapshotPath = elem.snapshotPath

    var snapshotUrl: String? = null
        private set

    private var _videoSize: IntArray? = null

    val videoPath = elem.videoPath

    var videoUrl: String? = null
        private set

    private var videoDownloadPath: String = ""

    init {
        elem.getSnapshotUrl(object : V2TIMValueCallback<String> {
            override fun onSuccess(value: String?) {
                snapshotUrl = value
            }

            override fun onError(code: Int, desc: String?) {

            }

        })
        elem.getVideoUrl(object : V2TIMValueCallback<String> {
            override fun onSuccess(value: String?) {
                videoUrl = value
                // The local file name is the MD5 hex of the URL plus ".mp4", so each URL maps to
                // one file in the video directory.
                videoDownloadPath = QSIMConstants.imVideoFile(EncryptUtils.encryptMD5ToString(value) + ".mp4").absolutePath
            }

            override fun onError(code: Int, desc: String?) {
            }

        })
    }

    val videoSize: IntArray
        get() {
            return _videoSize ?: run {
                var width = elem.snapshotWidth
                var height = elem.snapshotHeight
                // Missing snapshot dimensions are read from the snapshot file's header only.
                // `inJustDecodeBounds` sets the out sizes without decoding pixels, and a failed
                // decode leaves them non-positive.
                if (width <= 0 || height <= 0) {
                    //取文件路径，采样
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(elem.snapshotPath, options)
                    width = options.outWidth
                    height = options.outHeight
                }
                val size = intArrayOf(width, height)
                _videoSize = size
                return size
            }
        }

    private var _showSize: IntArray? = null

    /**
     * The longer side becomes `maxSize` and the other keeps the aspect ratio. For example, with
     * `maxSize` 480 px, a 1280x720 video gives ratio 0.375 and a size of [480, 270]. Equal sides,
     * or an unknown size, stay square at `maxSize`.
     */
    val showSize: IntArray
        get() {
            return _showSize ?: run {
                val maxSize = SizeUtils.dp2px(160f)
                val videoSize = videoSize
                val videoWidth = videoSize[0]
                val videoHeight = videoSize[1]
                val array = intArrayOf(maxSize, maxSize)
                if (videoWidth > 0 && videoHeight > 0) {
                    if (videoWidth > videoHeight) {
                        //以宽为基准
                        val d = maxSize * 1F
                        val ratio = d / videoWidth
                        array[1] = (ratio * videoHeight).toInt()
                    } else {
                        //以高为基准
                        val d = maxSize * 1F
                        val ratio = d / videoHeight
                        array[0] = (ratio * videoWidth).toInt()
                    }
                }
                _showSize = array
                return array
            }
        }

    /**
     * Uses `videoDownloadPath`, which stays empty until the video URL callback has succeeded.
     */
    fun registerVideo(helper: QSIMDownloadHelper) {
        //注册视频下载、进度回调
        helper.register(videoDownloadPath, videoPath)
    }

    fun downloadVideo(helper: QSIMDownloadHelper) {
        // The helper chooses a temporary target and callback, and the SDK element performs the
        // actual transfer into that path.
        helper.download(videoDownloadPath, videoPath) { downloadTmpPath, imCallback ->
            elem.downloadVideo(downloadTmpPath, imCallback)
        }
    }


}
