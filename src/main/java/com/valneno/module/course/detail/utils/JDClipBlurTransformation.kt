/*
 * Produces a blurred, shortened copy of an image for Glide. The source is shrunk by `sampling`,
 * drawn into a pooled bitmap that is `clipHeight` rows shorter, so the bottom rows are cut off,
 * then optionally tinted with `maskColor` and blurred with FastBlur. `equals`, `hashCode` and
 * `updateDiskCacheKey` decide when Glide may reuse a cached result. `clipWidth` is not read by any
 * of these methods.
 */
package com.valneno.module.course.detail.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest
import jp.wasabeef.glide.transformations.BitmapTransformation
import jp.wasabeef.glide.transformations.internal.FastBlur

class JDClipBlurTransformation(
    val radius: Int = MAX_RADIUS,
    val sampling: Int = DEFAULT_DOWN_SAMPLING,
    val maskColor: Int = 0X00000000,
    val clipWidth: Int? = 0,
    val clipHeight: Int? = 0
) : BitmapTransformation() {

    override fun transform(
        context: Context,
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        // Integer division: a 1080x720 source with sampling 2 gives 540x360, and clipHeight 40
        // then makes the target 540x320. clipHeight must be non-null here.
        val scaledWidth = (toTransform.width / sampling)
        val scaledHeight = (toTransform.height / sampling)
        val bitmap = pool.get(
            scaledWidth, scaledHeight - this.clipHeight!!,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // Scaling the canvas by 1/sampling lets the full-size source, drawn at the origin, fill
        // the smaller bitmap; rows below the shortened height fall outside the canvas and are
        // dropped.
        canvas.scale(1f / sampling, 1f / sampling)
        val paint = Paint()
        // Bitmap filtering smooths the downscaled pixels before they are blurred.
        paint.flags = Paint.FILTER_BITMAP_FLAG
        canvas.drawBitmap(toTransform, 0f, 0f, paint)
        // A mask of 0 is fully transparent and would change nothing, so the draw is skipped; any
        // other colour is blended over the image.
        if (this.maskColor != 0) {
            canvas.drawColor(this.maskColor)
        }
        return FastBlur.blur(bitmap, radius, true)
    }

    override fun hashCode(): Int {
        // Cache identity uses radius and sampling; equals also compares maskColor and clipHeight.
        return ID.hashCode() + radius * 1000 + sampling * 10
    }

    override fun equals(other: Any?): Boolean {
        if (other is JDClipBlurTransformation) {
            val transformation: JDClipBlurTransformation = other
            return this.radius == transformation.radius && this.sampling == transformation.sampling && this.maskColor == transformation.maskColor && this.clipHeight == transformation.clipHeight
        }
        return false
    }

    /**
     * Radius and sampling are joined with no separator, so radius 25 and sampling 1 add "251";
     * maskColor and clipHeight follow after dashes.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val str = ID + this.radius + this.sampling + "-" + this.maskColor + "-" + this.clipHeight
        messageDigest.update(str.toByteArray(Key.CHARSET))
    }

    companion object {
        private const val VERSION = 1
        /**
         * The version number is part of the ID, so changing VERSION changes every hash and disk
         * key.
         */
        private const val ID =
            "com.valneno.smileback.main.media.audio.view." + JDClipBlurTransformation.VERSION
        private const val MAX_RADIUS = 25
        private const val DEFAULT_DOWN_SAMPLING = 1
    }
}
