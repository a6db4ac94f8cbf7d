/*
 * Starts a three-step guide overlay: it dims the screen, outlines view1 with a white rounded
 * rectangle and places a tip beside it. Tapping the tip's tipCancel1 control closes this step and
 * passes view2 and view3 to JDUserMineLighterView2, which in turn leads to JDUserMineLighterView3.
 */
package com.valneno.module.mine.main.center.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.R
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

object JDUserMineLighterView1 {
    fun show(view1: View, view2: View, view3: View) {
        val context = view1.context;
        val tips = LayoutInflater.from(context)
            .inflate(R.layout.jd_mine_user_guide_tip1, null)
        val lighterShape = RectShape(8.dp2px().toFloat(), 8.dp2px().toFloat(), 8.dp2px().toFloat())
        lighterShape.setPaint(getPaint())
        // The cast throws unless view1's context is an Activity. The left margin (screen width -
        // 285dp) / 2 centres a 285dp span; on a 1080px screen at 3px per dp that is (1080 - 855) /
        // 2 = 112px, with the half pixel dropped by integer division.
        val lighter = Lighter.with(context as Activity)
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view1)
                    .setTipView(tips)
                    .setLighterShape(lighterShape)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            (QMUIDisplayHelper.getScreenWidth(context) - 285.dp2px()) / 2,
                            0, 0, 0
                        )
                    )
                    .build()
            )
        lighter.show()
        val tipCancel = tips.findViewById<View>(R.id.tipCancel1)
        tipCancel.onClick {
            lighter.dismiss()
            JDUserMineLighterView2.show(view2, view3)
        }
    }

    /**
     * A white 3dp stroke, so the highlight shape is drawn as an outline rather than filled.
     */
    private fun getPaint(): Paint? {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        return paint
    }
}
