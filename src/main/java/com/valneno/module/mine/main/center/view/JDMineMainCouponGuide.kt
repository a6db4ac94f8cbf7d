/*
 * Shows one step of a QSTaskHelper task sequence: a dimmed overlay that highlights view, with a
 * coupon tip inflated from its binding. When the overlay is dismissed, the coupon guide flag in
 * JDMainConsultGuideSp is set to false, then next() is called.
 */
package com.valneno.module.mine.main.center.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.valneno.smileback.databinding.JdMineMainGuideCouponBinding
import com.valneno.smileback.main.main.JDMainConsultGuideSp
import com.open.qskit.extension.dp2px
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDMineMainCouponGuide(private val view: View) : QSTaskHelper.Task() {

    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdMineMainGuideCouponBinding.inflate(LayoutInflater.from(view.context))

        val shape = RectShape(dp2px(4).toFloat(), dp2px(4).toFloat(), 0f)

        // The offsets read view.width, so view should be laid out before onShow runs. At width 0
        // the shape X offset is +30dp and the tip's left margin is -100dp.
        val builder: LighterParameter = LighterParameter.Builder()
            .setHighlightedView(view)
            .setTipView(binding.root)
            .setLighterShape(shape)
            .setShapeXOffset(-(view.width / 2f - dp2px(30)))
            .setShapeYOffset(-dp2px(20).toFloat())
            .setTipViewRelativeDirection(2)
            .setTipViewRelativeOffset(MarginOffset(view.width / 2 - dp2px(100), 0, 0, dp2px(-10)))
            .build()

        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {
                }

                override fun onDismiss() {
                    // The flag is written before next(), so it is already false when the sequence
                    // moves on.
                    JDMainConsultGuideSp.needShowCoupon = false
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(builder)
            .show()
    }

}
