/*
 * Builds File paths for IM images, videos, video snapshots and downloads. The first three live
 * under an "im" folder in internal app storage, and downloads live in the external "im" folder.
 * Each function makes its folder on first use and names the file from its argument. It returns
 * only the File and never creates the file itself.
 */
package com.open.qskit.im

import com.blankj.utilcode.util.Utils
import java.io.File

object QSIMConstants {

    /**
     * 本地持久化 IM 目录
     */
    private val APP_IM_DIR = File(Utils.getApp().filesDir, "/im/")

    /**
     *
     * 外部储存 IM 目录
     */
    private val APP_IM_EXTERNAL_DIR = Utils.getApp().getExternalFilesDir("im")


    private val APP_IM_IMAGE_DIR = File(APP_IM_DIR, "image")

    /**
     * If getExternalFilesDir returned null, File(null, "download") resolves to the relative path
     * "download".
     */
    private val APP_IM_DOWNLOAD_DIR = File(APP_IM_EXTERNAL_DIR, "download")

    private val APP_IM_VIDEO_DIR = File(APP_IM_DIR, "video")

    private val APP_IM_VIDEO_SNAPSHOT_DIR = File(APP_IM_DIR, "video_snapshot")

    fun imImageFile(fileName: String?): File {
        if (!APP_IM_IMAGE_DIR.exists()) {
            APP_IM_IMAGE_DIR.mkdirs()
        }
        // A null name becomes the current epoch milliseconds, so two calls within one millisecond
        // get the same path.
        val name = fileName ?: System.currentTimeMillis().toString()
        return File(APP_IM_IMAGE_DIR, name)
    }

    fun imDownloadFile(fileName: String?): File {
        if (!APP_IM_DOWNLOAD_DIR.exists()) {
            APP_IM_DOWNLOAD_DIR.mkdirs()
        }
        val name = fileName ?: System.currentTimeMillis().toString()
        return File(APP_IM_DOWNLOAD_DIR, name)
    }

    fun imVideoFile(fileName: String?): File {
        if (!APP_IM_VIDEO_DIR.exists()) {
            APP_IM_VIDEO_DIR.mkdirs()
        }
        val name = fileName ?: System.currentTimeMillis().toString()
        return File(APP_IM_VIDEO_DIR, name)
    }

    fun imVideoSnapshotFile(fileName: String?): File {
        if (!APP_IM_VIDEO_SNAPSHOT_DIR.exists()) {
            APP_IM_VIDEO_SNAPSHOT_DIR.mkdirs()
        }
        val name = fileName ?: System.currentTimeMillis().toString()
        return File(APP_IM_VIDEO_SNAPSHOT_DIR, name)
    }
}
