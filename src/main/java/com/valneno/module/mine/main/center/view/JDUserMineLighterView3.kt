/*
 * Final guide step: it dims the screen and outlines view3 with the same white rounded frame,
 * placing the tip with no extra margin. Its cancel control only dismisses the overlay, which ends
 * the chain started by JDUserMineLighterView1.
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

import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.shape.RectShape

object JDUserMineLighterView3 {
    fun show(view3: View) {
        val context = view3.context;
        val tips = LayoutInflater.from(context)
            .inflate(R.layout.jd_mine_user_guide_tip3, null)
        val lighterShape = RectShape(8.dp2px().toFloat(), 8.dp2px().toFloat(), 8.dp2px().toFloat())
        lighterShape.setPaint(getPaint())
        // As in the earlier steps, view3's context must be an Activity or the cast throws.
        val lighter = Lighter.with(context as Activity)
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view3)
                    .setTipView(tips)
                    .setLighterShape(lighterShape)
                    .setTipViewRelativeDirection(3)
                    .build()
            )
        lighter.show()

        val tipCancel = tips.findViewById<View>(R.id.tipCancel3)
        // No further step is opened here, so the guide ends with this dismissal.
        tipCancel.onClick {
            lighter.dismiss()
        }
    }

    /**
     * Builds a new white 3dp stroke paint on each call.
     */
    private fun getPaint(): Paint? {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        return paint
    }
}
