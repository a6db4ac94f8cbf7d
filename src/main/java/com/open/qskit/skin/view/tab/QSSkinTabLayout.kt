/*
 * A horizontally scrolling tab bar that follows a ViewPager2 and recolours itself for the light or
 * dark skin. Callers fill `tabs` through notifyTabChanged and addTab. ContentLayout.changeTo then
 * reuses, adds or removes QSSkinTabView children and binds one tab to each child. Page callbacks
 * pass a position and an offset into ContentLayout.scrollToPosition. That method scrolls the bar,
 * moves the indicator, blends the colours of the two tabs involved and sets the selection state of
 * each child. It also stores the last index and offset, so notifyUI can replay them after a
 * rebind, a setting change or a skin change. Tab clicks go back to the pager through
 * setCurrentItem.
 */
package com.open.qskit.skin.view.tab

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.open.qskit.QSAppUtil
import com.open.qskit.R
import com.open.qskit.extension.createPlaceholderDefault
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.loadImage
import com.open.qskit.skin.QSSkinManager
import com.open.qskit.skin.view.QSSkinViewHelper
import com.open.qskit.utils.QSColorUtil
import com.qmuiteam.qmui.skin.IQMUISkinHandlerView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 支持换肤的顶部tab菜单
 */
@Suppress("ConvertSecondaryConstructorToPrimary")
class QSSkinTabLayout constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), IQMUISkinHandlerView {
    /**
     * The pager this bar follows. It stays null until setupWithViewPager, and while it is null,
     * clicks and setCurrentItem reach only the click listener.
     */
    private var viewPager: ViewPager2? = null
    /**
     * A single callback instance that is created once and reused, so setupWithViewPager can
     * unregister it from the old pager before registering it on a new one.
     */
    private var onPageChangeCallback: TabLayoutOnPageChangeCallback? = null
    /**
     * The helper's callback replays the current position with changeSkin set to true, so colours
     * and skin images are rebuilt for the new skin.
     */
    private val skinHelper: QSSkinViewHelper =
        QSSkinViewHelper(context) { contentLayout.notifyUI(true) }
    /**
     * The only direct child of this scroll view; it holds the tab views and draws the indicator.
     */
    private val contentLayout: ContentLayout = ContentLayout(context)

    /**
     * The shared parent builder; each builder returned by tabBuilder() is created from it.
     */
    private var tabBuilder: QSSkinTabBuilder = QSSkinTabBuilder()
    /**
     * The pending tab list. Adding to it changes nothing on screen until changeTo runs.
     */
    private val tabs: MutableList<QSSkinTab> = mutableListOf()

    /**
     * Kept as a field so scrollToPosition can change its colour as the pages move, without
     * replacing the background.
     */
    private var backgroundDrawable: ColorDrawable = ColorDrawable()

    /**
     * 是否可以滚动,否则的话，会动态计算平摊宽度
     * */
    private var scrollable: Boolean = true

    /**
     * 是否可以支持平滑滚动
     * */
    private var smoothScroll = true

    /**
     * 滚动时候的线性滑动插值
     * */
    private var scrollLinkage = true

    /**
     * 是否支持指示器
     * */
    private var hasIndicator = true

    /**
     * 指示器样式，是否支持圆角
     * */
    private var indicatorRound = true

    /**
     * 指示器的宽度、高度
     * */
    private var indicatorWidth = dp2px(22)
    /**
     * Both indicator sizes are in pixels; the indicator is centred under its tab and sits on the
     * bottom edge of ContentLayout.
     */
    private var indicatorHeight = dp2px(3)

    /**
     * 默认高度
     * */
    private var tabHeightDefault = dp2px(40)

    /**
     * 每个tab的左右padding
     * */
    private var tabPadding = dp2px(10)

    /**
     * 内容区域的左右边距
     * */
    private var tabPaddingStart = dp2px(5)
    /**
     * These are applied as the left and right padding of ContentLayout, not of each tab.
     */
    private var tabPaddingEnd = dp2px(5)

    /**
     * 选中tab的文字缩放比例
     * */
    private var tabSelectedScale = 1.2f

    /**
     * 选中tab的图片缩放比例
     * */
    private var tabSelectedImageScale = 1.1f

    /**
     * 点击tab时是否平滑滚动
     * */
    private var smoothScrollOnTabClick = true

    /**
     * 阴影的宽度
     * */
    private var shadowDrawableWidth: Int = 0
    /**
     * The shadow drawable is created lazily in scrollToPosition, and only when shadowDrawableWidth
     * is above zero. It stays null otherwise, so nothing is drawn.
     */
    private var shadowDrawable: GradientDrawable? = null
    /**
     * A two-colour array reused across scroll updates: transparent on the left, the current
     * background colour on the right.
     */
    private var shadowDrawableColors: IntArray? = null

    /**
     * tab的高度
     * */
    private var tabHeight: Int = 0

    /**
     * 图片是否支持选中态缩放
     * */
    private var tabImageShowScale: Boolean = false

    /**
     * 底部分隔线高度
     * */
    private var bottomDividerHeight: Int = 0
    /**
     * The divider drawable is created lazily, and only when bottomDividerHeight is above zero.
     * dispatchDraw skips it while it is null.
     */
    private var bottomDividerDrawable: ColorDrawable? = null

    /**
     * Called with the clicked tab view and its child index, before the pager is moved.
     */
    var onTabClickListener: ((View, Int) -> Unit)? = null
    /**
     * Receives the two tabs involved, the offset between them and whether the dark skin is active,
     * at the end of each scrollToPosition.
     */
    var onTabScrollToPosition:
                ((QSSkinTab, QSSkinTab, Float, Boolean) -> Unit)? = null

    /**
     * Attribute defaults are the field values above, so an attribute left unset keeps them.
     */
    init {
        setHorizontalScrollBarEnabled(false)
        overScrollMode = OVER_SCROLL_NEVER
        // The background is the shared ColorDrawable, whose colour scrollToPosition blends between
        // the tabs.
        background = backgroundDrawable
        addView(contentLayout)

        val array = context.obtainStyledAttributes(attrs, R.styleable.QSSkinTabLayout)
        this.shadowDrawableWidth =
            array.getDimensionPixelOffset(R.styleable.QSSkinTabLayout_skin_tab_shadow_width, 0)
        this.scrollable =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_mode_scrollable, true)
        this.smoothScroll =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_smooth_scroll, true)
        this.scrollLinkage =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_scroll_linkage, true)
        this.hasIndicator =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_has_indicator, true)
        this.indicatorRound =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_indicator_round, true)
        this.indicatorWidth = array.getDimensionPixelOffset(
            R.styleable.QSSkinTabLayout_skin_tab_indicator_width,
            indicatorWidth
        )
        this.indicatorHeight = array.getDimensionPixelOffset(
            R.styleable.QSSkinTabLayout_skin_tab_indicator_height,
            indicatorHeight
        )
        // Read first and applied only after recycle(), through setHasStatusBar, which also writes
        // the start and end paddings read just above.
        val hasStatusBar =
            array.getBoolean(R.styleable.QSSkinTabLayout_skin_tab_has_status_bar, false)

        this.tabHeight =
            array.getDimensionPixelOffset(R.styleable.QSSkinTabLayout_skin_tab_height, tabHeight)
        this.tabPadding =
            array.getDimensionPixelOffset(R.styleable.QSSkinTabLayout_skin_tab_tab_padding, tabPadding)
        this.tabPaddingStart =
            array.getDimensionPixelOffset(
                R.styleable.QSSkinTabLayout_skin_tab_tab_padding_start,
                tabPaddingStart
            )
        this.tabPaddingEnd =
            array.getDimensionPixelOffset(
                R.styleable.QSSkinTabLayout_skin_tab_tab_padding_end,
                tabPaddingEnd
            )
        this.tabSelectedScale =
            array.getDimension(
                R.styleable.QSSkinTabLayout_skin_tab_tab_selected_scale,
                tabSelectedScale
            )
        this.tabSelectedImageScale =
            array.getFloat(
                R.styleable.QSSkinTabLayout_skin_tab_tab_selected_image_scale,
                tabSelectedImageScale
            )
        this.tabImageShowScale =
            array.getBoolean(
                R.styleable.QSSkinTabLayout_skin_tab_tab_selected_img_show_scare,
                tabImageShowScale
            )
        this.bottomDividerHeight =
            array.getDimensionPixelOffset(
                R.styleable.QSSkinTabLayout_skin_tab_bottom_divider_height,
                bottomDividerHeight
            )

        this.smoothScrollOnTabClick =
            array.getBoolean(
                R.styleable.QSSkinTabLayout_skin_tab_smooth_scroll_on_tab_click,
                smoothScrollOnTabClick
            )
        array.recycle()

        setHasStatusBar(hasStatusBar)

        // In the layout preview, two sample tabs are shown, since no pager or real data exists
        // there.
        if (isInEditMode) {
            //预览模式
            notifyTabChanged {
                addTab(
                    tabBuilder().setText("item1").build()
                )
                addTab(
                    tabBuilder().setText("item2").build()
                )
            }
        }
    }

    /**
     * 设置高度
     * */
    fun setTabHeight(height: Int) {
        // Only stores the value; it takes effect the next time ContentLayout measures. A height of
        // 0 or less falls back to the parent's exact height, or else to tabHeightDefault.
        this.tabHeight = height
    }

    /**
     * 设置左右padding
     * */
    fun setTabPadding(tabPadding: Int) {
        // Each tab view applies this in bind(), so existing tabs pick it up on the next changeTo.
        this.tabPadding = tabPadding
    }

    /**
     * 设置左右距离
     * */
    fun setTabLayoutStartAndEnd(start: Int, end: Int = start) {
        // The end defaults to the start. The current top padding, which may hold the status bar
        // height, is kept, and the bottom padding is reset to 0.
        this.tabPaddingStart = start
        this.tabPaddingEnd = end
        contentLayout.setPadding(tabPaddingStart, contentLayout.paddingTop, tabPaddingEnd, 0)
    }

    /**
     * 是否包含状态栏
     * */
    fun setHasStatusBar(hasStatusBar: Boolean) {
        // The top padding adds the status bar height on top of the tab height, because
        // ContentLayout measures itself as contentHeight plus paddingTop.
        contentLayout.setPadding(
            tabPaddingStart,
            if (hasStatusBar) QSAppUtil.getStatusBarHeight() else 0,
            tabPaddingEnd, 0
        )
    }

    /**
     * 设置点击的缩放比例
     * */
    fun setTabSelectedScale(scale: Float) {
        // Read in QSSkinTabView.setSelected, so it shows on the next scroll update or notifyUI.
        this.tabSelectedScale = scale
    }

    /**
     * 设置图片是否支持点击态缩放
     * */
    fun setTabImageShowScale(show: Boolean) {
        // When this is false, image tabs keep scale 1 whatever their selection state.
        this.tabImageShowScale = show
    }

    /**
     * 设置指示器的大小
     * */
    fun setIndicatorSize(width: Int, height: Int) {
        // notifyUI below recomputes the indicator rectangle from the stored index and offset with
        // the new size.
        this.indicatorWidth = width
        this.indicatorHeight = height
        invalidate()
        contentLayout.notifyUI()
    }

    /**
     * Used only when scrollLinkage is off, for the scroll that happens once a page settles.
     */
    fun setSmoothScroll(smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
    }

    /**
     * ContentLayout gets the available width as an UNSPECIFIED spec, so in scrollable mode it can
     * grow wider than this view. HorizontalScrollView then scrolls the excess.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //这里需要设置contentLayout的布局位置，为了HorizontalScrollView的滚动
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            maxWidth - paddingLeft - paddingRight,
            MeasureSpec.UNSPECIFIED
        )
        contentLayout.measure(childWidthSpec, heightMeasureSpec)

        // An exact width is kept; otherwise the view wraps the content, up to an at-most width (the
        // rest scrolls). The height always follows the content.
        val width = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> maxWidth
            // Example: an AT_MOST width of 360, no padding and 500 of content give a width of 360,
            // and the remaining 140 scrolls.
            MeasureSpec.AT_MOST -> minOf(maxWidth, paddingLeft + paddingRight + contentLayout.measuredWidth)
            else -> paddingLeft + paddingRight + contentLayout.measuredWidth
        }
        setMeasuredDimension(
            width,
            contentLayout.measuredHeight + paddingTop + paddingBottom
        )
    }

    /**
     * Skin change callback from the skin manager; the work is delegated to skinHelper.
     */
    override fun handle(
        skinManager: QMUISkinManager,
        skinIndex: Int,
        theme: Resources.Theme, attrs: SimpleArrayMap<String, Int>?
    ) {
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

    /**
     * The divider is drawn before the children, and its bounds are shifted by scrollX, so it stays
     * fixed across the visible width while the content scrolls under it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        bottomDividerDrawable?.let {
            it.setBounds(
                scrollX,
                height - bottomDividerHeight,
                scrollX + width,
                height
            )
            it.draw(canvas)
        }
        super.dispatchDraw(canvas)
        // The shadow is drawn after the children, at the right edge of the visible area. It stops
        // above the divider, and its fade into the background colour covers tabs that scroll past
        // the edge.
        shadowDrawable?.let {
            val end = scrollX + width - paddingEnd
            it.setBounds(
                end - shadowDrawableWidth, 0, end,
                height - bottomDividerHeight
            )
            it.draw(canvas)
        }
    }

    /**
     * Switching modes changes how ContentLayout measures, so a new layout is requested. The posted
     * notifyUI then recomputes the scroll and the indicator from the new child positions.
     */
    fun setScrollable(scrollable: Boolean) {
        if (this.scrollable != scrollable) {
            this.scrollable = scrollable
            contentLayout.requestLayout()
            contentLayout.notifyUI()
        }
    }

    /////////////////////////////////////////////////////////////////////////
    ////////tab方法
    /////////////////////////////////////////////////////////////////////////
    /**
     * 修改父菜单
     * */
    fun updateParentTabBuilder(block: (QSSkinTabBuilder.() -> Unit)) {
        // Changes the shared parent builder in place; builders created afterwards from
        // tabBuilder() start from it.
        block.invoke(tabBuilder)
    }

    /**
     * 创建一个子的buidler
     * */
    fun tabBuilder(): QSSkinTabBuilder {
        // Each call returns a new builder with the shared builder as its parent.
        return QSSkinTabBuilder(tabBuilder)
    }

    /**
     * Only queues the tab; call it inside notifyTabChanged's block so the views are rebuilt
     * afterwards.
     */
    fun addTab(qsSkinTab: QSSkinTab): QSSkinTabLayout {
        tabs.add(qsSkinTab)
        return this
    }

    /**
     * The list is cleared before the block runs, so the block must add every tab that should
     * remain. Passing no block removes all tab views.
     */
    fun notifyTabChanged(block: (QSSkinTabLayout.() -> Unit)? = null) {
        tabs.clear()
        block?.invoke(this)
        contentLayout.changeTo(tabs)
    }

    /**
     * An out-of-range position is ignored. The rebind is posted and reuses the same list, so the
     * other tabs are bound again unchanged.
     */
    fun updateTabText(position: Int, text: CharSequence) {
        if (position < 0 || position >= tabs.size) return
        tabs[position].text = text
        post {
            contentLayout.changeTo(tabs)
        }
    }

    /**
     * Has no effect until a pager is attached; the bar then follows through the page callback.
     */
    fun setCurrentItem(index: Int, smoothScroll: Boolean = true) {
        viewPager?.setCurrentItem(index, smoothScroll)
    }

    /**
     * 事件分发
     * */
    private fun onTabClick(v: View) {
        // The index is the view's position among ContentLayout's children, which matches its index
        // in the tab list after changeTo.
        val index = contentLayout.children.indexOf(v)
        onTabClickListener?.invoke(v, index)
        viewPager?.setCurrentItem(index, smoothScrollOnTabClick)
    }

    /**
     * Unregisters from any previous pager first, so only one pager drives the bar. It then jumps
     * straight to the pager's current item with offset 0.
     */
    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager?.let {
            onPageChangeCallback?.let { callback -> it.unregisterOnPageChangeCallback(callback) }
        }
        this.viewPager = viewPager
        var onPageChangeCallback = this.onPageChangeCallback
        if (onPageChangeCallback == null) {
            onPageChangeCallback = TabLayoutOnPageChangeCallback()
            this.onPageChangeCallback = onPageChangeCallback
        }
        viewPager.registerOnPageChangeCallback(onPageChangeCallback)

        // If no tabs are bound yet, scrollToPosition returns early, and the position is applied
        // later by changeTo's notifyUI.
        scrollToPosition(viewPager.currentItem, 0f)
    }

    private fun scrollToPosition(index: Int, positionOffset: Float) {
        contentLayout.scrollToPosition(index, positionOffset)
    }


    //////////////////////////////////////////////////////////////
    ///////////内部类
    //////////////////////////////////////////////////////////////
    private inner class TabLayoutOnPageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Tracks the pager's scroll state so onPageSelected knows whether onPageScrolled is
         * already driving the bar.
         */
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            scrollState = state
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Called on every frame of a drag or settle, so the scroll, indicator and colours
            // follow the finger continuously.
            scrollToPosition(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // A selection made while the pager is idle gets no scroll frames here, so the bar
            // jumps to the page directly; otherwise onPageScrolled already covers it.
            if (scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                scrollToPosition(position, 0f)
            }
        }
    }

    /**
     * 内容区域
     * */
    private inner class ContentLayout : ViewGroup {

        /**
         * clipChildren is off so scaled text and images can draw past their tab's bounds.
         */
        constructor(context: Context) : super(context) {
            clipToPadding = false
            clipChildren = false
            setWillNotDraw(false)
        }

        /**
         * Children are reused by position. Only the surplus at the end is removed, or only the
         * missing ones are added, and then every child is bound again to the tab at its index.
         */
        fun changeTo(tabs: List<QSSkinTab>) {
            val newSize = tabs.size
            val oldSize = childCount

            if (oldSize > newSize) {
                for (i in oldSize - 1 downTo newSize) {
                    removeViewAt(i)
                }
            } else if (oldSize < newSize) {
                for (i in oldSize until newSize) {
                    addView(QSSkinTabView(context))
                }
            }

            for (i in 0 until childCount) {
                (getChildAt(i) as QSSkinTabView).bind(tabs[i], i)
            }
            // Replays the stored index and offset on the new children, so the indicator and
            // colours match the bound tabs.
            notifyUI()
        }

        /**
         * Posted so it runs after any pending measure and layout, when child positions are final.
         * The stored index and offset are read at run time.
         */
        fun notifyUI(changeSkin: Boolean = false) {
            post {
                scrollToPosition(
                    currentIndex,
                    currentOffsetPercent,
                    changeSkin
                )
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
            // Height priority: an explicit tabHeight above 0, then the parent's EXACTLY height,
            // then the 40dp default.
            val contentHeight = (if (tabHeight > 0) {
                tabHeight
            } else {
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)
                    MeasureSpec.getSize(heightMeasureSpec)
                else tabHeightDefault
            })

            val childHeightMeasureSpec =
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY)
            // Scrollable mode: each child is measured at its natural width, and the total, padding
            // included, may exceed maxWidth.
            val width = if (scrollable) {
                var width = paddingLeft + paddingRight
                val widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.UNSPECIFIED)
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    child.measure(widthMeasureSpec, childHeightMeasureSpec)
                    width += child.measuredWidth
                }
                width
            } else {
                // Fixed mode: the width is shared evenly. For example, a maxWidth of 360, paddings
                // of 5 and 5 and 4 tabs give each tab (360 - 10) / 4 = 87 pixels, with integer
                // division dropping any remainder.
                if (childCount > 0) {
                    val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (maxWidth - paddingLeft - paddingRight) / childCount,
                        MeasureSpec.EXACTLY
                    )
                    for (i in 0 until childCount) {
                        getChildAt(i).measure(
                            childWidthMeasureSpec,
                            childHeightMeasureSpec
                        )
                    }
                }
                maxWidth
            }
            // The top padding is added to the height, so a status bar inset makes the bar taller
            // instead of squeezing the tabs.
            setMeasuredDimension(
                width,
                contentHeight + paddingTop
            )
        }

        /**
         * Children are placed edge to edge from paddingLeft, with no gaps. getScrollX and the
         * indicator math rely on this to treat the distance between neighbouring centres as
         * (target.right - pre.left) / 2.
         */
        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val top = paddingTop
            var left = paddingLeft
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
                left += child.measuredWidth
            }
        }

        // 用于获取指示线
        private var indicatorColor = 0
        /**
         * The paint's colour is reset on every draw from indicatorColor, which scrollToPosition
         * computes.
         */
        private val indicatorPaint: Paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
        private val indicatorRect: RectF by lazy {
            RectF()
        }

        /**
         * The indicator is drawn after the children, so it sits on top of them. A round indicator
         * uses half its height as the corner radius, which gives fully rounded ends.
         */
        override fun dispatchDraw(canvas: Canvas) {
            super.dispatchDraw(canvas)
            if (hasIndicator && childCount > 0) {
                indicatorPaint.color = indicatorColor
                indicatorRect.apply {
                    val radius = if (indicatorRound) {
                        (bottom - top) / 2f
                    } else 0f
                    canvas.drawRoundRect(this, radius, radius, indicatorPaint)
                }
            }
        }

        /**
         * Returns the scroll that centres the point between pre's centre and target's centre at
         * the given offset. Example: pre spans 100 to 200, target ends at 300, the visible width
         * is 400 and the offset is 0.5. Then 150 - 200 + (300 - 100) / 2 * 0.5 = 0. Negative or
         * too-large values are clamped by HorizontalScrollView.scrollTo.
         */
        private fun getScrollX(pre: QSSkinTabView, target: QSSkinTabView, offset: Float): Int {
            val maxWidth =
                this@QSSkinTabLayout.width - this@QSSkinTabLayout.paddingLeft - this@QSSkinTabLayout.paddingRight
            val centerOriginX = (pre.left + pre.right) / 2f
            return (centerOriginX - maxWidth / 2f +
                    (target.right - pre.left) / 2f * offset).toInt()
        }

        // 当前滑动的状态，根据当前指示器设定Indicator的渲染与滚动条．
        private var currentIndex = 0
        private var currentOffsetPercent = 0f

        fun scrollToPosition(
            currentIndex: Int,
            offsetPercent: Float,
            changeSkin: Boolean = false
        ) {
            // Returns without change when there are no tabs or the index is past the end. With a
            // non-zero offset a next tab must also exist. For example, with 3 tabs, index 2 and
            // offset 0.1 are ignored.
            if (this.childCount == 0 || currentIndex >= this.childCount) return
            if (offsetPercent != 0f && currentIndex + 1 >= this.childCount) return
            this.currentIndex = currentIndex
            this.currentOffsetPercent = offsetPercent
            val preChild: QSSkinTabView = getChildAt(currentIndex) as QSSkinTabView
            // At offset 0 both roles refer to the same tab, which the colour and selection code
            // below uses to tell the settled state apart.
            val targetChid: QSSkinTabView = if (offsetPercent == 0f) preChild
            else
                getChildAt(currentIndex + 1) as QSSkinTabView
            if (scrollable) {
                // With linkage the scroll follows every offset at once; without it the layout only
                // scrolls once a page has settled at offset 0, smoothly when smoothScroll is set.
                if (scrollLinkage) {
                    val newScrollX = getScrollX(preChild, targetChid, offsetPercent)
                    this@QSSkinTabLayout.scrollTo(newScrollX, 0)
                    this@QSSkinTabLayout.invalidate()
                } else if (offsetPercent == 0f) {
                    val newScrollX = getScrollX(preChild, targetChid, offsetPercent)
                    if (smoothScroll) {
                        this@QSSkinTabLayout.smoothScrollTo(newScrollX, 0)
                    } else {
                        this@QSSkinTabLayout.scrollTo(newScrollX, 0)
                    }
                }
            }
            val isDarkSkin = QSSkinManager.isDarkSkin(context)

            if (hasIndicator) {
                //色值
                indicatorColor = if (isDarkSkin) {
                    QSColorUtil.blendColor(
                        preChild.tab.indicatorColorDark,
                        targetChid.tab.indicatorColorDark,
                        offsetPercent
                    )
                } else {
                    QSColorUtil.blendColor(
                        preChild.tab.indicatorColorLight,
                        targetChid.tab.indicatorColorLight,
                        offsetPercent
                    )
                }
                // The left edge starts centred under pre and moves toward target's centre.
                // Example: pre spans 100 to 200, target ends at 300, the width is 22 and the
                // offset is 0.5. Then 100 + 39 + 100 * 0.5 = 189.
                indicatorRect.apply {
                    left = preChild.left + (preChild.width - indicatorWidth) / 2f +
                            (targetChid.right - preChild.left) / 2f * offsetPercent
                    right = left + indicatorWidth
                    bottom = measuredHeight.toFloat()
                    top = bottom - indicatorHeight
                }
                invalidate()
            }

            //背景色
            val backgroundColor = if (isDarkSkin) {
                QSColorUtil.blendColor(
                    preChild.tab.tabBackgroundColorDark,
                    targetChid.tab.tabBackgroundColorDark,
                    offsetPercent
                )
            } else {
                QSColorUtil.blendColor(
                    preChild.tab.tabBackgroundColorLight,
                    targetChid.tab.tabBackgroundColorLight,
                    offsetPercent
                )
            }
            // Every colour in this method is blended from pre toward target by offsetPercent, so
            // at offset 0 each one is simply pre's colour for the current skin.
            backgroundDrawable.setColor(backgroundColor)

            // The shadow fades from transparent to the current background colour, left to right,
            // so tabs under the right edge blend into the bar.
            if (shadowDrawableWidth > 0) {
                val drawable = shadowDrawable
                    ?: GradientDrawable().apply {
                        shadowDrawable = this
                        orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    }
                val colors =
                    shadowDrawableColors ?: intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT)
                shadowDrawableColors = colors
                colors[1] = backgroundColor
                drawable.colors = colors
            }

            if (bottomDividerHeight > 0) {
                val drawable = bottomDividerDrawable
                    ?: ColorDrawable().apply {
                        bottomDividerDrawable = this
                    }
                val dividerColor = if (isDarkSkin) {
                    QSColorUtil.blendColor(
                        preChild.tab.bottomDividerColorDark,
                        targetChid.tab.bottomDividerColorDark,
                        offsetPercent
                    )
                } else {
                    QSColorUtil.blendColor(
                        preChild.tab.bottomDividerColorLight,
                        targetChid.tab.bottomDividerColorLight,
                        offsetPercent
                    )
                }
                drawable.color = dividerColor
            }

            val normalColor = if (isDarkSkin) {
                QSColorUtil.blendColor(
                    preChild.tab.normalColorDark,
                    targetChid.tab.normalColorDark,
                    offsetPercent
                )
            } else {
                QSColorUtil.blendColor(
                    preChild.tab.normalColorLight,
                    targetChid.tab.normalColorLight,
                    offsetPercent
                )
            }
            // The outgoing tab moves from its selected colour toward the incoming tab's normal
            // colour. targetColor below does the reverse for the incoming tab.
            val preColor = if (isDarkSkin) {
                QSColorUtil.blendColor(
                    preChild.tab.selectedColorDark,
                    targetChid.tab.normalColorDark,
                    offsetPercent
                )
            } else {
                QSColorUtil.blendColor(
                    preChild.tab.selectedColorLight,
                    targetChid.tab.normalColorLight,
                    offsetPercent
                )
            }
            val targetColor = if (isDarkSkin) {
                QSColorUtil.blendColor(
                    preChild.tab.normalColorDark,
                    targetChid.tab.selectedColorDark,
                    offsetPercent
                )
            } else {
                QSColorUtil.blendColor(
                    preChild.tab.normalColorLight,
                    targetChid.tab.selectedColorLight,
                    offsetPercent
                )
            }
            //改变色值
            for (i in 0 until childCount) {
                // skinChange is true only for the single settled tab, so a skin change loads the
                // selected image for it and the normal image for every other tab.
                var skinChange = false
                val child = getChildAt(i) as QSSkinTabView
                if (child == preChild || child == targetChid) {
                    if (preChild == targetChid) {
                        skinChange = true
                        child.setSelected(1f, preColor)
                    } else {
                        // Example: at offset 0.3 the outgoing tab gets 0.7 and keeps its selected
                        // typeface, while the incoming tab gets 0.3 and stays normal until the
                        // offset reaches 0.5.
                        child.setSelected(1 - offsetPercent, preColor)
                        targetChid.setSelected(offsetPercent, targetColor)
                    }
                } else {
                    // Tabs not involved in the transition are fully unselected, in the blended
                    // normal colour.
                    child.setSelected(0f, normalColor)
                }
                if (changeSkin) child.changeSkinImage(skinChange)
            }
            onTabScrollToPosition?.invoke(preChild.tab, targetChid.tab, offsetPercent, isDarkSkin)
        }
    }

    private inner class QSSkinTabView: FrameLayout {
        /**
         * Set by bind(), which changeTo always calls right after creating the view, before any
         * read.
         */
        lateinit var tab: QSSkinTab
        /**
         * This text view stays invisible but still takes layout space. It holds the text in the
         * selected typeface, so the tab is wide enough for its selected state and does not change
         * width when the typeface switches.
         */
        private val placeHolderTextView: TextView
        private val textView: TextView
        private val imageView: ImageView
        private var index = -1

        constructor(context: Context) : super(context) {
            placeHolderTextView = TextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(this)
            }
            textView = TextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                addView(this)
            }
            imageView = ImageView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                adjustViewBounds = true

                addView(this)
            }
            clipToPadding = false
            // Clicks go to the layout's onTabClick, then to the analytics click tracker.
            setOnClickListener {
                this@QSSkinTabLayout.onTabClick(it)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        fun bind(tab: QSSkinTab, index: Int) {
            this.tab = tab
            this.index = index
            this.setPadding(tabPadding, 0, tabPadding, 0)
            // A tab without a light image is shown as text; any tab with one is shown as an image
            // only, and both text views are removed from layout.
            if (tab.imageLight.isNullOrBlank()) {
                placeHolderTextView.visibility = INVISIBLE
                textView.visibility = VISIBLE
                imageView.visibility = GONE

                placeHolderTextView.typeface = tab.selectedTypeface
                placeHolderTextView.text = tab.text
                placeHolderTextView.textSize = tab.textSize.toFloat()
                textView.text = tab.text
                textView.textSize = tab.textSize.toFloat()
            } else {
                placeHolderTextView.visibility = GONE
                textView.visibility = GONE
                imageView.visibility = VISIBLE
                changeSkinImage()
            }
        }

        /**
         * select runs from 0 (normal) to 1 (selected) and scales linearly. For example, a selected
         * scale of 1.2 at select 0.5 gives 1.1. Scaling does not change the measured size, so
         * neighbouring tabs do not move.
         */
        fun setSelected(select: Float, color: Int) {
            val scale: Float = 1 + (tabSelectedScale - 1) * select
            val scaleImage: Float = 1 + (tabSelectedImageScale - 1) * select
            textView.scaleX = scale
            textView.scaleY = scale
            // The typeface and the image switch to their selected form at the halfway point of a
            // transition.
            textView.typeface = if (select >= 0.5f) tab.selectedTypeface else tab.normalTypeface
            this.changeSkinImage(select >= 0.5f)
            if (tabImageShowScale) {
                imageView.scaleX = scaleImage
                imageView.scaleY = scaleImage
            }
            textView.setTextColor(color)
        }

        /**
         * Does nothing for text tabs. For image tabs, the selected image of the current skin is
         * used when select is true, falling back to that skin's normal image when no selected one
         * is set.
         */
        fun changeSkinImage(select: Boolean? = false) {
            if (imageView.visibility == GONE) return
            val imageModel: String? = if (QSSkinManager.isDarkSkin(context)) {
                if (select == true) {
                    tab.imageSelectDark ?: tab.imageDark
                } else {
                    tab.imageDark
                }
            } else {
                if (select == true) {
                    tab.imageSelectLight ?: tab.imageLight
                } else {
                    tab.imageLight
                }
            }

            // Without an explicit image width, the view and its placeholder use 95dp. The
            // placeholder height defaults to 44dp.
            imageView.layoutParams.width = tab.imageWidth ?: dp2px(95)
            imageView.loadImage(
                imageModel,
                placeholderDrawable = createPlaceholderDefault(
                    tab.imageWidth ?: dp2px(95),
                    tab.imageHeight ?: dp2px(44)
                )
            )
        }
    }
}
