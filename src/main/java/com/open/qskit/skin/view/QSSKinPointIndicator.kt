/*
 * Draws a row of page indicator items, one per page, with the selected item drawn at its own,
 * usually wider, size. Sizes, count, index and colors come from XML attributes, and setupViewPager
 * keeps the count and index in step with a ViewPager2. Colors are either one fixed pair, or light
 * and dark pairs chosen by a dark flag that the skin helper's callback updates before it redraws
 * the view. Skin dispatch reaches the helper through handle, and attach and detach are forwarded
 * to it.
 */
package com.open.qskit.skin.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import androidx.collection.SimpleArrayMap
import com.open.qskit.R
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import kotlin.math.max

/**
 * 圆点指示，使用自定样式
 */
class QSSKinPointIndicator(context: Context, attrs: AttributeSet? = null) : View(context, attrs), IQMUISkinHandlerView {

    private var normalItemWidth: Float
    private var normalItemHeight: Float
    private var itemRadius: Float
    private var selectItemWidth: Float
    private var selectItemHeight: Float
    private var space: Float
    private var count: Int
    private var index: Int

    /**
     * True only when all four light and dark color attributes are set; otherwise isDark never
     * changes and the fixed colors are used.
     */
    private var useSkinColor: Boolean = false
    private var isDark = false
    private var normalItemColorLight: Int = 0
    private var normalItemColorDark: Int = 0
    private var selectItemColorLight: Int = 0
    private var selectItemColorDark: Int = 0

    private var normalItemColor: Int = 0
    private var selectItemColor: Int = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    /**
     * The callback's flag drives repainting only in skin-color mode.
     */
    private val skinHelper = QSSkinViewHelper(context) {
        if (useSkinColor) {
            isDark = it
            invalidate()
        }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.QSSKinPointIndicator)
        // Defaults: 6 by 6 dp for normal items, 20 by 6 dp for the selected one, and 3 dp for both
        // the corner radius and the gap.
        val defaultItemWidth = dp2px(6).toFloat()
        val defaultItemHeight = dp2px(6).toFloat()
        val defaultItemRadius = dp2px(3).toFloat()
        val defaultSelectItemWidth = dp2px(20).toFloat()
        val defaultSelectItemHeight = dp2px(6).toFloat()
        val defaultSpace = dp2px(3).toFloat()

        normalItemWidth = array.getDimension(R.styleable.QSSKinPointIndicator_skin_normal_item_width, defaultItemWidth)
        normalItemHeight = array.getDimension(R.styleable.QSSKinPointIndicator_skin_normal_item_height, defaultItemHeight)
        itemRadius = array.getDimension(R.styleable.QSSKinPointIndicator_skin_item_radius, defaultItemRadius)
        selectItemWidth = array.getDimension(R.styleable.QSSKinPointIndicator_skin_select_item_width, defaultSelectItemWidth)
        selectItemHeight = array.getDimension(R.styleable.QSSKinPointIndicator_skin_select_item_height, defaultSelectItemHeight)
        space = array.getDimension(R.styleable.QSSKinPointIndicator_skin_space, defaultSpace)

        count = array.getInt(R.styleable.QSSKinPointIndicator_skin_count, 0)
        index = array.getInt(R.styleable.QSSKinPointIndicator_skin_index, 0)
        if (array.hasValue(R.styleable.QSSKinPointIndicator_skin_normal_color_light)
            && array.hasValue(R.styleable.QSSKinPointIndicator_skin_normal_color_dark)
            && array.hasValue(R.styleable.QSSKinPointIndicator_skin_select_color_light)
            && array.hasValue(R.styleable.QSSKinPointIndicator_skin_select_color_dark)) {
            useSkinColor = true
            // Starting flag, so the first draw matches the current skin before any change arrives.
            isDark = QSSkinManager.isDarkSkin(context)
            normalItemColorLight = array.getColor(R.styleable.QSSKinPointIndicator_skin_normal_color_light, Color.parseColor("#FFE8E8E8"))
            normalItemColorDark = array.getColor(R.styleable.QSSKinPointIndicator_skin_normal_color_dark, Color.parseColor("#0AFFFFFF"))
            selectItemColorLight = array.getColor(R.styleable.QSSKinPointIndicator_skin_select_color_light, Color.parseColor("#FF171D33"))
            selectItemColorDark = array.getColor(R.styleable.QSSKinPointIndicator_skin_select_color_dark, Color.parseColor("#FFF5B9BE"))
        } else {
            useSkinColor = false
            normalItemColor = array.getColor(R.styleable.QSSKinPointIndicator_skin_normal_color, Color.parseColor("#FFE8E8E8"))
            selectItemColor = array.getColor(R.styleable.QSSKinPointIndicator_skin_select_color, Color.parseColor("#FF171D33"))
        }
        array.recycle()
        // The layout preview shows three items with the middle one selected.
        if (isInEditMode) {
            count = 3
            index = 1
        }
    }

    fun setCount(count: Int) {
        // Only stores the count; the index keeps its value until the next setIndex.
        this.count = count
        postInvalidate()
    }

    fun setIndex(index: Int) {
        // Clamps into 0..count-1, e.g. 5 with count 3 gives 2; with count 0 the result is -1,
        // which is then raised to 0.
        this.index = if (index < this.count) {
            index
        } else {
            this.count - 1
        }
        if (this.index < 0) {
            this.index = 0
        }
        postInvalidate()
    }

    /**
     * Follows the pager: one point per page (its adapter must be set first), the current page
     * highlighted.
     */
    fun setupViewPager(viewPager: ViewPager2) {
        // The count is read once here, so later changes to the adapter size need a setCount call.
        setCount(viewPager.adapter?.itemCount ?: 0)
        setIndex(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setIndex(position)
            }
        })
    }

    /**
     * Called during QMUI skin dispatch for this view; defers to the same helper that owns the
     * dark-flag callback.
     */
    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        skinHelper.handleSkin()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
    }

    override fun getSuggestedMinimumHeight(): Int {
        // Lets default measurement leave room for the taller of the normal and selected items.
        return kotlin.math.max(super.getSuggestedMinimumHeight(), max(normalItemHeight, selectItemHeight).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) return
        if (count <= 0) return

        // Centers the row: the total width is count-1 normal items, one selected item and count-1
        // gaps; e.g. width 100, normal 6, selected 20, gap 3 and count 3 give (100-38)/2 = 31.
        val marginLeft = (measuredWidth - (normalItemWidth * (count - 1) + selectItemWidth + space * (count - 1))) / 2f

        val selectItemColor = if (useSkinColor) {
            if (isDark) { selectItemColorDark } else { selectItemColorLight }
        } else {
            this.selectItemColor
        }
        val normalItemColor = if (useSkinColor) {
            if (isDark) { normalItemColorDark } else { normalItemColorLight }
        } else {
            this.normalItemColor
        }
        for (i in 0 until count) {
            val left: Float
            val top: Float
            val right: Float
            val bottom: Float
            // Each item is centered vertically on its own height; with the numbers above and index
            // 1, item 0 spans 31..37 and the selected item spans 40..60.
            if (i == index) {
                paint.color = selectItemColor
                left = marginLeft + i * normalItemWidth + i * space
                top = (measuredHeight - selectItemHeight) / 2f
                right = left + selectItemWidth
                bottom = top + selectItemHeight
            } else {
                paint.color = normalItemColor
                // Items after the selected one are shifted by the selected width instead of one
                // normal width, so item 2 starts at 31+6+20+6 = 63, one gap after 60.
                left = if (i < index) {
                    marginLeft + i * normalItemWidth + i * space
                } else {
                    marginLeft + (i - 1) * normalItemWidth + selectItemWidth + i * space
                }
                top = (measuredHeight - normalItemHeight) / 2f
                right = left + normalItemWidth
                bottom = top + normalItemHeight
            }
            rect.set(left, top, right, bottom)
            // A zero or negative radius draws square corners.
            if (itemRadius > 0) {
                canvas.drawRoundRect(rect, itemRadius, itemRadius, paint)
            } else {
                canvas.drawRect(rect, paint)
            }
        }
    }

    /**
     * Reused for every item, so drawing allocates nothing.
     */
    val rect = RectF()
}
