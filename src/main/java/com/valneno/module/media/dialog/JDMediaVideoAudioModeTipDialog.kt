/*
 * Shows a coach-mark overlay with the Lighter library. The screen is dimmed, the given view is
 * outlined with a white stroked rectangle, and an inflated tip layout is placed beside it. Tapping
 * the tip's click_view calls the context's dismiss extension. The view's context is cast to
 * Activity, so it must be one.
 */
package com.valneno.module.media.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.R
import com.open.qskit.extension.dismiss
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.onClick
import me.samlss.lighter.Lighter
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

object JDMediaVideoAudioModeTipDialog {

    @SuppressLint("InflateParams")
    fun show(view: View) {
        val context = view.context
        // Inflated without a parent, which is why the lint warning is suppressed; the tip root's
        // own layout params are not applied.
        val tipView = LayoutInflater.from(context).inflate(R.layout.jd_media_dialog_audio_mode_tip, null)
        tipView.findViewById<View>(R.id.click_view).onClick {
            context.dismiss()
        }

        val shape = RectShape(3.dp2px(), 3.dp2px(), 0f).apply {
            setPaint(getPaint())
        }

        // 0x99 alpha gives roughly 60% black. The tip offsets are read from the view's current
        // width and height, so a view not yet laid out yields only the 4dp and 2dp terms.
        Lighter.with(context as Activity).setAutoNext(false).setBackgroundColor(0x99000000.toInt()).addHighlight(
            LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(tipView)
                .setLighterShape(shape)
                    .setTipViewRelativeDirection(0)
                .setTipViewRelativeOffset(
                    MarginOffset(
                        0,
                        -(view.width + 4.dp2px()),
                        view.height + 2.dp2px(),
                        0
                    )
                ).build()).show()
    }

    /**
     * Builds a fresh anti-aliased paint on every call: a white 3dp stroke, with no fill.
     */
    private fun getPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 3.dp2px().toFloat()
        }
    }
}
