/*
 * Puts a dimmed overlay over the activity that highlights the anchor view with a rectangle shape
 * and places the inflated guide layout beside it as the tip view. Each show call builds a new
 * binding and a new Lighter, so nothing is kept between calls.
 */
package com.valneno.module.consult.center.room.dialog

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdConsultRoomArchivesGuideViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick

import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDConsultRoomArchivesGuideLighter {

    fun show(activity: Activity, anchor: View) {
        val binding = JdConsultRoomArchivesGuideViewBinding.inflate(LayoutInflater.from(anchor.context))
        val lighter = Lighter.with(activity)
        val rectShape = RectShape(8.dp2px().toFloat(), 8.dp2px().toFloat(), 0f)
        // Auto-next is off and there is only one highlight, so the overlay stays until a click on
        // it or on vCancel calls dismiss.
        lighter.setBackgroundColor(Color.parseColor("#80000000"))
            .setAutoNext(false)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(anchor)
                    .setTipView(binding.root)
                    .setLighterShape(rectShape)
                    .setShapeXOffset(2.dp2px())
                    .setShapeYOffset(2.dp2px())
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(MarginOffset(0, (-5).dp2px(), 0, 0))
                    .build()
            )
            .setOnClickListener { lighter.dismiss() }
            .show()
        binding.vCancel.onClick { lighter.dismiss() }
    }
}
