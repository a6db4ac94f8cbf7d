/*
 * Shows a one-step dimmed overlay over the given view when the task helper runs this task, using
 * an inflated guide layout as the tip. Dismissing the overlay hands control back to the task
 * helper through next() and then calls onHide.
 */
package com.valneno.module.msg.ai.view

import android.view.LayoutInflater
import android.view.View
import com.valneno.module.msg.databinding.JdMsgAiGuideEntranceBinding
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity
import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset

class JDMsgAiEntranceGuide(
    private val view: View,
    private val onHide: () -> Unit
) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val vb = JdMsgAiGuideEntranceBinding.inflate(LayoutInflater.from(view.context))
        // The view's context must be a QSBaseActivity or this cast fails. The 0xB3 alpha gives
        // roughly 70% black. The negative measuredHeight offset pulls the tip up over the view, so
        // the view must already be measured or the offset is zero.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {

                }

                override fun onDismiss() {
                    // next() runs before onHide, so the task helper advances before the caller
                    // reacts.
                    next()
                    onHide()
                }
            })
            .setBackgroundColor(0xB3000000.toInt())
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(vb.root)
                    .setLighterShape(EmptyShape())
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(MarginOffset(0, 0, 0, -view.measuredHeight))
                    .build()
            )
            .show()
    }
}
