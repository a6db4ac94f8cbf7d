/*
 * Extension helpers that fetch images with Glide, either downloading them into Glide's cache or
 * loading them into an ImageView. Each URL is first normalized, then optionally rewritten into a
 * thumbnail URL whose size comes from a dip width and the screen density bucket. When no width is
 * given, the ImageView's width is read from its layout params, or from a post after layout, and
 * cached in a view tag so later loads reuse it. Every entry point returns early when the context
 * is an Activity that is finishing or destroyed.
 */
package com.open.qskit.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.open.qskit.R
import java.io.File

/**
 * Read once when the file is first used, so a later density change is not reflected in thumbnail
 * sizes or cached widths.
 */
private val density = ScreenUtils.getScreenDensity()

/**
 * download config
 */
fun ImageView.downloadImage(
    url: String?,
    loadThumbnail: Boolean = true,
    thumbnailWidthDip: Int = 0,
    preload: Boolean = false,
    onFail: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    // A zero width with thumbnails on means "use the view's own width", so the download may start
    // synchronously or only after the view's post runs.
    if (loadThumbnail && thumbnailWidthDip == 0) {
        getImageViewWidthDip { width ->
            context.downloadImage(
                url, loadThumbnail, width,
                preload, onFail, onSuccess
            )
        }
    } else {
        context.downloadImage(
            url, loadThumbnail, thumbnailWidthDip,
            preload, onFail, onSuccess
        )
    }
}

fun Context.downloadImage(
    url: String?,
    loadThumbnail: Boolean = true,
    thumbnailWidthDip: Int = 0,
    preload: Boolean = false,
    onFail: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null
) {
    // Glide.with on a destroyed Activity throws, so this guard runs before any request is built.
    if (isActivityFinishing(this)) return
    // A non-positive width or loadThumbnail=false falls back to the plain normalized URL.
    val downloadUrl = if (loadThumbnail && thumbnailWidthDip > 0) {
        url.toThumbnailImageUrl(thumbnailWidthDip)
    } else {
        url.toImageUrl()
    }
    var downloadBuilder = Glide.with(this).download(downloadUrl)
    if (onFail != null || onSuccess != null) {
        downloadBuilder = downloadBuilder.listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>,
                isFirstResource: Boolean
            ): Boolean {
                // The callback is moved to the main thread because Glide does not guarantee that
                // this listener runs there.
                onFail?.let {
                    ThreadUtils.runOnUiThread {
                        it()
                    }
                }
                // Returning false lets Glide finish its normal failure handling for the target.
                return false
            }

            override fun onResourceReady(
                resource: File,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.let {
                    ThreadUtils.runOnUiThread {
                        it()
                    }
                }
                return false
            }
        })
    }
    // preload only fills the cache, while submit starts a request whose returned future is
    // discarded here.
    if (preload) {
        downloadBuilder.preload()
    } else {
        downloadBuilder.submit()
    }
}


/**
 * set image config
 */
fun ImageView.loadImage(@DrawableRes resId: Int) {
    if (isActivityFinishing(context)) return
    Glide.with(this).load(resId).into(this)
}

fun ImageView.loadImage(
    url: String?,
    loadThumbnail: Boolean = true,
    thumbnailWidthDip: Int = 0,
    @ColorRes placeholder: Int = R.color.qs_placeholder,
    placeholderDrawable: Drawable? = null,
    @DrawableRes error: Int = 0,
    errorDrawable: Drawable? = null,
    transformations: Array<Transformation<Bitmap>>? = null,
    options: BaseRequestOptions<*>? = null,
    onFail: (() -> Boolean)? = null,
    onSuccess: ((Drawable) -> Boolean)? = null
) {
    // When the width must be measured, onStartPost shows the placeholder right away so the view is
    // not blank while waiting for the post.
    if (loadThumbnail && thumbnailWidthDip == 0) {
        getImageViewWidthDip(onStartPost = {
            placeholderDrawable?.let {
                setImageDrawable(it)
            } ?: setImageResource(placeholder)

        }) { width ->
            loadImage(
                url.toThumbnailImageUrl(width),
                placeholder,
                placeholderDrawable,
                error,
                errorDrawable,
                transformations,
                options,
                onFail,
                onSuccess
            )
        }
    } else if (loadThumbnail && thumbnailWidthDip > 0) {
        loadImage(
            url.toThumbnailImageUrl(thumbnailWidthDip),
            placeholder,
            placeholderDrawable,
            error,
            errorDrawable,
            transformations,
            options,
            onFail,
            onSuccess
        )
    } else {
        loadImage(
            url.toImageUrl(),
            placeholder,
            placeholderDrawable,
            error,
            errorDrawable,
            transformations,
            options,
            onFail,
            onSuccess
        )
    }
}

private fun ImageView.loadImage(
    url: String,
    @ColorRes placeholder: Int,
    placeholderDrawable: Drawable?,
    @DrawableRes error: Int,
    errorDrawable: Drawable?,
    transformations: Array<Transformation<Bitmap>>?,
    options: BaseRequestOptions<*>?,
    onFail: (() -> Boolean)?,
    onSuccess: ((Drawable) -> Boolean)?
) {
    if (isActivityFinishing(context)) return
    var builder = Glide.with(this).load(url)
    // SIZE_ORIGINAL stops Glide from downsampling to the view's current bounds.
    if (adjustViewBounds) {
        builder = builder.override(Target.SIZE_ORIGINAL)
    }
    if (placeholderDrawable != null) {
        builder = builder.placeholder(placeholderDrawable)
    } else {
        // The default placeholder color is skipped when adjustViewBounds is on, but a
        // caller-chosen placeholder resource is still applied.
        if (!adjustViewBounds || placeholder != R.color.qs_placeholder) {
            builder = builder.placeholder(placeholder)
        }
    }
    if (errorDrawable != null) {
        builder = builder.error(errorDrawable)
    } else {
        if (error != 0) {
            builder = builder.error(error)
        }
    }
    transformations?.let {
        builder = builder.transform(*it)
    }
    options?.let {
        builder = builder.apply(it)
    }

    if (onFail != null || onSuccess != null) {
        builder = builder.listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true tells Glide the failure is handled, so the error drawable is not
                // set on the view. A null onFail yields false.
                return onFail?.invoke() == true
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning true means Glide will not put the drawable into the view, so the
                // callback must then set it itself.
                return onSuccess?.invoke(resource) == true
            }
        })
    }
    builder.into(this)
}

/**
 * Only a Context that is itself an Activity is checked. Any other context, such as the
 * application, is never treated as finishing.
 */
private fun isActivityFinishing(context: Context): Boolean {
    var isFinish = false
    if (context is Activity) {
        if (context.isFinishing || context.isDestroyed) {
            isFinish = true
        }
    }
    return isFinish
}

/**
 * @return 修改过协议和url中的空格
 */
fun String?.toImageUrl(): String {
    var img = this?.trim() ?: ""
    if (img.startsWith("//")) {
        img = "https:$img"
    }
    return img
}

/**
 * build thumbnail image url
 */
fun String?.toThumbnailImageUrl(width: Int, unitByDip: Boolean = true): String {
    var img = this.toImageUrl()
    // A width of 0 or less, and any URL matching neither branch, returns just the normalized URL.
    if (width > 0) {
        when {
            // For these hosts any existing query is dropped and replaced, e.g. "…/p.jpg?x=1" with
            // width 100 at density 3 becomes
            // "…/p.jpg?imageMogr2/quality/80/format/webp/thumbnail/300x".
            img.contains("consultation-") ||
                    img.contains("myqcloud.com") ||
                    img.contains(".maker-site.example") -> {
                img = getThumbnailSize(width, unitByDip).let {
                    buildString {
                        var qIndex = img.lastIndexOf("?")
                        // qIndex > 0 keeps a leading "?" at index 0 from being treated as a query
                        // start.
                        if (qIndex > 0) {
                            append(img.substring(0, qIndex))
                        } else {
                            append(img)
                        }
                        // endsWith runs on the builder, which at this point holds the URL without
                        // its query, so a GIF keeps its format instead of being forced to webp.
                        val isGif = endsWith(".gif", ignoreCase = true)
                        append("?imageMogr2/quality/80")
                        if (!isGif) {
                            append("/format/webp")
                        }
                        append("/thumbnail/")
                        append(it)
                        append("x")
                    }
                }
            }
            img.contains("img-cdn.maker-media.example") -> {
                img = getThumbnailSize(width, unitByDip).let {
                    buildString {
                        val lineIndex = img.lastIndexOf("_")
                        val dotIndex = img.lastIndexOf(".")
                        // An existing suffix is cut only when the last underscore follows the last
                        // dot, e.g. "…/a.jpg_/fw/200" becomes "…/a.jpg" before the new suffix is
                        // appended.
                        if (dotIndex in 1 until lineIndex) {
                            append(img.substring(0, lineIndex))
                        } else {
                            append(img)
                        }
                        append("_/fw/")
                        append(it)
                    }
                }
            }
        }
    }
    return img
}

/**
 * Scales the dip width by the screen density bucket (1x, 2x or 3x).
 */
private fun getThumbnailSize(size: Int, unitByDip: Boolean): Int {
    // With unitByDip false the size is taken as pixels and converted to dip first, e.g. 300 px at
    // density 2.75 is about 109.1 dip.
    val dipWidth = if (unitByDip) size.toFloat() else size.toFloat() / density
    // Fractional densities round down to a bucket, so 2.75 uses 2 and the 109.1 dip above gives
    // 218.
    val thumbnailSizeRate = when {
        density >= 3 -> 3
        density >= 2 -> 2
        else -> 1
    }
    return (dipWidth * thumbnailSizeRate).toInt()
}

/**
 * 获得ImageView的设置或者实际值
 */
fun ImageView.getImageViewWidthDip(
    onStartPost: (() -> Unit)? = null,
    callback: ((Int) -> Unit)? = null
): Int? {
    // A width cached by an earlier call is returned at once, so layout params are read only the
    // first time for each view.
    var width = getTag(R.id.qs_image_width) as Int?
    if (width == null) {
        when {
            layoutParams != null && (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) -> {
                if (!adjustViewBounds) {
                    LogUtils.e("$this 的宽度最好不要设置 WRAP_CONTENT")
                }
                // WRAP_CONTENT caches 0, which later makes toThumbnailImageUrl return the plain
                // URL with no thumbnail suffix.
                width = setImageViewWidth(0)
            }
            layoutParams != null && layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT -> {
                val parentLayoutParams = (parent as? ViewGroup)?.layoutParams
                // MATCH_PARENT resolves only when the parent has a fixed positive width; otherwise
                // width stays null and the post path measures the view.
                if (parentLayoutParams != null && parentLayoutParams.width > 0) {
                    width = setImageViewWidth(parentLayoutParams.width)
                }
            }
            layoutParams != null && layoutParams.width > 0 -> {
                width = setImageViewWidth(layoutParams.width)
            }
        }
    }

    // When a width is known, the callback runs synchronously and no post is scheduled.
    if (width != null) {
        callback?.invoke(width!!)
        return width
    } else {
        onStartPost?.invoke()
    }
    // After layout getWidth() holds the measured pixels, which are converted and cached before the
    // callback runs. The function itself returns null in this case.
    post {
        val setWidth = setImageViewWidth(getWidth())
        callback?.invoke(setWidth)
    }
    return null
}

/**
 * 将imageWidth的值设置给 ImageView.tag
 *
 * @param px ImageView的宽度px值
 */
private fun ImageView.setImageViewWidth(px: Int): Int {
    // Truncates to whole dip, e.g. 1080 px at density 2.75 gives 392.
    val width = (px / density).toInt()
    setTag(R.id.qs_image_width, width)
    return width
}

/**
 * 创建占位符图片
 */
fun createPlaceholderDefault(width: Int, height: Int = width): ColorDrawable {
    // Height defaults to width, so passing a single size gives a square placeholder.
    return ColorSizeDrawable(ColorUtils.getColor(R.color.qs_placeholder), width, height)
}

/**
 * 创建占位符图片
 */
@SuppressLint("ResourceAsColor")
fun createPlaceholderByRes(@ColorRes res: Int, width: Int, height: Int = width): ColorDrawable {
    return ColorSizeDrawable(ColorUtils.getColor(res), width, height)
}

/**
 * 创建占位符图片
 */
fun createPlaceholder(@ColorInt color: Long, width: Int, height: Int = width): ColorDrawable {
    // toInt keeps the low 32 bits, so an ARGB literal written as a Long, such as 0xFF000000L,
    // becomes the same Int color, -16777216.
    return ColorSizeDrawable(color.toInt(), width, height)
}

/**
 * 创建占位符图片
 */
fun createPlaceholder(@ColorInt color: Int, width: Int, height: Int = width): ColorDrawable {
    return ColorSizeDrawable(color, width, height)
}

/**
 * Loads the full image of imageURL (no thumbnail), with optional request options, placeholder and
 * error image.
 */
fun ImageView.setImageURL(
    imageURL: String?,
    options: RequestOptions? = null,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0
) {
    if (isActivityFinishing(context)) return
    var builder = Glide.with(this).load(imageURL.toImageUrl())
    options?.let { builder = builder.apply(it) }
    // A value of 0 means no placeholder is set. The same rule applies to the error resource below.
    if (placeholder != 0) builder = builder.placeholder(placeholder)
    if (error != 0) builder = builder.error(error)
    builder.into(this)
}

/**
 * Shows a drawable resource (animated ones play).
 */
fun ImageView.setImageURL(@DrawableRes resId: Int) {
    if (isActivityFinishing(context)) return
    // Unlike setImageResource, loading through Glide lets animated drawables play.
    Glide.with(this).load(resId).into(this)
}
