/*
 * Shows a dimmed overlay that highlights view with a footprint tip, as one task in a QSTaskHelper
 * sequence started through onShow. On dismissal it sets the footprint guide flag to false, calls
 * dismissListener and then calls next(), in that order, so the caller's callback runs before the
 * sequence moves on.
 */
package com.valneno.module.mine.main.center.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdMineMainGuideFootprintBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDMineMainFootprintGuide(private val view: View, private val dismissListener: () -> Unit) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdMineMainGuideFootprintBinding.inflate(LayoutInflater.from(view.context))

        val shape = RectShape(dp2px(4).toFloat(), dp2px(4).toFloat(), 0f)

        // The tip position depends on view.width. For a 200dp-wide view, the left margin is 100dp
        // - 21dp = 79dp. Before layout, width 0 gives -21dp and a shape X offset of +30dp.
        val builder: LighterParameter = LighterParameter.Builder()
            .setHighlightedView(view)
            .setTipView(binding.root)
            .setLighterShape(shape)
            .setShapeXOffset(-(view.width / 2f - dp2px(30)))
            .setShapeYOffset(-dp2px(20).toFloat())
            .setTipViewRelativeDirection(2)
            .setTipViewRelativeOffset(MarginOffset(view.width / 2 - dp2px(21), 0, 0, dp2px(-10)))
            .build()

        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                override fun onDismiss() {
                    JDMainConsultGuideSp.needShowFootprint = false
                    // Runs after the flag is cleared, so the callback already sees
                    // needShowFootprint as false.
                    dismissListener.invoke()
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(builder)
            .show()
    }

}
