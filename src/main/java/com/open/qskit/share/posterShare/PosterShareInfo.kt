/*
 * Carries the data for one share action: text fields, a link, and image and poster content held as
 * strings or as decoded bitmaps. Each or-parse getter decodes its string on first read and stores
 * the bitmap for later reads. A caller can preset posterBitmap or posterBitmap2 to skip decoding.
 * The image string is decoded only when it holds a "base64," marker.
 */
package com.open.qskit.share.posterShare

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.open.qskit.share.QSShare

data class PosterShareInfo(
    val title: String? = null,
    var image: String? = null,
    val content: String? = null,
    val weibo_share_text: String? = null,
    var link: String? = null,
    val text_name: String? = null,
    var poster: String? = null,
    var poster2: String? = null,
    var posterSelect: Boolean = false,
    var ifLone: Boolean = false,
    var shareType: String? = SHARE_TYPE_MEDIA_AND_POSTER,
    var hidden_preview_download_btn: Boolean = false,
    var bitmap: Bitmap? = null,
    var posterBitmap: Bitmap? = null,
    var posterBitmap2: Bitmap? = null
) {

    companion object {
        const val SHARE_TYPE_MEDIA_AND_POSTER = "0"
        const val SHARE_TYPE_POSTER = "1" // 海报
        const val SHARE_TYPE_POSTER_LIFE = "2"
    }


    private var imageBitmap: Bitmap? = null

    /**
     * A null result is not stored as a miss, so a string that fails to decode is decoded again on
     * every read.
     */
    val orParseImageBitmap: Bitmap? get() {
        if (imageBitmap == null) {
            imageBitmap = parseImageBase64(image)
        }
        return imageBitmap
    }

    val orParsePosterBitmap: Bitmap? get() {
        if (posterBitmap == null) {
            posterBitmap = QSShare.parseBitmapFromBase64(poster)
        }
        return posterBitmap
    }

    val orParsePosterBitmap2: Bitmap? get() {
        if (posterBitmap2 == null) {
            posterBitmap2 = QSShare.parseBitmapFromBase64(poster2)
        }
        return posterBitmap2
    }

    private fun isBase64(image: String?): Boolean {
        return image?.contains("base64,") ?: false
    }

    private fun parseImageBase64(image: String?): Bitmap? {
        if (image.isNullOrEmpty() || !isBase64(image)) {
            return null
        }
        // For "data:image/png;base64,XYZ" the split piece at index 1, XYZ, is decoded; any
        // exception thrown while decoding gives null.
        return try {
            val base64Image = image.split(",")
            val imageBytes = Base64.decode(base64Image[1], Base64.DEFAULT)
            BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
        } catch (e: Exception) {
            null
        }
    }

    val isImageBase64: Boolean get() {
        return isBase64(image)
    }


    val isPosterBase64: Boolean get() {
        return isBase64(poster);
    }

    /**
     * Declared in the body, so equals, hashCode and copy leave it out.
     */
    var hideToast = false
}
