/*
 * A tab cell that layers a skin-aware indicator image, a text label and a small red dot inside one
 * FrameLayout. The constructor reads the label text and two text sizes from styled attributes,
 * then builds the three children. setSelected shows the image, bolds the label and swaps the label
 * between the two stored sizes. setTextSize stores both sizes so that later selection changes pick
 * the right one.
 */
package com.valneno.module.home.main.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.sp2px
import com.open.qskit.skin.view.QSSkinImageView
import com.open.qskit.skin.view.QSSkinTextView
import com.open.qskit.skin.view.QSSkinView

class JDHomeMainTabItemView : FrameLayout {

    private val imageView = QSSkinImageView(context)
    private val textView = QSSkinTextView(context)
    private val tipView = QSSkinView(context)
    /**
     * Both sizes are kept in pixels, so every call to textView.setTextSize uses COMPLEX_UNIT_PX.
     */
    private var normalTextSize = 0f
    private var selectedTextSize = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JDHomeMainTabItemView)
        // Indices 0, 1 and 2 refer to positions in the R.styleable.JDHomeMainTabItemView array.
        // The selected size falls back to the normal size, which itself falls back to 18sp.
        val text = typedArray.getString(2)
        normalTextSize = typedArray.getDimension(0, sp2px(18).toFloat())
        selectedTextSize = typedArray.getDimension(1, normalTextSize)
        typedArray.recycle()

        // The image starts hidden and sits at bottom-center beneath the label, because FrameLayout
        // overlays its children; only selection makes it visible.
        imageView.visibility = View.GONE
        imageView.setSkinSrc(R.drawable.jd_home_main_tab_light, R.drawable.jd_home_main_tab_dark)
        addView(imageView, LayoutParams(-2, -2).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL })

        textView.text = text
        textView.setSkinTextColor(0xFF191919, 0xFFFFFFFF)
        textView.layoutParams = LayoutParams(-2, -2).apply {
            topMargin = dp2px(2)
            bottomMargin = topMargin
            marginStart = dp2px(10)
            marginEnd = marginStart
        }
        // sp is false because getDimension already returned pixels. isSelected is still false
        // here, so the label starts at the normal size.
        setTextSize(normalTextSize, selectedTextSize, false)
        addView(textView)

        tipView.visibility = View.GONE
        // The same 8dp value sets the width, the height and the corner radius of the dot.
        val tipSize = dp2px(8)
        tipView.setRadius(tipSize)
        tipView.setBackgroundColor(0xFFE54D4D)
        addView(tipView, LayoutParams(tipSize, tipSize).apply {
            gravity = Gravity.END
            topMargin = dp2px(2)
            marginEnd = dp2px(8)
        })
    }

    /**
     * With sp true, both values are converted. For example, the tab strip's setTextSize(14f, 18f)
     * stores the pixel sizes of 14sp and 18sp. The size for the current selection state is applied
     * immediately.
     */
    fun setTextSize(normal: Float, selected: Float = normal, sp: Boolean = true) {
        this.normalTextSize = if (sp) normal.sp2px().toFloat() else normal
        this.selectedTextSize = if (sp) selected.sp2px().toFloat() else selected
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) this.selectedTextSize else this.normalTextSize)
    }

    fun setText(text: String?) {
        textView.text = text
    }

    fun setShowTip(show: Boolean) {
        tipView.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setSelected(selected: Boolean) {
        // super runs first so that isSelected, read below, already holds the new state.
        super.setSelected(selected)
        imageView.visibility = if (selected) View.VISIBLE else View.GONE
        textView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (isSelected) selectedTextSize else normalTextSize)
    }

}
