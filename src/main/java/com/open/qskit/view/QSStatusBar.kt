/*
 * A blank view whose height is fixed to the status bar height, plus the top bar height if the
 * status_bar_append_top_bar_height attribute is true.
 */
package com.open.qskit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.open.qskit.QSAppUtil
import com.open.qskit.R
import com.qmuiteam.qmui.util.QMUIResHelper

/**
 * 状态栏 View
 */
class QSStatusBar constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var topBarHeight: Int = 0;

    /**
     * @see R.styleable.QSStatusBar_status_bar_append_top_bar_height
     */
    init {
        // The TypedArray is recycled after the single attribute is read.
        context.obtainStyledAttributes(attrs, R.styleable.QSStatusBar).apply {
            if (getBoolean(R.styleable.QSStatusBar_status_bar_append_top_bar_height, false)) {
                topBarHeight = QMUIResHelper.getAttrDimen(context, R.attr.qs_topbar_height)
                // The layout preview uses a fixed 48dp in place of the theme attribute value.
                if (isInEditMode) {
                    topBarHeight = SizeUtils.dp2px(48F)
                }
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // EXACTLY overrides any height from the layout, while the width spec passes through
        // unchanged.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(QSAppUtil.getStatusBarHeight() + topBarHeight, MeasureSpec.EXACTLY)
        )
    }
}
