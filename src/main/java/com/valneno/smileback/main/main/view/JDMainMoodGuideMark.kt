/*
 * Runs as one step of a QSTaskHelper task queue. It shows a dimmed Lighter overlay that highlights
 * the given view with a rounded rectangle and places the inflated mood guide layout beside it as
 * the tip. When the overlay is dismissed, JDMainConsultGuideSp.needShowMood is cleared so the
 * guide is not requested again, and next() lets the queue move on to its following task.
 */
package com.valneno.smileback.main.main.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdMainGuideMoodBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDMainMoodGuideMark(private val view: View) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val guideView = JdMainGuideMoodBinding.inflate(LayoutInflater.from(view.context))
        // The view's context is cast to QSBaseActivity, so the view must be hosted in one of those
        // activities.
        Lighter.with((view.context as QSBaseActivity)).apply {
            setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowMood = false
                    // The queue advances only after this dismissal, never when the overlay is
                    // shown.
                    this@JDMainMoodGuideMark.next()
                }
            })
            setBackgroundColor(Color.parseColor("#b3000000"))
            setAutoNext(true)
            // A tap anywhere on the overlay dismisses it, which leads to onDismiss above.
            setOnClickListener {
                dismiss()
            }
        }.addHighlight(
            LighterParameter.Builder()
                .setHighlightedView(view)
                .setTipView(guideView.root)
                .setLighterShape(RectShape(10.dp2px().toFloat(),10.dp2px().toFloat(),0f))
                .setShapeXOffset(-10.dp2px().toFloat())
                .setTipViewRelativeDirection(3)
                .setTipViewRelativeOffset(MarginOffset((view.width - 250.dp2px())/2,0,3.dp2px(),0))
                .build()
        ).show()
    }

}
