/*
 * Arranges child views into left-to-right rows that wrap at the available width, folds the list to
 * two rows behind a rotating toggle button, and can expand to show every row. onMeasure groups the
 * visible children into rows, records each row's tallest height, and sets aside the children that
 * do not fit while folded; onLayout then places the views using those lists. The two passes share
 * layoutViews, noLayoutViews, layoutLineViewHeight and expandViewSingleLine, so onLayout depends
 * on the onMeasure pass that runs before it. Clicking the toggle flips isExpanded and requests a
 * new layout.
 */
package com.valneno.module.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.skin.view.QSSkinFrameLayout
import com.open.qskit.skin.view.QSSkinImageView

class SearchFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {

    // 记录View布局
    private val layoutViews = mutableListOf<MutableList<View>>()

    // 不参与布局的View
    private val noLayoutViews = mutableListOf<View>()

    // 记录所行每行的高度
    private val layoutLineViewHeight = mutableMapOf<Int, Int>()

    // 是否展开显示全部
    private var isExpanded = false

    // 展开按不是单行布局，需要重新布局
    private var expandViewSingleLine = false

    // 默认显示行数
    private val lineCountOnFold = 2

    // 展开View
    private val expandView: QSSkinFrameLayout

    private val expandViewSize = dp2px(24)

    /**
     * Gap between neighbouring items in a row; verticalSpace is the gap between rows.
     */
    private var horizontalSpace = dp2px(10)
    private var verticalSpace = dp2px(10)

    init {
        expandView = QSSkinFrameLayout(context).apply {
            setSkinBackgroundColor(0xFFFFFFFF, 0x0FFFFFFF)
            setRadius(dp2px(12))
            addView(QSSkinImageView(context).apply {
                setSkinSrc(R.drawable.jd_fold_icon_arrows_up_light, R.drawable.jd_fold_icon_arrows_up_dark)
            }, FrameLayout.LayoutParams(
                    dp2px(10),
                    dp2px(10)
            ).apply {
                gravity = Gravity.CENTER
            })
            // The click flips the fold state, turns the arrow instantly to 180 or 0 degrees, and
            // re-measures the parent so the rows are rebuilt for the new state.
            setOnClickListener {
                isExpanded = !isExpanded
                animate().setDuration(0).rotation(if (isExpanded) 180f else 0f)
                this@SearchFlowLayout.requestLayout()
            }
        }

        // Sets the arrow's starting angle to match isExpanded before the toggle is added as a
        // child.
        expandView.animate().setDuration(0).rotation(if (isExpanded) 180f else 0f)
        addView(expandView, LayoutParams(expandViewSize, expandViewSize))
    }

    /**
     * Puts the toggle back after clearing, so it stays a child of this group and is still measured
     * and laid out.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        addView(expandView, LayoutParams(expandViewSize, expandViewSize))
    }

    override fun addView(child: View?) {
        super.addView(child)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Rows wrap at this size whatever the spec mode is, and it is also used as the measured
        // width.
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // 布局前先初始化所有的变量，方便重新布局
        layoutViews.clear()
        noLayoutViews.clear()
        layoutLineViewHeight.clear()
        expandViewSingleLine = false

        // 按照行对子View进行分组进行布局
        var currentLineViews = mutableListOf<View>()
        layoutViews.add(currentLineViews)
        var currentLineWidth = 0
        // 默认剩余空间尾整行宽度
        var remainingSpace = width

        // 折叠状态下后续View不再布局的标记
        var isExpandViewOneLine = false

        // 遍历所有子View
        for (index in 0 until childCount) {
            val childView = getChildAt(index)

            // GONE children are neither measured nor placed in a row or in noLayoutViews, so they
            // take no space.
            if (childView.visibility == GONE) {
                continue
            }

            // 测量子View计算所需的宽高
            measureChild(childView, widthMeasureSpec, heightMeasureSpec)

            // 排除展开View
            if (childView == expandView) {
                continue
            }

            // 默认折叠，且第二行布局完成，后续View不布局
            if (isExpandViewOneLine) {
                // Once the fold limit is reached, this child and all later visible children are
                // set aside.
                noLayoutViews.add(childView)
                continue
            }

            // 获取子View的对应的LayoutParams
            val layoutParams = childView.layoutParams as MarginLayoutParams

            // 子View所占的宽度
            val childViewWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            // 子View所占的高度
            val childViewHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

            // Gaps come only between items, so the first item of a row adds no horizontalSpace.
            if (currentLineViews.isNotEmpty()) {
                // 如果行包括至少一个View，加边距后如果一行（当前） 能放入需下一个View，即当前行加入该View
                if (currentLineWidth + childViewWidth + horizontalSpace <= width) {
                    // 当前行已布局宽度
                    currentLineWidth += childViewWidth + horizontalSpace
                    // 剩余行可布局宽度
                    remainingSpace = width - currentLineWidth

                    // 非展开状态，且只有两行时，默认添加一个View后，空余空间小于展开按钮，隐藏当前View和后续所有View
                    if (!isExpanded && layoutViews.size == lineCountOnFold && remainingSpace <= expandViewSize + horizontalSpace) {
                        // Example with width 300, horizontalSpace 10 and a toggle size of 24: on
                        // the second row, a 70-wide child added at 200 gives 280, which leaves 20.
                        // Since 20 is not more than 34, there is no room for the toggle, so this
                        // child is hidden too.
                        isExpandViewOneLine = true
                        noLayoutViews.add(childView)
                    } else {
                        // 添加到当前行
                        currentLineViews.add(childView)

                        val maxLineHeight = layoutLineViewHeight[layoutViews.lastIndex] ?: 0
                        // 计算当前行最高View行高
                        layoutLineViewHeight[layoutViews.lastIndex] = maxOf(maxLineHeight, childViewHeight)
                    }

                } else {
                    // 添加到当前行会超过行宽
                    // 非展开状态，且超过布局行数时，当前View和后续所有View隐藏
                    if (!isExpanded && layoutViews.size >= lineCountOnFold) {
                        isExpandViewOneLine = true
                        noLayoutViews.add(childView)
                    } else {
                        // 重置当前行宽
                        currentLineWidth = childViewWidth
                        // 重置剩余空间
                        remainingSpace = width - currentLineWidth
                        // 新建一行
                        currentLineViews = mutableListOf<View>()
                        currentLineViews.add(childView)

                        layoutViews.add(currentLineViews)

                        val maxLineHeight = layoutLineViewHeight[layoutViews.lastIndex] ?: 0
                        // 计算当前行最高View行高
                        layoutLineViewHeight[layoutViews.lastIndex] = maxOf(maxLineHeight, childViewHeight)
                    }
                }
            } else {
                // 当前行为空，直接加入当前行
                currentLineWidth += childViewWidth
                // remainingSpace always describes the current last row, which the expanded-state
                // check after the loop relies on.
                remainingSpace = width - currentLineWidth
                currentLineViews.add(childView)
                layoutLineViewHeight[layoutViews.lastIndex] = childViewHeight

                if (!isExpanded && layoutViews.size == lineCountOnFold && remainingSpace <= expandViewSize + horizontalSpace) {
                    isExpandViewOneLine = true
                    noLayoutViews.add(childView)
                }
            }
        }

        //如果是最后一行留给展开的View布局空间不够展开View一行显示，则展开View新占一行显示
        if (isExpanded && remainingSpace < expandViewSize + horizontalSpace) {
            expandViewSingleLine = true
        }

        // Total height is the sum of the row heights plus one verticalSpace between each pair of
        // rows; for example, rows of 40 and 50 with a gap of 10 give 100. No recorded rows give 0.
        val height = if (layoutLineViewHeight.isNotEmpty()) {
            var totalHeight = 0

            layoutLineViewHeight.forEach { (_, lineViewHeight) ->
                totalHeight += lineViewHeight
            }

            totalHeight + (layoutLineViewHeight.size - 1) * verticalSpace
        } else {0}

        // 所占宽高
        setMeasuredDimension(width, if (expandViewSingleLine) {height + expandViewSize + verticalSpace} else {height})
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l

        // 如果无需展开，或者行数小于等于展开显示布局，则隐藏展开View
        val hasExpandView = !(noLayoutViews.isEmpty() && layoutViews.size <= lineCountOnFold)

        expandView.visibility = if (hasExpandView) {VISIBLE} else {GONE}

        // 默认初始top
        var top = 0

        // 对当前需布局的View按行布局
        layoutViews.forEachIndexed { lineIndex, lineViews ->
            // 获取当前View所在行的高度
            val lineHeight = layoutLineViewHeight[lineIndex] ?: 0

            var lineWidth = 0


            lineViews.forEachIndexed { viewIndex, childView ->
                // 子View的LayoutParams
                val layoutParams = childView.layoutParams as MarginLayoutParams

                // 子View所占的宽度
                val childViewWidth = childView.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
                // 子View所占的高度
                val childViewHeight = childView.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin

                // 每行第一个View左侧
                var startLeft = layoutParams.leftMargin + lineWidth

                // 除开每行第一个View，增加左侧间距
                if (viewIndex > 0) {
                    startLeft += horizontalSpace
                }

                // 计算顶部，考虑顶部外边距并在行内垂直居中
                val startTop = layoutParams.topMargin + top + (lineHeight - childViewHeight) / 2

                // 根据View的左侧，以及自身的测量宽高，算出View的右侧
                var startRight = startLeft + childView.measuredWidth

                var startBottom = startTop + childView.measuredHeight

                // 展开布局
                var isExpandBoth = hasExpandView && !expandViewSingleLine && lineIndex == layoutViews.size - 1 && viewIndex == lineViews.size - 1

                if (isExpandBoth) {
                    // Limits the child's right edge so that the toggle and its gap fit before the
                    // parent's right edge. If the child already fits, it keeps its own width.
                    startRight = width - expandViewSize - horizontalSpace
                    if (childView.measuredWidth + startLeft <= startRight) {
                        startRight = childView.measuredWidth + startLeft
                    }

                    // 计算子View可用的宽度
                    val actualChildWidth = startRight - startLeft
                    // 子View宽度与可用宽度不一致
                    if (actualChildWidth != childView.measuredWidth) {
                        // 重新修正子View的宽度
                        val widthSpec = MeasureSpec.makeMeasureSpec(actualChildWidth, MeasureSpec.EXACTLY)

                        val heightSpec = MeasureSpec.makeMeasureSpec(childView.measuredHeight, MeasureSpec.EXACTLY)

                        // Re-measures EXACTLY so the child draws at its narrowed width, and keeps
                        // its measured height.
                        childView.measure(widthSpec, heightSpec)
                    }

                    // 子View布局
                    childView.layout(startLeft, startTop, startRight, startBottom)

                    // 展开按钮布局
                    val expandLeft = startRight + horizontalSpace
                    // The toggle follows the child after one gap and is aligned to the child's
                    // top.
                    expandView.layout(expandLeft, startTop, expandLeft + expandViewSize, startTop + expandViewSize)

                    lineWidth += childViewWidth + expandViewSize + horizontalSpace
                } else {
                    lineWidth += childViewWidth

                    childView.layout(startLeft, startTop, startRight, startBottom)
                }

                // 除开每行第一个View，增加右侧间距
                if (viewIndex > 0) {
                    lineWidth += horizontalSpace
                }
            }

            // 累加top，用于下一行布局
            top += lineHeight + verticalSpace
        }

        if (expandViewSingleLine) {
            // The toggle's own row starts at the left edge; top already includes the last row's
            // height and one vertical gap.
            expandView.layout(0, top, expandViewSize, top + expandViewSize)
        }

        // 不可显示View不布局
        noLayoutViews.forEach {
            // Hidden children get an empty rectangle, so they take no space on screen.
            it.layout(0, 0, 0, 0)
        }
    }

    /**
     * Measuring and layout cast each child's params to MarginLayoutParams, so every generator
     * returns that type.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }
}
