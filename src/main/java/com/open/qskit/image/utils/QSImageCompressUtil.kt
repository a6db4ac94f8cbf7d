/*
 * The util decodes a photo at a power-of-two sample size, shrinks it to MAX_SIDE, rotates it by
 * its EXIF tag and writes it to dst. A source that cannot be decoded throws before anything is
 * written.
 */
package com.open.qskit.image.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * Shrinks a photo for upload: at most MAX_SIDE pixels on its longer side, turned upright by its
 * EXIF orientation, saved as JPEG of quality QUALITY.
 */
object QSImageCompressUtil {

    private const val MAX_SIDE = 1920
    private const val QUALITY = 80

    fun compress(src: String, dst: File) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(src, bounds)
        var sample = 1
        // The sample doubles until the longer side divided by it is at most 3840. For example,
        // 8000 gives sample 4 and a 2000-pixel decode, which scale then reduces to 1920.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(src, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("不能解码图片: $src")
        // Scaling happens before rotation, which is safe because a 90-degree turn swaps the sides
        // without changing the longer one.
        var result = scale(bitmap)
        // Only the three pure rotations are handled; every other orientation value leaves the
        // picture as decoded.
        val degrees = when (ExifInterface(src).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees != 0f) {
            val matrix = Matrix().apply { postRotate(degrees) }
            result = Bitmap.createBitmap(result, 0, 0, result.width, result.height, matrix, true)
        }
        dst.parentFile?.mkdirs()
        FileOutputStream(dst).use { result.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
    }

    private fun scale(bitmap: Bitmap): Bitmap {
        val longer = maxOf(bitmap.width, bitmap.height)
        if (longer <= MAX_SIDE) return bitmap
        // For example, 2000x1500 gives a ratio of 0.96, which produces 1920x1440.
        val ratio = MAX_SIDE.toFloat() / longer
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * ratio).toInt(), (bitmap.height * ratio).toInt(), true)
    }
}
