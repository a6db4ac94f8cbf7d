/*
 * Shows a highlight overlay over the given view as a QSTaskHelper step, with a tip layout inflated
 * from its binding. onShow builds the overlay through Lighter. Its dismiss callback sets the
 * mood-tool flag in JDMainConsultGuideSp to false and then calls next(), so this step finishes
 * only after the overlay closes.
 */
package com.valneno.module.home.main.dialog

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdHomeMainGuideMoodBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDHomeMainMoodGuide(private val view: View): QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdHomeMainGuideMoodBinding.inflate(LayoutInflater.from(view.context))
        val shape = RectShape(10.dp2px().toFloat(), 10.dp2px().toFloat(), 0f)
        // The view's context must be a QSBaseActivity, because any other context makes this cast
        // throw before an overlay exists.
        val lighter = Lighter.with(view.context as QSBaseActivity)
        lighter.addHighlight(LighterParameter.Builder()
            .setHighlightedView(view)
            .setTipView(binding.root)
            .setLighterShape(shape)
            .setShapeXOffset(-(10.dp2px()).toFloat())
            .setTipViewRelativeDirection(3)
            .setTipViewRelativeOffset(MarginOffset(
                (view.width - 228.dp2px()) / 2,
                0,
                8.dp2px(),
                0
            ))
            .build())
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {}
                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowToolMood = false
                    next()
                }
            })
            .setOnClickListener {
                // A tap anywhere on the overlay dismisses it, which runs onDismiss and so the flag
                // update and next().
                lighter.dismiss()
            }
            .setAutoNext(true)
            .show()
    }
}
