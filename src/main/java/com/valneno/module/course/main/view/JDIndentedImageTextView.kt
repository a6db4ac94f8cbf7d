/*
 * Draws a leading image at the start of a text view and indents the text by that image's width
 * plus a spacing, so the text flows beside it. The image comes from a local drawable or from a URL
 * loaded with Glide. Each source has a light and a dark variant, chosen by the current skin. Every
 * change runs the same chain: updateDrawableForTheme picks the variant, updateImageSize sets
 * imageWidth and imageHeight, updateTextIndent rewrites the leading margin span, and invalidate
 * lets onDraw paint the image. The isSettingText flag stops updateTextIndent from re-entering
 * itself when it rewrites the text through setText.
 */
package com.valneno.module.course.main.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import android.view.View

import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.valneno.smileback.R
import com.open.qskit.extension.toThumbnailImageUrl
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinViewHelper
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import kotlin.math.max

/**
 * 左侧缩进图文视图
 */
class JDIndentedImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : QSSkinTextView(context, attrs), IQMUISkinHandlerView {

    // 皮肤适配辅助类
    private val skinHelper = QSSkinViewHelper(context) {
        // Re-picks the theme variant, then recomputes the size and then the indent before
        // redrawing. The indent reads the imageWidth that updateImageSize has just set, so this
        // order matters.
        updateDrawableForTheme()
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    // 左侧图片相关
    internal var leadingDrawable: Drawable? = null
    /**
     * These hold the light and dark local variants. In updateDrawableForTheme a null dark variant
     * falls back to the light one. leadingDrawable holds whichever is shown now, or the Glide
     * result once a network load succeeds.
     */
    private var leadingDrawableLight: Drawable? = null
    private var leadingDrawableDark: Drawable? = null
    /**
     * The Glide listeners compare each result against this URL. Once it changes, replies for the
     * previous URL are ignored.
     */
    internal var leadingImageUrl: String? = null
    /**
     * Setting a URL variant clears the drawable of the same theme, and setting a drawable clears
     * the URL, so each theme keeps a single source.
     */
    private var leadingImageUrlLight: String? = null
    private var leadingImageUrlDark: String? = null

    // 图文间距（px）
    private var imageTextSpacing: Int = 0

    // 图文尺寸配置
    private var customImageWidth: Int = 0
    /**
     * Requested size in px, where 0 means unset; the intrinsic size or the 48 px fallback is used
     * instead. customImageWidth also sets the thumbnail width requested in loadNetworkImage.
     */
    private var customImageHeight: Int = 0
    /**
     * Values outside 0 to 3 match no branch in updateImageSize. They keep the previous imageWidth
     * and imageHeight, clamped to at least 1.
     */
    private var imageScaleType: Int = 0 // 0=fitXY, 1=fitWidth, 2=fitHeight, 3=center

    // 灰色矩形占位图
    private var placeholderRectDrawable: Drawable? = null

    // 实际图片尺寸
    internal var imageWidth: Int = 0
    /**
     * Set only through updateImageSize. The draw bounds in onDraw and the text indent both use it,
     * and a value of 0 turns both off.
     */
    internal var imageHeight: Int = 0

    // 网络图片加载状态
    internal var isLoadingNetworkImage: Boolean = false
    /**
     * isLoadingNetworkImage gates cancelGlideRequest. showPlaceholder makes the grey rectangle
     * stand in for leadingDrawable in sizing and drawing until a listener callback clears it.
     */
    internal var showPlaceholder: Boolean = false

    // Glide 相关
    private var placeholderDrawable: Drawable? = null
    /**
     * Passed to Glide as its placeholder and error images. After a failed load, errorDrawable
     * becomes leadingDrawable, or placeholderDrawable when errorDrawable is null.
     */
    private var errorDrawable: Drawable? = null

    // 是否加载缩略图（默认true）
    private var loadThumbnail: Boolean = true

    // 是否正在内部设置文本，用于在 setText 中避免递归
    private var isSettingText: Boolean = false

    // 当前加载请求的Target，取消请求时按它清除
    private var imageTarget: Target<Drawable>? = null

    /**
     * Reads the styled attributes by index and then runs the same chain as the setters.
     * leadingImageUrl stays null until updateDrawableForTheme assigns it from those attributes, so
     * the check at the end sees the chosen URL.
     */
    init {
        // 解析自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDIndentedImageTextView)
        leadingDrawableLight = typedArray.getDrawable(3)
        leadingDrawableDark = typedArray.getDrawable(4)
        leadingImageUrlLight = typedArray.getString(6)
        leadingImageUrlDark = typedArray.getString(7)
        imageTextSpacing = typedArray.getDimensionPixelSize(2, 0)
        customImageWidth = typedArray.getDimensionPixelSize(8, 0)
        customImageHeight = typedArray.getDimensionPixelSize(5, 0)
        imageScaleType = typedArray.getInteger(1, 0)
        placeholderDrawable = typedArray.getDrawable(10)
        errorDrawable = typedArray.getDrawable(0)
        loadThumbnail = typedArray.getBoolean(9, true)
        typedArray.recycle()

        // The rectangle is created before sizing so that it exists whenever a URL turns
        // showPlaceholder on.
        createPlaceholderDrawable()
        updateDrawableForTheme()
        updateImageSize()
        updateTextIndent()
        if (!leadingImageUrl.isNullOrEmpty()) loadNetworkImage()
    }

    /**
     * Builds a light grey rounded rectangle, 48 by 48 px, as the loading placeholder. If building
     * it throws, the configured placeholderDrawable is used instead. updateImageSize later resets
     * the bounds to the computed image size.
     */
    private fun createPlaceholderDrawable() {
        try {
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                setColor(Color.LTGRAY)
                cornerRadius = 4f
                setSize(48, 48)
            }
            placeholderRectDrawable = shape
        } catch (e: Exception) {
            placeholderRectDrawable = placeholderDrawable
        }
        placeholderRectDrawable?.setBounds(0, 0, 48, 48)
    }

    /**
     * Picks the light or dark variant for both the local drawable and the URL. In dark skin the
     * dark variant wins, and a null dark variant falls back to light; in light skin only the light
     * variant is used. The drawable part refreshes only when the reference changes, so passing the
     * same drawable again changes nothing here.
     */
    private fun updateDrawableForTheme() {
        try {
            val isDarkSkin = QSSkinManager.isDarkSkin(context)
            // 图片资源适配
            val newDrawable = if (isDarkSkin) leadingDrawableDark ?: leadingDrawableLight else leadingDrawableLight
            if (newDrawable != leadingDrawable) {
                leadingDrawable = newDrawable
                leadingDrawable?.setBounds(0, 0, imageWidth, imageHeight)
                updateImageSize()
                updateTextIndent()
                invalidate()
            }

            // URL 适配
            val newUrl = if (isDarkSkin) leadingImageUrlDark ?: leadingImageUrlLight else leadingImageUrlLight
            // A new URL starts a load only while the view is VISIBLE; otherwise it is just stored
            // for onVisibilityChanged or onAttachedToWindow to load later. An unchanged URL never
            // reloads here.
            if (newUrl != leadingImageUrl && visibility == VISIBLE) {
                leadingImageUrl = newUrl
                if (!leadingImageUrl.isNullOrEmpty()) loadNetworkImage()
            } else {
                leadingImageUrl = newUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches to the placeholder state and applies its size and indent before the request, so the
     * text is already indented while the image loads. The previous target is cleared before the
     * new request starts.
     */
    private fun loadNetworkImage() {
        try {
            // A null URL returns before any state changes.
            val original = leadingImageUrl ?: return
            isLoadingNetworkImage = true
            showPlaceholder = true
            placeholderRectDrawable?.setBounds(0, 0, imageWidth, imageHeight)
            updateImageSize()
            updateTextIndent()
            invalidate()

            // 取消之前的Glide请求
            Glide.with(context).clear(imageTarget)

            // With thumbnails on and a custom width set, the px width is turned into dp for the
            // thumbnail URL. For example, 96 px at density 2.0 asks for 48. Without a custom width
            // the full URL is loaded.
            val imageUrl = if (loadThumbnail && customImageWidth > 0) {
                original.toThumbnailImageUrl(
                    (customImageWidth / resources.displayMetrics.density).toInt()
                )
            } else {
                original
            }

            // Drops the loading flag when there is no URL left to load; showPlaceholder stays as
            // set above.
            if (imageUrl.isNullOrEmpty()) {
                isLoadingNetworkImage = false
                return
            }

            loadNetworkImage(imageUrl)
        } catch (e: Exception) {
            isLoadingNetworkImage = false
            e.printStackTrace()
        }
    }

    /**
     * Starts the Glide request and keeps its target in imageTarget so it can be cleared later. The
     * view is updated from the RequestListener callbacks, not from the target. Both callbacks
     * return false, so Glide still delivers to the target.
     */
    private fun loadNetworkImage(url: String) {
        try {
            if (url.isEmpty()) return
            isLoadingNetworkImage = true

            // Glide 直接加载
            imageTarget = Glide.with(context)
                .load(url)
                .placeholder(placeholderDrawable)
                .error(errorDrawable)
                .listener(object : RequestListener<Drawable> {
                    // For a current result, the loaded image replaces the placeholder as
                    // leadingDrawable. Size, indent and redraw then follow using the image's
                    // intrinsic size.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 检查是否是当前请求
                        val currentModel = model?.toString() ?: ""
                        val currentUrl = leadingImageUrl ?: ""
                        // Glide may report the thumbnail URL built from leadingImageUrl, so a
                        // result counts as current when either string contains the other. A result
                        // for an older URL is ignored. When leadingImageUrl is null or empty, no
                        // result is current.
                        if (currentUrl.isEmpty() || (!currentModel.contains(currentUrl) && !currentUrl.contains(currentModel))) {
                            return false
                        }

                        isLoadingNetworkImage = false
                        leadingDrawable = resource
                        leadingDrawable?.setBounds(0, 0, imageWidth, imageHeight)
                        showPlaceholder = false
                        // Sizing must come after showPlaceholder is cleared; otherwise
                        // updateImageSize would keep the placeholder size.
                        updateImageSize()
                        updateTextIndent()
                        invalidate()
                        return false
                    }

                    // Uses the same current-request check as the success path, so a failure for an
                    // older URL leaves the view unchanged.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 检查是否是当前请求
                        val currentModel = model?.toString() ?: ""
                        val currentUrl = leadingImageUrl ?: ""
                        if (currentUrl.isEmpty() || (!currentModel.contains(currentUrl) && !currentUrl.contains(currentModel))) {
                            return false
                        }

                        isLoadingNetworkImage = false
                        // Falls back to errorDrawable, then placeholderDrawable. When both are
                        // null, leadingDrawable becomes null, imageWidth drops to 0 and
                        // updateTextIndent removes the margin span.
                        leadingDrawable = errorDrawable ?: placeholderDrawable
                        leadingDrawable?.setBounds(0, 0, imageWidth, imageHeight)
                        showPlaceholder = false
                        updateImageSize()
                        updateTextIndent()
                        invalidate()
                        return false
                    }
                })
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // 设置一个空的Target来保持对加载请求的引用
                        // 实际加载由RequestListener处理
                    }
                })
        } catch (e: Exception) {
            isLoadingNetworkImage = false
            e.printStackTrace()
        }
    }

    // 动态设置图片
    fun setLeadingDrawableLight(drawable: Drawable?) {
        // Clears the light URL, so the light theme now uses this drawable as its single source.
        leadingDrawableLight = drawable
        leadingImageUrlLight = null
        updateDrawableForTheme()
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    fun setLeadingDrawableDark(drawable: Drawable?) {
        leadingDrawableDark = drawable
        leadingImageUrlDark = null
        updateDrawableForTheme()
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    /**
     * Puts one drawable in both theme slots and drops both URLs, so switching skins shows the same
     * image until a variant is set again.
     */
    fun setLeadingDrawable(drawable: Drawable?) {
        leadingDrawableLight = drawable
        leadingDrawableDark = drawable
        leadingImageUrlLight = null
        leadingImageUrlDark = null
        updateDrawableForTheme()
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    /**
     * Only stores the URL and re-picks the variant; as in updateDrawableForTheme, a load starts
     * only if the view is visible and the chosen URL changed.
     */
    fun setLeadingImageUrlLight(url: String?) {
        leadingImageUrlLight = url
        leadingDrawableLight = null
        updateDrawableForTheme()
    }

    fun setLeadingImageUrlDark(url: String?) {
        leadingImageUrlDark = url
        leadingDrawableDark = null
        updateDrawableForTheme()
    }

    /**
     * Replaces every image source with one URL for both themes. A null or empty URL clears the
     * image and the indent. Otherwise the placeholder is shown, and the load starts only while the
     * view is visible.
     */
    fun setLeadingImageUrl(url: String?) {
        try {
            // 取消之前的Glide请求
            cancelGlideRequest()

            leadingImageUrlLight = url
            leadingImageUrlDark = url
            leadingDrawableLight = null
            leadingDrawableDark = null

            if (url.isNullOrEmpty()) {
                leadingDrawable = null
                leadingImageUrl = null
                showPlaceholder = false
                updateImageSize()
                updateTextIndent()
                invalidate()
            } else {
                leadingImageUrl = url
                showPlaceholder = true
                placeholderRectDrawable?.setBounds(0, 0, imageWidth, imageHeight)
                // At this point leadingImageUrl already equals url, so updateDrawableForTheme does
                // not load. It only clears a leftover leadingDrawable, and the explicit call below
                // does the loading.
                updateDrawableForTheme()
                if (visibility == VISIBLE) loadNetworkImage()
            }

            updateImageSize()
            updateTextIndent()
            invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the tracked target only while a load is marked as in flight. After a finished load
     * the flag is false, so nothing is cleared.
     */
    private fun cancelGlideRequest() {
        if (isLoadingNetworkImage) {
            Glide.with(context).clear(imageTarget)
            isLoadingNetworkImage = false
        }
    }

    /**
     * Also reruns createPlaceholderDrawable, which keeps the grey rectangle unless building it
     * throws.
     */
    fun setPlaceholderDrawable(drawable: Drawable?) {
        placeholderDrawable = drawable
        createPlaceholderDrawable()
    }

    /**
     * Used by Glide requests built after this call, and read by onLoadFailed when it runs.
     */
    fun setErrorDrawable(drawable: Drawable?) {
        errorDrawable = drawable
    }

    /**
     * Reloads the current URL right away, whatever the visibility, so the new thumbnail setting
     * takes effect.
     */
    fun setLoadThumbnail(loadThumbnail: Boolean) {
        this.loadThumbnail = loadThumbnail
        if (!leadingImageUrl.isNullOrEmpty()) loadNetworkImage()
    }

    /**
     * Each of these resolves the id through ContextCompat and hands the result to the matching
     * drawable setter.
     */
    fun setLeadingImageResourceLight(resId: Int) = setLeadingDrawableLight(ContextCompat.getDrawable(context, resId))
    fun setLeadingImageResourceDark(resId: Int) = setLeadingDrawableDark(ContextCompat.getDrawable(context, resId))
    fun setLeadingImageResource(resId: Int) = setLeadingDrawable(ContextCompat.getDrawable(context, resId))

    /**
     * Spacing affects only the indent, not the image size, so updateImageSize is not needed.
     */
    fun setImageTextSpacing(spacingPx: Int) {
        imageTextSpacing = spacingPx
        updateTextIndent()
        invalidate()
    }

    // 图片尺寸方法
    fun setLeadingImageWidth(widthPx: Int) {
        // The size setters recompute the size before the indent, because the indent reads
        // imageWidth.
        customImageWidth = widthPx
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    fun setLeadingImageHeight(heightPx: Int) {
        customImageHeight = heightPx
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    fun setImageScaleType(scaleType: Int) {
        imageScaleType = scaleType
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    /**
     * Works out imageWidth and imageHeight in px. The placeholder state uses the custom size, or
     * 48 px each way. A drawable starts from its intrinsic size, with 48 px for any non-positive
     * value, and is then adjusted by the scale type and custom size. With no drawable the result
     * is 0 by 0.
     */
    internal fun updateImageSize() {
        try {
            if (showPlaceholder) {
                imageWidth = if (customImageWidth > 0) customImageWidth else 48
                imageHeight = if (customImageHeight > 0) customImageHeight else 48
                placeholderRectDrawable?.setBounds(0, 0, imageWidth, imageHeight)
                return
            }

            val drawable = leadingDrawable
            if (drawable != null) {
                val intrinsicWidth = try {
                    drawable.intrinsicWidth.takeIf { it > 0 } ?: 48
                } catch (e: Exception) {
                    48
                }
                val intrinsicHeight = try {
                    drawable.intrinsicHeight.takeIf { it > 0 } ?: 48
                } catch (e: Exception) {
                    48
                }

                if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
                    imageWidth = 48
                    imageHeight = 48
                    return
                }

                when (imageScaleType) {
                    0 -> { // fitXY
                        imageWidth = if (customImageWidth > 0) customImageWidth else intrinsicWidth
                        imageHeight = if (customImageHeight > 0) customImageHeight else intrinsicHeight
                    }
                    // Example: an intrinsic 100 by 50 image with customImageWidth 200 gives scale
                    // 2.0 and a size of 200 by 100. A custom height, when set, replaces the
                    // derived height.
                    1 -> { // fitWidth
                        val targetWidth = if (customImageWidth > 0) customImageWidth else intrinsicWidth
                        val scale = targetWidth.toFloat() / intrinsicWidth
                        imageWidth = targetWidth
                        imageHeight = (intrinsicHeight * scale).toInt()
                        if (customImageHeight > 0) imageHeight = customImageHeight
                    }
                    // Example: an intrinsic 100 by 50 image with customImageHeight 25 gives scale
                    // 0.5 and a size of 50 by 25. A custom width, when set, replaces the derived
                    // width.
                    2 -> { // fitHeight
                        val targetHeight = if (customImageHeight > 0) customImageHeight else intrinsicHeight
                        val scale = targetHeight.toFloat() / intrinsicHeight
                        imageHeight = targetHeight
                        imageWidth = (intrinsicWidth * scale).toInt()
                        if (customImageWidth > 0) imageWidth = customImageWidth
                    }
                    3 -> { // center
                        imageWidth = if (customImageWidth > 0) customImageWidth else intrinsicWidth
                        imageHeight = if (customImageHeight > 0) customImageHeight else intrinsicHeight
                    }
                }

                // Keeps both sides at least 1 px, so a tiny scale cannot produce zero and make
                // onDraw and updateTextIndent skip the image.
                imageWidth = imageWidth.coerceAtLeast(1)
                imageHeight = imageHeight.coerceAtLeast(1)
                drawable.setBounds(0, 0, imageWidth, imageHeight)
            } else {
                // With neither drawable nor placeholder the size is zero, which removes the indent
                // and skips drawing.
                imageWidth = 0
                imageHeight = 0
            }
        } catch (e: Exception) {
            // Any failure falls back to 48 by 48 px, so room for the image is still kept.
            imageWidth = 48
            imageHeight = 48
            e.printStackTrace()
        }
    }

    /**
     * Rewrites the text so it carries exactly one LeadingMarginSpan over its full length. The
     * first line of each paragraph is indented by imageWidth plus imageTextSpacing, and other
     * lines by 0; for example, a 48 px image with 8 px spacing gives a 56 px indent. Without an
     * image, the margin spans are stripped. Returns at once while isSettingText is set or when the
     * text is empty.
     */
    internal fun updateTextIndent() {
        try {
            if (isSettingText) return

            val currentText = super.getText() ?: ""
            if (currentText.isEmpty()) return

            if ((leadingDrawable != null || showPlaceholder) && imageWidth > 0) {
                val indentPx = imageWidth + imageTextSpacing
                val leadingMarginSpan = LeadingMarginSpan.Standard(indentPx, 0)
                // An existing Spannable is edited in place, so its other spans stay; plain text is
                // wrapped in a new SpannableString.
                val spannable = currentText as? Spannable ?: SpannableString(currentText)

                // 移除旧span
                spannable.getSpans(0, spannable.length, LeadingMarginSpan::class.java)
                    .forEach { spannable.removeSpan(it) }

                // 添加新span，直接使用 LeadingMarginSpan.Standard
                spannable.setSpan(leadingMarginSpan, 0, spannable.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                // 使用 isSettingText 标志避免在 setText 中递归调用 updateTextIndent
                isSettingText = true
                super.setText(spannable, BufferType.SPANNABLE)
                isSettingText = false
            } else {
                // With no image, any margin spans are removed and the text is set again, so the
                // layout drops the indent.
                if (currentText is Spannable) {
                    // 移除所有 LeadingMarginSpan
                    currentText.getSpans(0, currentText.length, LeadingMarginSpan::class.java)
                        .forEach { currentText.removeSpan(it) }
                    // 使用 isSettingText 标志避免在 setText 中递归调用 updateTextIndent
                    isSettingText = true
                    super.setText(currentText, BufferType.SPANNABLE)
                    isSettingText = false
                } else {
                    // 如果不是Spannable，直接设置，不进行任何span操作
                    // 使用 isSettingText 标志避免在 setText 中递归调用 updateTextIndent
                    isSettingText = true
                    super.setText(currentText, BufferType.NORMAL)
                    isSettingText = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 出错时确保文本正常显示
            try {
                // The fallback resets the current text as a NORMAL buffer. If that also throws,
                // the view ends up with empty text.
                val currentText = super.getText()
                // 使用 isSettingText 标志避免在 setText 中递归调用 updateTextIndent
                isSettingText = true
                super.setText(currentText, BufferType.NORMAL)
                isSettingText = false
            } catch (e2: Exception) {
                isSettingText = true
                super.setText("", BufferType.NORMAL)
                isSettingText = false
                e2.printStackTrace()
            }
        }
    }

    /**
     * An external call stores the text with the flag raised and then applies the indent once.
     * Calls made while the flag is already set go straight to super.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        try {
            // 如果正在内部设置文本，直接调用 super.setText，避免递归
            if (isSettingText) {
                super.setText(text, type)
                return
            }

            // 设置标志，避免递归调用 updateTextIndent
            isSettingText = true
            try {
                // A null type is treated as NORMAL. The finally block lowers the flag even if
                // super throws, so later indent updates are not blocked.
                super.setText(text, type ?: BufferType.NORMAL)
            } finally {
                isSettingText = false
            }
            // Runs after the flag is lowered; with the flag still set, updateTextIndent would
            // return at once.
            updateTextIndent()
        } catch (e: Exception) {
            e.printStackTrace()
            // 出错时确保文本正常显示
            try {
                isSettingText = true
                try {
                    super.setText(text, BufferType.NORMAL)
                } finally {
                    isSettingText = false
                }
            } catch (e2: Exception) {
                isSettingText = true
                super.setText("", BufferType.NORMAL)
                isSettingText = false
                e2.printStackTrace()
            }
        }
    }

    /**
     * Paints the placeholder or leading drawable before the text, at paddingStart and centred on
     * the first line. super then draws the text, which the margin span has shifted clear of the
     * image.
     */
    override fun onDraw(canvas: Canvas) {
        try {
            val layout = layout
            if (layout != null && imageWidth > 0 && imageHeight > 0) {
                // 优先使用占位图，如果占位图为null则使用实际图片
                val drawableToDraw = when {
                    showPlaceholder && placeholderRectDrawable != null -> placeholderRectDrawable
                    else -> leadingDrawable
                }
                if (drawableToDraw != null) {
                    // 设置边界
                    drawableToDraw.setBounds(0, 0, imageWidth, imageHeight)

                    // 计算垂直居中位置
                    val lineBaseline = getLineBounds(0, null)
                    val fontMetrics = paint.fontMetricsInt
                    val textHeight = fontMetrics.descent - fontMetrics.ascent
                    val imageTop = lineBaseline + fontMetrics.ascent + (textHeight - imageHeight) / 2
                    val imageDrawTop = max(imageTop, 0)

                    canvas.save()
                    // Only the start padding is applied here; the vertical position comes from the
                    // line metrics above.
                    canvas.translate(paddingStart.toFloat(), imageDrawTop.toFloat())
                    drawableToDraw.draw(canvas)
                    canvas.restore()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // super.onDraw still runs after a caught drawing failure, so the text is drawn either way.
        super.onDraw(canvas)
    }

    /**
     * Every attach with a URL present restarts the load, which also puts the view back into the
     * placeholder state while the load runs.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()

        // 确保网络图片正确加载
        if (!leadingImageUrl.isNullOrEmpty()) {
            // 取消之前的Glide请求
            cancelGlideRequest()
            // 重置状态并重新加载
            isLoadingNetworkImage = false
            loadNetworkImage()
        }
    }

    /**
     * When the view or an ancestor becomes visible, this reloads the URL for the app skin or
     * re-picks the local drawable. Hiding either one cancels an in-flight load.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        when (visibility) {
            VISIBLE -> {
                try {
                    if (!leadingImageUrlLight.isNullOrEmpty() || !leadingImageUrlDark.isNullOrEmpty()) {
                        // 网络图片处理
                        val imageUrl = if (QSSkinManager.isAppDarkSkin()) {
                            // In dark skin, an empty or null dark URL falls back to the light URL.
                            leadingImageUrlDark?.takeIf { it.isNotEmpty() } ?: leadingImageUrlLight
                        } else {
                            leadingImageUrlLight
                        }
                        if (!imageUrl.isNullOrEmpty()) {
                            leadingImageUrl = imageUrl
                            loadNetworkImage()
                        }
                    } else if (leadingDrawable != null) {
                        updateDrawableForTheme()
                        invalidate()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            INVISIBLE, GONE -> {
                try {
                    cancelGlideRequest()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    /**
     * Handles a skin dispatch. The helper and onThemeChanged re-pick the images, every
     * ForegroundColorSpan is removed from the current text so the skin's text colour shows, and
     * then the indent and layout are refreshed.
     */
    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        super.handle(manager, skinIndex, theme, attrs)
        try {
            skinHelper.handleSkin()
            onThemeChanged()

            // 清除文本颜色相关的Span，确保皮肤切换时文本颜色正确更新
            if (this.text is Spannable) {
                val spannable = this.text as Spannable
                // Only ForegroundColorSpan is removed; other character styles and the
                // LeadingMarginSpan stay in place.
                spannable.getSpans(0, this.text.length, CharacterStyle::class.java)
                    .forEach { span ->
                        if (span is ForegroundColorSpan) {
                            spannable.removeSpan(span)
                        }
                    }
            }

            // 皮肤切换时，强制刷新文本缩进和布局，确保尺寸和位置正确
            forceUpdateTextIndent()

            // 强制刷新视图
            invalidate()
            requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 强制更新文本缩进，用于皮肤切换等场景
    fun forceUpdateTextIndent() {
        updateImageSize()
        updateTextIndent()
        invalidate()
    }

    /**
     * Cancels any in-flight load and re-picks the variants. It then reloads the chosen URL when
     * the view is visible, and finally refreshes size, indent and layout.
     */
    fun onThemeChanged() {
        try {
            cancelGlideRequest()
            updateDrawableForTheme()

            if (!leadingImageUrl.isNullOrEmpty() && visibility == VISIBLE) loadNetworkImage()

            // 皮肤切换时，强制刷新文本缩进和布局，确保尺寸和位置正确
            forceUpdateTextIndent()
            invalidate()
            requestLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the view to an empty state. Requests are cleared; every image source, size, spacing
     * and option goes back to its initial value; and the text is emptied with the flag raised, so
     * setText does not re-enter the indent logic.
     */
    fun reset() {
        // 取消所有网络请求
        if (isLoadingNetworkImage) {
            try {
                Glide.with(context).clear(imageTarget)
            } catch (e: Exception) {
                // 忽略清理异常
            }
        }

        // 重置所有状态变量
        isLoadingNetworkImage = false
        showPlaceholder = false
        placeholderRectDrawable = null

        // 重置所有图片相关属性
        leadingDrawable = null
        leadingDrawableLight = null
        leadingDrawableDark = null
        leadingImageUrl = null
        leadingImageUrlLight = null
        leadingImageUrlDark = null

        // 重置其他属性
        placeholderDrawable = null
        errorDrawable = null
        loadThumbnail = true

        // 重置尺寸属性
        imageWidth = 0
        imageHeight = 0
        customImageWidth = 0
        customImageHeight = 0

        // 重置间距和缩放
        imageTextSpacing = 0
        imageScaleType = 0

        // 清空文本
        isSettingText = true
        try {
            super.setText("", BufferType.NORMAL)
        } catch (e: Exception) {
            // 忽略设置文本时的异常
        } finally {
            isSettingText = false
        }

        // 重置后更新
        updateImageSize()
        updateTextIndent()
        invalidate()
    }
}
