/*
 * Holds an IM image's local path, thumbnail and large urls and size, and chooses which source to
 * show, preferring an existing local file.
 */
package com.open.qskit.im.message

import com.blankj.utilcode.util.FileUtils
import com.open.qskit.im.QSIMUtil

class QSIMImageInfo(
    val localPath: String? = null,
    val imageThumbUrl: String? = null,
    val imageLargeUrl: String? = null,
    imageSize: IntArray? = null
) {
    private var imageSizeValue: IntArray? = imageSize

    fun getImageSize(): IntArray {
        // Missing, malformed or zero-sized dimensions fall back to 100×100, stored so later calls
        // reuse that value.
        if (imageSizeValue == null || imageSizeValue!!.size != 2 || imageSizeValue!![0] == 0 || imageSizeValue!![1] == 0) {
            imageSizeValue = intArrayOf(100, 100)
        }
        return imageSizeValue!!
    }

    /**
     * 缩略图
     */
    fun getImageThumb(): String? {
        // Returns null when the local file exists, so callers show the local copy instead of a
        // thumbnail.
        if (FileUtils.isFileExists(localPath)) {
            return null
        }
        return QSIMUtil.getImageUrl(imageThumbUrl)
    }

    /**
     * 大图
     */
    fun getImageLarge(useLocalPath: Boolean = true): String? {
        if (useLocalPath && FileUtils.isFileExists(localPath)) {
            return localPath
        }
        return QSIMUtil.getImageUrl(imageLargeUrl)
    }

    fun getImageThumbOrLargeUrl(): String? {
        return if (imageThumbUrl.isNullOrBlank()) imageLargeUrl else imageThumbUrl
    }
}
