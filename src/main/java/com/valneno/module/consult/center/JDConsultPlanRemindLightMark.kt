/*
 * Highlights a given view with a Lighter overlay: a white rounded-rectangle outline on a
 * translucent black backdrop, with the inflated tip layout placed next to the view. The tip
 * binding is inflated from the activity when the object is built. show() builds the overlay,
 * displays it, and then sets the tip's cancel control to dismiss it.
 */
package com.valneno.module.consult.center

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.ViewConsultPlanRemindLightMarkBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDConsultPlanRemindLightMark(val activity: Activity,
                                   val view: View) {

    private val binding = ViewConsultPlanRemindLightMarkBinding.inflate(LayoutInflater.from(activity))

    fun show() {
        val shape = RectShape(2.dp2px().toFloat(), 2.dp2px().toFloat(), 2.dp2px().toFloat())
        shape.setPaint(getPaint())

        // Auto-advance is off, so the overlay does not move on by itself; the cancel handler set
        // below is what closes it.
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
    }

    /**
     * Uses a stroke-only style, so the outline is drawn around the highlighted view without
     * filling over it.
     */
    private fun getPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        return paint
    }
}
