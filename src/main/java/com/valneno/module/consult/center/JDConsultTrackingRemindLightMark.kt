/*
 * Highlights a given view with a Lighter overlay: a white rounded-rectangle outline on a
 * translucent black backdrop, with the inflated tip layout placed next to the view. show() builds
 * and displays the overlay, then sets up two tip controls. Cancel just dismisses the overlay,
 * while detail opens the intake mine screen and then dismisses it.
 */
package com.valneno.module.consult.center

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.module.consult.intake.online.mine.JDIntakeCenterMineActivity
import com.valneno.smileback.databinding.ViewConsultTrackingRemindLightMarkBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDConsultTrackingRemindLightMark(val activity: Activity,
                                       val view: View) {

    private val binding = ViewConsultTrackingRemindLightMarkBinding.inflate(LayoutInflater.from(activity))

    fun show() {
        val shape = RectShape(2.dp2px().toFloat(), 2.dp2px().toFloat(), 2.dp2px().toFloat())
        shape.setPaint(getPaint())

        // Auto-advance is off, so the overlay is closed by the click handlers set after show()
        // rather than moving on by itself.
        val lighter = Lighter.with(activity)
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape)
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(MarginOffset(0, (-10).dp2px(), 5.dp2px(), 0))
                    .build()
            )
        lighter.show()

        binding.cancel.onClick {
            lighter.dismiss()
        }
        // Starts the screen with the highlighted view's context rather than the activity field,
        // and dismisses the overlay only after the start call.
        binding.detail.onClick {
            JDIntakeCenterMineActivity.start(view.context)
            lighter.dismiss()
        }
    }

    /**
     * Uses a 3dp stroke-only paint, so the highlighted view stays visible inside the outline.
     */
    private fun getPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        return paint
    }
}
