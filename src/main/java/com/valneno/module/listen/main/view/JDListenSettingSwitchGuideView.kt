/*
 * Guide task run by QSTaskHelper that spotlights the given view with a Lighter overlay and places
 * the tip layout below it. The overlay is dimmed and the highlight is drawn as a stroked
 * rectangle. A tap anywhere dismisses the overlay. Dismissing clears
 * JDMainConsultGuideSp.needShowListenSwitch and calls next(), so the task helper can move on. The
 * view's context must be a QSBaseActivity, otherwise the cast in show throws.
 */
package com.valneno.module.listen.main.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import com.valneno.smileback.databinding.JdListenSettingSwitchGuideViewBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.LighterShape
import me.samlss.lighter.shape.RectShape

/**
 * 高亮引导倾诉设置开关
 */
class JDListenSettingSwitchGuideView(private val view: View) : QSTaskHelper.Task() {

    val binding: JdListenSettingSwitchGuideViewBinding =
        JdListenSettingSwitchGuideViewBinding.inflate(LayoutInflater.from(view.context))

    override fun onShow() {
        show()
    }

    fun show() {
        val shape = RectShape(3.dp2px(), 3.dp2px(), 3.dp2px())
        shape.paint = this.getPaint()
        // This is a hard cast, so a view hosted in any other context throws a ClassCastException
        // here.
        val lighter = Lighter.with(view.context as QSBaseActivity)
        lighter
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                // Clearing the flag records that the guide has been shown. Calling next() lets the
                // helper continue with the queued tasks after this one.
                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowListenSwitch = false
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .setOnClickListener {
                // Dismissing here triggers onDismiss above, which runs the flag update and next().
                lighter.dismiss()
            }
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape)
                    // 提示视图位于高亮视图下方
                    .setTipViewRelativeDirection(3)
                    .setTipViewRelativeOffset(MarginOffset(0, 12.dp2px(), 10.dp2px(),0))
                    .build()
            )
            .show()
    }

    /**
     * STROKE style makes the highlight shape draw only an outline around the view instead of
     * filling it.
     */
    private fun getPaint(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE
        return paint
    }
}
