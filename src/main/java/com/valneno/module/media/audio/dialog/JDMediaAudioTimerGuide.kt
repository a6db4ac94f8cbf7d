/*
 * Shows a one-step Lighter overlay over a translucent dark backdrop. The overlay highlights the
 * given view with a white rounded outline and places an inflated guide layout beside it. show()
 * builds the whole overlay on each call, and dismissing it clears
 * JDMainConsultGuideSp.needShowTimer.
 */
package com.valneno.module.media.audio.dialog

import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdMediaAudioGuideTimerBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.ui.QSBaseActivity
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDMediaAudioTimerGuide(private val view: View) {

    fun show() {
        val guideBinding = JdMediaAudioGuideTimerBinding.inflate(LayoutInflater.from(view.context))
        // The view's context must be a QSBaseActivity; otherwise this cast throws
        // ClassCastException before anything is shown.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(position: Int) {

                }

                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowTimer = false
                }
            })
            .setBackgroundColor(Color.parseColor("#99000000"))
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(guideBinding.root)
                    .setLighterShape(createShape())
                    .setShapeXOffset(-(7.dp2px().toFloat()))
                    .setShapeYOffset(8.dp2px().toFloat())
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(MarginOffset(10.dp2px(), 0, 0, 13.dp2px()))
                    .build()
            )
            .show()
    }

    /**
     * Stroke style leaves the highlighted view visible inside the outline; the 4dp values go to
     * the shape, and the line is 3dp wide.
     */
    private fun createShape(): RectShape {
        val r: Float = 4.dp2px().toFloat()
        val rectShape = RectShape(r, r, 0F)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.WHITE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 3.dp2px().toFloat()
        rectShape.setPaint(paint)
        return rectShape
    }
}
