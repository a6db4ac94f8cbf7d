/*
 * Draws plain text through a StaticLayout, cutting it to a line limit with an end ellipsis plus a
 * text or drawable toggle at the right edge of the last visible line, and optionally draws a label
 * at the start of the first line while that line is indented to make room. setup or the XML
 * attributes store a config object. onMeasure rebuilds the layout from the text, the config and
 * the current state, and derives the height. onDraw paints the label, the text and the toggle, and
 * records the hit rectangles that onTouchEvent uses to call toggleState, which then asks for a new
 * layout. Expand state is kept per "groupId:itemId" key in a map shared by every instance, so a
 * reused view can restore it through setItemInfo.
 */
package com.valneno.module.course.evaluate.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.collection.SimpleArrayMap
import androidx.core.content.ContextCompat
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinViewHelper
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager

/**
 * 支持精品标签、状态回显的可收起展开文本组件
 *
 * - 精品标签绘制在首行行首，文本首行通过缩进为其留出空间
 */
class JDCourseExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IQMUISkinHandlerView {

    /**
     * The companion data is shared by all instances in the process: the state map outlives any
     * single view, and the instance set lets the static clear functions reach attached views.
     */
    companion object {
        private const val TAG = "JDExpandableTextView"
        private const val FEATURED_MARGIN = 8f
        /**
         * Used only multiplied by 8, as a 32 px allowance in calculateTotalHeight.
         */
        private const val EXPAND_ACTION_MARGIN = 4f
        /**
         * Compared against raw MotionEvent coordinates, so the slop is 8 pixels and does not scale
         * with density.
         */
        private const val TOUCH_SLOP = 8f
        /**
         * Added as plain pixels to the label width to form the first-line indent; a 60 px wide
         * label gives a 68 px indent.
         */
        private const val FEATURED_MARGIN_END = 8f          // 精品标签右侧间距
        
        // 用于存储每个 itemId 的展开状态
        private val expandStateMap = mutableMapOf<String, Boolean>()
        
        // 需要管理的实例列表
        private val activeInstances = mutableSetOf<JDCourseExpandableTextView>()

        /**
         * 清除所有展开状态
         */
        fun clearAllStates() {
            // The map is cleared first, but for each attached instance that was expanded and has
            // an itemId, the isExpanded setter writes a false entry back under its key and
            // notifies its listener.
            expandStateMap.clear()
            activeInstances.forEach { it.isExpanded = false }
        }

        /**
         * 清除特定组的展开状态
         */
        fun clearGroupStates(groupId: String) {
            // Keys are copied to a list before the loop so that removing entries does not change
            // the collection being iterated. The match uses the "groupId:" prefix that setItemInfo
            // builds, so clearing group "a" leaves keys such as "ab:1" alone.
            expandStateMap.keys.toList().forEach {
                if (it.startsWith("$groupId:")) {
                    expandStateMap.remove(it)
                }
            }
            // As in clearAllStates, an expanded instance in the group writes false back into the
            // map under its own key when it collapses here.
            activeInstances.filter { it.groupId == groupId }.forEach {
                it.isExpanded = false
            }
        }
    }

    // ===== UI组件 =====
    private val textPaint: TextPaint
    /**
     * Its color is set by the skin callback, and its size and color are overwritten from a
     * TextStyle in setupPaint, createTextLayout and drawExpandAction.
     */
    private val actionPaint: TextPaint
    /**
     * Rebuilt on every successful onMeasure with non-empty text; onDraw, calculateTotalHeight and
     * drawExpandAction all read this one instance.
     */
    private var textLayout: StaticLayout? = null
    private var expandActionLayout: StaticLayout? = null
    private var expandActionDrawable: Drawable? = null

    // ===== 数据模型 =====
    private var text: String = ""
    /**
     * Stays null until setup runs, and while it is null the public setters below do nothing.
     */
    private var config: JDCourseExpandableTextConfig? = null
    /**
     * Filled only by prepareFeaturedDrawable; onDraw paints this field instead of reading the
     * drawable from the style directly.
     */
    private var featuredDrawable: Drawable? = null
    private var customFeaturedView: View? = null
    /**
     * -1 means no lookup is pending. initAttributes sets it when the label view cannot be found
     * yet, and onAttachedToWindow resolves it.
     */
    private var pendingFeaturedViewId: Int = -1
    /**
     * -1 means the size was not given in XML, so the resolved view's own width and height are
     * used.
     */
    private var pendingFeaturedWidth: Int = -1
    private var pendingFeaturedHeight: Int = -1

    // ===== 状态管理 =====
    private var currentState: ExpandState = ExpandState.Collapsed

    /**
     * Set by createTextLayout to whether the full text has more lines than the limit; it is only
     * valid after a measure pass and gates the toggle drawing and the toggle hit test.
     */
    private var needExpandAction = false
    
    // 标识符用于状态管理
    private var groupId: String? = null
    /**
     * Holds the combined "groupId:itemId" key, not the raw item id; it is the key used for every
     * expandStateMap read and write.
     */
    private var itemId: String? = null

    // ===== 交互控制 =====
    private var isExpandActionPressed = false
    /**
     * Position of ACTION_DOWN, used as the origin for the slop check in ACTION_MOVE.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * In view coordinates, written by drawExpandAction on each draw and cleared by toggleState
     * until the next draw records it again.
     */
    private var expandActionClickRegion: RectF? = null
    /**
     * Covers the whole text layout area offset by the padding, so a press anywhere on the text
     * counts as a hit.
     */
    private var textClickRegion: RectF? = null

    // ===== 皮肤支持 =====
    private val skinHelper: QSSkinViewHelper
    
    // ===== 颜色值 =====
    private var textColorLight: Int = 0
    /**
     * The four color fields are assigned only in initAttributes, so they stay 0 when the view is
     * created without an AttributeSet.
     */
    private var textColorDark: Int = 0
    private var expandActionTextColorLight: Int = 0
    private var expandActionTextColorDark: Int = 0

    // ===== 监听器 =====
    private var stateChangeListener: OnStateChangeListener? = null

    // 调试模式
    private var DEBUG_MODE = false

    // ===== 枚举定义 =====
    /**
     * 展开状态
     */
    enum class ExpandState {
        Expanded,
        Collapsed
    }

    /**
     * 状态变更监听
     */
    interface OnStateChangeListener {
        /**
         * Called from the isExpanded setter and toggleState only; setItemInfo and clearState
         * change the state without calling it.
         */
        fun onStateChanged(view: JDCourseExpandableTextView, newState: ExpandState)
    }

    /**
     * The paints must exist before initAttributes runs, because it calls setup, which writes to
     * both paints, and the skin callback below also captures them.
     */
    init {
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        actionPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        // The callback picks each paint color from its light or dark pair for the active skin and
        // only invalidates, because a color change does not change line breaks.
        skinHelper = QSSkinViewHelper(context) { _ ->
            textPaint.color = if (QSSkinManager.isDarkSkin(context)) textColorDark else textColorLight
            actionPaint.color = if (QSSkinManager.isDarkSkin(context)) expandActionTextColorDark else expandActionTextColorLight
            invalidate()
        }

        // Without attrs, config stays null and nothing is drawn until setup is called.
        attrs?.let { initAttributes(it) }
        
        // Does nothing while config is null; when attributes were read, setup has already applied
        // the paint values.
        setupPaint()
        
        // Clickable and focusable let performClick in onTouchEvent reach click listeners and
        // accessibility services.
        isClickable = true
        isFocusable = true
    }

    /**
     * 初始化XML属性
     */
    private fun initAttributes(attrs: AttributeSet) {
        // No default style attribute or resource is passed, so values come only from the XML
        // attributes and the theme, with the fallbacks below used otherwise. The array is recycled
        // only after setup has consumed every value.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.JDCourseExpandableTextView,
            0, 0
        )
        
        // 获取颜色值
        textColorLight = typedArray.getColor(
            R.styleable.JDCourseExpandableTextView_textColorLight,
            ContextCompat.getColor(context, android.R.color.black)
        )
        textColorDark = typedArray.getColor(
            R.styleable.JDCourseExpandableTextView_textColorDark,
            ContextCompat.getColor(context, android.R.color.white)
        )
        // The toggle colors fall back to the framework holo blue colors when the attributes are
        // absent.
        expandActionTextColorLight = typedArray.getColor(
            R.styleable.JDCourseExpandableTextView_expandActionTextColorLight,
            ContextCompat.getColor(context, android.R.color.holo_blue_light)
        )
        expandActionTextColorDark = typedArray.getColor(
            R.styleable.JDCourseExpandableTextView_expandActionTextColorDark,
            ContextCompat.getColor(context, android.R.color.holo_blue_dark)
        )

        // 基础配置
        val text = typedArray.getString(17) ?: ""
        // The fallback is 14sp converted to pixels with the current display metrics; at a scaled
        // density of 3 that is 42 px.
        val textSize = typedArray.getDimension(
            20,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, typedArray.resources.displayMetrics)
        )
        val maxCollapsedLines = typedArray.getInteger(R.styleable.JDCourseExpandableTextView_maxCollapsedLines, 3)
        val lineSpacingExtra = typedArray.getDimension(R.styleable.JDCourseExpandableTextView_lineSpacingExtra, 0f)
        val lineSpacingMultiplier = typedArray.getFloat(R.styleable.JDCourseExpandableTextView_lineSpacingMultiplier, 1f)

        // 展开按钮样式
        val expandActionStyleType = typedArray.getInteger(R.styleable.JDCourseExpandableTextView_expandActionStyle, 0)
        // A value of 1 asks for drawable toggles and any other value gives a text toggle.
        val expandActionStyle = when (expandActionStyleType) {
            1 -> {
                val expandedDrawable = typedArray.getDrawable(R.styleable.JDCourseExpandableTextView_expandedDrawable)
                val collapsedDrawable = typedArray.getDrawable(R.styleable.JDCourseExpandableTextView_collapsedDrawable)
                // Both drawables are required; if either is missing, the default text toggle with
                // "收起"/"展开" at 14sp is used instead.
                if (expandedDrawable != null && collapsedDrawable != null) {
                    ExpandActionStyle.DrawableStyle(expandedDrawable, collapsedDrawable)
                } else {
                    // 降级到文字样式
                    createDefaultTextStyle()
                }
            }
            else -> {
                val expandedText = typedArray.getString(R.styleable.JDCourseExpandableTextView_expandedText) ?: "收起"
                val collapsedText = typedArray.getString(R.styleable.JDCourseExpandableTextView_collapsedText) ?: "展开"
                val actionTextSize = typedArray.getDimension(
                    R.styleable.JDCourseExpandableTextView_expandActionTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, typedArray.resources.displayMetrics)
                )
                // The color is fixed into the style here from whichever skin is active while the
                // attributes are read.
                val textColor = if (QSSkinManager.isDarkSkin(context)) expandActionTextColorDark else expandActionTextColorLight
                ExpandActionStyle.TextStyle(expandedText, collapsedText, textColor, actionTextSize)
            }
        }

        // 精品标签配置
        val showFeatured = typedArray.getBoolean(R.styleable.JDCourseExpandableTextView_showFeatured, false)
        val featuredStyleType = typedArray.getInteger(R.styleable.JDCourseExpandableTextView_featuredStyle, 0)
        // A value of 1 points at a view found in the parent, 0 uses a drawable, and any other
        // value gives no label.
        val featuredStyle = when (featuredStyleType) {
            1 -> {
                val customViewId = typedArray.getResourceId(8, -1)
                if (customViewId != -1) {
                    // 在父布局中查找自定义标签视图
                    val parent = this.parent as? ViewGroup
                    // During inflation the constructor runs before the view is added to a parent,
                    // so parent is usually null here and the pending branch is taken.
                    val view = parent?.findViewById<View>(customViewId)
                    if (view != null) {
                        // The view's width and height are 0 until it has been laid out, so the
                        // fallback sizes here can be 0.
                        val width = typedArray.getDimensionPixelSize(
                            R.styleable.JDCourseExpandableTextView_featuredWidth,
                            view.width
                        )
                        val height = typedArray.getDimensionPixelSize(
                            R.styleable.JDCourseExpandableTextView_featuredHeight,
                            view.height
                        )
                        customFeaturedView = view
                        FeaturedStyle.CustomViewStyle(view, width, height)
                    } else {
                        // The parent is not known yet, so the lookup runs again on attach.
                        pendingFeaturedViewId = customViewId
                        // A default of -1 records that no explicit size was given, so
                        // onAttachedToWindow falls back to the view's own size.
                        pendingFeaturedWidth = typedArray.getDimensionPixelSize(R.styleable.JDCourseExpandableTextView_featuredWidth, -1)
                        pendingFeaturedHeight = typedArray.getDimensionPixelSize(R.styleable.JDCourseExpandableTextView_featuredHeight, -1)
                        // A null style means no label and no first-line indent until the lookup
                        // succeeds on attach.
                        null
                    }
                } else null
            }
            0 -> {
                // Without featuredWidth or featuredHeight, the label takes the drawable's
                // intrinsic size, which is -1 for drawables that have no intrinsic size.
                val drawable = typedArray.getDrawable(R.styleable.JDCourseExpandableTextView_featuredDrawable)
                if (drawable != null) {
                    val width = typedArray.getDimensionPixelSize(
                        R.styleable.JDCourseExpandableTextView_featuredWidth,
                        drawable.intrinsicWidth
                    )
                    val height = typedArray.getDimensionPixelSize(
                        R.styleable.JDCourseExpandableTextView_featuredHeight,
                        drawable.intrinsicHeight
                    )
                    FeaturedStyle.DrawableStyle(drawable, width, height)
                } else null
            }
            else -> null
        }

        // 使用 QSSkinManager 获取当前皮肤颜色
        val currentTextColor = if (QSSkinManager.isDarkSkin(context)) textColorDark else textColorLight

        // 创建配置对象
        val expandableConfig = JDCourseExpandableTextConfig(
            maxCollapsedLines = maxCollapsedLines,
            expandActionStyle = expandActionStyle,
            featuredStyle = featuredStyle,
            showFeatured = showFeatured,
            textColor = currentTextColor,
            textSize = textSize,
            lineSpacingMultiplier = lineSpacingMultiplier,
            lineSpacingExtra = lineSpacingExtra
        )

        // 记录配置信息用于调试
        android.util.Log.d(TAG, "initAttributes - maxCollapsedLines: $maxCollapsedLines, showFeatured: $showFeatured, expandActionStyle: $expandActionStyleType, textSize: $textSize")

        // 初始化文本
        setup(text, expandableConfig)

        // Recycled only after every value has been read and passed into setup.
        typedArray.recycle()
    }
    
    /**
     * 创建默认的文字样式展开按钮
     */
    private fun createDefaultTextStyle(): ExpandActionStyle.TextStyle {
        // Used both when the drawable toggle lacks one of its drawables and when setup receives a
        // config without a toggle style.
        val textColor = if (QSSkinManager.isDarkSkin(context)) expandActionTextColorDark else expandActionTextColorLight
        val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
        return ExpandActionStyle.TextStyle("收起", "展开", textColor, textSize)
    }

    /**
     * 设置文本和配置
     */
    fun setup(text: String, config: JDCourseExpandableTextConfig) {
        // Replaces the text and the whole config but leaves currentState alone, so a view that was
        // expanded stays expanded after a new setup.
        android.util.Log.e(TAG, "【Debug】setup开始: text长度=${text.length}, maxCollapsedLines=${config.maxCollapsedLines}")

        this.text = text
        this.config = config
        
        // 未设置展开样式时使用默认样式
        if (config.expandActionStyle == null) {
            android.util.Log.e(TAG, "【Debug】使用默认展开按钮样式")
            // The copy keeps the caller's config object unchanged; only this view's stored copy
            // gains the default style.
            this.config = this.config?.copy(expandActionStyle = createDefaultTextStyle())
        }
        
        // Both calls read this.config, so they must follow the assignments above.
        setupPaint()
        prepareFeaturedDrawable()
        
        android.util.Log.d(TAG, "【Debug】setup完成: expandActionStyle=${this.config?.expandActionStyle != null}")

        // Line breaks depend on the text and the text size, so a new measure pass is needed and
        // not only a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * 设置状态变更监听器
     */
    fun setOnStateChangeListener(listener: OnStateChangeListener?) {
        this.stateChangeListener = listener
    }
    
    /**
     * 设置状态回显的标识符
     */
    fun setItemInfo(groupId: String, itemId: String, initialExpanded: Boolean = false) {
        // An entry already stored in the map for the key wins over initialExpanded. If the key
        // equals the current one, nothing changes, so calling again with a different
        // initialExpanded has no effect. groupId is updated either way. The listener is not
        // notified.
        this.groupId = groupId
        val key = "$groupId:$itemId"
        
        if (this.itemId != key) {
            this.itemId = key
            
            // 从状态Map恢复状态
            val savedState = expandStateMap[key]
            // Only a missing key falls back to initialExpanded; a stored false keeps the item
            // collapsed even when initialExpanded is true.
            currentState = if (savedState ?: initialExpanded) {
                ExpandState.Expanded
            } else {
                ExpandState.Collapsed
            }
            
            requestLayout()
            invalidate()
        }
    }
    
    /**
     * 获取当前展开状态
     */
    var isExpanded: Boolean
        get() = currentState == ExpandState.Expanded
        set(value) {
            // Does nothing when the state is unchanged. It saves the new value only when
            // setItemInfo has set a key, and it notifies the listener after asking for a new
            // layout.
            val newState = if (value) ExpandState.Expanded else ExpandState.Collapsed
            if (currentState != newState) {
                currentState = newState
                
                // 保存到状态Map
                itemId?.let { expandStateMap[it] = value }
                
                requestLayout()
                invalidate()
                stateChangeListener?.onStateChanged(this, currentState)
            }
        }

    /**
     * 清除状态
     */
    fun clearState() {
        // Removes the saved entry and collapses silently: the listener is not called.
        itemId?.let { expandStateMap.remove(it) }
        
        if (currentState != ExpandState.Collapsed) {
            currentState = ExpandState.Collapsed
            requestLayout()
            invalidate()
        }
    }
    
    /**
     * Removal from activeInstances means the static clear functions reach only views that are
     * currently attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        skinHelper.onDetachedFromWindow()
        activeInstances.remove(this)
    }

    /**
     * 切换展开状态
     */
    fun toggleState() {
        // Works like the isExpanded setter but also drops the old toggle hit rectangle, since the
        // toggle moves once the layout changes. It notifies the listener before asking for a new
        // layout.
        val newState = when (currentState) {
            ExpandState.Expanded -> ExpandState.Collapsed
            ExpandState.Collapsed -> ExpandState.Expanded
        }
        
        if (currentState != newState) {
            currentState = newState
            
            // 更新状态Map
            itemId?.let { expandStateMap[it] = (newState == ExpandState.Expanded) }
            
            // 清除旧的点击区域
            expandActionClickRegion = null
            
            stateChangeListener?.onStateChanged(this, currentState)
            requestLayout()
            invalidate()
            
            android.util.Log.d(TAG, "toggleState - New state: $newState")
        }
    }

    /**
     * Applies the text size and the skin-dependent text color; the toggle paint is set only for a
     * TextStyle, and drawable toggles need no paint.
     */
    private fun setupPaint() {
        config?.let {
            textPaint.textSize = it.textSize
            // 使用当前皮肤的颜色
            textPaint.color = if (QSSkinManager.isDarkSkin(context)) textColorDark else textColorLight

            // 设置展开按钮画笔
            it.expandActionStyle?.let { style ->
                when (style) {
                    is ExpandActionStyle.TextStyle -> {
                        actionPaint.textSize = style.textSize
                        actionPaint.color = style.textColor
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Called from onMeasure with the full measured width. An empty text or a width of 0 or less
     * returns an empty zero-width layout and leaves needExpandAction as it was.
     */
    private fun createTextLayout(text: String, width: Int): StaticLayout {
        if (text.isEmpty() || width <= 0) {
            android.util.Log.e(TAG, "【Debug】createTextLayout: 文本为空或宽度无效 text.isEmpty=${text.isEmpty()}, width=$width")
            return StaticLayout("", textPaint, 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        }

        // 预计算展开按钮宽度
        val expandActionWidth = when (val style = config?.expandActionStyle) {
            is ExpandActionStyle.TextStyle -> {
                // The collapsed label is measured because only the collapsed state ellipsizes text
                // to make room for the toggle.
                actionPaint.textSize = style.textSize
                actionPaint.color = style.textColor
                actionPaint.measureText(style.collapsedText)
            }
            is ExpandActionStyle.DrawableStyle -> {
                // A drawable toggle reserves its intrinsic width.
                style.collapsedDrawable.intrinsicWidth.toFloat()
            }
            else -> 0f
        }

        // 设置可用宽度
        val availableWidth = width - paddingStart - paddingEnd
        
        android.util.Log.d(TAG, "【Debug】createTextLayout: 可用宽度=$availableWidth, 文本长度=${text.length}, 当前状态=$currentState")
        
        // 预留精品标签占位空间
        var featuredPlaceholderWidth = 0
        // The indent exists only when the label is both enabled and has a style; otherwise the
        // first line starts at the left edge.
        if (config?.showFeatured == true && config?.featuredStyle != null) {
            // 预留标签宽度 + 右侧间距
            featuredPlaceholderWidth = when (val featuredStyle = config?.featuredStyle) {
                is FeaturedStyle.DrawableStyle -> {
                    featuredStyle.width + FEATURED_MARGIN_END.toInt()
                }
                is FeaturedStyle.CustomViewStyle -> {
                    featuredStyle.width + FEATURED_MARGIN_END.toInt()
                }
                else -> 0
            }
        }
        
        // Example: a 1080 px wide view with 32 px padding on both sides lays out text 1016 px
        // wide.
        val contentWidth = availableWidth
        
        // 先创建一个临时布局来检查总行数
        val tempLayout = StaticLayout(
            text,
            textPaint,
            contentWidth,
            Layout.Alignment.ALIGN_NORMAL,
            config?.lineSpacingMultiplier ?: 1f,
            config?.lineSpacingExtra ?: 0f,
            true
        )
        
        // The line count comes from the full text at the same width without the label indent and
        // without a line limit.
        val totalLines = tempLayout.lineCount
        // The limit falls back to 4 only when config is null. The comparison below is strict: 5
        // lines with a limit of 3 need a toggle, and exactly 3 lines do not.
        val maxCollapsedLines = config?.maxCollapsedLines ?: 4
        
        // 判断是否需要展开按钮
        needExpandAction = totalLines > maxCollapsedLines
        
        android.util.Log.e(TAG, "【Debug】createTextLayout: 实际总行数=$totalLines, 最大折叠行数=$maxCollapsedLines, 需要展开按钮=$needExpandAction")

        // StaticLayout.Builder, with its indent and max-line settings, requires API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 使用 StaticLayout.Builder 支持首行缩进
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(config?.lineSpacingExtra ?: 0f, config?.lineSpacingMultiplier ?: 1f)
                
            // 设置首行缩进（为精品标签预留空间）
            val leadingMargins = IntArray(text.length) { index ->
                if (index == 0) {
                    // setIndents reads the array per line, so only the first entry matters here:
                    // the first line is indented by the label width plus its margin and every
                    // later line by 0.
                    featuredPlaceholderWidth  // 首行增加缩进
                } else 0
            }
            builder.setIndents(leadingMargins, null)

            // Only the collapsed state with overflowing text is cut. Ellipsizing at the end leaves
            // room for the toggle: 1016 px minus an 84 px label minus 1dp (3 px at density 3)
            // gives 929 px of text on the last kept line.
            if (currentState == ExpandState.Collapsed && needExpandAction) {
                builder.setMaxLines(maxCollapsedLines)
                builder.setEllipsize(TextUtils.TruncateAt.END)
                builder.setEllipsizedWidth((contentWidth - expandActionWidth - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)).toInt())
            }

            // In the expanded state, or when the text fits, the built layout holds every line.
            return builder.build()
        } else {
            // 旧版本使用 StaticLayout
            return if (currentState == ExpandState.Collapsed && needExpandAction) {
                StaticLayout(
                    text,
                    textPaint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    config?.lineSpacingMultiplier ?: 1f,
                    config?.lineSpacingExtra ?: 0f,
                    true
                )
            } else {
                StaticLayout(
                    text,
                    textPaint,
                    availableWidth,
                    Layout.Alignment.ALIGN_NORMAL,
                    config?.lineSpacingMultiplier ?: 1f,
                    config?.lineSpacingExtra ?: 0f,
                    true
                )
            }
        }
    }

    /**
     * Copies the label from the config into the fields that onDraw uses. When showFeatured is
     * false both fields are cleared; when it is true but the style is null, the previous fields
     * stay as they were.
     */
    private fun prepareFeaturedDrawable() {
        if (config?.showFeatured == true) {
            config?.featuredStyle?.let { style ->
                when (style) {
                    is FeaturedStyle.DrawableStyle -> {
                        featuredDrawable = style.drawable
                        android.util.Log.d(TAG, "Prepared featured drawable: $featuredDrawable")
                    }
                    is FeaturedStyle.CustomViewStyle -> {
                        customFeaturedView = style.view
                        android.util.Log.d(TAG, "Prepared custom featured view: $customFeaturedView")
                    }
                }
            }
        } else {
            featuredDrawable = null
            customFeaturedView = null
        }
    }

    /**
     * The height spec is not consulted: the height comes only from the content and the padding.
     * The layout is rebuilt here, which is how state and config changes reach the screen after
     * requestLayout.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)

        // 如果文本为空，不显示任何内容
        if (text.isEmpty()) {
            // With empty text the height is only the padding; onDraw also returns early in this
            // case, so the old layout is never drawn.
            setMeasuredDimension(width, paddingTop + paddingBottom)
            return
        }

        val finalWidth = width

        // Any error while building the layout is logged, and the view collapses to its padding
        // height instead of failing the measure pass.
        try {
            textLayout = createTextLayout(text, finalWidth)

            val totalHeight = calculateTotalHeight()
            val finalHeight = paddingTop + totalHeight + paddingBottom

            setMeasuredDimension(finalWidth, finalHeight)

            android.util.Log.d(TAG, "【Debug】onMeasure - finalWidth: $finalWidth, totalHeight: $totalHeight, needExpandAction: $needExpandAction")
        } catch (e: Exception) {
            android.util.Log.e(TAG, "onMeasure error", e)
            setMeasuredDimension(finalWidth, paddingTop + paddingBottom)
        }
    }

    private fun prepareExpandAction() {
        config?.expandActionStyle?.let { style ->
            when (style) {
                is ExpandActionStyle.TextStyle -> {
                    actionPaint.textSize = style.textSize
                    actionPaint.color = style.textColor
                }
                is ExpandActionStyle.DrawableStyle -> {
                    expandActionDrawable = if (currentState == ExpandState.Expanded) {
                        style.expandedDrawable
                    } else {
                        style.collapsedDrawable
                    }
                }
            }
        }
    }
    
    /**
     * Height of the visible text lines, plus one extra line when the expanded toggle is pushed
     * below the last line, and at least the label height.
     */
    private fun calculateTotalHeight(): Int {
        var height = 0
        
        // 计算文本高度
        textLayout?.let { layout ->
            // 收起状态：使用 maxCollapsedLines 或实际行数中较小的
            // 展开状态：显示所有行
            val contentLines = when (currentState) {
                ExpandState.Expanded -> {
                    // 展开状态显示所有行
                    layout.lineCount
                }
                ExpandState.Collapsed -> {
                    // 收起状态显示有限行
                    val maxCollapsed = config?.maxCollapsedLines ?: 4
                    maxCollapsed.coerceAtMost(layout.lineCount)
                }
            }
            
            if (contentLines > 0) {
                // 获取指定行数的底部位置
                val lastLineIndex = contentLines - 1
                height = layout.getLineBottom(lastLineIndex)
                
                // 如果是展开状态且需要展开按钮，需要考虑按钮可能占据整个一行
                if (currentState == ExpandState.Expanded && needExpandAction) {
                    // 检查最后一行是否还有空间放置展开按钮
                    val lastLine = layout.lineCount - 1
                    val lastLineWidth = layout.getLineRight(lastLine) - layout.getLineLeft(lastLine)
                    val availableWidth = width - paddingStart - paddingEnd
                    // Measured with the paint's current size; a drawable toggle is estimated with
                    // the "收起" text width.
                    val expandWidth = actionPaint.measureText((config?.expandActionStyle as? ExpandActionStyle.TextStyle)?.expandedText ?: "收起")  // 简单估算
                    
                    // 如果最后一行空间不足，展开按钮会占据新的一行
                    if (availableWidth - lastLineWidth < expandWidth + EXPAND_ACTION_MARGIN * 8) {
                        // 需要额外一行的高度
                        val lastLineHeight = layout.getLineBottom(lastLine) - layout.getLineTop(lastLine)
                        // Example: 1016 px available, a 950 px last line and an 84 px label leave
                        // 66 px, less than 84 + 32 = 116, so one more line height is added.
                        height += lastLineHeight
                    }
                }
            }
        }
        
        // 考虑精品标签的高度
        config?.takeIf { it.showFeatured }?.featuredStyle?.let { style ->
            when (style) {
                is FeaturedStyle.DrawableStyle -> {
                    // A label taller than the text raises the height to the label height, so a
                    // short single line still shows the whole label.
                    height = height.coerceAtLeast(style.height)
                }
                is FeaturedStyle.CustomViewStyle -> {
                    height = height.coerceAtLeast(style.height)
                }
            }
        }
        
        return height
    }

    /**
     * The label and the text share the padding origin; the first-line indent built in
     * createTextLayout keeps them from overlapping.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (text.isEmpty()) {
            android.util.Log.e(TAG, "【Debug】onDraw: 文本为空")
            return
        }

        var startX = paddingStart.toFloat()
        var startY = paddingTop.toFloat()
        
        android.util.Log.d(TAG, "【Debug】onDraw开始: startX=$startX, startY=$startY, needExpandAction=$needExpandAction, 文本长度=${text.length}, 当前状态=$currentState")

        // 绘制精品标签 - 直接在第一行的开始位置绘制
        if (config?.showFeatured == true) {
            config?.featuredStyle?.let { style ->
                when (style) {
                    is FeaturedStyle.DrawableStyle -> {
                        featuredDrawable?.let { drawable ->
                            // 直接在第一行开始位置绘制
                            drawable.setBounds(
                                startX.toInt(),
                                startY.toInt(),
                                (startX + style.width).toInt(),
                                (startY + style.height).toInt()
                            )
                            drawable.draw(canvas)
                            android.util.Log.d(TAG, "Drew featured drawable at ($startX, $startY) with size (${style.width}, ${style.height})")
                        }
                    }
                    is FeaturedStyle.CustomViewStyle -> {
                        // The view is measured and laid out at the exact style size on each draw.
                        // View.draw paints in the view's own coordinates, so the canvas is moved
                        // to the label origin first and restored afterwards.
                        customFeaturedView?.let { view ->
                            // 直接在第一行开始位置绘制
                            view.measure(
                                MeasureSpec.makeMeasureSpec(style.width, MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(style.height, MeasureSpec.EXACTLY)
                            )
                            view.layout(startX.toInt(), startY.toInt(), (startX + style.width).toInt(), (startY + style.height).toInt())
                            canvas.save()
                            canvas.translate(startX, startY)
                            view.draw(canvas)
                            canvas.restore()
                            android.util.Log.d(TAG, "Drew custom featured view at ($startX, $startY) with size (${style.width}, ${style.height})")
                        }
                    }
                }
            }
        }

        // 绘制文本 - 文本会根据首行缩进自动留出空间
        textLayout?.let { layout ->
            canvas.save()
            // Layout coordinates start at 0,0, so the layout is translated to the padding origin;
            // the text hit rectangle just below uses the same origin together with the layout's
            // full width and height.
            canvas.translate(startX, startY)
            layout.draw(canvas)
            canvas.restore()

            // 记录文本点击区域
            textClickRegion = RectF(
                startX,
                startY,
                startX + layout.width.toFloat(),
                startY + layout.height.toFloat()
            )
            
            android.util.Log.d(TAG, "【Debug】文本区域: width=${layout.width}, height=${layout.height}, lineCount=${layout.lineCount}")

            // 绘制展开/收起按钮
            if (needExpandAction) {
                android.util.Log.e(TAG, "【Debug】准备绘制展开按钮: needExpandAction=true, config=${config != null}")
                // Drawn after the text so the toggle appears on top of it at the right edge.
                drawExpandAction(canvas)
            } else {
                android.util.Log.e(TAG, "【Debug】不需要绘制展开按钮: needExpandAction=false, lineCount=${layout.lineCount}, maxCollapsedLines=${config?.maxCollapsedLines}")
            }

            // 调试模式：绘制点击区域
            if (DEBUG_MODE) {
                // A new debug paint is built on every draw; the text rectangle is outlined in
                // green and the toggle rectangle in red.
                val debugPaint = Paint().apply {
                    color = Color.GREEN
                    style = Paint.Style.STROKE
                    strokeWidth = 2f
                }
                textClickRegion?.let { canvas.drawRect(it, debugPaint) }
                expandActionClickRegion?.let {
                    debugPaint.color = Color.RED
                    canvas.drawRect(it, debugPaint)
                }
            }
        }
    }

    /**
     * Places the toggle relative to the last visible line and stores its hit rectangle in view
     * coordinates for onTouchEvent.
     */
    private fun drawExpandAction(canvas: Canvas) {
        val layout = textLayout ?: return
        val style = config ?: return

        android.util.Log.e(TAG, "【Debug】开始绘制展开按钮: layout=${layout != null}, config=${config != null}, currentState=$currentState")
        
        try {
            // 获取最后可见行
            val maxLines = if (currentState == ExpandState.Expanded) {
                layout.lineCount
            } else {
                style.maxCollapsedLines
            }
            
            // 确保行索引有效
            val lastVisibleLine = (maxLines - 1).coerceAtMost(layout.lineCount - 1).coerceAtLeast(0)
            
            android.util.Log.d(TAG, "【Debug】展开按钮计算: maxLines=$maxLines, lastVisibleLine=$lastVisibleLine, totalLines=${layout.lineCount}")
            
            // 选择展开/收起样式
            when (val expandStyle = style.expandActionStyle) {
                is ExpandActionStyle.TextStyle -> {
                val text = if (currentState == ExpandState.Expanded) {
                    expandStyle.expandedText
                } else {
                    expandStyle.collapsedText
                }
                
                // 准备画笔样式
                actionPaint.textSize = expandStyle.textSize
                // The shadow layer set next stays on actionPaint for later draws as well.
                actionPaint.color = expandStyle.textColor
                
                // 添加文字阴影增强可见性
                actionPaint.setShadowLayer(2f, 0f, 1f, Color.parseColor("#33000000"))
                
                val textWidth = actionPaint.measureText(text)
                val availableWidth = width - paddingStart - paddingEnd
                
                val lastLineLeft = layout.getLineLeft(lastVisibleLine)
                val lastLineWidth = layout.getLineRight(lastVisibleLine) - lastLineLeft
                val lastLineTop = layout.getLineTop(lastVisibleLine)
                val lastLineBottom = layout.getLineBottom(lastVisibleLine)
                // The layout baseline is relative to the layout, so paddingTop converts it into
                // view coordinates.
                val baseline = paddingTop + layout.getLineBaseline(lastVisibleLine)
                
                // 计算展开按钮的位置
                val x: Float
                val y: Float
                
                // The label is always right-aligned to the content edge; only the expanded state
                // can drop it one line lower when the last line leaves less than the label width
                // plus 2 px.
                if (currentState == ExpandState.Expanded) {
                    // 展开状态：尝试在最后一行结尾显示，空间不足则另起一行右对齐
                    if (availableWidth - lastLineWidth < textWidth + 2f) {
                        // 空间不足，放在最后一行的下方，右对齐
                        x = paddingStart + availableWidth - textWidth
                        // Example: a baseline of 300 with a 60 px line height puts the label at
                        // 360, one line below the last line.
                        y = (baseline + (lastLineBottom - lastLineTop)).toFloat() // 下一行的位置
                    } else {
                        // 空间足够，放在最后一行右侧
                        x = paddingStart + availableWidth - textWidth
                        y = baseline.toFloat()
                    }
                } else {
                    // 收起状态：在最后可见行的末尾显示
                    x = paddingStart + availableWidth - textWidth
                    y = baseline.toFloat()
                }
                
                // The hit rectangle below spans from the baseline minus the text size to 0.3 of
                // the text size under it, widened by 1dp on each side; with 42 px text at y 300
                // that is 258 to 312.6.
                canvas.drawText(text, x, y, actionPaint)
                
                // 记录展开按钮的点击区域
                val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
                expandActionClickRegion = RectF(
                    x - margin,
                    y - expandStyle.textSize ,
                    x + textWidth + margin,
                    y + expandStyle.textSize * 0.3f
                )
            }
            is ExpandActionStyle.DrawableStyle -> {
                // The drawable toggle matches the text toggle's right alignment and uses the
                // drawable's intrinsic size.
                val drawable = if (currentState == ExpandState.Expanded) {
                    expandStyle.expandedDrawable
                } else {
                    expandStyle.collapsedDrawable
                }
                
                val drawableWidth = drawable.intrinsicWidth
                val drawableHeight = drawable.intrinsicHeight
                val availableWidth = width - paddingStart - paddingEnd
                
                val lastLineLeft = layout.getLineLeft(lastVisibleLine)
                val lastLineWidth = layout.getLineRight(lastVisibleLine) - lastLineLeft
                val lastLineTop = layout.getLineTop(lastVisibleLine)
                val lastLineBottom = layout.getLineBottom(lastVisibleLine)
                val baseline = paddingTop + layout.getLineBaseline(lastVisibleLine)
                val lineHeight = lastLineBottom - lastLineTop
                
                // 计算图标的位置
                val x: Float
                val y: Float
                
                if (currentState == ExpandState.Expanded) {
                    // 展开状态：两种情况均在最后一行右侧垂直居中显示
                    if (availableWidth - lastLineWidth < drawableWidth + 2f) {
                        x = (paddingStart + availableWidth - drawableWidth).toFloat()
                        y = (paddingTop + layout.getLineTop(lastVisibleLine) + (lineHeight - drawableHeight) / 2).toFloat()
                    } else {
                        x = (paddingStart + availableWidth - drawableWidth).toFloat()
                        y = (paddingTop + layout.getLineTop(lastVisibleLine) + (lineHeight - drawableHeight) / 2).toFloat()
                    }
                } else {
                    // 收起状态：在最后可见行的末尾显示
                    x = (paddingStart + availableWidth - drawableWidth).toFloat()
                    // Centered vertically in the last visible line using integer division: a 60 px
                    // line with a 36 px drawable sits 12 px below the line top.
                    y = (paddingTop + layout.getLineTop(lastVisibleLine) + (lineHeight - drawableHeight) / 2).toFloat()
                }
                
                drawable.setBounds(
                    x.toInt(),
                    y.toInt(),
                    (x + drawableWidth).toInt(),
                    (y + drawableHeight).toInt()
                )
                drawable.draw(canvas)
                
                // 扩大图标的点击区域
                val drawMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
                expandActionClickRegion = RectF(
                    x - drawMargin,
                    y - drawableHeight - drawMargin,
                    x + drawableWidth + drawMargin,
                    y + drawMargin
                )
            }
                null -> {
            // 降级处理：使用默认文本
            val text = if (currentState == ExpandState.Expanded) "收起" else "展开"
            val textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics)
            val textColor = if (QSSkinManager.isDarkSkin(context)) expandActionTextColorDark else expandActionTextColorLight
            
            actionPaint.textSize = textSize
            actionPaint.color = textColor
            
            val textWidth = actionPaint.measureText(text)
            val availableWidth = width - paddingStart - paddingEnd
            
            val baseline = paddingTop + layout.getLineBaseline(lastVisibleLine)
            
            val x = availableWidth - textWidth
            val y = baseline.toFloat()
            
            canvas.drawText(text, x, y, actionPaint)
            
            // 记录点击区域
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
            expandActionClickRegion = RectF(
                x - margin,
                y - actionPaint.textSize - margin,
                x + textWidth + margin,
                y + actionPaint.textSize + margin
            )
        }
            }
    } catch (e: Exception) {
        // A drawing error is logged and leaves only the toggle and its hit rectangle missing for
        // this frame.
        android.util.Log.e(TAG, "【Debug】drawExpandAction error", e)
    }
    }

    private fun createExpandActionLayout(width: Int) {
        if (!needExpandAction || width <= 0) return

        config?.let { config ->
            config.expandActionStyle?.let { style ->
                when (style) {
                    is ExpandActionStyle.TextStyle -> {
                        val text = when (currentState) {
                            ExpandState.Expanded -> style.expandedText
                            ExpandState.Collapsed -> style.collapsedText
                        }

                        actionPaint.textSize = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_PX,
                            style.textSize.toFloat(),
                            resources.displayMetrics
                        )
                        // 使用当前皮肤的颜色
                        actionPaint.color = if (QSSkinManager.isDarkSkin(context)) expandActionTextColorDark else expandActionTextColorLight

                        expandActionLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            StaticLayout.Builder.obtain(text, 0, text.length, actionPaint, width)
                                .build()
                        } else {
                            StaticLayout(
                                text,
                                actionPaint,
                                width,
                                Layout.Alignment.ALIGN_NORMAL,
                                1f,
                                0f,
                                true
                            )
                        }
                    }
                    is ExpandActionStyle.DrawableStyle -> {
                        expandActionDrawable = when (currentState) {
                            ExpandState.Expanded -> style.expandedDrawable
                            ExpandState.Collapsed -> style.collapsedDrawable
                        }
                    }
                }
            }
        }
    }

    /**
     * ACTION_DOWN claims the gesture only inside the toggle or the text. Moving past the slop
     * drops the press and lets the parent scroll again. ACTION_UP inside either area clicks and
     * toggles.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false

        val x = event.x
        val y = event.y
        
        android.util.Log.d(TAG, "onTouchEvent: ${actionToString(event, event.action)} at ($x, $y)")

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = x
                touchY = y

                // The text counts as a hit as well, so a press on the text starts even when no
                // toggle is shown and no toggle rectangle is needed.
                val inButton = needExpandAction && expandActionClickRegion?.contains(x, y) == true
                val inText = textClickRegion?.contains(x, y) == true
                
                if (inButton || inText) {
                    // Keeps a scrolling parent from taking over the gesture while the press is
                    // active.
                    parent?.requestDisallowInterceptTouchEvent(true)
                    isExpandActionPressed = true
                    android.util.Log.d(TAG, "ACTION_DOWN - Pressed at ($x, $y), inButton=$inButton, inText=$inText")
                    invalidate()
                    return true
                }
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isExpandActionPressed) {
                    val dx = Math.abs(x - touchX)
                    val dy = Math.abs(y - touchY)

                    // Example: moving 10 px horizontally from the down point exceeds the 8 px slop
                    // and ends the press.
                    if (dx > TOUCH_SLOP || dy > TOUCH_SLOP) {
                        isExpandActionPressed = false
                        parent?.requestDisallowInterceptTouchEvent(false)
                        invalidate()
                        return true
                    }
                }
            }

            // The parent is always allowed to intercept again once the finger lifts, whether or
            // not the press toggles.
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)

                if (isExpandActionPressed) {
                    // 检查是否在按钮区域或文本区域内
                    val inButton = expandActionClickRegion?.contains(x, y) == true
                    val inText = textClickRegion?.contains(x, y) == true
                    
                    // The hit test is repeated at the lift position, so lifting outside both areas
                    // does not toggle.
                    if (inButton || inText) {
                        android.util.Log.d(TAG, "ACTION_UP - Toggle state from click at ($x, $y)")
                        isExpandActionPressed = false
                        
                        // 调用 performClick() 以支持无障碍功能
                        performClick()
                        
                        // performClick runs before toggleState, so a click listener still sees the
                        // old value of isExpanded.
                        toggleState()
                        return true
                    }
                }

                isExpandActionPressed = false
            }

            // A cancel from the parent clears the press and restores its interception.
            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                isExpandActionPressed = false
                invalidate()
            }
        }

        // Events not consumed above fall through to View's default touch handling.
        return super.onTouchEvent(event)
    }
    
    /**
     * Maps the four handled actions to names for the log; any other action shows its raw int
     * value.
     */
    private fun actionToString(event: MotionEvent, action: Int): String {
        return when (action) {
            MotionEvent.ACTION_DOWN -> "ACTION_DOWN"
            MotionEvent.ACTION_UP -> "ACTION_UP"
            MotionEvent.ACTION_MOVE -> "ACTION_MOVE"
            MotionEvent.ACTION_CANCEL -> "ACTION_CANCEL"
            else -> "ACTION_$action"
        }
    }
    
    override fun performClick(): Boolean {
        // 调用父类的 performClick() 以支持无障碍功能
        return super.performClick()
    }

    /**
     * Registers the view so the static clear functions can reach it, and retries the pending label
     * lookup now that a parent exists.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        skinHelper.onAttachedToWindow()
        isClickable = true
        isFocusable = true
        activeInstances.add(this)
        // The pending id is cleared only when the view is found, so a failed lookup is tried again
        // on the next attach. The parent may not be laid out yet, so sizes that fall back to the
        // view can still be 0.
        if (pendingFeaturedViewId != -1) {
            (parent as? ViewGroup)?.findViewById<View>(pendingFeaturedViewId)?.let { view ->
                pendingFeaturedViewId = -1
                val style = FeaturedStyle.CustomViewStyle(
                    view,
                    if (pendingFeaturedWidth >= 0) pendingFeaturedWidth else view.width,
                    if (pendingFeaturedHeight >= 0) pendingFeaturedHeight else view.height
                )
                config = config?.copy(featuredStyle = style)
                prepareFeaturedDrawable()
                requestLayout()
                invalidate()
            }
        }
    }

    /**
     * Skin changes dispatched by the skin manager go to the helper, which runs the color callback
     * set up in init.
     */
    override fun handle(manager: QMUISkinManager, skinIndex: Int, theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?) {
        skinHelper.handleSkin()
    }

    // ===== 公共API =====

    /**
     * 动态设置文本
     */
    fun setText(text: String) {
        // Only the text changes; the config, the saved state and the current expand state are
        // kept.
        this.text = text
        
        android.util.Log.d(TAG, "setText: text length=${text.length}")
        
        requestLayout()
        invalidate()
    }

    /**
     * 设置是否显示精品标签
     */
    fun setShowFeatured(show: Boolean) {
        // The label is prepared again from the current style, so this changes the indent and
        // whether the label is drawn.
        config?.let {
            config = it.copy(showFeatured = show)
            prepareFeaturedDrawable()
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置收起时最大显示行数
     */
    fun setMaxCollapsedLines(lines: Int) {
        // The new limit is used at the next measure, which decides again whether a toggle is
        // needed and how many lines the collapsed layout keeps.
        config?.let {
            config = it.copy(maxCollapsedLines = lines)
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置文本字号
     */
    fun setTextSize(size: Float) {
        config?.let {
            // setupPaint is needed because the text paint size is taken from the config only
            // there.
            config = it.copy(textSize = size)
            setupPaint()
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置展开按钮样式
     */
    fun setExpandActionStyle(style: ExpandActionStyle) {
        config?.let {
            // No paint setup is needed here: createTextLayout and drawExpandAction apply a
            // TextStyle's size and color to actionPaint themselves.
            config = it.copy(expandActionStyle = style)
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置精品标签样式
     */
    fun setFeaturedStyle(style: FeaturedStyle) {
        // This does not re-run prepareFeaturedDrawable. The label drawn stays the one prepared
        // by setup or setShowFeatured.
        config?.let {
            // createTextLayout and calculateTotalHeight read this new style for the indent and the
            // height straight away.
            config = it.copy(featuredStyle = style)
            requestLayout()
            invalidate()
        }
    }

    /**
     * 设置行间距
     */
    fun setLineSpacing(extra: Float, multiplier: Float) {
        config?.let {
            // Both values feed every StaticLayout built in createTextLayout, so they change line
            // heights and the measured height at the next layout pass.
            config = it.copy(
                lineSpacingExtra = extra,
                lineSpacingMultiplier = multiplier
            )
            requestLayout()
            invalidate()
        }
    }
}
