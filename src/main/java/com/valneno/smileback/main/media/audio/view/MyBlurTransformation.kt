/*
 * A Glide bitmap transformation that shrinks the source by the sampling factor, optionally paints
 * a mask colour over it, then blurs it. equals, hashCode and updateDiskCacheKey act as cache keys,
 * so instances with the same radius, sampling and mask share cached results.
 */
package com.valneno.smileback.main.media.audio.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

import java.security.MessageDigest

import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur

class MyBlurTransformation constructor(
        val radius: Int = MAX_RADIUS,
        val sampling: Int = DEFAULT_DOWN_SAMPLING,
        val maskColor: Int = 0
) : BitmapTransformation() {


    override fun transform(context: Context, pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // This is integer division, so sampling must be at least 1; a 1000x600 source with
        // sampling 4 gives 250x150.
        val scaledWidth = width / sampling
        val scaledHeight = height / sampling

        var bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling fits the full-size source into the smaller bitmap, and
        // the filter flag smooths that downscale.
        canvas.scale(1 / sampling.toFloat(), 1 / sampling.toFloat())
        val paint = Paint()
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        // The mask is painted before blurring, so the tint is blurred along with the image.
        if (maskColor != Color.TRANSPARENT) {
            canvas.drawColor(maskColor)
        }

        bitmap = FastBlur.blur(bitmap, radius, true)

        return bitmap
    }


    override fun hashCode(): Int{
        // maskColor is left out here, but equal instances still get equal hashes.
        return 2068240980 + radius * 1000 + sampling * 10
    }

    override fun equals(other: Any?): Boolean {
        if(other is MyBlurTransformation) {
            return other.radius == radius
                    && other.sampling == sampling
                    && other.maskColor == maskColor
        }
        return false
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every setting goes into the key, so different radius, sampling or mask values get
        // separate disk cache entries.
        messageDigest.update("$ID$radius$sampling-$maskColor".toByteArray(Key.CHARSET))
    }

    companion object {
        private val VERSION = 1

        private val ID = "com.valneno.smileback.main.media.audio.view.$VERSION"

        private val MAX_RADIUS = 25
        private val DEFAULT_DOWN_SAMPLING = 1
    }


}
