/*
 * Second step of the guide: it outlines view2 under the same dimmed overlay and white rounded
 * frame as the first step, with a different relative direction value for the tip. Tapping
 * tipCancel2 opens the last step on view3.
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

object JDUserMineLighterView2 {
    fun show(view2: View, view3: View) {
        val context = view2.context;
        val tips = LayoutInflater.from(context)
            .inflate(R.layout.jd_mine_user_guide_tip2, null)
        val lighterShape = RectShape(8.dp2px().toFloat(), 8.dp2px().toFloat(), 8.dp2px().toFloat())
        lighterShape.setPaint(getPaint())
        // View2's context must be an Activity or the cast throws. The margin (screen width -
        // 290dp) / 2 centres a 290dp span, so on a 1440px screen at 4px per dp it is (1440 - 1160)
        // / 2 = 140px.
        val lighter = Lighter.with(context as Activity)
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view2)
                    .setTipView(tips)
                    .setLighterShape(lighterShape)
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            (QMUIDisplayHelper.getScreenWidth(context) - 290.dp2px()) / 2,
                            0, 0, 0
                        )
                    )
                    .build()
            )
        lighter.show()
        val tipCancel = tips.findViewById<View>(R.id.tipCancel2)
        // This step is dismissed before the third is shown, and view3 is passed through unchanged.
        tipCancel.onClick {
            lighter.dismiss()
            JDUserMineLighterView3.show(view3)
        }
    }

    private fun getPaint(): Paint? {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        return paint
    }
}
