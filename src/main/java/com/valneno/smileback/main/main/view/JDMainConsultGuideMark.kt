/*
 * Runs as one queued task that dims the screen and draws a white rounded outline around the given
 * view, with an inflated tip layout placed beside it. When the task helper calls onShow, show
 * builds and displays the Lighter overlay. A tap anywhere on the overlay dismisses it, and on
 * dismissal the listener clears JDMainConsultGuideSp.needShow and calls next() so the helper can
 * move on. The tip binding is inflated once at construction, so it exists before show runs.
 */
package com.valneno.smileback.main.main.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.ViewMainConsultGuideMarkBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDMainConsultGuideMark(val activity: Activity, val view: View) :
    QSTaskHelper.Task() {

    val binding: ViewMainConsultGuideMarkBinding =
        ViewMainConsultGuideMarkBinding.inflate(LayoutInflater.from(activity))

    override fun onShow() {
        show()
    }

    fun show() {
        val shape = RectShape(dp2px(2), dp2px(2), dp2px(2))
        shape.paint = getPaint()
        val lighter: Lighter = Lighter.with(activity)
        lighter.setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                override fun onDismiss() {
                    // The flag is cleared before next() runs, so the queue moves on only after the
                    // state is stored.
                    JDMainConsultGuideSp.needShow = false
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .setOnClickListener {
                // Any tap closes the overlay, which in turn fires onDismiss above.
                lighter.dismiss()
            }
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape)
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            dp2px(5),
                            0,
                            0,
                            dp2px(5)
                        )
                    )
                    .build()
            )
            .show()
    }

    private fun getPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // -0x1 is 0xFFFFFFFF, opaque white; with STROKE style only the outline is drawn, so the
        // highlighted view stays visible inside it.
        paint.color = -0x1
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dp2px(3).toFloat()
        return paint
    }
}
