/*
 * Draws a row of page indicator points, with the selected point stretched wider than the rest.
 * Setting count rebuilds every point from scratch, while setting selectIndex only restyles the
 * previous and the new point in place. Set count before selectIndex, because selectIndex rejects
 * any value that is not below count.
 */
package com.valneno.module.consult.center.room.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.kotlin.skin
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDConsultPointIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Any assignment, even of the same value, removes and recreates all points.
     */
    var count = 1
        set(value) {
            field = value
            initAllPoint()
        }

    /**
     * Starts at -1, for which getChildAt returns null, so the first selection change only widens
     * the new point.
     */
    private var preSelectIndex = -1
    var selectIndex = 0
        set(value) {
            // Out-of-range values are ignored, leaving both the selection and preSelectIndex
            // unchanged.
            if (value >= 0 && value < count) {
                preSelectIndex = field
                field = value
                onSelectIndexChanged()
            }
        }
    private val dp6 = 6.dp2px()

    private val dp20 = 20.dp2px()

    private fun initAllPoint() {
        removeAllViews()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        repeat(count) {
            val indicatorIv = QMUIRadiusImageView2(context)
            val margin = 3.dp2px()
            // A 3dp radius on a point 6dp high fully rounds its ends.
            indicatorIv.radius = margin
            setPointColor(indicatorIv, it == selectIndex)
            // For count 3 and selectIndex 0 the widths are 20, 6 and 6dp, each with 3dp margins on
            // both sides, which makes 50dp in all.
            val layoutParams = LayoutParams(if(it == selectIndex) dp20 else dp6, dp6)
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
            addView(indicatorIv, layoutParams)
        }
    }

    /**
     * Shrinks the old point first and then widens the new one, so reselecting the same index still
     * ends wide.
     */
    private fun onSelectIndexChanged() {
        getChildAt(preSelectIndex)?.also {
            if (it is QMUIRadiusImageView2) {
                setPointColor(it, false)
            }
            val layoutParams = it.layoutParams
            layoutParams.width = dp6
            it.layoutParams = layoutParams
        }
        getChildAt(selectIndex)?.also {
            if (it is QMUIRadiusImageView2) {
                setPointColor(it, true)
            }
            val layoutParams = it.layoutParams
            layoutParams.width = dp20
            it.layoutParams = layoutParams
        }
    }

    private fun setPointColor(iv: QMUIRadiusImageView2, select: Boolean) {
        if (select) {
            // The light color is set directly, and the skin attribute then takes over the source
            // under the active skin.
            iv.setImageResource(R.color.jd_skin_consult_center_point_indicator_select_light)
            iv.skin {
                src(R.attr.jd_skin_consult_center_point_indicator_select)
            }
        } else {
            iv.setImageResource(R.color.jd_skin_consult_center_point_indicator_normal_light)
            iv.skin {
                src(R.attr.jd_skin_consult_center_point_indicator_normal)
            }
        }
    }

}
