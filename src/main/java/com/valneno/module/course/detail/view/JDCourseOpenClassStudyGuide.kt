/*
 * Shows a spotlight guide for studying over the given view as one QSTaskHelper task, dimming the
 * screen and placing the study tip layout beside the highlighted rectangle. On dismissal it
 * records in JDCourseOpenClassDashBoardSP that the study guide need not show again, then calls
 * next(). It differs from the homework guide only in its flag, layout, tip direction and offset.
 */
package com.valneno.module.course.detail.view

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.Utils
import com.valneno.module.course.detail.utils.JDCourseOpenClassDashBoardSP
import com.valneno.smileback.databinding.JdCourseOpenClassStudyGuideViewBinding
import com.open.qskit.extension.dp2px
import com.open.qskit.extension.getScreenWidth
import com.open.qskit.helper.QSTaskHelper
import com.open.qskit.ui.QSBaseActivity

import me.samlss.lighter.Lighter
import me.samlss.lighter.interfaces.OnLighterListener
import me.samlss.lighter.parameter.LighterParameter
import me.samlss.lighter.parameter.MarginOffset
import me.samlss.lighter.shape.RectShape

class JDCourseOpenClassStudyGuide(private val view: View) : QSTaskHelper.Task() {
    override fun onShow() {
        show()
    }

    private fun show() {
        val binding = JdCourseOpenClassStudyGuideViewBinding.inflate(LayoutInflater.from(view.context))
        val shape = RectShape(dp2px(4).toFloat(), dp2px(4).toFloat(), 0F)
        // Throws ClassCastException unless the view's context is a QSBaseActivity. The left offset
        // is half of (screen width minus 234dp), less 20dp; on a 360dp-wide screen that is 63dp
        // minus 20dp, so 43dp, in pixels with integer division.
        Lighter.with(view.context as QSBaseActivity)
            .setOnLighterListener(object : OnLighterListener {
                override fun onShow(index: Int) {}
                override fun onDismiss() {
                    JDCourseOpenClassDashBoardSP.setNeedShowStudy(false)
                    next()
                }
            })
            .setBackgroundColor(Color.parseColor("#b3000000"))
            .setAutoNext(true)
            .addHighlight(
                LighterParameter.Builder()
                    .setHighlightedView(view)
                    .setTipView(binding.root)
                    .setLighterShape(shape)
                    .setTipViewRelativeDirection(2)
                    .setTipViewRelativeOffset(MarginOffset(
                        (getScreenWidth(Utils.getApp()) - dp2px(234)) / 2 - dp2px(20),
                        0,
                        0,
                        0)
                    )
                    .build()
            ).show()
    }
}
