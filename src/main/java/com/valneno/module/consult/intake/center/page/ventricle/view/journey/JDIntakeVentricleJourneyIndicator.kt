/*
 * Draws a row of rounded color dots, one per page, with the selected dot stretched into a wider
 * bar. Setting count rebuilds every dot from scratch using the current selectIndex. Setting
 * selectIndex only restyles the previous dot and the new one, so callers set count first and then
 * the index.
 */
package com.valneno.module.consult.intake.center.page.ventricle.view.journey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class JDIntakeVentricleJourneyIndicator @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    var count: Int = 0
        set(value) {
            field = value
            initAllPoint()
        }
    private var preSelectIndex = -1
    var selectIndex: Int = 0
        set(value) {
            // Out-of-range values are dropped and the old selection stays; with count 0 every
            // index is rejected.
            if (value < 0 || count <= value) return
            preSelectIndex = field
            field = value
            onSelectIndexChanged()
        }

    private val dp6 = dp2px(6)
    private val dp20 = dp2px(20)
    /**
     * Dots are 6dp tall with a 3dp corner radius and 3dp margins: count 3 with selectIndex 1 gives
     * widths of 6, 20 and 6dp.
     */
    private fun initAllPoint() {
        removeAllViews()
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        for (index in 0 until count) {
            QMUIRadiusImageView2(context).also { child ->
                val dp3 = dp2px(3)
                child.setRadius(dp3)
                child.setImageResource(if (index == selectIndex) R.color.jd_skin_intake_journey_indicator_select else R.color.jd_skin_intake_journey_indicator_normal)
                val lp = LayoutParams(if (index == selectIndex) dp20 else dp6, dp6).apply {
                    marginStart = dp3
                    marginEnd = dp3
                }
                addView(child, lp)
            }
        }
    }

    private fun onSelectIndexChanged() {
        // preSelectIndex starts at -1, where getChildAt returns null, so the first change only
        // styles the new dot.
        getChildAt(preSelectIndex)?.let {
            if (it is QMUIRadiusImageView2) {
                it.setImageResource(R.color.jd_skin_intake_journey_indicator_normal)
            }
            it.layoutParams.also { lp ->
                lp.width = dp6
                // Assigning layoutParams again makes the view request a new layout for the width
                // change.
                it.layoutParams = lp
            }
        }
        getChildAt(selectIndex)?.let {
            if (it is QMUIRadiusImageView2) {
                it.setImageResource(R.color.jd_skin_intake_journey_indicator_select)
            }
            it.layoutParams.also { lp ->
                lp.width = dp20
                it.layoutParams = lp
            }
        }
    }


}
