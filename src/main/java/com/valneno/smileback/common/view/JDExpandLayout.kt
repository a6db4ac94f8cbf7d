/*
 * Wraps its content in a collapsible box. When the measured content is taller than a configured
 * cut height, the layout is cut to that height plus a bottom bar holding an open/close button, and
 * a gradient shadow fades the cut edge. Attributes are read once in init, and the bar and shadow
 * are added as extra children in onAttachedToWindow. onMeasure and onLayout then size and place
 * them according to the expand flag. A click flips that flag, swaps the button text, requests a
 * new layout pass and reports the new state to the optional listener.
 */
package com.valneno.smileback.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.valneno.smileback.R
import com.open.qskit.skin.QSSkinManager
import com.qmuiteam.qmui.kotlin.skin

/**
 * Acts as its own click listener, which receives clicks only from the button created on attach.
 */
class JDExpandLayout(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(
    context,
    attrs
), View.OnClickListener {

    private var contentView: View? = null

    private var expandView: View? = null
    private var shadowView: View? = null
    private var expandButtonView: TextView? = null

    /**
     * Height FrameLayout measured for all children in the last onMeasure, before this class
     * shortens or extends it.
     */
    var originHeight = 0
        private set

    /**
     * Height actually set by the last onMeasure after collapsing or expanding; it equals
     * originHeight when the bar is hidden.
     */
    var realHeight = 0
        private set

    // 设置展开真实的高度
    // 可在 XML 中设置
    private var expandHeight: Int
    /**
     * Height of the gradient strip drawn just above the cut edge while collapsed.
     */
    private var expandShadowHeight: Int

    // 设置展开按钮的 padding
    // 可在 XML 中设置
    private var expandPaddingTopBottom: Int
    private var expandPaddingStartEnd: Int
    private var expandMarginTop: Int
    private var expandMarginBottom: Int
    private var expandTextSize: Int
    private var expandTextColor: Int
    /**
     * Records whether the XML supplied a text colour, because expandTextColor always holds a value
     * through its default.
     */
    private val expandTextColorSet: Boolean

    /**
     * True means the content is fully shown; XML can make it start true.
     */
    private var expand: Boolean = false
    private var expandTextOpen: String
    private var expandTextClose: String

    private var listener: ((Boolean) -> Unit)? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.JDExpandLayout)
        // Each dimension attribute falls back to a dp or sp default converted to pixels, such as a
        // 400dp cut height.
        expandHeight = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_height, SizeUtils.dp2px(400f))
        expandShadowHeight = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_shadow_height, SizeUtils.dp2px(100f))
        expandPaddingTopBottom = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_padding_top_bottom, SizeUtils.dp2px(8f))
        expandPaddingStartEnd = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_padding_start_end, SizeUtils.dp2px(40f))
        expandMarginTop = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_margin_top, SizeUtils.dp2px(8f))
        expandMarginBottom= array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_margin_bottom, SizeUtils.dp2px(10f))
        expandTextSize = array.getDimensionPixelOffset(R.styleable.JDExpandLayout_expand_text_size, SizeUtils.sp2px(14f))
        expandTextColor = array.getColor(R.styleable.JDExpandLayout_expand_text_color, Color.parseColor("#40434C"))
        expandTextColorSet = array.hasValue(R.styleable.JDExpandLayout_expand_text_color)
        expand = array.getBoolean(R.styleable.JDExpandLayout_expand, expand)
        expandTextOpen = array.getString(R.styleable.JDExpandLayout_expand_text_open) ?: context.getString(R.string.jd_common_expand_open)
        expandTextClose = array.getString(R.styleable.JDExpandLayout_expand_text_close) ?: context.getString(R.string.jd_common_expand_close)
        array.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (childCount == 1) {
            contentView = getChildAt(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The null checks stop repeated attaches from adding the bar and shadow twice, so both are
        // built once per instance. The skin colours chosen below are therefore fixed at the first
        // attach.
        if (expandView == null) {
            // add expand
            val expandView = FrameLayout(context).apply {
                // The bar consumes touches, so taps around the button don't reach the content
                // underneath.
                isClickable = true
                skin {
                    background(R.attr.qs_skin_color_background_white)
                }
                setPadding(0, expandMarginTop, 0, expandMarginBottom)
            }

            expandButtonView = TextView(context).apply {
                text = if(expand) {
                    expandTextClose
                } else {
                    expandTextOpen
                }
                setTextSize(TypedValue.COMPLEX_UNIT_PX, expandTextSize.toFloat())
                setPadding(
                    expandPaddingStartEnd,
                    expandPaddingTopBottom,
                    expandPaddingStartEnd,
                    expandPaddingTopBottom
                )
                setOnClickListener(this@JDExpandLayout)

                val expandButtonDrawable = GradientDrawable().apply {
                    // The button's stroke and default text colours are read from the current skin
                    // when the button is built. A text colour set in XML takes precedence.
                    if (QSSkinManager.isDarkSkin()) {
                        setStroke(SizeUtils.dp2px(.5F), ColorStateList.valueOf(Color.parseColor("#F2BFCB")))
                        // Inside this apply block setTextColor resolves to the enclosing TextView,
                        // since GradientDrawable has no such method.
                        setTextColor(Color.parseColor("#F2BFCB"))
                    } else {
                        setStroke(SizeUtils.dp2px(.5F), ColorStateList.valueOf(Color.parseColor("#171D33")))
                        setTextColor(Color.parseColor("#171D33"))
                    }
                    if (expandTextColorSet) setTextColor(expandTextColor)

                    cornerRadius = 4F
                }

                background = expandButtonDrawable
            }

            expandView.addView(expandButtonView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            })
            // The bar is added after the inflated content, so it draws over it, and the shadow
            // added below draws above both.
            addView(expandView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ))
            this.expandView = expandView

        }

        if (shadowView == null) {
            val shadowView = View(context)
            if (QSSkinManager.isDarkSkin()) {
                // The gradient runs from an opaque colour at the bottom, dark or white by skin, to
                // transparent at the top, so the content fades out toward the button.
                shadowView.background =
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(Color.parseColor("#171D33"), 0))
            } else {
                shadowView.background =
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(0xFFFFFFFF.toInt(), 0))
            }
            this.shadowView = shadowView
            addView(
                shadowView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, expandShadowHeight
            )
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // FrameLayout measures every child first, so height is the tallest child and
        // expandView.measuredHeight is valid below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        var height = measuredHeight

        originHeight = height

        // Before the first attach there is no bar, so the plain FrameLayout size stands.
        val expandView = expandView ?: return
        val expandViewHeight = expandView.measuredHeight

        // if expandHeight < height && expandHeight > expandViewHeight,
        // show expandView
        if (expandViewHeight + 1 <= expandHeight && expandHeight < height) {
            expandView.visibility = View.VISIBLE

            if (expand) {
                shadowView?.visibility = View.GONE

                // When expanded, the bar is appended under the full content instead of overlapping
                // it.
                height += expandViewHeight
                setMeasuredDimension(width, height)

                realHeight = height
            } else {
                shadowView?.visibility = View.VISIBLE

                // When collapsed, the content is clipped at expandHeight and the bar fills the
                // space below that line.
                setMeasuredDimension(width, expandHeight + expandViewHeight)

                realHeight = expandHeight + expandViewHeight
            }
        }
        // otherwise not show
        else {
            expandView.visibility = View.GONE
            shadowView?.visibility = View.GONE

            realHeight = height
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // FrameLayout places every child at the top, so the bar and shadow are moved afterwards.
        super.onLayout(changed, left, top, right, bottom)

        val expandView = expandView ?: return

        if (expandView.visibility == View.VISIBLE) {
            // Pins the bar to the bottom, where onMeasure reserved room for it.
            expandView.layout(
                0,
                measuredHeight - expandView.measuredHeight,
                measuredWidth,
                measuredHeight
            )

            if (!expand) {
                // The shadow's bottom edge meets the cut height: a 400px cut and a 100px shadow
                // give a span from 300 to 400, directly above the bar.
                shadowView?.layout(
                    0,
                    expandHeight - expandShadowHeight,
                    measuredWidth,
                    expandHeight
                )
            }
        }
    }

    override fun onClick(v: View?) {
        // The field flips first and is copied to a local, so the text, the layout pass and the
        // listener all see the new state.
        expand = !expand
        val expand = expand

        expandButtonView?.text = if(expand) {
            expandTextClose
        } else {
            expandTextOpen
        }
        // requestLayout makes onMeasure run again with the new flag, which changes the height.
        requestLayout()

        // The listener is called once the layout has been requested, before that pass has run.
        listener?.invoke(expand)
    }

    fun isExpand(): Boolean {
        // Reads the expand field, which is updated immediately on toggle.
        return expand
    }

    /**
     * Passing null removes the listener.
     */
    fun setOnExpandClickListener(l: ((Boolean) -> Unit)?) {
        listener = l
    }
}
