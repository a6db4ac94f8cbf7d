/*
 * Draws a text block that flows around a sibling view in its upper corner and can end in an inline
 * suffix image. The wrap size comes from updateWrapDimensions, which runs from layout-change,
 * pre-draw and global-layout callbacks. It writes wrapWidth and wrapHeight, whose setters clear
 * the cached layouts and request a new measure. onMeasure then calls calculateLayout, which splits
 * the text into a narrowed first StaticLayout beside the wrap view and a full-width second one
 * below it. onDraw stacks the two, offsetting the second by firstBlockHeight. The skin helper
 * swaps the text colour and the suffix drawable between day and night, and re-lays out only when
 * the drawable changes.
 */
package com.valneno.smileback.course.detail.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.valneno.smileback.R
import com.open.qskit.skin.view.QSSkinViewHelper
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class JDCourseTitleWrapTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IQMUISkinHandlerView, ViewTreeObserver.OnGlobalLayoutListener {

    // --- 文本相关 ---
    var text: CharSequence = ""
        set(value) {
            // The null check lets assigning the same text again still rebuild the layouts when the
            // cache was cleared.
            if (field != value || layout1 == null) {
                field = value
                invalidateLayout()
            }
        }

    var maxLines: Int = Int.MAX_VALUE
        set(value) {
            if (field != value) {
                field = value
                invalidateLayout()
            }
        }

    /**
     * Only takes effect on API 23 and up, where buildStaticLayout passes it to the builder.
     */
    private var ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END
    /**
     * Defaults to 40px black text until styled attributes or setters replace it.
     */
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textSize = 40f
        color = Color.BLACK
    }

    // --- 绕排相关 ---
    private var wrapViewId: Int = View.NO_ID
    /**
     * Width, in pixels, by which the first block's lines are narrowed; it only has an effect when
     * wrapHeight is also positive.
     */
    var wrapWidth: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateLayout()
            }
        }
    /**
     * Vertical extent, measured from the text's top, that the narrowed lines must cover.
     */
    var wrapHeight: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateLayout()
            }
        }
    private var wrapView: View? = null
    private var wrapExtraMargin: Int = 0

    // 监听 View 尺寸变化
    private var wrapViewLayoutListener: View.OnLayoutChangeListener? = null
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    // --- 内部状态 ---
    private var layout1: StaticLayout? = null
    private var layout2: StaticLayout? = null
    /**
     * Height of layout1, used by onDraw as the vertical offset of layout2.
     */
    private var firstBlockHeight = 0
    /**
     * Content width of the last layout pass; -1 forces the first calculation, and
     * updateWrapDimensions uses it to cap the wrap width.
     */
    private var lastMeasuredWidth = -1

    // --- 夜间模式相关 ---
    private val skinHelper = QSSkinViewHelper(context) { isNight ->
        var colorChanged = false
        // The colour is swapped only when both light and dark colours are set, so a single
        // setTextColor value survives skin changes.
        if (textColorLight != null && textColorDark != null) {
            val newColor = (if (isNight) textColorDark else textColorLight)?.defaultColor ?: 0
            if (textPaint.color != newColor) {
                textPaint.color = newColor
                colorChanged = true
            }
        }

        // Night mode falls back to the light drawable when no dark one is set.
        val nextSuffixDrawable = if (isNight) suffixDrawableDark ?: suffixDrawableLight else suffixDrawableLight
        // A different suffix drawable can change line breaks, so it needs a new layout, while a
        // colour change only needs a redraw.
        if (currentSuffixDrawable != nextSuffixDrawable) {
            currentSuffixDrawable = nextSuffixDrawable
            invalidateLayout()
        } else if (colorChanged) {
            invalidate()
        }
    }

    private var textColorLight: ColorStateList? = null
    private var textColorDark: ColorStateList? = null

    // --- 后缀相关 ---
    private var suffixDrawableLight: Drawable? = null
    private var suffixDrawableDark: Drawable? = null
    private var suffixWidth = 0
    private var suffixHeight = 0
    private var suffixMargin = 0
    private var currentSuffixDrawable: Drawable? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDCourseTitleWrapTextView)

        typedArray.getString(3)?.let {
            if (it.isNotEmpty()) text = it
        }
        textPaint.textSize = typedArray.getDimension(0, textPaint.textSize)
        if (typedArray.hasValue(1)) {
            textPaint.color = typedArray.getColor(1, textPaint.color)
        }
        if (typedArray.hasValue(6)) {
            textColorLight = typedArray.getColorStateList(6)
        }
        if (typedArray.hasValue(5)) {
            textColorDark = typedArray.getColorStateList(5)
        }
        maxLines = typedArray.getInt(4, Int.MAX_VALUE)

        // Unknown values and the default of 3 both map to END.
        ellipsize = when (typedArray.getInt(2, 3)) {
            1 -> TextUtils.TruncateAt.START
            2 -> TextUtils.TruncateAt.MIDDLE
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MARQUEE
            else -> TextUtils.TruncateAt.END
        }

        wrapViewId = typedArray.getResourceId(13, View.NO_ID)
        wrapExtraMargin = typedArray.getDimensionPixelSize(12, 0)

        val resId = typedArray.getResourceId(9, 0)
        val resIdDark = typedArray.getResourceId(10, 0)

        if (resId != 0) {
            suffixDrawableLight = ContextCompat.getDrawable(context, resId)
        }
        if (resIdDark != 0) {
            suffixDrawableDark = ContextCompat.getDrawable(context, resIdDark)
        }

        // 如果 Dark Drawable 没找到，尝试使用 Light 的作为兜底
        if (suffixDrawableDark == null && suffixDrawableLight != null) {
            suffixDrawableDark = suffixDrawableLight
        }

        suffixWidth = typedArray.getDimensionPixelSize(11, 0)
        suffixHeight = typedArray.getDimensionPixelSize(7, 0)
        suffixMargin = typedArray.getDimensionPixelSize(8, 0)

        // The light drawable is sized first, so when no size attributes are set its intrinsic size
        // fills suffixWidth and suffixHeight and the dark drawable then gets the same bounds. For
        // example, a 24x24 light icon makes a 32x32 dark icon draw at 24x24.
        initSuffixDrawableBounds(suffixDrawableLight)
        initSuffixDrawableBounds(suffixDrawableDark)

        // 初始化当前显示的 Suffix
        currentSuffixDrawable = suffixDrawableLight

        typedArray.recycle()
        lastMeasuredWidth = -1
    }

    private fun initSuffixDrawableBounds(drawable: Drawable?) {
        if (drawable == null) return
        val w = if (suffixWidth > 0) suffixWidth else drawable.intrinsicWidth
        val h = if (suffixHeight > 0) suffixHeight else drawable.intrinsicHeight
        drawable.setBounds(0, 0, w, h)

        if (suffixWidth == 0) suffixWidth = w
        if (suffixHeight == 0) suffixHeight = h
    }

    /**
     * Clearing layout1 makes both onMeasure and onDraw rebuild the layouts.
     */
    private fun invalidateLayout() {
        layout1 = null
        layout2 = null
        requestLayout()
        invalidate()
    }

    // --- 生命周期 ---

    override fun onGlobalLayout() {
        updateWrapDimensions()
    }

    /**
     * Re-adds the pre-draw listener removed on detach and, when only an id was given, looks up the
     * wrap view in the parent first and then in the whole tree, skipping this view itself.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(this)
        preDrawListener?.let { viewTreeObserver.addOnPreDrawListener(it) }
        skinHelper.onAttachedToWindow()

        if (wrapView == null && wrapViewId != View.NO_ID) {
            val findView: View? = (parent as? View)?.findViewById<View>(wrapViewId) ?: rootView.findViewById(wrapViewId)
            if (findView != this) bindWrapView(findView, wrapExtraMargin)
        }
    }

    /**
     * The wrap view reference is kept, so a later attach does not look it up again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        preDrawListener?.let { viewTreeObserver.removeOnPreDrawListener(it) }
        wrapView?.removeOnLayoutChangeListener(wrapViewLayoutListener)
    }

    override fun handle(
        manager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme,
        attrs: SimpleArrayMap<String, Int>?
    ) {
        skinHelper.handleSkin()
    }

    // --- 公开 API ---

    fun setSkinTextColor(light: Int, dark: Int) {
        textColorLight = ColorStateList.valueOf(light)
        textColorDark = ColorStateList.valueOf(dark)
        skinHelper.handleSkin()
    }

    /**
     * Goes through the wrapWidth and wrapHeight setters, so the layouts are rebuilt only when a
     * wrap area was set.
     */
    fun clearWrap() {
        wrapView?.removeOnLayoutChangeListener(wrapViewLayoutListener)
        wrapView = null
        if (wrapWidth != 0 || wrapHeight != 0) {
            wrapWidth = 0
            wrapHeight = 0
            invalidateLayout()
        }
    }

    fun setTextSize(size: Float) {
        if (textPaint.textSize != size) {
            textPaint.textSize = size
            invalidateLayout()
        }
    }

    /**
     * Only a redraw is needed, since colour does not affect line breaks.
     */
    fun setTextColor(color: Int) {
        if (textPaint.color != color) {
            textPaint.color = color
            invalidate()
        }
    }

    private fun dp2px(dp: Float): Int {
        // Rounds to the nearest pixel; for example, 2dp at density 2.75 gives 5.5 + 0.5, which
        // becomes 6.
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Works out the area the wrap view covers next to the text. A missing, hidden or zero-sized
     * wrap view clears it. Until this view is laid out and the root has a width, the method does
     * nothing.
     */
    private fun updateWrapDimensions() {
        if (!isLaidOut || rootView.width <= 0) return
        val wv = wrapView
        if (wv == null) {
            if (wrapWidth != 0 || wrapHeight != 0) {
                wrapWidth = 0; wrapHeight = 0; invalidateLayout()
            }
            return
        }

        if (wv.visibility != View.VISIBLE || wv.width <= 0 || wv.height <= 0) {
            if (wrapWidth != 0 || wrapHeight != 0) {
                wrapWidth = 0; wrapHeight = 0; invalidateLayout()
            }
            return
        }

        var myTop = 0
        var btnTop = 0
        var btnBottom = 0
        val myParent = parent

        // Siblings are compared in parent coordinates; otherwise both views are placed in window
        // coordinates.
        if (wv.parent == myParent && myParent != null && myParent is View) {
            myTop = top + paddingTop
            btnTop = wv.top
            btnBottom = wv.bottom
        } else {
            val loc = IntArray(2)
            getLocationInWindow(loc)
            myTop = loc[1] + paddingTop
            wv.getLocationInWindow(loc)
            btnTop = loc[1]
            btnBottom = btnTop + wv.height
        }

        // The reserved height runs from the text's top to the wrap view's bottom. It is kept only
        // when the wrap view's top lies above the first line's lowest point. For example, text top
        // 100, font bottom 10 and wrap view from 90 to 160 give a wrapHeight of 60.
        val rawHeight = max(0, btnBottom - myTop)
        val isOnSameLine = (btnTop < myTop + textPaint.fontMetrics.bottom)
        val newHeight = if (isOnSameLine) rawHeight else 0

        var newWidth = wv.width + wrapExtraMargin

        // A wrap view wider than 80% of the content width turns wrapping off. For example, at
        // width 1000 a wrap of 850 is reset to 0, since calculateLayoutInternal needs both sizes
        // to be positive.
        val maxAllowedWidth = (lastMeasuredWidth * 0.8f).toInt()
        val isTooWide = lastMeasuredWidth > 0 && newWidth > maxAllowedWidth

        if (isTooWide) {
            newWidth = 0
        }

        // The setters already clear the layouts, so the change takes effect on the next measure.
        if (wrapHeight != newHeight || wrapWidth != newWidth) {
            wrapHeight = newHeight
            wrapWidth = newWidth
            invalidateLayout()
        }
    }

    /**
     * Swaps the layout-change listener from the old wrap view to the new one. The pre-draw
     * listener is created once and kept. The posted update catches sizes that are only known after
     * the next layout pass.
     */
    fun bindWrapView(view: View?, extraMargin: Int = 0) {
        wrapView?.removeOnLayoutChangeListener(wrapViewLayoutListener)
        wrapView = view
        wrapExtraMargin = extraMargin

        if (view != null) {
            wrapViewLayoutListener = OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                updateWrapDimensions()
            }
            view.addOnLayoutChangeListener(wrapViewLayoutListener)

            if (preDrawListener == null) {
                preDrawListener = ViewTreeObserver.OnPreDrawListener {
                    if (isAttachedToWindow && visibility == View.VISIBLE) {
                        updateWrapDimensions()
                    }
                    true
                }
                viewTreeObserver.addOnPreDrawListener(preDrawListener)
            }

            if (view.isAttachedToWindow) {
                updateWrapDimensions()
            }
        }
        post { updateWrapDimensions() }
    }

    /**
     * An unspecified width is treated as Int.MAX_VALUE, so the text lays out without wrapping and
     * the reported width comes from its widest line.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val readwidth = if (modeWidth == MeasureSpec.UNSPECIFIED) {
            Int.MAX_VALUE
        } else {
            sizeWidth
        }
        val availableWidth = max(0, readwidth - paddingLeft - paddingRight)

        // The wrap view is also resolved here, in case measuring happens before it has been found.
        if (wrapView == null && wrapViewId != View.NO_ID) {
            val findView: View? = (parent as? View)?.findViewById<View>(wrapViewId) ?: rootView.findViewById(wrapViewId)
            if (findView != this) bindWrapView(findView, wrapExtraMargin)
        }

        // Layouts are rebuilt only when the content width changes or they were cleared.
        if (lastMeasuredWidth != availableWidth || layout1 == null) {
            calculateLayout(availableWidth)
            lastMeasuredWidth = availableWidth
        }

        // Guards the height sum and draw against a missing layout, using at least 100px of width.
        if (layout1 == null) {
            layout1 = buildStaticLayout(text, max(100, availableWidth), maxLines)
        }

        // The two blocks are stacked, so their heights add up.
        val contentHeight = (layout1?.height ?: 0) + (layout2?.height ?: 0)
        val totalHeight = contentHeight + paddingTop + paddingBottom

        // An unspecified width reports the widest line, plus the room a narrower block leaves
        // beside the wrap view.
        val wantedWidth = if (modeWidth != MeasureSpec.UNSPECIFIED) readwidth else paddingLeft + paddingRight +
            listOfNotNull(layout1, layout2).maxOf { l -> (0 until l.lineCount).maxOf { ceil(l.getLineWidth(it)).toInt() } + availableWidth - l.width }

        setMeasuredDimension(
            resolveSize(wantedWidth, widthMeasureSpec),
            resolveSize(totalHeight, heightMeasureSpec)
        )
    }

    /**
     * If splitting throws, the whole text is laid out again in one block. The first retry uses 70%
     * of the width, at least 100px, so 500 becomes 350; the last try uses the raw width.
     */
    private fun calculateLayout(maxWidth: Int) {
        try {
            calculateLayoutInternal(maxWidth)
        } catch (e: Exception) {
            e.printStackTrace()
            val fallbackWidth = (maxWidth * 0.7f).toInt()
            try {
                layout1 = buildStaticLayout(text, max(100, fallbackWidth), maxLines)
                layout2 = null
                firstBlockHeight = layout1!!.height
            } catch (e2: Exception) {
                layout1 = buildStaticLayout(text, maxWidth, maxLines)
                layout2 = null
                firstBlockHeight = layout1!!.height
            }
        }
    }

    private fun calculateLayoutInternal(maxWidth: Int) {
        val workingText = text
        // A zero width still gets a 100px layout, so there is something to measure and draw.
        if (maxWidth <= 0) {
            layout1 = buildStaticLayout(workingText, 100, maxLines)
            layout2 = null
            firstBlockHeight = 0
            return
        }

        if (wrapWidth > 0 && wrapHeight > 0) {
            val restrictedWidth = max(0, maxWidth - wrapWidth)

            // Wrapping is dropped when the narrowed width would fall below 100px. For example,
            // 300px content with a 220px wrap leaves 80px.
            if (restrictedWidth < 100) {
                layout1 = makeLayoutWithSuffix(workingText, maxWidth, maxLines)
                layout2 = null
                firstBlockHeight = layout1?.height ?: 0
                return
            }

            // Counts how many lines of an unlimited narrow layout start above the wrap bottom,
            // minus a 2dp gap. With wrapHeight 60, a gap of 6 and line tops 0, 50 and 100, the
            // first two lines stay narrow.
            val tempLayout = buildStaticLayout(workingText, restrictedWidth, Int.MAX_VALUE)
            val lineCount = tempLayout.lineCount
            var cutLineIndex = 0

            if (lineCount > 0) {
                val bottomSafetyGap = dp2px(2f)
                for (i in 0 until lineCount) {
                    if (tempLayout.getLineTop(i) < wrapHeight - bottomSafetyGap) {
                        cutLineIndex++
                    } else {
                        break
                    }
                }
            }

            // This happens when the text has no lines, or when wrapHeight is no larger than the
            // gap, so even the first line starts below it.
            if (cutLineIndex <= 0) {
                layout1 = makeLayoutWithSuffix(workingText, maxWidth, maxLines)
                layout2 = null
                firstBlockHeight = layout1?.height ?: 0
                return
            }

            // The narrow block has no suffix. The suffix only appears in layout2, so it is not
            // drawn when the text or maxLines run out inside the first block.
            // Unless maxLines ends inside it, the block gets only its own lines' text, since an
            // ellipsized last line would take in the rest of the text.
            val safeCutLimit = min(cutLineIndex, maxLines)
            val firstBlockText = if (safeCutLimit < maxLines) workingText.subSequence(0, tempLayout.getLineEnd(safeCutLimit - 1)) else workingText
            layout1 = buildStaticLayout(firstBlockText, restrictedWidth, safeCutLimit)

            // Character offset where the narrow block ends and the full-width remainder begins.
            var cutOffset = 0
            if (safeCutLimit > 0) {
                cutOffset = layout1?.getLineEnd(safeCutLimit - 1) ?: 0
            }

            firstBlockHeight = layout1?.height ?: 0

            // The remainder uses the full width and the lines maxLines leaves over. For example,
            // maxLines 3 with two narrow lines leaves it one line.
            if (cutOffset < workingText.length && safeCutLimit < maxLines) {
                val remainder = workingText.subSequence(cutOffset, workingText.length)
                layout2 = makeLayoutWithSuffix(remainder, maxWidth, maxLines - safeCutLimit)
            } else {
                layout2 = null
            }

        } else {
            layout1 = makeLayoutWithSuffix(workingText, maxWidth, maxLines)
            layout2 = null
            firstBlockHeight = layout1?.height ?: 0
        }
    }

    /**
     * Appends the suffix as an image span on one placeholder character, preceded by a plain space
     * when a margin is set. If the result needs more than maxLines lines, the text from the last
     * allowed line onward is ellipsized into the width left after the suffix, so the image stays
     * visible.
     */
    private fun makeLayoutWithSuffix(
        baseText: CharSequence,
        width: Int,
        maxLines: Int
    ): StaticLayout {
        // 使用当前主题下应该展示的 Suffix Drawable (可能是 Light 也可能是 Dark)
        val drawable = currentSuffixDrawable ?: return buildStaticLayout(baseText, width, maxLines)

        // Below 50px the suffix is left off entirely.
        if (width < 50) return buildStaticLayout(baseText, width, maxLines)

        val builder = SpannableStringBuilder(baseText)
        if (suffixMargin > 0) builder.append(" ")
        val spanStart = builder.length
        builder.append(" ")
        builder.setSpan(CenterImageSpan(drawable), spanStart, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val estimationLayout = buildStaticLayout(builder, width, Int.MAX_VALUE)

        if (estimationLayout.lineCount <= maxLines) {
            return buildStaticLayout(builder, width, maxLines)
        }

        val lastLineIndex = maxLines - 1
        val allLayout = buildStaticLayout(baseText, width, Int.MAX_VALUE)
        // If the plain text has fewer lines than maxLines, nothing is left to ellipsize.
        val lastLineStart = if (lastLineIndex < allLayout.lineCount) allLayout.getLineStart(lastLineIndex) else baseText.length

        // With a width of 600, a 40px suffix and an 8px margin, the last line's text is ellipsized
        // into 552px.
        val extraSpacing = suffixWidth + suffixMargin
        val truncWidth = max(0, width - extraSpacing)
        val textToEllipsize = if (lastLineStart < baseText.length) baseText.subSequence(lastLineStart, baseText.length) else ""

        // Below 21px there is no room to measure, so a literal "..." stands in for the tail.
        val ellipsizedText = if (truncWidth > 20) {
            TextUtils.ellipsize(textToEllipsize, textPaint, truncWidth.toFloat(), TextUtils.TruncateAt.END)
        } else {
            "..."
        }

        val newBuilder = SpannableStringBuilder()
        if (lastLineStart > 0) newBuilder.append(baseText.subSequence(0, lastLineStart))
        newBuilder.append(ellipsizedText)

        if (suffixMargin > 0) newBuilder.append(" ")
        val newSpanStart = newBuilder.length
        newBuilder.append(" ")
        newBuilder.setSpan(CenterImageSpan(drawable), newSpanStart, newBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return buildStaticLayout(newBuilder, width, maxLines)
    }

    /**
     * On API 23 and up, maxLines and ellipsize cut the text at the full width. The older
     * constructor takes neither, so there the layouts always hold every line.
     */
    private fun buildStaticLayout(source: CharSequence, width: Int, lines: Int): StaticLayout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(source, 0, source.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, 1f)
                .setIncludePad(true)
                .setMaxLines(lines)
                .apply {
                    ellipsize?.let { setEllipsize(it).setEllipsizedWidth(width) }
                }
                .build()
        } else {
            StaticLayout(source, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        }
    }

    /**
     * Rebuilds from the current width if the layouts were cleared after the last measure, for
     * example by a skin change.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (layout1 == null && width > 0) {
            calculateLayout(max(0, width - paddingLeft - paddingRight))
        }
        canvas.withTranslation(paddingLeft.toFloat(), paddingTop.toFloat()) {
            layout1?.draw(this)
            if (layout2 != null) {
                val layout2Top = if (layout1 != null) firstBlockHeight.toFloat() else 0f
                withTranslation(0f, layout2Top) {
                    layout2?.draw(this)
                }
            }
        }
    }

    /**
     * Vertically centres the image on the text's ascent-descent midpoint. With baseline 100,
     * ascent -40 and descent 10, the midpoint is 85, so a 30px-high drawable is drawn from 70 to
     * 100.
     */
    private class CenterImageSpan(drawable: Drawable) : ImageSpan(drawable) {
        override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
            val d = drawable
            val fm = paint.fontMetricsInt
            val transY = y + (fm.descent + fm.ascent) / 2 - (d.bounds.bottom / 2)
            canvas.withTranslation(x, transY.toFloat()) { d.draw(this) }
        }
    }
}
