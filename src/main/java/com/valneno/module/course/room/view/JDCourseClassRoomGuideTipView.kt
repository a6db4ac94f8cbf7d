/*
 * A second queued guide step that dims the screen and highlights the given view like the first one
 * does. Before it shows the overlay, it places two callouts inside the tip layout based on the
 * view's width. A tap dismisses the overlay. Here onDismiss only clears the second classroom-tab
 * guide flag and, unlike the first guide, does not call next().
 */
package com.valneno.module.course.room.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.valneno.smileback.databinding.JdCourseClassRoomGuideTipBinding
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
 * 课堂页新手引导（二）
 * 点击即可消失
 */
class JDCourseClassRoomGuideTipView(private val view: View) : QSTaskHelper.Task() {
    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdCourseClassRoomGuideTipBinding.inflate(LayoutInflater.from(view.context))
        val shape = RectShape(8.dp2px().toFloat(), 8.dp2px()
            .toFloat(), 0f)
        // A 360dp-wide view gives 180 − 156 = 24dp, and any width under 312dp gives a negative
        // start margin.
        val targetTab1Margin = view.width / 2 - 156.dp2px()
        val params = binding.guide2.layoutParams
        // Margins change only when the inflated child has margin params. They are set before the
        // tip is handed to Lighter, so its first layout already uses them.
        if (params is ViewGroup.MarginLayoutParams){
            params.marginStart = targetTab1Margin
        }
        // This uses the same column formula as the first guide but goes five sixths across, so a
        // 360dp width gives 60 + 240/6*5 − 225 = 35dp.
        val targetTab2Margin = 60.dp2px() + (view.width - 120.dp2px()) / 6 * 5 - 225.dp2px()
        val params3 = binding.guide3.layoutParams
        if (params3 is ViewGroup.MarginLayoutParams){
            params3.marginStart = targetTab2Margin
        }
        // This requires the view's context to be a QSBaseActivity, otherwise the cast throws.
        val lighter = Lighter.with(view.context as QSBaseActivity)
        lighter.setOnLighterListener(object : OnLighterListener {
            override fun onShow(index: Int) {

            }

            override fun onDismiss() {
                JDMainConsultGuideSp.needShowClassRoomTab2 = false
            }

        }).setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true).setOnClickListener{
                lighter.dismiss()
            }
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape as LighterShape)
                    .setShapeXOffset(-10.dp2px().toFloat())
                    // 底部
                    .setTipViewRelativeDirection(3)
                    //设置偏移量
                    .setTipViewRelativeOffset(
                        MarginOffset(
                            0,
                            0,
                            4.dp2px(),
                            0
                        )
                    )
                    .build()
            ).show()
    }
}
